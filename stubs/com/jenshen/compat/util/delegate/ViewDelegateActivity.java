// Stand-in for the com.jenshen.compat library (not served): shows an activity's errors as alert dialogs.
package com.jenshen.compat.util.delegate;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

public class ViewDelegateActivity {
    protected final Context context;

    public ViewDelegateActivity(Context context) {
        this.context = context;
    }

    public String getErrorMessage(Throwable throwable) {
        String message = throwable.getLocalizedMessage();
        return message != null ? message : throwable.getClass().getSimpleName();
    }

    public void handleError(Throwable throwable) {
        createAlertDialog(getErrorMessage(throwable), null).show();
    }

    /** An alert with the message and an OK button; onClose runs when the alert is dismissed. */
    public AlertDialog createAlertDialog(String message, @Nullable Runnable onClose) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (onClose != null) onClose.run();
                })
                .create();
    }
}
