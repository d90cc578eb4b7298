/*
 * Displays a text message by putting the message text into its TextView after the base holder
 * binds the shared fields.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public class SenderTextMessageHolder extends SenderMessageHolder {

    @BindView(R.id.textView)
    TextView textView;


    public SenderTextMessageHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindInfo(final ChatMessageModel messageModel, final OnItemClickListener<ChatMessageModel> listener, final int position) {
        super.bindInfo(messageModel, listener, position);

        // The text is set unconditionally on each bind, so a reused holder never keeps the
        // previous message's text.
        textView.setText(messageModel.getMessageText());

    }
}
