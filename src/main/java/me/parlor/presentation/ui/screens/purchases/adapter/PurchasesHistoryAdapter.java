/*
 * Lists purchase history entries, newest first. Each entry is merged by addValue: an entry equal
 * to one already listed replaces it in place, and any other entry is added at the top. Binding
 * fills a cached row view from the entry's Purchase and from the first PurchaseItem of its
 * product.
 */
package me.parlor.presentation.ui.screens.purchases.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.parlor.R;
import me.parlor.domain.data.entity.PurchaseItem;
import me.parlor.domain.data.entity.purchases.PurchaseHistoryModel;
import me.parlor.repositoriy.firebase.entity.purchase.Purchase;

public class PurchasesHistoryAdapter extends RecyclerView.Adapter<PurchasesHistoryAdapter.ViewHolder> {

    /**
     * Position 0 is the most recently added entry; equality decides whether an entry is an update
     * or new.
     */
    private final List<PurchaseHistoryModel> mValues;
    private final Context context;

    public PurchasesHistoryAdapter(Context context) {
        this.context = context;
        mValues = new ArrayList<>();
    }

    public void addValue(PurchaseHistoryModel value) {
        // indexOf uses equals, so an updated copy of a known entry is found and keeps its row.
        // Example: with [A, B], adding B' equal to B replaces position 1; adding C gives [C, A,
        // B].
        int position = mValues.indexOf(value);
        if (position != -1) {
            // Remove then add at the same index keeps the order and swaps in the newer object.
            // Only that row is redrawn.
            mValues.remove(position);
            mValues.add(position, value);
            notifyItemChanged(position);
        } else {
            // New entries go on top, and only the insertion is announced, so existing rows are not
            // rebound.
            mValues.add(0, value);
            notifyItemInserted(0);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PurchaseHistoryModel purchaseHistoryModel = mValues.get(position);
        Purchase purchase = purchaseHistoryModel.getPurchase();
        // Only the first item of the product is shown. iterator().next() throws
        // NoSuchElementException if the product has no items.
        PurchaseItem purchaseItem = purchaseHistoryModel.getPurchaseProduct().getItems().iterator().next();
        holder.mIcon.setImageResource(purchaseItem.getIconId());
        holder.mPrice.setText(String.valueOf(purchase.getPrice()));
        // Title is the item's count, a space, then its title. Example: count 50 and title "Coins"
        // give "50 Coins".
        String title = purchaseItem.getCount() + " " + purchaseItem.getTitle();
        holder.mTitle.setText(title);
        // Gift point purchases show their count in white. All other types use the primary color.
        if (purchaseItem.getType().equals(PurchaseItem.Type.GIFT_POINTS)) {
            holder.purchaseCount.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            holder.purchaseCount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        // The count and time come from the Purchase record, not from the PurchaseItem.
        holder.purchaseCount.setText(String.valueOf(purchase.getCount()));
        holder.purchaseDescription.setText(purchase.getTime());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up each row's views once, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView mIcon;
        public final TextView purchaseCount;
        public final TextView mTitle;
        public final TextView purchaseDescription;
        public final TextView mPrice;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIcon = (ImageView) view.findViewById(R.id.purchaseIcon);
            purchaseCount = (TextView) view.findViewById(R.id.purchaseCount);
            mTitle = (TextView) view.findViewById(R.id.purchaseTitle);
            purchaseDescription = (TextView) view.findViewById(R.id.purchaseDescription);
            mPrice = (TextView) view.findViewById(R.id.purchasePrice);
        }
    }
}
