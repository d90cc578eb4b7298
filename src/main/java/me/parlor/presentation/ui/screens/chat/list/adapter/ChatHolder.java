/*
 * View holder for one chat-list row. The constructor binds the row's views, and bindInfo fills the
 * avatar, contact name and unread marker from a ChatInfoModel. The bind*Listener methods attach
 * click handlers that report that same model back. Subclasses override bindInfo, call super first,
 * then fill the last-message views, which are left untouched here.
 */
package me.parlor.presentation.ui.screens.chat.list.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatInfoModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemLongClickListener;
import me.parlor.presentation.ui.base.adapter.listeners.OnMenuClickListener;
import me.parlor.presentation.ui.widget.TimeView;
import me.parlor.util.AvatarUtil;

public abstract class ChatHolder extends RecyclerView.ViewHolder {

    /**
     * Kept for subclasses, which read string resources through it.
     */
    protected final Context context;

    @BindView(R.id.hasUnreadMessages_imageView)
    public ImageView hasUnreadMessages_imageView;
    @BindView(R.id.elem_chat_list_iv)
    public ImageView mImageView;
    @BindView(R.id.elem_chat_list_contact_name)
    public TextView mContactName;
    @BindView(R.id.elem_chat_list_last_msg_diff)
    public TimeView mLastMessageDiff;
    @BindView(R.id.elem_chat_list_last_msg)
    public TextView mLastMessage;
    @BindView(R.id.elem_chat_list_menu)
    public ImageButton mMenuBtn;

    public ChatHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // This has to run after super so that itemView is set. It fills the @BindView fields, so
        // no view field can be used before this line.
        ButterKnife.bind(this, itemView);
    }

    public void bindInfo(ChatInfoModel chatInfoModel) {
        bindContactImage(chatInfoModel.getRemoteContactPicUrl());
        bindContactName(chatInfoModel.getRemoteContactName());
        // GONE rather than INVISIBLE, so the marker takes no space when nothing is unread.
        hasUnreadMessages_imageView.setVisibility(chatInfoModel.isHasUnreadMessage() ? View.VISIBLE : View.GONE);
    }

    public void bindClickListener(ChatInfoModel chatInfoModel, final OnItemClickListener<ChatInfoModel> listener) {
        // The listener is checked for null at click time. The model captured here is the one
        // reported, so a recycled holder has to be re-bound or it reports its old row.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClicked(itemView, chatInfoModel);
            }
        });
    }

    public void bindLongClickListener(ChatInfoModel chatInfoModel, final OnItemLongClickListener<ChatInfoModel> listener) {
        itemView.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onItemLongClicked(view, chatInfoModel);
            }
            // This returns true even when listener is null, so the long press is always consumed
            // and no normal click follows it.
            return true;
        });
    }

    public void bindMenuClickListener(ChatInfoModel chatInfoModel, final OnMenuClickListener<ChatInfoModel> listener) {
        mMenuBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMenuClicked(view, chatInfoModel);
            }
        });
    }

    void bindContactImage(String url) {
        AvatarUtil.loadSmallAvatar(url, mImageView);
    }

    void bindContactName(String remoteContactName) {
        mContactName.setText(remoteContactName);
    }
}
