/*
 * Holder for a received text message: it shows the text, and for a blurred message it draws the
 * text blurred through a mask filter on the text paint and makes the row clickable.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public class ReceiverTextMessageHolder extends ReceiverMessageHolder {

    @BindView(R.id.textView)
    protected TextView textView;

    public ReceiverTextMessageHolder(final Context context, final View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindInfo(final ChatMessageModel messageModel,
                         final OnItemClickListener<ChatMessageModel> itemClickListener,
                         final int position) {
        super.bindInfo(messageModel, itemClickListener, position);
        textView.setText(messageModel.getMessageText());
        // The else branch clears the filter because the paint belongs to the recycled TextView, so
        // a holder that once showed a blurred message would otherwise stay blurred.
        if (messageModel.isBlurred()) {
            bindItemClickListener(messageModel, itemView, itemClickListener);
            applyBlurFilter(textView);
        } else {
            resetBlurFilter(textView);
        }
    }

    private void applyBlurFilter(final TextView textView) {
        // Mask filters are not drawn by hardware-accelerated rendering on older Android versions,
        // so the view gets a software layer first; 15 is the blur radius.
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        final BlurMaskFilter filter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
        textView.getPaint().setMaskFilter(filter);
    }

    private void resetBlurFilter(TextView textView) {
        textView.getPaint().setMaskFilter(null);
    }
}
