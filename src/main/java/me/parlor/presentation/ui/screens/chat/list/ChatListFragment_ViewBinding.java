/*
 * Binds the chat list fragment's swipe-refresh layout and RecyclerView. It builds on the base
 * fragment binding, binding after it and unbinding before it.
 */
package me.parlor.presentation.ui.screens.chat.list;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment_ViewBinding;

public class ChatListFragment_ViewBinding extends CustomBaseDiMvpFragment_ViewBinding {
    private ChatListFragment target;

    @UiThread
    public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
        // The base binding runs first and binds the base fragment's own views from the same root.
        super(target, source);
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChatListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // The subclass fields are cleared before the base binding releases its own. The base then
        // applies its own double-unbind check.
        super.unbind();
    }
}
