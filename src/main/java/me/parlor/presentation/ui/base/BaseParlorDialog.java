/*
 * Base dialog that inflates a shared frame layout, lets each subclass fill its content stub, and
 * then binds the title and progress views. The dialog window is created without a title bar and
 * with a transparent background, so the inflated layout draws the whole visible dialog. Progress
 * and error calls from a presenter come through the BaseMvpView methods, and errors go on to the
 * host activity.
 */
package me.parlor.presentation.ui.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jenshen.compat.base.view.BaseMvpView;
import com.jenshen.compat.base.view.impl.BaseActivity;

import me.parlor.R;

public abstract class BaseParlorDialog extends DialogFragment implements BaseMvpView {

    @Nullable
    @BindView(R.id.title)
    protected TextView title;

    @Nullable
    @BindView(R.id.prgoressView)
    View vProgressView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDialog();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window feature must be requested before any content is set on the window, which is
        // why it happens here and not in onViewCreated.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_dialog, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewStub content = view.findViewById(R.id.dialog_content);
        // The subclass inflates its content before binding, so views it adds through the stub can
        // be found by the binding step.
        inflateContentView(content);

        ButterKnife.bind(BaseParlorDialog.this, view);
    }

    protected abstract void inflateContentView(final ViewStub contentStub);

    @Override
    public void showProgress() {
        vProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        vProgressView.setVisibility(View.GONE);
    }

    @Override
    public void handleError(Throwable throwable) {
        // Progress is always hidden. The error itself is handled only when the host is a
        // BaseActivity, and is otherwise dropped.
        hideProgress();
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.handleError(throwable);
        }
    }
}
