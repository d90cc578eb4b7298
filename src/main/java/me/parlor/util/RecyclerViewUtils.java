package me.parlor.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerViewUtils {
    /**
     * Returns the adapter position of the last visible view.
     * For this method, RecyclerView.getLayoutManager() must be one of the following:
     * {@link LinearLayoutManager}, {@link StaggeredGridLayoutManager}
     *
     * @param mRecyclerView the recycler view to inspect
     * @return last visible position
     */
    public static int getLastVisibleItemPosition(RecyclerView mRecyclerView) {
        // A layout manager must be set, or this throws a NullPointerException.
        Class managerClass = mRecyclerView.getLayoutManager().getClass();

        // The assignability check also matches subclasses such as GridLayoutManager.
        if (managerClass == LinearLayoutManager.class || LinearLayoutManager.class.isAssignableFrom(managerClass)) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // This can return RecyclerView.NO_POSITION when no item is visible.
            return layoutManager.findLastVisibleItemPosition();
        } else if (managerClass == StaggeredGridLayoutManager.class || StaggeredGridLayoutManager.class.isAssignableFrom(managerClass)) {
            StaggeredGridLayoutManager layoutManager =
                    (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();

            // Gets one last-visible position per span; passing null lets the manager allocate the
            // array. The maximum is the furthest item, e.g. [10, 12, 11] gives 12.
            int[] lastVisibleItemsPositions = layoutManager.findLastVisibleItemPositions(null);
            List<Integer> lastVisibleItems = new ArrayList<Integer>();
            for (int i : lastVisibleItemsPositions) {
                lastVisibleItems.add(i);
            }
            return Collections.max(lastVisibleItems);
        }
        String message = "Unknown LayoutManager class: ";
        // Any other layout manager type is rejected at runtime.
        throw new RuntimeException(message + managerClass.toString());
    }

}
