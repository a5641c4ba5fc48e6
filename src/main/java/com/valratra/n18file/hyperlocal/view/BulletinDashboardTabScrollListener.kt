/*
 * Scroll listener for BulletinDashboardTabFragment's list. When the endless-scroll base asks for
 * more, it requests the page named by the fragment's pageNo, but only while pageNo does not exceed
 * pageCount. Swipe refresh is enabled only while the first item is fully visible.
 */
package com.valratra.n18file.hyperlocal.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.EndlessRecyclerViewScrollListener
import java.util.Objects

class BulletinDashboardTabScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: BulletinDashboardTabFragment
) :
    EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        if (fragment.pageNo <= fragment.pageCount) {
            // With a url ending in /tab and pageNo 3, this builds /tab?page=3 followed by the
            // filter suffix.
            fragment.apiUrl = fragment.url + "?page=" + fragment.pageNo + Constant.FILTERURL
            fragment.apiUrl?.let {
                fragment.userViewModel?.hitDashboardTabApi(it)
            }
        }
    }

    override fun getFooterViewType(defaultNoFooterViewType: Int): Int {
        return -1
    }

    override fun OnRecyclerScrolledForSwipeToRefresh(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        val mVisibleItemPosition =
            (Objects.requireNonNull(recyclerView?.layoutManager) as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        fragment.binding?.swipeRefresh?.isEnabled = mVisibleItemPosition == 0
    }

}
