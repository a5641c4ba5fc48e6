/*
 * Shows one dashboard tab as a paged post list loaded from the URL passed in the arguments, with a
 * horizontal row of filter choices, pull-to-refresh, a clear-filter button and delete
 * confirmation. Every request goes through DashboardViewModel; responses reach consumeResponse,
 * which sends them to setData for paging or to setFilter for filter results, depending on the
 * filter flag. The post list node is handed to DashboardPostListAdapter once, then changed in
 * place while the adapter is notified. pageNo, pageCount and the refreshed and filterClear flags
 * carry state between requests, and setData reads them to decide whether to append rows or replace
 * them. Deleting asks for confirmation, calls the delete API and then reloads page 1.
 */
package com.valratra.n18file.dashboard.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.dashboard.adapter.DashboardFilterListAdapter
import com.valratra.n18file.dashboard.adapter.DashboardPostListAdapter
import com.valratra.n18file.dashboard.model.PermaLinkModel
import com.valratra.n18file.dashboard.model.filter.ApplyFilterModel
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.dashboard.model.tabs.DeletePostModel
import com.valratra.n18file.dashboard.model.tabs.TabDataModel
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.FragmentUnderReviewBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.DatabaseTableUpdate
import com.valratra.n18file.utils.EndlessRecyclerViewScrollListener
import org.json.JSONObject

/**
 * The adapters built in setData get this fragment as their listener, so the DatabaseTableUpdate
 * callbacks such as applyFilter and onDeleteClick arrive here.
 */
class DashboardTabFragment : BaseFragment() , DatabaseTableUpdate {
    private val TAG = "DashboardTabFragment"
    /**
     * Created in onCreateView; every request below is made through it and results come back on its
     * LiveData.
     */
    var userViewModel: DashboardViewModel? = null
    var binding: FragmentUnderReviewBinding? = null
    var adapter: DashboardPostListAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Rebuilt before each request from the base Url plus a page or filter query; Url itself is
     * only set in onAttach.
     */
    var apiUrl: String? = null
    /**
     * Given to DashboardPostListAdapter when that adapter is created; later pages are added to
     * this same list and the adapter is only notified.
     */
    var node: ArrayList<PreviewDataModel>? = null
    /**
     * Next page for the scroll listener to request. setData adds one after each non-empty page, so
     * after the first page 1 is shown it holds 2.
     */
    var pageNo = 1
    /**
     * Set from the server's page_count. With page_count 3, scrolling loads pages 2 and 3, then
     * pageNo 4 > 3 stops further requests.
     */
    var pageCount = 1
    /**
     * List size before the latest append, used as the start of the inserted range.
     */
    private var oldRange = 1
    var Url: String? = null
    /**
     * Set by swipe-refresh and by a successful delete, so the next setData clears the list before
     * adding page 1.
     */
    private var refreshed = false
    /**
     * True after applyFilter. It sends SUCCESS responses to setFilter and stops scroll paging;
     * only btnClear sets it back to false.
     */
    var filter = false
    private var filterData: ArrayList<PostFilterModel>? = null
    var adapterFilter: DashboardFilterListAdapter? = null
    /**
     * Holds one value for each of the three filter groups. applyFilter sets one field at a time,
     * so choices in different groups add up in the query.
     */
    var filterModel = ApplyFilterModel()
    /**
     * Set by btnClear so the next setData replaces the filtered rows instead of appending to them.
     */
    private var filterClear = false;
    /**
     * Passed to DashboardPostListAdapter; onAttach reads it with !!, so the arguments must contain
     * FROM.
     */
    private var from : String = ""



    companion object {
        /**
         * The bundle keys used here must match the ones onAttach reads.
         */
        fun newInstance(url: String?, filterData:ArrayList<PostFilterModel>, from: String): DashboardTabFragment {
            val fragment = DashboardTabFragment()
            val bundle = Bundle()
            bundle.putString("URL", url)
             bundle.putString("FROM", from)
            bundle.putParcelableArrayList("Filter", filterData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = this.arguments
        // Url and apiUrl both start as the passed URL; only Url stays as the base for later query
        // strings.
        if (bundle != null && !bundle.isEmpty) {
            val url = bundle.getString("URL")
            apiUrl = url
            Url = url
            from = bundle.getString("FROM")!!
            filterData = bundle.getParcelableArrayList<PostFilterModel>("Filter")

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_under_review, container, false)
        // onCreateView can run again on the same fragment instance, so the adapters, list and page
        // counter are reset to match the new view.
        adapter = null
        adapterFilter = null
        node = null
        pageNo = 1
        val llm = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.recyclDashData?.setLayoutManager(llm)
        scrollListener = object : EndlessRecyclerViewScrollListener(llm) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // Paging is off while a filter is active, because setFilter replaces the whole
                // list with each result.
                if(pageNo<=pageCount && !filter) {
                    apiUrl =
                        Url + "?page=" + pageNo
                    apiUrl?.let { userViewModel?.hitDashboardTabApi(it) }
                }

            }

            override fun getFooterViewType(defaultNoFooterViewType: Int): Int {
                return -1
            }

            override fun OnRecyclerScrolledForSwipeToRefresh(
                recyclerView: RecyclerView?,
                dx: Int,
                dy: Int
            ) {
                // Pull-to-refresh is only enabled while the list is scrolled to the top
                val firstVisibleItemPosition : Int = (recyclerView?.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                binding?.swipeRefresh?.setEnabled(firstVisibleItemPosition == 0);
            }
        }
        binding?.recyclDashData?.addOnScrollListener(scrollListener!!)

        //Fetching the data
        userViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
       // The first page is requested at once. The observer below still receives it, because
       // LiveData passes its latest value to an observer when it becomes active.
       apiUrl =
            Url + "?page=" + 1 +Constant.FILTERURL
        apiUrl?.let { userViewModel?.hitDashboardTabApi(it) }
        userViewModel?.responseLiveData
            ?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                consumeResponse(it)
            })
        // Reloads page 1; the refreshed flag makes setData clear the current rows before adding
        // the new ones.
        binding?.swipeRefresh?.setOnRefreshListener {
            refreshed = true
            apiUrl =
                Url + "?page=" + 1 +Constant.FILTERURL
            apiUrl?.let { userViewModel?.hitDashboardTabApi(it) }
        }
        binding?.btnClear?.setOnClickListener {
            Log.e("btnClear" , filter.toString())
            // Empties all three filter fields so the next applyFilter starts fresh. It also sets
            // filter to false so the reply goes to setData, and sets filterClear so setData
            // replaces the rows.
            if(filter){

                filterClear = true
                filter = false
                // Makes setData build a new DashboardFilterListAdapter and bind it to
                // recyclDashFilter again.
                adapterFilter = null
                filterModel.language = ""
                filterModel.category = ""
                filterModel.news_type = ""
                apiUrl =
                    Url + "?page=" + 1 + Constant.FILTERURL
                Log.e("apiUrl: " , apiUrl ?: "")
                apiUrl?.let { userViewModel?.hitDashboardTabApi(it) }
            }else{
                Toast.makeText(getContext() ,"No Filter Applied",Toast.LENGTH_SHORT).show();
            }
        }
        return binding?.root
    }


    private fun consumeResponse(apiResponse: ApiResponse?) {

        Log.e("consumeResponse: ", Gson().toJson(apiResponse))
        when (apiResponse!!.status) {

            Status.LOADING -> {
                // The separate progress bar is hidden while the swipe-refresh spinner is already
                // showing.
                if (binding?.swipeRefresh?.isRefreshing!!) {
                    binding?.dashProgress?.visibility = View.GONE
                } else
                    binding?.dashProgress?.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE

                // The flag is read when the response arrives, and it decides whether the rows are
                // appended by page or replaced by the filter result.
                if (!filter) {
                    setData(apiResponse.data!!)
                } else {
                    setFilter(apiResponse.data!!)
                }
            }
            Status.ERROR -> {
                binding?.dashProgress?.visibility = View.GONE
                // Stops the refresh spinner after a failure so the user can pull again.
                if (binding?.swipeRefresh?.isRefreshing!!) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                Toast.makeText(getContext(), apiResponse.error?.message, Toast.LENGTH_LONG).show()

            }
        }
    }

    private fun setData(data: JsonElement) {
        val gson = Gson()
       var model = TabDataModel();
          try {
              // Gson maps the whole response first; if that throws anything, the code below builds
              // the model by hand.
              model = gson.fromJson(data, TabDataModel::class.java)
          } catch (e: Exception) {
              // Fall back to parsing the response field by field
              val previewDataModel = ArrayList<PreviewDataModel>()
              val dataJson = JSONObject(data.toString())
              val nodeArray = dataJson.getJSONArray("node")
              val page_Count = dataJson.getInt("page_count")
              val postCount = dataJson.getInt("post_count")
              model.page_count = page_Count
              model.post_count = postCount
              for (k in 0 until nodeArray.length()) {
                  val post = nodeArray.getJSONObject(k)

                  post.getInt("id")
                  val title = post.getString("title")
                  val location = post.getString("location")
                  val news_type = post.getString("news_type")
                  val category = post.getString("category")
                  val language = post.getString("language")
                  val author = post.getString("author")
                  val source = post.getString("source")
                  val credits = post.getString("credits")
                  val flags = post.getString("flag")
                  val media = post.getJSONArray("media")
                  val place_holder = post.getJSONArray("placeholder")
                  val updatedAt = post.getString("updated_at")
                  val post_id = post.getString("post_id")
                  val excerpt = post.getString("excerpt")
                  val description = post.getString("description")
                  val is_published = post.getString("post_published")
                  val publishedType : Int
                  // Only the exact string "true" gives 1; "True", "1" or "false" all give 0.
                  publishedType = if (is_published == "true") 1 else 0
                  val createdAt = post.getString("created_at")
                  val img_url = post.getString("img_url")
                  val status = post.getString("post_status")
                  val feedback = post.getString("feedback")
                  val chatCount = post.getInt("chat_count")
                  val permalinkArray = post.getJSONArray("permalink")
                  // The permalink array is turned back into JSON text and parsed with a TypeToken
                  // so Gson knows the element type.
                  val permalinks: ArrayList<PermaLinkModel> =
                      Gson().fromJson<java.util.ArrayList<PermaLinkModel>>(
                          permalinkArray.toString(),
                          object : TypeToken<java.util.ArrayList<PermaLinkModel>>() {}.type
                      )
                  val fileTo = post.getString("fileto")
                  if (model.node == null) model.node = ArrayList<PreviewDataModel>()
                  // media and placeholder become one-element lists holding the raw JSON text of
                  // the whole array, so ["a","b"] becomes a list with the single string
                  // "[\"a\",\"b\"]".
                  previewDataModel.add(
                      PreviewDataModel(0, title, "","","",
                          location, news_type, category, language,
                          author, source, "", "", credits,
                          flags, listOf(media.toString()), listOf(place_holder.toString()), null,
                      null, updatedAt, post_id, "", excerpt,
                          description, publishedType, createdAt, img_url, "",
                          status, feedback, "", chatCount,
                          0, permalinks, ""
                          ,fileTo)
                  )
                  model.node = previewDataModel
              }
          }
        // The filter row is built once and kept on later pages. Without filter data in the
        // arguments, the row is hidden.
        if(filterData!=null){
        if(adapterFilter==null) {
            binding?.recyclDashFilter?.layoutManager =
                context?.let { LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false) }
            adapterFilter =
                DashboardFilterListAdapter(
                    requireContext(),
                    filterData
                )
            adapterFilter!!.setListener(this)
            binding?.recyclDashFilter?.adapter = adapterFilter
        }
        }else{
            binding?.recyclDashFilter?.visibility =View.GONE;
        }
        model.let {
            // Only a non-empty page changes the list. An empty one shows the no-data view and
            // leaves pageNo and pageCount as they were.
            if ((it.node?.size ?: 0) > 0) {
                binding?.tvNodata?.visibility = View.GONE
                binding?.recyclDashData?.visibility = View.VISIBLE
                // The !! means page_count must be present whenever nodes are returned.
                pageCount = it.page_count!!
                if (refreshed || filterClear) {
                    refreshed = false
                    filterClear = false
                    pageNo = 1
                    // The adapter is told about the clear first. The new rows then go through
                    // notifyItemRangeInserted starting at 0, because the adapter already exists.
                    node?.clear()

                    adapter?.notifyDataSetChanged()


                }
                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                if(node == null) node =  ArrayList<PreviewDataModel>()
                // After a refresh this goes from 1 to 2, so the next scroll asks for page 2.
                pageNo += 1
                // With 10 rows shown and 10 new rows, the insert covers positions 10 to 19.
                oldRange = node!!.size
                node?.addAll(it.node!!)

                // On the first page the adapter is created over node and gets this fragment as its
                // listener; after that it is only notified.
                if(adapter == null) {
                    adapter = DashboardPostListAdapter(
                        from,
                        requireContext(), node
                    )
                    adapter?.setListener(this)
                    binding?.recyclDashData?.adapter = adapter
                } else {
                    adapter!!.notifyItemRangeInserted(oldRange, it.node!!.size)

                }
            } else {
                binding?.tvNodata?.visibility = View.VISIBLE
                binding?.recyclDashData?.visibility = View.GONE
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
    }
    /**
     * Replaces the list with the filtered result. It reads no page_count and leaves pageNo as it
     * is.
     */
    private fun setFilter(data: JsonElement) {
        Log.e(TAG, "setFilter: "  )
        val gson = Gson()
        // Uses Gson mapping only; there is no field-by-field fallback here as there is in setData.
        val model: TabDataModel? = gson.fromJson(data, TabDataModel::class.java)
        model.let {
            if (it!=null && it.node!=null && it.node!!.size > 0) {
                if(node == null) node = ArrayList<PreviewDataModel>()
                // Clearing and refilling keeps the same list instance that the adapter was given.
                node?.clear()

                node?.addAll(it.node!!)
                binding?.tvNodata?.visibility = View.GONE
                binding?.recyclDashData?.visibility = View.VISIBLE
                if(adapter!=null) {
                    adapter!!.notifyDataSetChanged()
                    binding?.tvNodata?.visibility = View.GONE
                    binding?.recyclDashData?.visibility = View.VISIBLE

                }else{
                    adapter = DashboardPostListAdapter( from ,
                        requireActivity(), node
                    )
                    binding?.recyclDashData?.adapter = adapter
                }

            }else{
                // When the filter matches nothing, the list is hidden but node keeps its earlier
                // rows.
                binding?.tvNodata?.visibility = View.VISIBLE
                binding?.recyclDashData?.visibility = View.GONE

            }
        }
    }

    override fun deleteBulletinRecord(pos: Int, post: BulletinMainModel?) {
        TODO("Not yet implemented")
    }

    /**
     * pos selects a group in filterData, and its title, compared without case, decides which field
     * gets url. For a title "category" and url X, the request becomes
     * Url?language=&category=X&news_type=. Other titles change no field but still send the
     * request.
     */
    override fun applyFilter(pos: Int, url: String) {
        var check : Boolean = filterData?.get(pos)?.title.equals("Type of News", true)
       if(check){
           filterModel.news_type = url
       }else{
           check = filterData?.get(pos)?.title.equals("Category", true)
           if(check){
               filterModel.category = url
           }else{
               check = filterData?.get(pos)?.title.equals("Language", true)

               if(check){
                   filterModel.language = url
               }
           }
       }

        // Set before the request so the response is handled by setFilter.
        filter= true;
        apiUrl = Url + "?language=" + filterModel.language + "&category=" + filterModel.category + "&news_type=" + filterModel.news_type
        Log.e("URL" , apiUrl ?: "")
        // No page parameter is sent; the filtered result arrives as one set.
        userViewModel?.hitApplyFilterApi(apiUrl!!)
    }

    override fun onDeleteClick(post_id: String?) {
        showDeleteDialog(post_id)
    }

    private fun showDeleteDialog(id:String?) {

        /**
         * Asks for confirmation before deleting the post.
         */
        val builder = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialogStyle)

        builder.setMessage("Do you want to Delete?")
        // Observers are removed before observing again. Otherwise each delete would add another
        // observer, each holding its own earlier id. The observer is tied to the activity, not the
        // fragment view.
        builder.setPositiveButton("Delete") { di, _ ->
            userViewModel?.hitDeleteUndereviewStoryApi(
                Urls.DELETE_POST + id
            )
            userViewModel?.deleteResponseLiveData?.removeObservers(activity as AppCompatActivity)
            userViewModel?.deleteResponseLiveData?.observe(activity as AppCompatActivity, Observer {
                consumeDeleteResponse(it,id)
            })
            di.dismiss()
        }
        builder.setNegativeButton("Cancel") { di, _ ->
            di.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun consumeDeleteResponse(apiResponse: ApiResponse?,  post_id: String?) {

        Log.e("consumeDeleteResponse: ", Gson().toJson(apiResponse))
        when (apiResponse!!.status) {

            Status.LOADING -> {

                    binding?.dashProgress?.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE
                val response_data = Gson().fromJson(apiResponse.data, DeletePostModel::class.java)
                Log.e("data: ",response_data.message.toString())
                Toast.makeText(getContext() ,response_data.message.toString(),Toast.LENGTH_LONG).show();
                // Only status 1 starts a reload. It sets refreshed so page 1 replaces the list
                // instead of being appended to it.
                if(response_data.status == 1){
                    refreshed = true
                    apiUrl =
                        Url + "?page=" + 1 + Constant.FILTERURL
                    apiUrl?.let { userViewModel?.hitDashboardTabApi(it) }
                }


            }
            Status.ERROR -> {
                binding?.dashProgress?.visibility = View.GONE
                Toast.makeText(getContext() ,apiResponse.error?.message,Toast.LENGTH_LONG).show();
            }
        }
    }

    override fun deleteRecord(pos: Int, post: PreviewDataModel?) {

    }



}
