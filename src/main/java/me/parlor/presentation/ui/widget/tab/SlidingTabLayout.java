/*
 * A HorizontalScrollView holding one TabStrip, a LinearLayout that paints the dividers and the
 * selection line itself. setViewPager fills the strip with one equally weighted tab per adapter
 * page. The pager's scroll callbacks pass the current page and scroll fraction to
 * TabStrip.onPageScrolled, and each redraw slides the line between that tab and the next. Colours
 * come only from the TabColorizer, and without one neither the line nor the dividers are drawn.
 * setCustomTabView must be called before setViewPager, because the tabs are inflated from its
 * layout and text view ids.
 */
package me.parlor.presentation.ui.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, titled with the adapter's page titles: tapping a tab
 * shows its page, and a line under the selected tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** The colours of the line under the selected tab and of the dividers between tabs. */
    public interface TabColorizer {
        /**
         * Called with the selected page's index each time the line is drawn.
         */
        int getIndicatorColor(int position);

        /**
         * Called for each tab except the last, for the divider at that tab's right edge. Returning
         * 0 skips that divider.
         */
        int getDividerColor(int position);
    }

    private final TabStrip tabStrip;
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport lets the weighted tabs stretch to the full width when they fit.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Each tab is inflated from layoutResId; its title goes into the TextView textViewId. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        tabStrip.colorizer = colorizer;
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager pager) {
        // Drops any earlier tabs, so calling this again rebuilds the row for the new pager.
        tabStrip.removeAllViews();
        if (pager == null) return;
        // The line's position comes only from onPageScrolled, which gives the page index and the
        // fraction of the way to the next page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabStrip.onPageScrolled(position, positionOffset);
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter leaves the strip empty, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            TextView title = tab.findViewById(tabViewTextViewId);
            title.setText(adapter.getPageTitle(i));
            // A width of 0 with weight 1 shares the strip's width equally among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabStrip.addView(tab, params);
        }
        // Places the line under the current page before any scroll happens.
        tabStrip.onPageScrolled(pager.getCurrentItem(), 0f);
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        private TabColorizer colorizer;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default. This turns drawing back on so the dividers and
            // the line appear.
            setWillNotDraw(false);
            // 3dp converted to whole pixels, for example 9px at density 3.
            indicatorHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (getChildCount() == 0 || colorizer == null) return;
            for (int i = 0; i < getChildCount() - 1; i++) {
                int dividerColor = colorizer.getDividerColor(i);
                if (dividerColor == 0) continue;
                paint.setColor(dividerColor);
                View tab = getChildAt(i);
                canvas.drawRect(tab.getRight() - 1, 0, tab.getRight(), getHeight(), paint);
            }
            // Clamping keeps the index inside the strip when the pager reports a page beyond the
            // last tab.
            View selected = getChildAt(Math.min(selectedPosition, getChildCount() - 1));
            float left = selected.getLeft();
            float right = selected.getRight();
            // Example: with tabs at 0–100 and 100–200 and an offset of 0.25, the line runs from 25
            // to 125. On the last tab, or with no offset, the line stays under the selected tab.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View next = getChildAt(selectedPosition + 1);
                left += selectionOffset * (next.getLeft() - left);
                right += selectionOffset * (next.getRight() - right);
            }
            paint.setColor(colorizer.getIndicatorColor(selectedPosition));
            // The line covers the bottom indicatorHeight pixels of the strip.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
