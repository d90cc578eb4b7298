package me.parlor.presentation.ui.widget.topics;

import me.parlor.repositoriy.api.models.CategoryApiModel;

/**
 * TopicsGrid2View calls this with the topic at the clicked slot's index.
 */
public interface OnTopicClickListener {
    /**
     * Callback method to be invoked when a topic in this view has been clicked.
     *
     * @param topic The topic that was clicked
     */
    void onClick(CategoryApiModel topic);
}
