/*
 * Feeds a three-column grid of celebrity tiles from a LoaderDataProvider, with an empty state
 * shown when the provider has no items. Each tile shows a name, an avatar loaded through Glide and
 * a live indicator, and passes taps to OnCelebrityClickListener. After each data update the grid's
 * span count switches between one column when the list is empty and three otherwise.
 */
package me.parlor.presentation.ui.screens.celebrities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import me.parlor.R;
import me.parlor.presentation.ui.base.adapter.EmptyState;
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider;
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter;
import me.parlor.repositoriy.api.models.CategoryApiModel;

public class CelebritiesAdapter extends BaseEmptyHolderRecyclerAdapter<CategoryApiModel, CelebritiesAdapter.ViewHolder> {

    /**
     * The fragment also uses this value for its GridLayoutManager and spacing decoration, so
     * changing it changes both.
     */
    public static final int COLUMN_COUNT = 3;
    private final OnCelebrityClickListener listener;

    public CelebritiesAdapter(Context context, LoaderDataProvider<CategoryApiModel> dataProvider, OnCelebrityClickListener listener) {
        super(context, dataProvider);
        this.listener = listener;
        // Replaces the base empty state with one that shows the empty_following_celebrity_now
        // message.
        emptyState = new EmptyState();
        this.emptyState.stringRes = R.string.empty_following_celebrity_now;
    }

    @Override
    protected void bindDataViewHolder(ViewHolder holder, CategoryApiModel data, int position) {
        holder.bind(data);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_celebrity, parent, false);
        return new ViewHolder(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final ImageView avatarView;
        final TextView nameView;
        CategoryApiModel item;
        ImageView onlineStateIcon;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            avatarView = view.findViewById(R.id.celebrityAvatar);
            nameView = view.findViewById(R.id.celebrityName);
            onlineStateIcon = view.findViewById(R.id.onlineStateIcon);
        }

        public void bind(final CategoryApiModel celebrityModel) {
            this.item = celebrityModel;
            nameView.setText(celebrityModel.getName());
            RequestManager requestManager = Glide.with(nameView.getContext());
            RequestBuilder requestBuilder;
            // Local items load a drawable resource id, boxed to Integer so that Glide takes the
            // resource overload. Remote items load icon_url as a string.
            if (item.isLocal()) {
                requestBuilder = requestManager.load(Integer.valueOf(item.getImageResourceId()));
            } else {
                String url = item.getIcon_url();
                requestBuilder = requestManager.load(url);
            }
            ((RequestBuilder) requestBuilder.centerCrop()).into(avatarView);

            // The lambda captures the model of this bind, so a recycled holder reports the item it
            // was last bound to. A null listener makes taps do nothing.
            view.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCelebrityClick(celebrityModel);
                }
            });
            // The icon's activated state mirrors the model's live flag.
            onlineStateIcon.setActivated(item.ismIslive());
        }
    }

    @Override
    protected void onDataUpdate(RecyclerView recyclerView) {
        super.onDataUpdate(recyclerView);
        RecyclerView.LayoutManager layoutManager = weakReference.get().getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(dataProvider.isEmpty() ? 1 : COLUMN_COUNT);
        }
    }

    public interface OnCelebrityClickListener {
        void onCelebrityClick(CategoryApiModel celebrity);
    }
}
