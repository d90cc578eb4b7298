/*
 * Supplies tab colours for the sliding tab layout: the primary colour for every indicator and no
 * divider colour.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import android.content.Context;

import androidx.core.content.ContextCompat;

import me.parlor.R;
import me.parlor.presentation.ui.widget.tab.SlidingTabLayout;

public class AuthorizedTabsColors implements SlidingTabLayout.TabColorizer {

	Context context;

	public AuthorizedTabsColors(Context context) {
		this.context = context;
	}

	@Override
	public int getIndicatorColor(int position) {
		return ContextCompat.getColor(context, R.color.colorPrimary);
	}

	@Override
	public int getDividerColor(int position) {
		// 0 is a fully transparent ARGB colour, whatever the position.
		return 0;
	}
}
