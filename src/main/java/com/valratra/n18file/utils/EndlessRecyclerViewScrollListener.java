/*
 * Scroll listener that asks a subclass for the next page as the user nears the end of a list. On
 * each scroll it counts items through the layout manager, leaving out a trailing footer. It treats
 * a shrunk list as a reset, and its loading flag lets onLoadMore fire at most once until the item
 * count grows again.
 */
package com.valratra.n18file.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private static final int STARTING_PAGE_INDEX = 1;

    private final LinearLayoutManager mLayoutManager;
    private int currentPage = STARTING_PAGE_INDEX;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        OnRecyclerScrolledForSwipeToRefresh(view, dx, dy);
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLayoutManager.getItemCount();
        // getFooterViewType(-1) returning -1 means there is no footer; otherwise a last item of
        // that view type is not counted.
        if (getFooterViewType(-1) != -1 && totalItemCount > 0
                && view.getAdapter() != null
                && view.getAdapter().getItemViewType(totalItemCount - 1) == getFooterViewType(-1)) {
            totalItemCount--;
        }
        // Fewer items than before means the data was replaced. Paging restarts at page 1, and an
        // empty list waits for new items before it can load again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // With 20 items, a last visible position of 16 gives 21 > 20 and loads page 2; position 15
        // gives 20 and waits.
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public void resetState() {
        currentPage = STARTING_PAGE_INDEX;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    public abstract void OnRecyclerScrolledForSwipeToRefresh(RecyclerView recyclerView, int dx, int dy);

    public abstract int getFooterViewType(int defaultNoFooterViewType);
}
