/*
 * Builds a grid of image cells, rows by columns, at runtime and loads topic images into it. The
 * grid size comes from XML attributes, falling back to 4 rows and 3 columns. The cells can only be
 * built once the view has been measured, so a one-shot global layout listener waits for a nonzero
 * height, sizes square cells to fit, adds the rows and then signals onPostInflate. Cell image
 * views are held weakly in a flat array indexed row by row, which setContent fills in list order
 * and wires for clicks. Content set before the grid is built finds no cells and is dropped, so
 * callers should set it from onPostInflate.
 */
package me.parlor.presentation.ui.widget.topics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.parlor.R;
import me.parlor.repositoriy.api.models.CategoryApiModel;

public class TopicsGridView extends LinearLayout {
    private static final int DEFAULT_ROW_COUNT = 4;
    private static final int DEFAULT_COL_COUNT = 3;
    private int mRowsCount = DEFAULT_ROW_COUNT;
    private int mColsCount = DEFAULT_COL_COUNT;

    /**
     * One slot per cell at index row * cols + col; entries stay null until the layout pass builds
     * the grid.
     */
    private WeakReference<ImageView>[] mImageViewWeakReferenceArray;
    private OnItemClickListener mOnItemClickListener;
    private OnPostInflateListener mOnPostInflateListener;
    private boolean mViewPostInflated = false;

    public TopicsGridView(Context context) {
        this(context, null);
    }

    public TopicsGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        // Sized after the attributes are read so it matches the configured grid; rows and columns
        // must be above zero, because they also divide the view size.
        mImageViewWeakReferenceArray = new WeakReference[mRowsCount * mColsCount];
        initLayoutParams();
        // Registered here; the listener removes itself after its first call with a positive
        // height.
        getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TopicsGridView, 0, 0);

            try {
                // Styleable indices: 1 = rows count, 0 = columns count
                mRowsCount = typedArray.getInteger(1, DEFAULT_ROW_COUNT);
                mColsCount = typedArray.getInteger(0, DEFAULT_COL_COUNT);
            }
            finally {
                typedArray.recycle();
            }
        }
    }

    private void initLayoutParams() {
        setOrientation(VERTICAL);
    }

    /**
     * The cell side fits the configured grid in both directions. For example, width 900 and height
     * 1000 give min(300, 250) = 250.
     */
    private int findGridElementDimen() {
        return Math.min(getWidth() / mColsCount, getHeight() / mRowsCount);
    }



    /**
     * Adds rowsCount horizontal rows of colsCount cells each and records each cell's image view;
     * for example, with 3 columns, row 2 column 1 goes to index 2 * 3 + 1 = 7.
     */
    private void setSize(int rowsCount, int colsCount, int elementDimen) {
        for (int rowCount = 0; rowCount < rowsCount; rowCount++) {
            LinearLayout rowLayout = getRow(colsCount, elementDimen);
            for (int colCount = 0; colCount < colsCount; colCount++) {
                View v = getCellView(rowLayout, elementDimen);
                rowLayout.addView(v);
                // The cell layout must contain this id; otherwise null is wrapped and setContent
                // skips that cell.
                ImageView imageView = v.findViewById(R.id.element_topics_image_view);
                mImageViewWeakReferenceArray[rowCount * colsCount + colCount] = new WeakReference<>(imageView);
            }
            addView(rowLayout);
        }
    }

    private LinearLayout getRow(int colsCount, int elementDimen) {
        LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(HORIZONTAL);
        // Row width is exactly the column count times the cell side, e.g. 3 * 250 = 750, so a row
        // can be narrower than the view.
        LayoutParams rowLayoutParams = new LayoutParams(colsCount * elementDimen, elementDimen);
        rowLayout.setLayoutParams(rowLayoutParams);
        return rowLayout;
    }

    private View getCellView(ViewGroup viewGroup, int cellDimen) {
        // Inflated with the row as parent but not attached, so the cell gets layout params that
        // can be resized here; rowLayout.addView attaches it afterwards.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.element_topic_grid_cell, viewGroup, false);
        v.getLayoutParams().width = cellDimen;
        v.getLayoutParams().height = cellDimen;
        return v;
    }

    public void setContent(ArrayList<CategoryApiModel> photoUrlList){
        // Stops at the shorter of the list and the grid; extra topics are not shown and extra
        // cells keep their previous image.
        for (int index = 0; index < photoUrlList.size() && index < mImageViewWeakReferenceArray.length; index++) {
            if (mImageViewWeakReferenceArray[index] == null) {
                continue;
            }
            ImageView imageView = mImageViewWeakReferenceArray[index].get();
            if (imageView == null) {
                continue;
            }
            final CategoryApiModel category = photoUrlList.get(index);
            // Local topics load from a bundled resource id, the others from their icon URL.
            if (category.isLocal()) {
                Glide.with(getContext()).load(category.getImageResourceId()).into(imageView);
            } else {
                Glide.with(getContext()).load(category.getIcon_url()).into(imageView);
            }
            // Each click listener captures its own index and category, so a tap reports the cell
            // position and the topic that setContent assigned.
            final int i = index;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerItemClick(i, category);
                }
            });

        }


    }

    /**
     * If the grid is already built, the listener fires at once; otherwise it fires from the layout
     * callback, so it is called once whether it is set before or after the grid is built.
     */
    public void setOnPostInflateListener(OnPostInflateListener postInflateListener) {
        mOnPostInflateListener = postInflateListener;
        triggerPostInflate();
    }

    private void triggerPostInflate() {
        if (mOnPostInflateListener != null && mViewPostInflated) {
            mOnPostInflateListener.onPostInflate();
        }
    }

    private void triggerItemClick(int index, CategoryApiModel category) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClicked(index, category);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // A layout pass with zero height keeps waiting; the listener stays registered until a
            // pass with a real height arrives.
            if (getHeight()<=0) return;
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int elementDimen = findGridElementDimen();
            setSize(mRowsCount, mColsCount, elementDimen);
            // Set before notifying so that triggerPostInflate passes its check.
            mViewPostInflated = true;
            triggerPostInflate();
        }
    };

    public interface OnPostInflateListener {
        void onPostInflate();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, CategoryApiModel url);
    }

}
