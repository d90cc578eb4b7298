// Stand-in for the com.jenshen.compat library (not served): an activity that shows errors through its view delegate.
package com.jenshen.compat.base.view.impl;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.jenshen.compat.util.delegate.ViewDelegateActivity;

public abstract class BaseActivity extends AppCompatActivity {
    private ViewDelegateActivity viewDelegate;

    /** Subclasses hand in their own delegate to map their errors to messages. */
    protected ViewDelegateActivity createViewDelegate() {
        return new ViewDelegateActivity(this);
    }

    public ViewDelegateActivity getViewDelegate() {
        if (viewDelegate == null) {
            viewDelegate = createViewDelegate();
        }
        return viewDelegate;
    }

    /** The activity itself, for views that hand their context to presenters. */
    public Context getContext() {
        return this;
    }

    public void handleError(Throwable throwable) {
        getViewDelegate().handleError(throwable);
    }
}
