/*
 * Supplies one ViewPager page per PostStatusModel in tablist, choosing the fragment class from the
 * model's dimension. The shared filterData list goes to draft and review-status pages but not to
 * the remaining ones. Page titles come from each model's title, and a null tablist yields no
 * pages.
 */
package com.valratra.n18file.dashboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.dashboard.model.tabs.PostStatusModel
import com.valratra.n18file.dashboard.view.DashboardDraftFragment
import com.valratra.n18file.dashboard.view.DashboardMyDeskFragment
import com.valratra.n18file.dashboard.view.DashboardTabFragment

class DashboardTabAdapter(
    fm: FragmentManager,
    private val tablist: List<PostStatusModel>?,
    private val filterData: ArrayList<PostFilterModel>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // "draft" matches ignoring case, while the three status values below must match exactly,
        // so "PUBLISH" falls through to DashboardMyDeskFragment. The last two branches need a
        // non-null title, and the last one also a non-null dimension, or !! throws.
        return if (tablist?.get(position)?.dimension.equals("draft", true)) {
            DashboardDraftFragment.newInstance("", filterData)
        } else if (tablist?.get(position)?.dimension == "under_review" || tablist?.get(position)?.dimension == "publish" || tablist?.get(
                position
            )?.dimension == "rejected"
        ) {
            DashboardTabFragment.newInstance(
                tablist?.get(position)?.rss_url,
                filterData,
                tablist?.get(position)?.title!!
            )
        } else {
            DashboardMyDeskFragment.newInstance(
                tablist?.get(position)?.rss_url,
                tablist?.get(position)?.title!!,
                tablist!![position].dimension!!
            )
        }
    }

    override fun getCount(): Int {
        // With a null tablist the count is 0, so getItem and getPageTitle are never asked for a
        // page.
        return if (tablist != null) tablist!!.size else 0
    }

    override fun getPageTitle(position: Int): String? {
        if (tablist != null) {
            if (tablist!![position] != null) {
                return tablist!![position]?.title
            }
        }
        return null
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
     * changed tablist rebuilds all tabs.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
