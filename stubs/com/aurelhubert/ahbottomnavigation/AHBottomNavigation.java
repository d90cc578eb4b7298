// Stand-in for ahbottomnavigation (the served 2.2.0 is built on the pre-AndroidX support library and
// cannot run beside AndroidX): a row of tabs, each an icon over its title with an optional badge, that
// tells its listener which tab is selected.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out each added item as an equal-width tab holding its icon over its title, with a badge
 * that stays hidden until setNotification gives it text. A tab click goes through setCurrentItem,
 * which asks the listener first. refresh then recolors every tab, using the accent color for the
 * selected tab, and shows titles according to the title state.
 */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = -1;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int defaultBackgroundColor = Color.WHITE;
    private boolean useElevation = true;
    private boolean behaviorTranslationEnabled;
    private boolean forceTint;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        int position = items.size();
        items.add(item);
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        FrameLayout iconFrame = new FrameLayout(getContext());
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(item.drawableRes);
        iconFrame.addView(icon);
        TextView badge = new TextView(getContext());
        badge.setVisibility(GONE);
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(Color.RED);
        iconFrame.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        badges.add(badge);
        TextView title = new TextView(getContext());
        title.setText(item.title);
        tab.addView(iconFrame);
        tab.addView(title);
        tab.setOnClickListener(v -> setCurrentItem(position));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        refresh();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the tab, asking the listener first; a listener that answers false keeps the old tab. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        if (tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, wasSelected)) return;
        currentItem = position;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void setNotification(AHNotification notification, int position) {
        if (position < 0 || position >= badges.size()) return;
        TextView badge = badges.get(position);
        badge.setText(notification == null ? null : notification.getText());
        badge.setVisibility(notification == null || notification.isEmpty() ? GONE : VISIBLE);
    }

    private void refresh() {
        setBackgroundColor(defaultBackgroundColor);
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            int color = i == currentItem ? accentColor : inactiveColor;
            ImageView icon = (ImageView) ((FrameLayout) tab.getChildAt(0)).getChildAt(0);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(color);
            if (forceTint) icon.setImageTintList(ColorStateList.valueOf(color));
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && i == currentItem);
            title.setVisibility(showTitle ? VISIBLE : GONE);
        }
        setElevation(useElevation ? 8f : 0f);
    }

    public int getAccentColor() { return accentColor; }

    public void setAccentColor(int color) { accentColor = color; refresh(); }

    public int getInactiveColor() { return inactiveColor; }

    public void setInactiveColor(int color) { inactiveColor = color; refresh(); }

    public int getDefaultBackgroundColor() { return defaultBackgroundColor; }

    public void setDefaultBackgroundColor(int color) { defaultBackgroundColor = color; refresh(); }

    public boolean isUseElevation() { return useElevation; }

    public void setUseElevation(boolean useElevation) { this.useElevation = useElevation; refresh(); }

    public boolean isBehaviorTranslationEnabled() { return behaviorTranslationEnabled; }

    /**
     * This stub only stores the flag; in the library, enabling it makes the bar hide and reappear
     * as content scrolls.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) { behaviorTranslationEnabled = enabled; }

    public boolean isForceTint() { return forceTint; }

    public void setForceTint(boolean forceTint) { this.forceTint = forceTint; refresh(); }

    public TitleState getTitleState() { return titleState; }

    public void setTitleState(TitleState titleState) { this.titleState = titleState; refresh(); }
}
