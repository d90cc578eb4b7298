/*
 * One part of a purchase: a Type with an amount. The type picks a drawable and a localized title,
 * which are read from app resources through ParlorApp.
 */
package me.parlor.domain.data.entity;

import me.parlor.R;
import me.parlor.app.ParlorApp;

public class PurchaseItem {
	private Type mType;
	private long mCount;

	public PurchaseItem(Type type, long count) {
		this.mType = type;
		this.mCount = count;
	}

	/**
	 * Any type not matched below yields -1, which is not a valid resource id.
	 */
	public int getIconId() {
		switch (mType) {
			case VIP_CREDITS:
				return R.drawable.ic_credit;
			case GIFT_POINTS:
				return R.drawable.ic_points;
			default:
				return -1;
		}
	}

	/**
	 * Strings are resolved at call time, so the title follows the app's current locale.
	 */
	public String getTitle() {
		switch (mType) {
			case VIP_CREDITS:
				return ParlorApp.get().getApplicationContext().getString(R.string.credits);
			case GIFT_POINTS:
				return ParlorApp.get().getApplicationContext().getString(R.string.gift_points);
			default:
				return "";
		}
	}

	public long getCount() {
		return mCount;
	}

	public Type getType() {
		return mType;
	}

	/**
	 * toString gives labels that differ from the constant names, such as "Points" for GIFT_POINTS.
	 * The default branch cannot be reached with the two constants listed.
	 */
	public enum Type {
		VIP_CREDITS, GIFT_POINTS;

		@Override
		public String toString() {
			switch (this) {
				case VIP_CREDITS:
					return "VipCredits";
				case GIFT_POINTS:
					return "Points";
				default:
					throw new IllegalStateException("Unknown PurchaseItem.Type value");
			}
		}
	}
}
