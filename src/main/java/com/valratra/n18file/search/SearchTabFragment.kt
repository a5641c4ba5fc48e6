/*
 * Shows a paged list of posts fetched from a URL passed in as an argument, with a horizontal bar
 * of filter choices above it. onAttach reads the arguments, and onCreateView sets up the list and
 * its scroll listener, requests page 1 and observes the view model's single response LiveData.
 * consumeResponse sends each successful response to setData or setFilter, depending on the filter
 * flag. The fields pageNo, pageCount, node, refreshed and filter are shared by paging,
 * pull-to-refresh and filtering. applyFilter, called back from the filter adapter, turns filtering
 * on and marks the next response as a replacement for the current list.
 */
package com.valratra.n18file.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.dashboard.adapter.DashboardFilterListAdapter
import com.valratra.n18file.dashboard.adapter.DashboardPostListAdapter
import com.valratra.n18file.dashboard.model.filter.ApplyFilterModel
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.dashboard.model.tabs.TabDataModel
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.FragmentUnderReviewBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.utils.DatabaseTableUpdate
import com.valratra.n18file.utils.EndlessRecyclerViewScrollListener

class SearchTabFragment : BaseFragment(), DatabaseTableUpdate {
    var userViewModel: DashboardViewModel? = null
    var binding: FragmentUnderReviewBinding? = null
    var adapter: DashboardPostListAdapter? = null
    var adapterFilter: DashboardFilterListAdapter? = null
    /**
     * Base URL taken from the arguments; paging and filter parameters are appended to it with '&',
     * so every URL built from it assumes it already carries a query string.
     */
    var Url: String? = null
    private var from: String = ""
    /**
     * URL of the most recent request; it is rebuilt before every request.
     */
    var apiUrl: String? = null
    var filterModel: ApplyFilterModel = ApplyFilterModel()
    /**
     * Backing list handed to the post adapter; the adapter is built over this same list, so items
     * appended here show up once the adapter is notified.
     */
    var node: ArrayList<PreviewDataModel>? = null
    /**
     * Next page to request; it is advanced after each non-empty response, and onLoadMore requests
     * pages only while it is at most pageCount.
     */
    private var pageNo: Int = 1
    private var pageCount: Int = 1
    /**
     * List size before the latest append, used as the start position for notifyItemRangeInserted.
     */
    private var oldRange = 1
    private var filterData: ArrayList<PostFilterModel>? = null
    /**
     * When true, requests go to hitApplyFilterApi and successful responses are parsed by setFilter
     * instead of setData.
     */
    var filter = false
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Set by pull-to-refresh or applyFilter, so that the next non-empty response clears the list
     * and restarts paging at page 1.
     */
    private var refreshed = false

    companion object {
        // Creates the fragment with its arguments
        fun newInstance(
            url: String?,
            filterData: ArrayList<PostFilterModel>,
            from: String
        ): SearchTabFragment {
            val fragmentDemo = SearchTabFragment()
            val args = Bundle()
            args.putString("URL", url)
            args.putString("FROM", from)
            // These keys must match the ones read in onAttach.
            args.putParcelableArrayList("Filter", filterData)
            fragmentDemo.arguments = args
            return fragmentDemo
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        // Arguments are read only when present and non-empty; in that case FROM must be set,
        // because the non-null assertion throws otherwise.
        if (args != null && !args.isEmpty) {
            Url = args.getString("URL")
            apiUrl = args.getString("URL")
            from = args.getString("FROM")!!
            filterData = args.getParcelableArrayList<PostFilterModel>("Filter")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_under_review,
                container,
                false
            )
        // Clears the adapters, the list and the page counter, so a recreated view starts from page
        // 1 with new adapters.
        adapter = null
        adapterFilter = null
        node = null
        pageNo = 1
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.recyclDashData?.layoutManager = layoutManager
        binding?.layFilter?.visibility = View.GONE
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Example: with page_count 3, the first response moves pageNo to 2, scrolling then
                // loads pages 2 and 3, and once pageNo reaches 4 no more requests are sent.
                if (pageNo <= pageCount) {
                    // The page argument of the listener is ignored; the fragment's own pageNo
                    // decides which page is requested.
                    apiUrl = "${listUrl()}&page=$pageNo"
                    apiUrl?.let { if (filter) userViewModel?.hitApplyFilterApi(it) else userViewModel?.hitDashboardTabApi(it) }
                }
            }

            override fun OnRecyclerScrolledForSwipeToRefresh(
                recyclerView: RecyclerView?,
                dx: Int,
                dy: Int
            ) {
                val firstVisibleItemPosition =
                    (recyclerView?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Pull-to-refresh is allowed only while the first item is fully visible, so a
                // downward drag in the middle of the list scrolls instead of refreshing.
                binding?.swipeRefresh?.isEnabled = firstVisibleItemPosition == 0
            }

            override fun getFooterViewType(defaultNoFooterViewType: Int): Int {
                return -1
            }
        }
        binding?.recyclDashData?.addOnScrollListener(scrollListener!!)
        userViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        // The first request always uses the unfiltered tab API for page 1, whatever the filter
        // flag holds.
        apiUrl = "$Url&page=1"
        apiUrl?.let { userViewModel?.hitDashboardTabApi(it) }
        // Observation is tied to the fragment view's lifecycle, so responses stop arriving once
        // the view is destroyed.
        userViewModel?.responseLiveData?.observe(
            viewLifecycleOwner
        ) { apiResponse ->
            consumeResponse(
                apiResponse
            )
        }
        binding?.swipeRefresh?.setOnRefreshListener {
            // Requests page 1 with the current filter state; refreshed makes the response replace
            // the list instead of being appended.
            refreshed = true
            apiUrl = "${listUrl()}&page=1"
            apiUrl?.let { if (filter) userViewModel?.hitApplyFilterApi(it) else userViewModel?.hitDashboardTabApi(it) }
        }
        return binding?.root
    }

    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                // While a pull-to-refresh spinner is showing, the centre progress bar stays
                // hidden, so only one loading indicator is visible.
                if (binding?.swipeRefresh?.isRefreshing!!) {
                    binding?.dashProgress?.visibility = View.GONE

                } else {
                    binding?.dashProgress?.visibility = View.VISIBLE
                }

            }
            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE
                // The filter flag at the moment the response arrives chooses the parser, not the
                // flag at the time of the request.
                if (!filter) {
                    setData(apiResponse.data!!)
                } else {
                    setFilter(apiResponse.data!!)
                }
            }
            Status.ERROR -> {
                binding?.dashProgress?.visibility = View.GONE
                // On an error the refresh spinner is stopped and the list already shown is left
                // unchanged.
                if (binding?.swipeRefresh?.isRefreshing!!) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
            }
        }
    }

    private fun setData(data: JsonElement) {
        val model = Gson().fromJson(
            data,
            TabDataModel::class.java
        )
        //filter Check
        if (filterData != null) {
            // The filter bar is built only once, on the first successful response, with this
            // fragment as its listener, so a tap on a choice calls applyFilter.
            if (adapterFilter == null) {
                binding?.recyclDashFilter?.layoutManager =
                    this.context?.let { LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false) }
                adapterFilter =
                    DashboardFilterListAdapter(requireContext(), filterData as List<PostFilterModel>)
                adapterFilter?.setListener(this)
                binding?.recyclDashFilter?.adapter = adapterFilter
            }
        } else {
            binding?.recyclDashFilter?.visibility = View.GONE
        }

        // An empty node list shows the no-data text and hides the list; pageCount and pageNo then
        // stay unchanged.
        if (model != null && model.node?.size!! > 0) {
            pageCount = model.page_count!!
            // A pull-to-refresh empties the list and restarts paging at page 1 before the
            // paging logic below adds the new items.
            if (refreshed) {
                refreshed = false
                pageNo = 1
                node?.clear()
                adapter?.notifyDataSetChanged()
            }
            if (binding?.swipeRefresh?.isRefreshing!!) {
                binding?.swipeRefresh?.isRefreshing = false
            }
            if (node == null) {
                node = ArrayList()
            }
            binding?.tvNodata?.visibility = View.GONE
            binding?.recyclDashData?.visibility = View.VISIBLE
            // The first response creates the adapter over node; later ones append and notify only
            // the new range. Example: with 10 items shown and 10 received, oldRange is 10 and
            // notifyItemRangeInserted(10, 10) is called.
            if (adapter == null) {
                pageNo += 1
                oldRange = node?.size!!
                node?.addAll(model.node!!)
                adapter = DashboardPostListAdapter(from,requireContext(), node as MutableList<PreviewDataModel>)
                binding?.recyclDashData?.adapter = adapter

            } else {
                pageNo += 1
                oldRange = node?.size!!
                node?.addAll(model.node!!)
                adapter?.notifyItemRangeInserted(oldRange, model.node!!.size)
            }
        } else {
            binding?.swipeRefresh?.isRefreshing = false
            binding?.tvNodata?.visibility = View.VISIBLE
            binding?.recyclDashData?.visibility = View.GONE
        }
    }

    private fun setFilter(data: JsonElement) {
        val model = Gson().fromJson(
            data,
            TabDataModel::class.java
        )

        // Unlike setData, page_count is optional here, the refresh spinner is always stopped, and
        // after appending the whole adapter is redrawn with notifyDataSetChanged instead of a
        // range insert.
        if (model != null && model.node?.size!! > 0) {
            model.page_count?.let { pageCount = it }
            // refreshed is set by applyFilter, so the first filtered response replaces the
            // unfiltered items instead of following them.
            if (refreshed) {
                refreshed = false
                pageNo = 1
                node?.clear()
            }
            binding?.swipeRefresh?.isRefreshing = false
            if (node == null) {
                node = ArrayList()
            }
            pageNo += 1
            node?.addAll(model.node!!)

            binding?.tvNodata?.visibility = View.GONE
            binding?.recyclDashData?.visibility = View.VISIBLE
            if (adapter != null) {
                adapter?.notifyDataSetChanged()
                binding?.tvNodata?.visibility = View.GONE
                binding?.recyclDashData?.visibility = View.VISIBLE
            } else {
                adapter = DashboardPostListAdapter(from,requireContext(),node as MutableList<PreviewDataModel>)
                binding?.recyclDashData?.adapter = adapter
            }
        } else {
            binding?.swipeRefresh?.isRefreshing = false
            binding?.tvNodata?.visibility = View.VISIBLE
            binding?.recyclDashData?.visibility = View.GONE
        }
    }

    /**
     * Builds the URL used for paging and refresh; with the filter on, it adds the three values
     * from filterModel, inserted as they stand without encoding.
     */
    private fun listUrl(): String =
        if (filter) "$Url&language=${filterModel.language}&category=${filterModel.category}&news_type=${filterModel.news_type}" else "$Url"

    override fun deleteBulletinRecord(pos: Int, post: BulletinMainModel?) {
        TODO("Not yet implemented")
    }

    override fun onDeleteClick(post_id: String?) {
        TODO("Not yet implemented")
    }

    override fun deleteRecord(pos: Int, post: PreviewDataModel?) {
    }

    /**
     * The choice is matched to a field by the title of the filter group, ignoring case; a title
     * outside the three listed changes no field but still sends a new filtered request.
     */
    override fun applyFilter(pos: Int, url: String) {
        val title = filterData?.get(pos)?.title
        if (title.equals("Type of News", true)) {
            filterModel.news_type = url
        } else if (title.equals("Category", true)) {
            filterModel.category = url
        } else if (title.equals("Language", true)) {
            filterModel.language = url
        }

        // From here on, paging and pull-to-refresh use the filter API and setFilter.
        filter = true
        refreshed = true
        val filterUrl =
            "$Url&language=${filterModel.language}&category=${filterModel.category}&news_type=${filterModel.news_type}"
        apiUrl = filterUrl
        // This request carries no page parameter; when its response arrives, pageNo is reset to 1
        // and then advanced to 2, so the next scroll asks for page 2.
        userViewModel?.hitApplyFilterApi(filterUrl)
    }
}
