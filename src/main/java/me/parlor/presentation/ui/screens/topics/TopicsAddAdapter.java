/*
 * RecyclerView adapter that shows topic categories two per row. Each list item is a pair of
 * categories. The base adapter handles loading, the empty state and native ads keyed for the home
 * top scroll slot, and calls back here to create and fill row holders. Each holder binds its left
 * and right TopicView. It hides a side whose category is null and forwards taps on a visible side
 * to the listener set through setOnCategorySelected.
 */
package me.parlor.presentation.ui.screens.topics;

import android.content.Context;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.components.ads.AdsKeysProvider;
import me.parlor.presentation.ui.base.adapter.AdsProvider;
import me.parlor.presentation.ui.base.adapter.BaseEmptyHolderRecyclerAdapter;
import me.parlor.presentation.ui.base.adapter.EmptyState;
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.presentation.ui.widget.topics.TopicView;
import me.parlor.repositoriy.api.models.CategoryApiModel;

public class TopicsAddAdapter extends
        BaseEmptyHolderRecyclerAdapter<Pair<CategoryApiModel, CategoryApiModel>,
                TopicsAddAdapter.TopicsHolder> {

    public TopicsAddAdapter(Context context, LoaderDataProvider<Pair<CategoryApiModel, CategoryApiModel>> loader, @Nullable AdsProvider adsProvider) {
        super(context, loader, adsProvider, AdsKeysProvider.getNativeKeyHomeTopScroll(context));
        // Assigned after super, so it overrides any empty state the base constructor set.
        emptyState = new EmptyState();
    }

    @Override
    protected void bindDataViewHolder(TopicsHolder holder, @Nullable Pair<CategoryApiModel, CategoryApiModel> item,
                                      int listDataPosition) {
        // A null pair skips binding, so the holder keeps what it showed before. A non-null pair
        // with null sides is still bound, and those sides are hidden.
        if (item != null)
            holder.bind(item.first, item.second, onCategoryCliced);
    }

    @Override
    protected TopicsHolder createDataViwHolder(ViewGroup parent, int viewType) {
        return TopicsHolder.createHolder(inflater, parent);
    }

    //========================================================================================
    //  Interface to listener
    //========================================================================================

    protected OnItemClickListener<CategoryApiModel> onCategoryCliced;

    /**
     * The listener is handed to each holder at bind time and captured by its click lambdas. A
     * change here reaches only rows bound afterwards.
     */
    public void setOnCategorySelected(OnItemClickListener<CategoryApiModel> listener) {
        onCategoryCliced = listener;
    }


    static class TopicsHolder extends RecyclerView.ViewHolder {

        private static final int res = R.layout.item_topics_card;
        @BindView(R.id.topic_left)
        TopicView leftView;
        @BindView(R.id.topic_right)
        TopicView rightView;

        public static TopicsHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            View topicView = inflater.inflate(R.layout.item_topics_card, parent, false);
            return new TopicsHolder(topicView);
        }

        private TopicsHolder(View itemView) {
            super(itemView);
            // Fills leftView and rightView from the inflated item_topics_card layout; bind relies
            // on both being set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(@Nullable CategoryApiModel left, @Nullable CategoryApiModel right,
                         OnItemClickListener<CategoryApiModel> clickListener) {
            bindModeltoView(leftView, left, clickListener);
            bindModeltoView(rightView, right, clickListener);
        }

        /**
         * Example: for a pair (A, null), the left view shows A and responds to taps. The right
         * view becomes GONE, taking no space and receiving no touches; any earlier click listener
         * stays attached to it.
         */
        private void bindModeltoView(TopicView view, CategoryApiModel cat,
                                     OnItemClickListener<CategoryApiModel> clickListener) {
            if (cat != null) {
                view.setVisibility(View.VISIBLE);
                view.apply(cat);
                // The lambda checks the captured listener on each tap, so a null listener turns
                // the tap into a no-op.
                view.setOnClickListener(view1 -> {
                    if (clickListener != null)
                        clickListener.onItemClicked(view1, cat);
                });
            } else
                view.setVisibility(View.GONE);
        }
    }

}
