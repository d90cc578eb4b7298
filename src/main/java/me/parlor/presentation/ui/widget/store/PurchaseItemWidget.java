/*
 * Shows one purchase item as an icon with a count label, inflating its own layout into itself
 * during construction so that every constructor leaves both child views bound. setPurchaseItem
 * stores the item and redraws at once; it is the only way the display is refreshed.
 */
package me.parlor.presentation.ui.widget.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.PurchaseItem;

public class PurchaseItemWidget extends RelativeLayout {
    @BindView(R.id.purchaseIcon) ImageView mPurchaseIcon;
    @BindView(R.id.purchaseCount) TextView mPurchaseCount;

    private PurchaseItem mPurchaseItem;


    public PurchaseItemWidget(Context context) {
        super(context);
        init();
    }

    public PurchaseItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PurchaseItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_purchase_item, this);

        ButterKnife.bind(this, getRootView());
    }


    /**
     * The item must be non-null, since bind reads its icon and count immediately.
     */
    public void setPurchaseItem(PurchaseItem purchaseItem) {
        this.mPurchaseItem = purchaseItem;
        bind();
    }

    private void bind() {
        mPurchaseIcon.setImageResource(mPurchaseItem.getIconId());
        // A zero count hides the label with INVISIBLE rather than GONE, so the label keeps its
        // space and the icon does not shift; the text is still set below.
        mPurchaseCount.setVisibility((mPurchaseItem.getCount() == 0) ? INVISIBLE : VISIBLE);
        mPurchaseCount.setText(String.valueOf(mPurchaseItem.getCount()));
    }
}
