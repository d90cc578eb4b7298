/*
 * Replaces the Toolbar's built-in title drawing with its own single-line, end-ellipsized text view
 * centered in the bar. The constructor reads the title text appearance and initial title from the
 * Toolbar styleable attributes. setTitle creates that text view on first non-empty title,
 * reapplies the stored appearance and color, and attaches it, or detaches it when the title is
 * empty. setTitleTextColor stores the color so a view created later still picks it up.
 */
package me.parlor.presentation.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

import me.parlor.R;

public class CenterTitleToolbar extends Toolbar {

    private AppCompatTextView titleTextView;

    private int mTitleTextAppearance;

    private ColorStateList mTitleTextColor;

    public CenterTitleToolbar(final Context context) {
        this(context, null);
    }

    public CenterTitleToolbar(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public CenterTitleToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read again after the super constructor so the title appearance is known
        // before setTitle builds the text view.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Toolbar,
                defStyleAttr, 0);

        // Zero means no appearance was given, and setTitle then skips setTextAppearance.
        mTitleTextAppearance = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);

        final CharSequence title = a.getText(R.styleable.Toolbar_title);
        // An empty or missing title creates no text view.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // Styled attributes must be recycled once read; they are not used after this.
        a.recycle();
    }

    @Override
    public void setTitleTextColor(ColorStateList color) {
        super.setTitleTextColor(color);

        // Kept so a text view created by a later setTitle gets the same color.
        mTitleTextColor = color;

        if (titleTextView != null) {
            titleTextView.setTextColor(color);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Non-empty titles create or refresh the text view and attach it; empty ones only detach
        // it.
        if (!TextUtils.isEmpty(title)) {
            if (titleTextView == null) {
                final Context context = getContext();
                titleTextView = new AppCompatTextView(context);
                titleTextView.setSingleLine();
                titleTextView.setEllipsize(TextUtils.TruncateAt.END);
                if (mTitleTextAppearance != 0) {
                    titleTextView.setTextAppearance(getContext(), mTitleTextAppearance);
                }
                if (mTitleTextColor != null) {
                    titleTextView.setTextColor(mTitleTextColor);
                }

                // Toolbar.LayoutParams with CENTER gravity centers the title within the toolbar
                // instead of placing it after the navigation icon.
                LayoutParams layoutParams = generateDefaultLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                titleTextView.setLayoutParams(layoutParams);

            } else {
                // Appearance and color are reapplied on every non-empty title, not only when the
                // view is built.
                if (mTitleTextAppearance != 0) {
                    titleTextView.setTextAppearance(getContext(), mTitleTextAppearance);
                }
                if (mTitleTextColor != null) {
                    titleTextView.setTextColor(mTitleTextColor);
                }
            }

            // Adding a view that already has this parent would throw, so it is only added when
            // detached.
            if (titleTextView.getParent() != this) {
                addSystemView(titleTextView);
            }
        } else {
            // The view is detached but kept in the field, so a later non-empty title reuses it.
            if (titleTextView != null && titleTextView.getParent() == this) {
                removeView(titleTextView);
            }
        }
        // Text is also set on a detached view, so it holds the empty or null title until
        // reattached.
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Reuses Toolbar layout params as they are, converts other param types, and creates defaults
     * when the view has none.
     */
    private void addSystemView(View v) {
        final ViewGroup.LayoutParams vlp = v.getLayoutParams();
        final LayoutParams lp;
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        addView(v, lp);
    }
}
