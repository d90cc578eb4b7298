/*
 * Adds spacing around RecyclerView items by filling the offsets rectangle that RecyclerView asks
 * for per child, using four side sizes and a layout mode fixed at construction. GRID mode puts
 * half of each space on every side of every cell so neighbouring cells add up to one full gap,
 * then raises outer-edge sides to the full space. VERTICAL and HORIZONTAL modes give every item
 * the full sides across the scroll axis and one trailing side along it, adding the leading side
 * only for adapter position 0. CUSTOM mode applies all four spaces to every item.
 */
package me.parlor.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceLeft, spaceTop, spaceRight, spaceBottom;
    /**
     * Defaults to VERTICAL for the two constructors that take no mode; the spaces have no default
     * and are always set by a constructor.
     */
    private OrientationType orientation = OrientationType.VERTICAL;

    public SpacesItemDecoration(int space) {
        this.spaceLeft = space;
        this.spaceTop = space;
        this.spaceRight = space;
        this.spaceBottom = space;
    }

    public SpacesItemDecoration(int spaceLeft, int spaceTop, int spaceRight, int spaceBottom) {
        this.spaceLeft = spaceLeft;
        this.spaceTop = spaceTop;
        this.spaceRight = spaceRight;
        this.spaceBottom = spaceBottom;
    }

    public SpacesItemDecoration(int spaceLeft, int spaceTop, int spaceRight, int spaceBottom, OrientationType orientation) {

        this.spaceLeft = spaceLeft;
        this.spaceTop = spaceTop;
        this.spaceRight = spaceRight;
        this.spaceBottom = spaceBottom;
        this.orientation = orientation;
    }

    public SpacesItemDecoration(int space, OrientationType orientation) {
        this.spaceLeft = space;
        this.spaceTop = space;
        this.spaceRight = space;
        this.spaceBottom = space;
        this.orientation = orientation;
    }


    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {

        switch (orientation) {
            case GRID: {
                // Starts every cell at half spacing. This half value is all a cell gets when the
                // layout manager is not a GridLayoutManager, because the edge adjustments below
                // only run for one.
                outRect.set(spaceLeft / 2, spaceTop / 2, spaceRight / 2, spaceBottom / 2);
                int itemPosition = parent.getChildAdapterPosition(view);
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                if (lm != null && lm instanceof GridLayoutManager) {
                    GridLayoutManager llm = (GridLayoutManager) lm;

                    int spanCount = llm.getSpanCount();
                    int totalSpanCount = spanCount;
                    // Uses the 1-based position within the row to find the edge columns. With 3
                    // spans, position 2 gives 3 % 3 = 0, the last column, which gets the full
                    // right space. Position 3 gives 4 % 3 = 1, the first column, which gets the
                    // full left space.
                    int mod = (itemPosition + 1) % totalSpanCount;

                    if (mod == 0) {
                        outRect.right = spaceRight;
                    } else if (mod == 1) {
                        outRect.left = spaceLeft;
                    }

                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter != null) {
                        // Positions below the span count form the first row, so they get the full
                        // top space.
                        if (itemPosition < spanCount) {
                            outRect.top = spaceTop;
                        }
                        int itemCount = adapter.getItemCount();
                        // The remainder is the size of the last row. With 7 items in 3 spans it is
                        // 1, so only position 6 gets the full bottom. With 6 items it is 0, so the
                        // first branch gives positions 3 to 5 the full bottom.
                        mod = itemCount % totalSpanCount;
                        if (mod == 0 && itemPosition >= itemCount - totalSpanCount) {
                            outRect.bottom = spaceBottom;
                        } else if (itemPosition >= itemCount - mod) {
                            outRect.bottom = spaceBottom;
                        }
                    }
                }
            }
            break;
            case VERTICAL: {
                // Full side spaces on every item, with only the bottom between items, so two
                // stacked items are separated by one bottom space, not by bottom plus top.
                outRect.left = spaceLeft;
                outRect.right = spaceRight;
                outRect.bottom = spaceBottom;

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spaceTop;
                }
            }
            break;
            case HORIZONTAL: {
                // Mirrors VERTICAL along the horizontal axis: the right space separates items and
                // the left appears only before position 0.
                outRect.top = spaceTop;
                outRect.bottom = spaceBottom;
                outRect.right = spaceRight;

                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spaceLeft;
                }
            }
            break;
            case CUSTOM: {
                // No neighbour sharing here, so adjacent items are separated by the sum of their
                // facing spaces.
                outRect.left = spaceLeft;
                outRect.top = spaceTop;
                outRect.right = spaceRight;
                outRect.bottom = spaceBottom;
            }
        }
    }

    public enum OrientationType {
        VERTICAL,

        HORIZONTAL,

        GRID,

        CUSTOM
    }
}
