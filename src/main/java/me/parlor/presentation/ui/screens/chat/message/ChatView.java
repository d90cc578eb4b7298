/*
 * Defines what a chat screen offers its presenter: load-content-error behavior from BaseLceMvpView
 * over ChatMessageModel, plus hooks for message and gift results, list access, navigation, and
 * loaded gift or user data.
 */
package me.parlor.presentation.ui.screens.chat.message;

import androidx.recyclerview.widget.RecyclerView;

import com.jenshen.compat.base.view.BaseLceMvpView;

import java.util.List;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;

public interface ChatView extends BaseLceMvpView<ChatMessageModel> {
    RecyclerView getListView();

    void onMessageSent();

    void onGiftSent();

    void onVipFanModeActivated();

    void addMessageModels(List<ChatMessageModel> models);

    void addMessageModel(ChatMessageModel model);

    ChatMessage getLastChatMessage();

    void showProfileScreen(final String userId, final ParlorId modelId);

    void showStoreScreen();

    void onLoadedPurchases(List<GiftModel> models);

    void onChatModelLoaded();

    void processUser(IRelatedUser user);
}
