/*
 * An overlay that starts hidden and switches between a progress state and an error state with an
 * optional retry button. Each show or hide call takes effect only while the view is attached to a
 * window and is otherwise ignored. progressAction wraps an Rx Observable or Single so that the
 * overlay appears on subscribe and disappears when the stream ends.
 */
package me.parlor.presentation.ui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import rx.Observable;
import rx.Single;

public class ProgressWidget extends RelativeLayout {

    private TextView mMessageTextView;
    private Button tryAgainButton;

    public ProgressWidget(Context context) {
        super(context);
        init();
    }

    public ProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), me.parlor.R.layout.widget_progress, this);
        // Starts GONE so nothing shows until showProgress or showError is called.
        setVisibility(GONE);
        mMessageTextView = findViewById(me.parlor.R.id.message_textView);
        tryAgainButton = findViewById(me.parlor.R.id.tryAgain_button);
    }

    /**
     * Also clears any message and retry button left over from an earlier showError.
     */
    public void showProgress() {
        if (ViewCompat.isAttachedToWindow(this)) {
            setVisibility(VISIBLE);
            setErrorUI(false, null);
        }
    }

    public void hideProgress() {
        if (ViewCompat.isAttachedToWindow(this)) {
            setVisibility(GONE);
        }
    }

    public void showError(View.OnClickListener clickListener) {
        if (ViewCompat.isAttachedToWindow(this)) {
            setVisibility(VISIBLE);
            setErrorUI(true, clickListener);
        }
    }

    /**
     * doOnTerminate fires on both completion and error, so the overlay hides either way.
     */
    public <R> Observable<R> progressAction(Observable<R> observable) {
        return observable.doOnSubscribe(this::showProgress).doOnTerminate(this::hideProgress);
    }

    /**
     * Success and error are hooked separately, and each calls hideProgress.
     */
    public <R> Single<R> progressAction(Single<R> observable) {
        return observable.doOnSubscribe(this::showProgress).doOnSuccess(r -> {
            hideProgress();
        }).doOnError(e -> {
            hideProgress();
        });
    }

    /**
     * The message shows for any error. The retry button shows only when a listener is given, and
     * its listener is cleared whenever the button is hidden.
     */
    private void setErrorUI(boolean isOnError, View.OnClickListener clickListener) {
        if (isOnError) {
            mMessageTextView.setVisibility(VISIBLE);
        } else {
            mMessageTextView.setVisibility(GONE);
        }
        if (isOnError && clickListener != null) {
            tryAgainButton.setVisibility(VISIBLE);
            tryAgainButton.setOnClickListener(clickListener);
        } else {
            tryAgainButton.setVisibility(GONE);
            tryAgainButton.setOnClickListener(null);
        }
    }

}
