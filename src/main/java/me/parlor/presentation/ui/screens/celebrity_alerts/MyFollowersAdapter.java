/*
 * Shows the followed celebrities as a list of switches, reading rows from a LoaderDataProvider. It
 * uses the base class's empty state and error handler for the no-data and failure cases. Each
 * row's switch carries its FollowingData as a tag and shares one listener. That listener reports
 * toggles through the OnChangeFollowing callback that the activity sets. On each data update, the
 * provider's list is sorted in place by nickname.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;

import me.parlor.R;
import me.parlor.presentation.ui.base.adapter.EmptyState;
import me.parlor.presentation.ui.base.adapter.ErrorHandler;
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider;
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter;

class MyFollowersAdapter extends BaseEmptyHolderRecyclerAdapter<FollowingData, MyFollowersAdapter.FollowersHolder> {

    OnChangeFollowing onChangeFollowing;

    public MyFollowersAdapter(Context context,
                              LoaderDataProvider<FollowingData> dataProvider, ErrorHandler.OnErrorRetry onRetry) {
        super(context, dataProvider);
        // Sets the text for the base class's empty state, and makes the base error handler's retry
        // run onRetry.
        emptyState = new EmptyState();
        emptyState.stringRes = R.string.empty_celebrity_subscription;
        errorHandler.setRetry(onRetry);
    }

    @Override
    protected void bindDataViewHolder(FollowersHolder holder, FollowingData item, int position) {
        // All rows share one listener, which identifies the row through the switch's tag set in
        // bind.
        holder.bind(item, checkedChangeListener);
    }

    @Override
    protected FollowersHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return FollowersHolder.createHolder(inflater, parent);
    }

    static class FollowersHolder extends RecyclerView.ViewHolder {

        private static final int res = R.layout.item_followers_item;
        @BindView(R.id.following)
        SwitchCompat following;

        static FollowersHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
            return new FollowersHolder(inflater.inflate(res, parent, false));
        }

        private FollowersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        public void bind(FollowingData item, CompoundButton.OnCheckedChangeListener checkedChangeListener) {

            // detach the listener so restoring the state does not fire a follow change
            following.setOnCheckedChangeListener(null);
            following.setChecked(item.isCheked());
            following.setText(item.getName());
            // The tag lets the shared listener map this switch back to its FollowingData.
            following.setTag(item);
            following.setOnCheckedChangeListener(checkedChangeListener);

        }

    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // A toggle is dropped when the tag is not a FollowingData or no callback has been set
            // yet.
            if (buttonView.getTag() instanceof FollowingData) {

                if (onChangeFollowing != null) {
                    onChangeFollowing.setFollow((FollowingData) buttonView.getTag(), isChecked);

                }
            }

        }
    };

    @Override
    protected void onDataUpdate(RecyclerView recyclerView) {
        // Sorts the list returned by getData in place, using FollowingData's case-insensitive
        // nickname order.
        Collections.sort(dataProvider.getData());

    }

    /**
     * The activity sets this after construction; until then, toggles are ignored.
     */
    public void setOnChangeFollowing(OnChangeFollowing onChangeFollowing) {
        this.onChangeFollowing = onChangeFollowing;
    }


    public interface OnChangeFollowing {
        void setFollow(FollowingData data, boolean isChecked);
    }
}
