package me.parlor.presentation.ui.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;

/**
 * Holder that shows an error message with an optional retry action
 */
public class ErrorHolder extends RecyclerView.ViewHolder {

    private static int res = R.layout.item_error_holder;

    @BindView(R.id.empty_text)
    TextView textView;
    @BindView(R.id.retry)
    AppCompatButton retry;

    public static ErrorHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ErrorHolder(inflater.inflate(res, parent, false));
    }

    private ErrorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Binds the given error handler to this holder
     *
     * @param eh error handler that provides the message and the retry action
     */
    public void bind(final ErrorHandler eh) {
        try {
            // A null message fails when it is unboxed, and the catch falls back to unknown_error.
            textView.setText(eh.getErrorMessage().intValue());
        } catch (NullPointerException npe) {
            textView.setText(R.string.unknown_error);
        }
        retry.setVisibility(eh.isActionAvaible() ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden. Rebinding replaces it, so a recycled
        // holder retries only the latest handler.
        retry.setOnClickListener(view -> eh.retryAction());
    }
}
