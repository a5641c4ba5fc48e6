/*
 * Supplies one pager page per entry of tabList and picks each page's fragment from that entry's
 * dimension text. Draft tabs get a draft fragment. Due tabs get a due list or a regular feed tab,
 * depending on the saved state preference. Every other tab gets a feed tab built from the entry's
 * rss_url and title plus the shared filterData.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel
import com.valratra.n18file.hyperlocal.model.PostStatusesModel
import com.valratra.n18file.hyperlocal.view.BulletinDashboardDraftFragment
import com.valratra.n18file.hyperlocal.view.BulletinDashboardDueFragment
import com.valratra.n18file.hyperlocal.view.BulletinDashboardTabFragment
import com.valratra.n18file.utils.PreferenceHelper

/**
 * With this behaviour only the visible page's fragment is resumed, and neighbouring pages stay
 * started.
 */
class BulletinDashboardTabAdapter(fm: FragmentManager, private val tabList: List<PostStatusesModel>?, private val filterData: List<PostFilterModel>? = null, private val district: String?, private val createBulletin: ArrayList<CreateBulletinModel>?, private val setAs: ArrayList<String>?,
                                   private val context: Context) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val TAG = BulletinDashboardTabAdapter::class.java.simpleName

    override fun getCount(): Int {
        // A null tab list gives zero pages.
        return tabList?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        Log.d(TAG, "getItem: " + position)
        return when {
            // Matching ignores case, and a null entry or dimension matches neither "draft" nor
            // "due", so it reaches the feed tab.
            tabList?.get(position)?.dimension.equals("draft", ignoreCase = true) -> {
                Log.d(TAG, "getItem: Constant.TAB_DRAFTdraft")
                BulletinDashboardDraftFragment.newInstance()
            }

            tabList?.get(position)?.dimension.equals("due", ignoreCase = true) -> {
                val getState = PreferenceHelper(context).getString("state")
                // More than one saved state shows the due list, otherwise the regular tab
                val states = getState!!.split(",")
                if (states.size > 1) {
                    Log.d(TAG, "getItem: Constant.TAB_DUEdue")
                    BulletinDashboardDueFragment.newInstance(createBulletin, "due", district, setAs)
                } else {
                    Log.d("logTest", "getItem:  calling  Bulletin Dashboard other fragment ")
                    BulletinDashboardTabFragment.newInstance(tabList?.get(position)?.rss_url, filterData, tabList?.get(position)?.title)
                }
            }
            else -> {
                Log.d(TAG, "getItem:  calling  Bulletin Dashboard other fragment ")
                BulletinDashboardTabFragment.newInstance(tabList?.get(position)?.rss_url, filterData, tabList?.get(position)?.title)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles come from the same entries, so they follow the page order.
        return tabList?.get(position)?.title
    }

    /**
     * POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged
     * instead of reusing cached fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
