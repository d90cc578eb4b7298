/*
 * Binds one gift row: it attaches an optional click callback and fills the row's ImageView from
 * either a remote image URL or the gift type's local icon.
 */
package me.parlor.presentation.ui.screens.purchases.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import me.parlor.R;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public class GiftHolder extends RecyclerView.ViewHolder {

    /**
     * Kept so Glide can be started with this context in bindInfo.
     */
    private final Context context;
    private ImageView imageView;

    public GiftHolder(Context context, View view) {
        super(view);
        this.context = context;
        imageView = view.findViewById(R.id.imageView);
    }

    public void bindInfo(GiftModel giftModel, OnItemClickListener<GiftModel> onItemClickListener) {
        // With a null listener no click handler is attached here.
        if (onItemClickListener != null) {
            itemView.setOnClickListener(view -> onItemClickListener.onItemClicked(itemView, giftModel));
        }
        // No URL means the icon resource from the gift's type is used. Otherwise Glide loads the
        // URL, scaled with fitCenter.
        if (giftModel.getImageUrl() == null) {
            imageView.setImageResource(giftModel.getType().getIconId());
        } else {
            Glide.with(context)
                    .load(giftModel.getImageUrl())
                    .fitCenter()
                    .into(imageView);
        }
    }
}
