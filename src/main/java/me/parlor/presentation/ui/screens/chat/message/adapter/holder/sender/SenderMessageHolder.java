/*
 * Abstract base for the sender gift, photo and text holders; its constructor passes context and
 * view up, then binds annotated views on the row.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import me.parlor.presentation.ui.screens.chat.message.adapter.holder.MessageHolder;

public abstract class SenderMessageHolder extends MessageHolder {

    protected SenderMessageHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }
}
