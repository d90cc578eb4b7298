/*
 * A store product: a product id, an icon resource and a list of PurchaseItems. It can only be
 * built through the nested Builder, whose setters chain and whose build() packs the collected
 * values.
 */
package me.parlor.domain.data.entity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseProduct implements Comparable<PurchaseProduct> {

	private String mProductId;
	private int mIconResId;
	private List<PurchaseItem> mItems;

	private PurchaseProduct(String productId, int iconResId,
							List<PurchaseItem> items) {
		mProductId = productId;
		mIconResId = iconResId;
		mItems = items;
	}

	/**
	 * Every product compares equal, so a stable sort such as Collections.sort leaves products in
	 * their input order.
	 */
	@Override
	public int compareTo(PurchaseProduct purchaseProduct) {
		return 0;
	}

	public int getIconResId() {
		return mIconResId;
	}

	public List<PurchaseItem> getItems() {
		return mItems;
	}

	public String getProductId() {
		return mProductId;
	}

	public static class Builder {
		private String mProductId;
		private int mIconResId;
		/**
		 * build() passes this very list to the product, so items added to the builder after
		 * build() also show up in that product.
		 */
		private List<PurchaseItem> mItems = new ArrayList<>();

		public PurchaseProduct.Builder addPurchaseItem(PurchaseItem item) {
			mItems.add(item);
			return this;
		}

		/**
		 * Fields never set stay at their defaults: a null product id and an icon id of 0.
		 */
		public PurchaseProduct build() {
			return new PurchaseProduct(mProductId, mIconResId, mItems);
		}

		public PurchaseProduct.Builder setIconResId(int iconResId) {
			mIconResId = iconResId;
			return this;
		}

		public PurchaseProduct.Builder setProductId(String productId) {
			mProductId = productId;
			return this;
		}
	}
}
