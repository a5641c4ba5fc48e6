/*
 * Searches by a typed term and shows the results in two tabs. The search button and the keyboard's
 * search action both run search. It trims the term, does nothing when the term is empty, and
 * builds one pager page per tab from a title and a URL ending in the encoded term.
 */
package com.valratra.n18file.search

import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivitySearchBinding
import com.valratra.n18file.network.Urls

class SearchActivity : AppCompatActivity() {
    private var binding: ActivitySearchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding?.btnback?.setOnClickListener { finish() }
        binding?.btnSearch?.setOnClickListener { search() }
        // Returning true consumes only the search action; any other editor action returns false
        // and gets default handling.
        binding?.editSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else false
        }
    }

    private fun search() {
        val term = binding?.editSearch?.text?.toString()?.trim() ?: ""
        if (term.isEmpty()) return
        // Uri.encode makes the term safe to append to the URL, e.g. "flood relief" becomes
        // "flood%20relief".
        val tabs = listOf(
            getString(R.string.published) to Urls.SEARCH_PUBLISH + Uri.encode(term),
            getString(R.string.under_review) to Urls.UNDERREVIEW_PUBLISH + Uri.encode(term)
        )
        // Each search sets a new adapter built from this term's two tabs, and the tab layout is
        // then linked to the pager again.
        binding?.dashPager1?.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment =
                SearchTabFragment.newInstance(tabs[position].second, ArrayList(), tabs[position].first)

            override fun getCount(): Int = tabs.size

            override fun getPageTitle(position: Int): CharSequence = tabs[position].first
        }
        binding?.tabLay?.setupWithViewPager(binding?.dashPager1)
    }
}
