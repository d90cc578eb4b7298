/*
 * Callbacks the topics presenter uses to drive its screen: navigating to a call or subtopic screen
 * and refreshing the list.
 */
package me.parlor.presentation.ui.screens.topics;

import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

import me.parlor.repositoriy.api.models.CategoryApiModel;

public interface TopicsView extends BaseMvpView {

    void gotoCallScreen(CategoryApiModel categoryApiModel);

    void gotoSubtopicScreen(CategoryApiModel container);

    void notifyDataSetChanged();

    void displayTopicsList(List<CategoryApiModel> categoryApiModelList);
}
