/*
 * Shows a paged list of bulletins fetched from the URL in the fragment arguments, with an optional
 * row of filter chips whose choices rebuild the query, and sends each row action from
 * BulletinListAdapter to a screen, a dialog or a status request. List requests go through
 * DashboardViewModel, whose response LiveData feeds setData for paged loads or setFilter for
 * filtered loads, depending on the filter flag. Paging state (pageNo, pageCount, oldRange) and the
 * shared bulletinListItem list tie together the scroll listener, swipe refresh, delete and filter
 * paths, and isNeedToClearListOnFilterNull tells the next setData to start over from an empty
 * list. Editing fetches the full bulletin, stores it locally through BulletinPreviewViewModel,
 * downloads its video when the editor is wanted, then opens EditActivity or
 * BulletinMetadataActivity. Re-upload runs from a file picker result into a background upload
 * service that carries the bulletin with its video entry replaced.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.activity.EditActivity
import com.pelvovik.model.AudioViolationModel
import com.pelvovik.model.VideoViolationModel
import com.pelvovik.model.ViolationModel
import com.pelvovik.utils.FileUtils
import com.pelvovik.utils.PathUtils
import com.valratra.n18file.R
import com.valratra.n18file.audit_log.AuditLogActivity
import com.valratra.n18file.backgroundservice.BgUpService
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.dashboard.adapter.DashboardFilterListAdapter
import com.valratra.n18file.dashboard.model.filter.ApplyFilterModel
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.dashboard.model.tabs.DeletePostModel
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.FragmentBulletinTabBinding
import com.valratra.n18file.hyperlocal.adapter.BulletinListAdapter
import com.valratra.n18file.hyperlocal.model.BulletinDashboardModel
import com.valratra.n18file.hyperlocal.model.BulletinListModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.TextStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinDashboardViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.UpdateStatusModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.DatabaseTableUpdate
import com.valratra.n18file.utils.EndlessRecyclerViewScrollListener
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videoeditor.FileSelectorActivity
import com.alvaza.VirtualVideo
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.alvaza.models.Scene

import java.io.File
import java.io.Serializable
import java.net.URI
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import org.json.JSONObject

/**
 * Acts as the callback target for the list adapter, the filter chip adapter (applyFilter), the
 * text story dialog, the edit dialog and the video upload dialog, so every user choice in those
 * components comes back to a method here.
 */
class BulletinDashboardTabFragment : BaseFragment(), DatabaseTableUpdate,
    BulletinListAdapter.DashboardBulletinCallback, TextStoryDialog.StoryCallBack,
    EditBulletinDialog.EditBullCallBack,VideoUploadDialog.ReUploadCallBack {
    /**
     * Created lazily by setData or setFilter over bulletinListItem. Setting it to null makes the
     * next setData build a fresh adapter and scroll to the top instead of inserting a range.
     */
    var adapter: BulletinListAdapter? = null
    private var adapterFilter: DashboardFilterListAdapter? = null
    var binding: FragmentBulletinTabBinding? = null
    /**
     * Backing list that the adapter holds by reference, so every change here must be followed by a
     * notify call on the adapter to show up on screen.
     */
    private var bulletinListItem: ArrayList<BulletinMainModel>?=null
    /**
     * Set to true by swipe refresh and by a successful delete. It is read only in setData, where
     * together with filterClear it decides whether filterClear is reset.
     */
    private var refreshed = false
    /**
     * Base endpoint from the arguments, with no query string. apiUrl holds the full URL of the
     * most recent list or filter request built from it.
     */
    var url: String? = null
    var apiUrl: String? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val TAG = BulletinDashboardTabFragment::class.java.simpleName
    /**
     * While true, list responses go to setFilter instead of setData, and the scroll listener stops
     * asking for more pages.
     */
    var filter: Boolean = false
    private var bulletinListModel: BulletinListModel? = null
    /**
     * Set by the clear button and reset by the next setData that receives data.
     */
    private var filterClear = false
    var userViewModel: DashboardViewModel? = null
    private var filterData: ArrayList<PostFilterModel>? = null
    /**
     * Holds the three filter query values. Each applyFilter call overwrites one of them, and the
     * clear button empties all three.
     */
    private var filterModel = ApplyFilterModel()
    /**
     * Screen origin taken from the "FROM" argument and passed unchanged to BulletinListAdapter.
     */
    private var from = ""
    /**
     * Next page to request. setData sets it to 1 when it clears the list and then adds 1 after
     * appending each non-empty page.
     */
    internal var pageNo = 1
    /**
     * Total post count reported by the server. The scroll listener compares it with the number of
     * loaded items to decide whether another page exists.
     */
    internal var pageCount = 1
    /**
     * List size before the latest append, used as the start index for notifyItemRangeInserted.
     */
    private var oldRange: Int = 1
    private var rejectDialog: Dialog? = null
    private var gson = Gson()
    private var updateResponseModel: UpdateStatusResponseModel? = null
    /**
     * Row index and label recorded before an approve, reject or resend request.
     * updateStatusResponse writes the label into that row once the server reports success.
     */
    private var updateStatusItemPosition: Int = 0
    private var updatedStatusName = ""
    private var bulletinPreviewViewModel: BulletinPreviewViewModel? = null
    private var userId: String? = ""
    private var role: String? = ""
    private var preferenceHelper: PreferenceHelper? = null
    /**
     * Starts as true so the first dashboard response after an edit-due click can open the editor.
     * The rules for resetting it are described in consumeBulletInDueResponse.
     */
    private var flag: Boolean = true
    private var viewModelBulletInDue: BulletinDashboardViewModel? = null
    /**
     * Bulletin chosen in onEditDueClick. getData reads and changes this field, not its own
     * bulletin parameter.
     */
    private var bulletInData: BulletinMainModel? = null

    private var lastFilterApplied = ""
    /**
     * When true, the next setData drops all loaded items and the adapter before appending.
     * onCreateView copies its first value from BulletinDashboardFragment.
     */
    private var isNeedToClearListOnFilterNull = true
    /**
     * Text-story bulletin kept between getData and the proceed button of TextStoryDialog.
     */
    private var textBulletinData: BulletinMainModel? = null
    private var district: String? = null
    /**
     * Bulletin waiting for a replacement video from FileSelectorActivity. onActivityResult and
     * addVideoAddEntryInMediaList complete the re-upload with it.
     */
    private var reUpBulletin: BulletinMainModel? = null
    /**
     * Re-arms flag so that a dashboard response arriving after the user returns to this screen can
     * open the editor again.
     */
    override fun onResume() {
        super.onResume()
        flag = true
    }


    /**
     * Maps the chip group title (matched without regard to case) to one field of filterModel, then
     * requests the filtered list. An unknown title changes no field but still sends the request.
     * For example, url "base/list" with language "en" and the other two fields empty gives
     * "base/list?language=en&category=&news_type=". The URL has no page parameter, so the filtered
     * result replaces the list in setFilter instead of being paged.
     */
    override fun applyFilter(pos: Int, url: String) {
        when {
            filterData?.get(pos)?.title.equals("Type of News", true) -> {
                filterModel.news_type = url
            }
            filterData?.get(pos)?.title.equals("Category", true) -> {
                filterModel.category = url
            }
            filterData?.get(pos)?.title.equals("Language", true) -> {
                filterModel.language = url
            }
        }

        // Setting this before the request makes consumeResponse pass the reply to setFilter.
        filter = true

        apiUrl = this.url + "?language=" + filterModel.language + "&category=" + filterModel.category +
                "&news_type=" + filterModel.news_type
        Log.wtf("URL",apiUrl)

        userViewModel?.hitApplyFilterApi(apiUrl!!)
    }

    /**
     * Reads the arguments from newInstance here, before onCreateView runs, so url is already set
     * when the first page request is built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (arguments != null && arguments?.isEmpty == false) {
            apiUrl = requireArguments().getString("URL")
            url = requireArguments().getString("URL")
            Log.e("Url:"," : "+url)
            from = requireArguments().getString("FROM")!!
            filterData = requireArguments().getParcelableArrayList("Filter")

        }
    }

    /**
     * Builds the list and chip views, creates the three view models scoped to this fragment, sends
     * the first page request and wires swipe refresh and the clear button. The response observers
     * are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bulletin_tab,
            container,
            false
        )

        Log.d("logTest", "onCreateView: ")

        preferenceHelper= PreferenceHelper(context)
        userId = preferenceHelper?.getString("user_id")
        role = preferenceHelper?.getString("role")

        // initialize listeners
        val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)


        binding?.recyclDashData?.layoutManager = mLayoutManager
        // The page argument of onLoadMore is not read; the next page number comes from pageNo. For
        // example, with pageCount 45, 20 items loaded and pageNo 2, the listener requests
        // "url?page=2" followed by Constant.FILTERURL, and the reply reaches setData, which
        // appends it.
        scrollListener = object : EndlessRecyclerViewScrollListener(mLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // requests the next page while fewer items than the reported total are loaded
                if (!filter && totalItemsCount < pageCount) {
                    apiUrl = "${url}?page=$pageNo${Constant.FILTERURL}"
                    userViewModel?.hitDashboardTabApi(apiUrl!!)
                }
            }

            override fun OnRecyclerScrolledForSwipeToRefresh(recyclerView: RecyclerView?, dx: Int, dy: Int) {}

            // Returns -1 for the footer view type whatever default the listener passes in.
            override fun getFooterViewType(defaultNoFooterViewType: Int): Int = -1
        }
        scrollListener?.let { binding?.recyclDashData?.addOnScrollListener(it) }

        // The chip row is built at most once per adapterFilter instance. setData runs the same
        // check, so chips come back after the clear button sets adapterFilter to null.
        if (filterData != null) {
            //create list of filter according to dashboard type
            if (adapterFilter == null) {

                binding?.recyclDashFilter?.layoutManager =
                    context?.let { LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false) }
                adapterFilter = DashboardFilterListAdapter(requireContext(), filterData)
                adapterFilter?.setListener(this)

                binding?.recyclDashFilter?.adapter = adapterFilter
            }
        } else {
            binding?.recyclDashFilter?.visibility = View.GONE

        }

        // Takes its starting value from a static on BulletinDashboardFragment, so the parent
        // screen decides whether the first load in this tab replaces existing items.
        isNeedToClearListOnFilterNull = BulletinDashboardFragment.isNeedToClearListOnFilterNull


        bulletinPreviewViewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        viewModelBulletInDue = ViewModelProvider(this).get(BulletinDashboardViewModel::class.java)

        userViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        // Page 1 request. Its reply goes to setData because filter starts as false.
        apiUrl =  "${url}?page=1${Constant.FILTERURL}"
        userViewModel?.hitDashboardTabApi(apiUrl!!)

        userViewModel?.responseLiveData?.observe(viewLifecycleOwner, Observer {

            consumeResponse(it)
        })
        userViewModel?.deleteResponseLiveData?.observe(viewLifecycleOwner, Observer {

            consumeDeleteResponse(it, id)
        })

        // Clears the rows at once so stale items vanish while the request runs, then resets the
        // scroll listener and pageNo so paging starts from page 1. Because the adapter already
        // exists, setData later inserts the new page starting at index 0.
        binding?.swipeRefresh?.setOnRefreshListener {
            bulletinListItem?.clear()
            adapter?.notifyDataSetChanged()
            refreshed = true
            scrollListener!!.resetState()
            pageNo = 1
            apiUrl =  "${url}?page=$pageNo${Constant.FILTERURL}"
            userViewModel?.hitDashboardTabApi(apiUrl!!)
        }

        // Only acts when a filter is active. It empties the filter values and sets the clear flag
        // so the following setData replaces the filtered rows with page 1. With no filter applied,
        // it only shows a toast.
        binding?.btnClear?.setOnClickListener {

            if (filter) {
                filterClear = true
                filter = false
                isNeedToClearListOnFilterNull = true
                scrollListener?.resetState()
                adapterFilter = null
                filterModel.language = ""
                filterModel.category = ""
                filterModel.news_type = ""

                apiUrl = url + "?page=1${Constant.FILTERURL}"
                userViewModel?.hitDashboardTabApi(apiUrl!!)
            } else {
                Toast.makeText(context, "No Filter Applied", Toast.LENGTH_SHORT).show()
            }
        }


        // Maps the stored EMP_TYPE to a user type code: 0 gives CON, 1 gives EMP and any other
        // value gives HYP. callBgService passes this code to the upload service.
        when (PreferenceHelper(requireContext()).getInteger("EMP_TYPE")) {
            0 -> {
                userType = "CON"
            }
            1 -> {
                userType = "EMP"
            }
            else -> {
                userType = "HYP"
            }
        }

        return binding?.root
    }

    /**
     * Handles every list and filter reply. The bar progress is hidden during loading when swipe
     * refresh already shows its own spinner, and an error stops that spinner.
     */
    private fun consumeResponse(apiResponse: ApiResponse){

        when (apiResponse.status) {
            Status.LOADING -> {

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.dashProgress?.visibility = View.GONE

                } else {
                    binding?.dashProgress?.visibility = View.VISIBLE
                }
            }
            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE

                if (!filter) {
                    setData(apiResponse.data!!)
                } else {
                    setFilter(apiResponse.data!!)
                }
            }
            Status.ERROR -> {
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_LONG).show()
                binding?.dashProgress?.visibility = View.GONE

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
            }
        }
    }

    /**
     * Shows the server message from a delete. When status is 1, it reloads page 1 with the
     * list-clear flag set so the deleted row disappears. Other status values only show the
     * message.
     */
    private fun consumeDeleteResponse(apiResponse: ApiResponse, post_id: Int) {


        Log.e("consumeDeleteResponse: ", Gson().toJson(apiResponse).toString())
        when (apiResponse.status) {
            Status.LOADING -> {

                Log.e("LOADING: ", "LOADING")
                binding?.dashProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                Log.e("SUCCESS: ", "SUCCESS")

                binding?.dashProgress?.visibility = View.GONE

                val data = Gson().fromJson(
                    apiResponse.data,
                    DeletePostModel::class.java
                )
                Log.e("data: ", data.message.toString())
                Toast.makeText(context, data.message.toString(), Toast.LENGTH_LONG).show()

                when (data.status) {
                    1 -> {
                        isNeedToClearListOnFilterNull=true
                        scrollListener!!.resetState()
                        refreshed = true
                        apiUrl = "${url}?page=1${Constant.FILTERURL}"
                        userViewModel?.hitDashboardTabApi(apiUrl!!)
                    }

                    else -> {

                    }
                }

            }
            Status.ERROR -> {

                Log.e("ERROR: ", "ERROR")
                Toast.makeText(
                    context,
                    apiResponse.error?.message,
                    Toast.LENGTH_LONG
                ).show()
                binding?.dashProgress?.visibility = View.GONE
            }
        }
    }

    /**
     * Parses a page of bulletins and either starts a new list or appends to the current one. A
     * missing or empty data array shows the no-data text and hides the list and the entry count,
     * without changing pageNo or the stored items. The outer catch reports parse errors with a
     * toast, and the inner catch only logs failures while applying the data.
     */
    private fun setData(data: JsonElement?) {
        try {
            val response = Gson().fromJson(
                data,
                BulletinListModel::class.java
            )
            if (filterData != null) {
                Log.d("logTest", "setData: call filterData null")
                if (adapterFilter == null) {

                    binding?.recyclDashFilter?.layoutManager =
                        context?.let { LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false) }
                    adapterFilter = DashboardFilterListAdapter(requireContext(), filterData)
                    adapterFilter?.setListener(this)

                    binding?.recyclDashFilter?.adapter = adapterFilter
                }
            } else {
                binding?.recyclDashFilter?.visibility = View.GONE

            }
            if (response == null || response.data == null || response.data!!.size <= 0) {
                binding?.swipeRefresh?.isRefreshing = false
                binding?.tvNodata?.visibility = View.VISIBLE
                binding?.recyclDashData?.visibility = View.GONE
                binding?.totalEntries?.visibility = View.GONE
                return
            }
            try
            {
                binding?.tvNodata?.visibility = View.GONE
                binding?.recyclDashData?.visibility = View.VISIBLE
                // A missing post_count keeps the previous pageCount.
                if (response.post_count != null) {
                    pageCount = response.post_count!!
                }
                Log.d("logTest", "setData: call isNeedToClearListOnFilter ${isNeedToClearListOnFilterNull}")
                Log.d("logTest", "setData: call Constant.FILTERURL ${Constant.FILTERURL}")
                // Runs after a delete, a filter clear or a first load that the parent screen
                // marked. It drops the old rows and the adapter so the block below creates a new
                // adapter at the top.
                if(isNeedToClearListOnFilterNull)
                {
                    Log.d("logTest", "setData: 1")
                    lastFilterApplied=""
                    bulletinListItem?.clear()
                    isNeedToClearListOnFilterNull=false
                    adapter=null
                    pageNo = 1
                }

                // filterClear is reset here whichever of the two flags is set, so it never lasts
                // past the first page that loads with data.
                if (refreshed || filterClear) {
                    filterClear = false
                }
                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                if (bulletinListItem == null) {
                    bulletinListItem = ArrayList()
                }
                // pageNo moves on before the append. For example, after page 1 loads it becomes 2,
                // so the next onLoadMore asks for page 2.
                pageNo++
                oldRange = this.bulletinListItem!!.size
                bulletinListItem!!.addAll(response.data!!)
                // A new adapter is attached and scrolled to the top. An existing adapter only
                // receives the inserted range.
                if (adapter == null) {
                    Log.d("logTest", "setData: 3")
                    adapter = BulletinListAdapter(from, context, bulletinListItem)
                    adapter?.setListener(this)
                    binding?.recyclDashData?.adapter = adapter

                    binding?.recyclDashData?.scrollToPosition(0)
                } else {
                    Log.d("logTest", "setData: 4")
                    adapter?.notifyItemRangeInserted(oldRange, response.data!!.size)
                }

                Log.d("logTest", "setData: 5")
                binding?.totalEntries?.visibility = View.VISIBLE
                val size = bulletinListItem?.size ?: 0
                // Counts every loaded row, not just the last page. For example, 1 row gives "1
                // Entry" and 21 rows give "21 Entries".
                binding?.totalEntries?.text =  "${size} " + (if (size > 1) "Entries" else "Entry")
            }catch (e:Exception)
            {
                Log.d("logTest", "setData: ${e.message}")
                e.printStackTrace()
            }
        }catch (e:Exception)
        {
            Toast.makeText(requireContext(),e.message.toString(),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces the whole list with the filtered results, with no paging. A null model or an empty
     * data array shows the no-data text. In the empty case the previous rows stay in
     * bulletinListItem and only the views are switched.
     */
    private fun setFilter(data: JsonElement?) {
        bulletinListModel = Gson().fromJson(
            data,
            BulletinListModel::class.java
        )
        when {
            bulletinListModel == null -> {


                binding?.tvNodata?.visibility = View.VISIBLE
                binding?.recyclDashData?.visibility = View.GONE
                binding?.totalEntries?.visibility = View.GONE
                return
            }

            (bulletinListModel?.data?.size ?: 0) > 0 -> {
                if (bulletinListItem == null) {
                    bulletinListItem = ArrayList()
                }
                bulletinListItem?.clear()
                bulletinListItem?.addAll(bulletinListModel?.data!!)
                binding?.tvNodata?.visibility = View.GONE
                binding?.recyclDashData?.visibility = View.VISIBLE
                if (adapter != null) {
                    adapter?.notifyDataSetChanged()
                    binding?.tvNodata?.visibility = View.GONE
                    binding?.recyclDashData?.visibility = View.VISIBLE
                } else {
                    adapter = BulletinListAdapter(from, context, bulletinListItem)
                    adapter?.setListener(this)
                    binding?.recyclDashData?.adapter = adapter
                }
                binding?.totalEntries?.visibility = View.VISIBLE
                // This branch only runs when the data array has at least one item, so the size
                // here is at least 1.
                val size = bulletinListItem?.size!!
                binding?.totalEntries?.text =  "${size} " + (if (size > 1) "Entries" else "Entry")

                return
            }

            else -> {
                binding?.tvNodata?.visibility = View.VISIBLE
                binding?.recyclDashData?.visibility = View.GONE
                binding?.totalEntries?.visibility = View.GONE
                return
            }
        }


    }

    override fun onDeleteClick(post_id: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Asks for confirmation first. The delete reply comes back through the delete observer set up
     * in onCreateView.
     */
    override fun onDeleteClick(post_id: Int) {
        showDeleteDialog(post_id)
    }

    override fun deleteBulletinRecord(pos: Int, post: BulletinMainModel?) {
        TODO("Not yet implemented")
    }

    /**
     * A post_id of 0 in the item marks a bulletin not yet submitted, which reopens in
     * CreateBulletinActivity with the item attached. Any other value opens the submitted view.
     * Both intents carry the post_id argument, not data.post_id.
     */
    override fun onViewClick(post_id: Int, data: BulletinMainModel?) {
        if (data != null) {
            if (data.post_id != 0) {
                val intent = Intent(context, BulletinSubmittedActivity::class.java)
                intent.putExtra("BULLETIN_ID", post_id)
                intent.putExtra("ChatCount", data.chat_count)
                startActivity(intent)
            } else {
                val intent = Intent(context, CreateBulletinActivity::class.java)

                intent.putExtra("isFreshStory", false)
                intent.putExtra("BULLETIN_ID", post_id)
                intent.putExtra("BULLETIN_ITEM", data)
                startActivity(intent)
            }


        }
    }

    override fun onDeleteClick(post_id: Int, data: BulletinMainModel?) {
    }

    /**
     * Approvers always go to the metadata page. Other users go there too for text stories and
     * photo galleries. Otherwise the media paths are scanned: if any is a video,
     * EditBulletinDialog offers editing; if none is, VideoUploadDialog offers uploading a video.
     */
    override fun onEditClick(post_id: Int, data: BulletinMainModel?) {
        if (PreferenceHelper(requireContext()).getString("role").toString() == "approver") {
            callMataDataPage(data,"")
        }  else {
            if (data?.isTextStory == true || data?.post_type=="photo_gallery") {
                callMataDataPage(data,"")
            } else {
                var containsVideo = false
                data?.media!!.forEach {
                    if (Utils.getFileTypeFromPath(it) == "MEDIA_TYPE_VIDEO") {
                        containsVideo = true
                    }
                }
                if (containsVideo) {
                    val editDialog = EditBulletinDialog.newInstance(post_id, data)
                    editDialog.setCallBack(this)
                    editDialog.show(childFragmentManager, "")

                } else {

                    val uploadVideoDialog = VideoUploadDialog.newInstance(post_id, data)
                    uploadVideoDialog.setCallBack(this)
                    uploadVideoDialog.show(childFragmentManager, "")


                }
            }

        }
    }
    /**
     * Editor path: goToMeta false makes downloadTask fetch the video and open EditActivity.
     */
    override fun onSelectVideoBulletin(postId: Int?, dataBull: BulletinMainModel?) {
        goToMeta = false
        executeEdit(postId!!,dataBull)
    }
    /**
     * Keeps the bulletin, then opens the file selector for a single file with request code 1001.
     * The chosen path returns through onActivityResult, which acts on any returned "result" extra.
     */
    override fun onReUploadBulletin(postId: Int?, dataBull: BulletinMainModel?) {
        reUpBulletin = dataBull
        var intent = Intent(requireContext(),FileSelectorActivity::class.java)
        intent.putExtra("isreupload",true)
        intent.putExtra("multi_media",false)
        startActivityForResult(intent,1001)
    }
    /**
     * Metadata path: goToMeta true makes downloadTask skip the download and open the metadata
     * page.
     */
    override fun onSelectMetadata(postId: Int?, dataBull: BulletinMainModel?) {
        goToMeta = true
        executeEdit(postId!!,dataBull)
    }
    /**
     * The same bulletin is attached under both "BULLETIN_ITEM" and "DATA", so AuditLogActivity can
     * read either key.
     */
    override fun onAuditLogClick(post_id: Int, data: BulletinMainModel?) {
        if (data != null) {
            val intent = Intent(context, AuditLogActivity::class.java)
            intent.putExtra("BULLETIN_ID", post_id)
            intent.putExtra("BULLETIN_ITEM", data)
            intent.putExtra("DATA", data)

            startActivity(intent)
        }
    }

    /**
     * Requests the full bulletin from BULLETIN_EDIT plus the post id, and passes the item's chat
     * count along to the editor. A null item sends nothing.
     */
    private fun executeEdit(postId: Int, data: BulletinMainModel?) {
        if (data != null) {
            bulletinPreviewViewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + postId)
            // Each call replaces the previous observer on the same LiveData on the view lifecycle.
            bulletinPreviewViewModel?.editMediaResponseLiveData?.removeObservers(viewLifecycleOwner)
            bulletinPreviewViewModel?.editMediaResponseLiveData?.observe(viewLifecycleOwner, Observer
            {
                consumeContinueEditResponse(it, data.chat_count)
            })
        }
    }

    /**
     * Keeps the tapped item in bulletInData, then fetches the dashboard data whose user district
     * and bulletin types getData copies into it.
     */
    override fun onEditDueClick(post_id: Int, data: BulletinMainModel?) {
        flag = true
        bulletInData = data
        viewModelBulletInDue?.hitDashboardApi()
        // This observer is tied to the view lifecycle, and each click replaces the previous one.
        viewModelBulletInDue?.responseLiveData?.removeObservers(viewLifecycleOwner)
        viewModelBulletInDue?.responseLiveData?.observe(viewLifecycleOwner, Observer {
            consumeBulletInDueResponse(it, post_id, data)

        })

    }

    /**
     * Only the SUCCESS branch goes on to getData, and only while flag is still true.
     */
    private fun consumeBulletInDueResponse(
        apiResponse: ApiResponse,
        postId: Int,
        data: BulletinMainModel?
    ) {

        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.dashProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE

                apiResponse.data?.let {
                    // flag lets one dashboard response open the editor only once. LiveData hands
                    // its latest value to each newly added observer. onResume and onEditDueClick
                    // set flag back to true.
                    if (flag) {
                        flag = false
                        getData(it, postId, data)
                    }

                }
            }
            Status.ERROR -> {
                binding?.dashProgress?.visibility = View.GONE

                Toast.makeText(requireContext(), apiResponse.error?.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Fills the stored bulletin from preferences and the dashboard reply, then picks where to
     * continue. The language always comes from default_language when that is set, but state is
     * filled only when it is blank. district and location both take the user's district, and
     * bulletin_type takes the first entry of the reply's list.
     */
    private fun getData(data: JsonElement?, postId: Int, bulletInDataa: BulletinMainModel?) {
        var response = Gson().fromJson(
            data,
            BulletinDashboardModel::class.java
        )

        if (bulletInData == null) {
            return
        }

        bulletInData?.run {
            if (PreferenceHelper(requireActivity()).getString("default_language") != null) {
                language = PreferenceHelper(requireActivity()).getString("default_language")!!
            }
            if (PreferenceHelper(requireActivity()).getString("state") != null && state == "") {
                state = PreferenceHelper(requireActivity()).getString("state")!!
            }


            district = response.user.district
            location = response.user.district
            bulletin_type = response.bulletin_type[0]
        }

        // A bulletin_id of 10, the text-story flag or a title containing "Text" leads to the
        // text-story popup with the title blanked.
        if (bulletInData?.bulletin_id == 10 || bulletInData?.isTextStory == true || bulletInData?.title?.contains("Text") == true) {

            bulletInData?.run {
                isTextStory = true
                title = ""
            }

            textBulletinData = bulletInData
            district = response.user.district
            showTextStoryOptionPopup()
        } else {
            // A title containing "Photo" marks the item as an album story and goes straight to the
            // metadata page. Any other title is blanked and the item opens in
            // CreateBulletinActivity with the user's district.
            if(bulletInData?.title?.contains("Photo")==true)
            {
                bulletInData?.run {
                    this.isAlbumStory=true
                }
                callMataDataPage(bulletInData,"")
            }else {
                bulletInData?.run {
                    this.title = ""

                }
                val intent =
                    Intent(requireActivity(), CreateBulletinActivity::class.java)
                intent.putExtra("BULLETIN_ITEM", bulletInData)
                intent.putExtra("isFreshStory", false)
                intent.putExtra("DISTRICT", response.user.district)
                startActivity(intent)
            }
        }

    }

    /**
     * Its proceed button calls back onSelectProceedBtn, which uses textBulletinData and district
     * saved by getData.
     */
    private fun showTextStoryOptionPopup() {

        val textTitleDialog = TextStoryDialog.newInstance()
        textTitleDialog.setCallBack(this)
        textTitleDialog.show(childFragmentManager, "")
    }

    override fun onSelectAddVideoOption() {
    }

    /**
     * Opens the editor with META true for the text story stored by getData.
     */
    override fun onSelectProceedBtn() {
        val intent =
            Intent(requireActivity(), CreateBulletinActivity::class.java)
        intent.putExtra("BULLETIN_ITEM", textBulletinData)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("DISTRICT", district)
        intent.putExtra("META", true)
        startActivity(intent)
    }

    /**
     * Set by onSelectVideoBulletin and onSelectMetadata before executeEdit. It is read by the
     * loading UI, by downloadTask and again when a download finishes.
     */
    private var goToMeta: Boolean = false
    /**
     * Shows loading state while the full bulletin is fetched. The size label is shown only on the
     * editor path, since only that path downloads. Success hands the JSON to downloadTask; an
     * error hides the progress and shows the request's error message.
     */
    private fun consumeContinueEditResponse(
        apiResponse: ApiResponse,
        chatCount: Int
    ) {

        Log.e("consumeEditResponse: ", Gson().toJson(apiResponse).toString())
        when (apiResponse.status) {
            Status.LOADING -> {

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.dashCardview?.visibility = View.GONE
                    binding?.dashProgress?.visibility = View.GONE
                    binding?.tvDashProgress?.visibility = View.GONE
                    binding?.tvDashProgress?.text = "0%"
                } else {
                    binding?.dashCardview?.visibility = View.VISIBLE
                    binding?.dashProgress?.visibility = View.VISIBLE
                    if(!goToMeta) {
                        binding?.tvDashProgress?.visibility = View.VISIBLE
                    }
                    binding?.tvDashProgress?.text = "0/0 MB"
                }
            }
            Status.SUCCESS -> {
                downloadTask(apiResponse.data!!, chatCount)
            }
            Status.ERROR -> {
                binding?.dashCardview?.visibility = View.GONE
                binding?.dashProgress?.visibility = View.GONE
                binding?.tvDashProgress?.visibility = View.GONE
                binding?.tvDashProgress?.text = "0%"

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                val msg: String = updateResponseModel?.message ?: ""
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Parses the full bulletin, stamps the creation time and inserts it into the local store,
     * keeping the new row id in _id. The download URL is the last media path whose type is video.
     * The download runs only when such a path exists and the editor was chosen; otherwise the
     * metadata page opens at once.
     */
    private fun downloadTask(data: JsonElement, chatCount: Int) {
        val response = gson.fromJson(data, BulletinMainModel::class.java)
        response?.creation_time = CreateTime.creationTime

        if (bulletinPreviewViewModel != null) {
            response._id = bulletinPreviewViewModel?.insert(response)!!.toInt()
        }

        var downloadUrl = ""
        if (response?.media != null && (response.media?.size ?: 0) > 0) {
            response.media?.forEach {
                if (Utils.getFileTypeFromPath(it) == "MEDIA_TYPE_VIDEO") {
                    downloadUrl = it
                }
            }
        }

        if (downloadUrl.isNotEmpty() && !goToMeta) {
            try {
                val jsonObject = JSONObject(data.toString())
                // Moderation status values default to 0, and the violation details default to
                // null, when the keys are missing or null in the JSON.
                val audioStatus = if (jsonObject.has("audio_moderate_b") && !jsonObject.isNull("audio_moderate_b"))
                    jsonObject.getInt("audio_moderate_b")
                else 0
                val videoStatus = if (jsonObject.has("video_moderate_b") && !jsonObject.isNull("video_moderate_b"))
                    jsonObject.getInt("video_moderate_b")
                else 0
                val videoViolationModel = if (jsonObject.has("video_modration") && !jsonObject.isNull("video_modration"))
                    gson.fromJson(
                        jsonObject.getJSONObject("video_modration").toString(),
                        VideoViolationModel::class.java
                    )
                else null
                val audioViolationModel = if (jsonObject.has("audio_modration") && !jsonObject.isNull("audio_modration"))
                    gson.fromJson(
                        jsonObject.getJSONObject("audio_modration").toString(),
                        AudioViolationModel::class.java
                    )
                else null
                val violationModel = ViolationModel(
                    audioStatus,
                    videoStatus,
                    audioViolationModel,
                    videoViolationModel,
                    ""
                )

                // File extension after the last dot, for example "mp4" from ".../clip.mp4". It
                // names the temporary download file.
                val format = downloadUrl.substring(downloadUrl.lastIndexOf('.') + 1)
                var mediaUrl = ""

                // Only the file name is URL-encoded; the path before it is kept as it is. For
                // example, ".../p/my clip.mp4" becomes ".../p/my+clip.mp4", since URLEncoder turns
                // a space into "+".
                val currpath =
                    downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length)
                mediaUrl = downloadUrl.replace(currpath, "")
                mediaUrl += URLEncoder.encode(currpath, "utf-8");
                Log.d("TAG", "downloadTask: mediaUrl = $mediaUrl")

                val down_utils = DownLoadUtils(
                    activity, 0, mediaUrl,
                    PathUtils.getTempFileNameForSdcard("", format)

                )
                down_utils.DownFile(object : IDownListener {
                    override fun onFailed(mid: Long, code: Int) {
                        binding?.dashCardview?.visibility = View.GONE
                        binding?.dashProgress?.visibility = View.GONE
                        binding?.tvDashProgress?.visibility = View.GONE
                        binding?.tvDashProgress?.text = "0%"
                        if (!TextUtils.isEmpty(violationModel.localPath)) {
                            // 下载失败,删除文件夹
                            FileUtils.deleteAll(violationModel.localPath)
                        }
                    }

                    // Sizes are whole megabytes from integer division. For example, 52,428,800
                    // bytes gives 50, and progress 40 shows "20/50 MB". Files under 1 MB show "0/0
                    // MB".
                    override fun onProgress(mid: Long, progress: Int) {
                        binding?.dashCardview?.visibility = View.VISIBLE
                        binding?.dashProgress?.visibility = View.VISIBLE
                        binding?.tvDashProgress?.visibility = View.VISIBLE
                        val max = down_utils.contentLength / 1024 / 1024
                        val progress =
                            "${(progress * max / 100).toInt()}" + "/" + "${max}" + " MB"
                        binding?.tvDashProgress?.text = progress.toString()
                    }

                    // Wraps the downloaded file in a single scene. goToMeta is read again here, so
                    // its value when the download finishes decides whether the metadata page or
                    // EditActivity opens.
                    override fun Finished(mid: Long, localPath: String) {
                        binding?.dashCardview?.visibility = View.GONE
                        binding?.dashProgress?.visibility = View.GONE
                        binding?.tvDashProgress?.visibility = View.GONE
                        binding?.tvDashProgress?.text = "0%"

                        val video = VirtualVideo.createScene()
                        video.addMedia(localPath)
                        val scenes = ArrayList<Scene>()
                        scenes.add(video)

                        violationModel.localPath = localPath

                        if (goToMeta) {
                            callMataDataPage(response, localPath)
                        } else {


                            // Opens the editor with request code 987, a 16:9 ratio and the
                            // bulletin ids, title, chat count, moderation data and local row id.
                            // The access token and role are read from preferences at the time the
                            // download finishes.
                            EditActivity.selectMediaWithParam(
                                requireActivity(),
                                false,
                                scenes,
                                987,
                                "16:9",
                                response?.bulletin_id,
                                false,
                                response?.post_id,
                                chatCount,
                                true,
                                response?.creation_time,
                                violationModel,
                                PreferenceHelper(requireContext()).getString("accesstoken"),
                                "https://api.example/api/v1/",
                                PreferenceHelper(requireContext()).getString("role"),
                                response?.title,
                                response._id,
                                true

                            )

                        }


                    }

                    override fun Canceled(mid: Long) {

                        binding?.dashCardview?.visibility = View.GONE
                        binding?.dashProgress?.visibility = View.GONE
                        binding?.tvDashProgress?.visibility = View.GONE
                        binding?.tvDashProgress?.text = "0%"

                        if (!TextUtils.isEmpty(violationModel.localPath)) {
                            FileUtils.deleteAll(violationModel.localPath)
                        }
                    }
                })
            } catch (e: Exception) {
                binding?.dashCardview?.visibility = View.GONE
                binding?.dashProgress?.visibility = View.GONE
                binding?.tvDashProgress?.visibility = View.GONE
                binding?.tvDashProgress?.text = "0%"
                Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
            }
        } else {
            binding?.dashCardview?.visibility = View.GONE
            binding?.dashProgress?.visibility = View.GONE
            binding?.tvDashProgress?.visibility = View.GONE
            binding?.tvDashProgress?.text = "0%"
            callMataDataPage(response,"")
        }


    }


    /**
     * Stores the bulletin with upsert instead of insert, then opens the metadata page without
     * downloading anything.
     */
    private fun loadMeta(data: JsonElement, chatCount: Int) {
        val response = gson.fromJson(data, BulletinMainModel::class.java)
        response?.creation_time = CreateTime.creationTime
        bulletinPreviewViewModel?.upsert(response)

        binding?.dashProgress?.visibility = View.GONE
        binding?.tvDashProgress?.visibility = View.GONE
        binding?.tvDashProgress?.text = "0%"
        callMataDataPage(response,"")

    }

    /**
     * Records the row and the "APPROVED" label, then sends status "approved" with an empty
     * comment. updateStatusResponse applies the label to that row when the server reports success.
     */
    override fun onApproveClick(post_id: Int, data: BulletinMainModel?, pos: Int) {
        if (userViewModel != null) {
            updateStatusItemPosition = pos
            updatedStatusName = "APPROVED"
            val statusApiUrl = Urls.BULLETIN_UPDATE_STATUS + post_id
            val updateStatusModel = UpdateStatusModel()
            updateStatusModel.post_status = "approved"
            updateStatusModel.comment = ""
            userViewModel?.hitUpdateStatusApi(statusApiUrl, updateStatusModel)
            userViewModel?.updateStatusLiveData?.observe(viewLifecycleOwner, Observer {
                updateStatusResponse(it)
            })

        }
    }

    /**
     * Uses the same status LiveData as approval, so a successful resend also marks the row
     * "APPROVED".
     */
    override fun onResendToYtClick(post_id: Int, position: Int) {
        if (userViewModel != null) {
            updateStatusItemPosition = position
            updatedStatusName = "APPROVED"
            val statusApiUrl = Urls.BULLETIN_RESEND_YT + post_id
            userViewModel?.hitResendToYtApi(statusApiUrl)
            userViewModel?.updateStatusLiveData?.observe(viewLifecycleOwner, Observer {
                updateStatusResponse(it)
            })

        }
    }

    /**
     * Only records the row and the label. The status request itself is sent from the reject
     * dialog.
     */
    override fun onRejectClick(post_id: Int, data: BulletinMainModel?, pos: Int) {
        updateStatusItemPosition = pos
        updatedStatusName = "REJECTED"
        showRejectDialog(post_id)
    }

    /**
     * Shows the rejection reason in a dialog that can't be cancelled by tapping outside; the cross
     * and OK buttons both close it.
     */
    override fun onRejectErrorIconClick(msg: String?) {
        val rejectErrIconDialog = Dialog(requireActivity())
        rejectErrIconDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rejectErrIconDialog.setCancelable(false)
        rejectErrIconDialog.setContentView(R.layout.reject_error_icon_dialog)
        rejectErrIconDialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val btnCross = rejectErrIconDialog.findViewById<ImageView>(R.id.img_cross)
        val btnOk = rejectErrIconDialog.findViewById<TextView>(R.id.ok_btn)
        val rejectReason = rejectErrIconDialog.findViewById<TextView>(R.id.reject_reason)
        rejectReason.setText(msg)
        btnCross.setOnClickListener {
            rejectErrIconDialog.dismiss()
        }
        btnOk.setOnClickListener {
            rejectErrIconDialog.dismiss()

        }
        rejectErrIconDialog.show()
    }

    override fun onChatClick(post_id: Int, data: BulletinMainModel?, position: Int) {
        val intent = Intent(context, ChatRoomActivity::class.java)
        intent.putExtra("POST ID", data?.post_id.toString())
        intent.putExtra("POST TITLE", data?.title)


        startActivity(intent)
    }

    companion object {

        /**
         * The filter list is put into the bundle only when it is given. Without it, onCreateView
         * hides the chip row and applyFilter is never reached.
         */
        fun newInstance(
            url: String?,
            filterData: List<PostFilterModel>? = null,
            from: String? = null,

            ): BulletinDashboardTabFragment {
            val dashboardFragment = BulletinDashboardTabFragment()
            val bundle = Bundle()
            bundle.putString("URL", url)
            bundle.putString("FROM", from)
            if (filterData != null) {
                bundle.putParcelableArrayList("Filter", filterData as ArrayList<PostFilterModel>)

            }
            dashboardFragment.arguments = bundle
            return dashboardFragment
        }
    }

    /**
     * The Delete button only sends the request; the delete observer set up in onCreateView reacts
     * to the reply.
     */
    private fun showDeleteDialog(id: Int) {
        val materialAlertDialogBuilder =
            AlertDialog.Builder(
                this.requireContext(),
                R.style.MaterialAlertDialogStyle
            )
        materialAlertDialogBuilder.setMessage("Do you want to Delete?")
        materialAlertDialogBuilder.setPositiveButton("Delete") { dialog, which ->
            userViewModel?.hitDeleteUndereviewStoryApi(Urls.DELETE_POST + id)
            dialog.dismiss()
        }
        materialAlertDialogBuilder.setNegativeButton("Cancel"
        ) { dialog, which ->
            dialog.dismiss()

        }

        val alertDialog = materialAlertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Full-screen dialog that can't be cancelled by tapping outside. Reject sends status
     * "rejected" with whatever text was typed, which may be empty, and closes the dialog.
     */
    private fun showRejectDialog(post_id: Int) {
        rejectDialog = Dialog(requireActivity())
        rejectDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rejectDialog?.setCancelable(false)
        rejectDialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
        rejectDialog?.setContentView(R.layout.reject_reason_dialog)
        rejectDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val btnCross = rejectDialog!!.findViewById<ImageView>(R.id.img_cross)
        val btnReject = rejectDialog!!.findViewById<TextView>(R.id.reject_btn)
        val rejectEditText = rejectDialog!!.findViewById<EditText>(R.id.reject_edittext)

        btnCross.setOnClickListener {
            rejectDialog?.dismiss()
        }

        btnReject.setOnClickListener {
            if (userViewModel != null) {

                val statusApiUrl = Urls.BULLETIN_UPDATE_STATUS + post_id
                val updateStatusModel = UpdateStatusModel()
                updateStatusModel.post_status = "rejected"
                updateStatusModel.comment = rejectEditText.text.toString()

                userViewModel?.hitUpdateStatusApi(statusApiUrl, updateStatusModel)
                userViewModel?.updateStatusLiveData?.observe(viewLifecycleOwner, Observer {
                    updateStatusResponse(it)
                })

            }

            rejectDialog?.dismiss()
        }


        rejectDialog?.show()
    }

    /**
     * Builds its message from the stored role. The chat button opens ChatRoomActivity without
     * extras and leaves the dialog open.
     */
    private fun showChatClashDialog() {

        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_layout)

        val title = dialog.findViewById<TextView>(R.id.title_textview)
        title.text = role + " is currently editing the bulletin.Try later or send " + role + " a message"
        val image = dialog.findViewById<ImageView>(R.id.image_cancel)
        val ok = dialog.findViewById<Button>(R.id.btn_ok)
        val chat = dialog.findViewById<LinearLayout>(R.id.btn_chat)


        image.setOnClickListener {
            dialog.dismiss()
        }

        ok.setOnClickListener {
            dialog.dismiss()
        }

        chat.setOnClickListener {
            val intent = Intent(context, ChatRoomActivity::class.java)
            context?.startActivity(intent)
        }
        dialog.show()

    }

    /**
     * On success with status 1, shows the server message and writes the recorded label into the
     * recorded row, if that index is still inside the list. For example, position 3 in a 10-row
     * list becomes "REJECTED" and is redrawn. Any other status leaves the row unchanged.
     */
    private fun updateStatusResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {
            Status.LOADING -> {

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.dashProgress?.visibility = View.GONE

                } else {
                    binding?.dashProgress?.visibility = View.VISIBLE


                }
            }
            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE

                apiResponse.data?.let {
                    updateResponseModel =
                        gson.fromJson(
                            it,
                            UpdateStatusResponseModel::class.java
                        )

                    if (updateResponseModel?.status == 1) {

                        if (updateResponseModel != null && updateResponseModel?.message != null) {
                            Toast.makeText(
                                requireActivity(),
                                updateResponseModel?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        if (adapter != null && bulletinListItem != null && bulletinListItem!!.size > 0) {
                            if (updateStatusItemPosition < bulletinListItem!!.size) {
                                bulletinListItem?.get(updateStatusItemPosition)?.post_status =
                                    updatedStatusName
                                adapter?.notifyItemChanged(updateStatusItemPosition)
                            }
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding?.dashProgress?.visibility = View.GONE

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                // The error toast shows the error message of the failed request.
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Filled in onCreateView and sent to the upload service as USERTYPE.
     */
    private var userType = ""

    override fun deleteRecord(pos: Int, post: PreviewDataModel?) {
    }

    /**
     * Sends the current local time formatted as "yyyy.MM.dd HH:mm:ss". The observer uses the
     * fragment itself as lifecycle owner, not the view lifecycle.
     */
    fun hitEditLockApi(postId: Int) {
        val statusApiUrl = Urls.BULLETIN_EDITLOCK + postId

        val sdf = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
        val currentDateandTime = sdf.format(Date())

        userViewModel?.hitEditLockApi(statusApiUrl, currentDateandTime)
        userViewModel?.editLockStatusLiveData?.observe(this, Observer {
            editLockStatusResponse(it)
        })

    }

    /**
     * Shows the server message for both status values. The shared updateResponseModel field is
     * overwritten by each reply.
     */
    private fun editLockStatusResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {
            Status.LOADING -> {

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.dashProgress?.visibility = View.GONE

                } else {
                    binding?.dashProgress?.visibility = View.VISIBLE
                }
            }
            Status.SUCCESS -> {
                binding?.dashProgress?.visibility = View.GONE

                apiResponse.data?.let {
                    updateResponseModel =
                        gson.fromJson(
                            it,
                            UpdateStatusResponseModel::class.java
                        )

                    if (updateResponseModel?.status == 1) {

                        if (updateResponseModel != null && updateResponseModel?.message != null) {
                            Toast.makeText(
                                requireActivity(),
                                updateResponseModel?.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            updateResponseModel?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            Status.ERROR -> {
                binding?.dashProgress?.visibility = View.GONE

                if (binding?.swipeRefresh!!.isRefreshing) {
                    binding?.swipeRefresh?.isRefreshing = false
                }
                val msg: String = updateResponseModel?.message ?: ""
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Cancels the countdown timer kept in BulletinSubmittedActivity's companion before the
     * fragment stops.
     */
    override fun onStop() {
        BulletinSubmittedActivity.countDownTimer?.cancel()
        super.onStop()

    }

    /**
     * Stamps the creation time and sets the first entry of R.array.resolutions as the video
     * quality. It then inserts the bulletin locally when _id is 0 and keeps the new id, or updates
     * the existing row. The metadata page opens in edit mode with request code 2020, an empty
     * export path and draft_id -1.
     */
    fun callMataDataPage(bulletinModel: BulletinMainModel?,videoPath: String?) {

        bulletinModel?.creation_time = CreateTime.creationTime
        val resolutions: Array<String> = resources.getStringArray(R.array.resolutions)
        bulletinModel?.video_quality = resolutions[0]
        if (bulletinPreviewViewModel != null) {
            if(bulletinModel?._id == 0)
                bulletinModel._id = bulletinPreviewViewModel?.insert(bulletinModel)?.toInt() ?: 0
            else
                bulletinPreviewViewModel?.update(bulletinModel)
        }

        val intent: Intent = Intent(
            requireContext(),
            BulletinMetadataActivity::class.java
        )
        intent.putExtra("bulletinModel", bulletinModel?.bulletin_id as Serializable?)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("postID", bulletinModel?.post_id as Serializable?)
        intent.putExtra("isEditing", true)
        intent.putExtra("time", bulletinModel?.creation_time)
        intent.putExtra("export_path", "")
        intent.putExtra("draft_id", -1)
        intent.putExtra("aspect_ratio", "")
        intent.putExtra("local_path", videoPath)
        intent.putExtra("db_id", bulletinModel?._id.toString())
        intent.putExtra("BULLETIN_COMING",true)
        startActivityForResult(intent, 2020)
    }

    /**
     * Any result that carries a non-empty "result" path is treated as the replacement video for
     * re-upload. The same file gives the path, the URI and the custom URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        var filePath = data?.getStringExtra("result") ?: ""



        if (filePath.length > 0) {
            addVideoAddEntryInMediaList(resources.getString(R.string.txt_video), null,
                File(filePath).path, Uri.fromFile(File(filePath)), Uri.fromFile(File(filePath)))}

    }
    /**
     * Builds an upload entry named "Media" plus a number from 1 to 500 plus the type. The last
     * existing entry of the video type is removed from localMedia, the new one is added, and the
     * upload starts. With no reUpBulletin, the entry is built but nothing is uploaded.
     */
    private fun addVideoAddEntryInMediaList(type: String, imgBitmap: Bitmap?, mfilePath: String?, mUri: Uri?,
                                            mCustomUri: Uri?){
        val randNumber: Int = getRandomNumber()
        var originalFileName = ""
        if (mCustomUri != null) {
            // java.net.URI gives a File only for file: URIs. The callers pass Uri.fromFile
            // results, which use that scheme.
            var file = File(URI(mCustomUri?.toString()));
            originalFileName = file.name;
        }
        val model: UploadMediaModel = UploadMediaModel(type, null, mfilePath, mUri.toString(), mCustomUri?.toString(),
            false, "", "", false, "Default", "", "Media" + randNumber +  type, "", originalFileName)

        var videoIndex =-1
        reUpBulletin?.localMedia?.forEachIndexed { index, uploadMediaModel ->
            if (uploadMediaModel.mediaType.equals(resources.getString(R.string.txt_video),true)) {
                videoIndex = index
            }
        }
        if(videoIndex != -1){
            reUpBulletin?.localMedia?.removeAt(videoIndex)
        }
        if (reUpBulletin?.localMedia == null)
            reUpBulletin?.localMedia = ArrayList<UploadMediaModel>()
        reUpBulletin?.localMedia?.add(model)

        reUpBulletin?.let { callBgService(it) }

    }
    /**
     * Starts the background upload in edit mode for the hyperlocal story type. The whole bulletin,
     * its post id and the user type are passed as extras. The service instance built here is used
     * only to get its class for the intent.
     */
    private fun callBgService(data:BulletinMainModel){
        Toast.makeText(requireContext(),"Uploading started", Toast.LENGTH_SHORT).show()

        val bgServiceIntent = Intent(requireActivity().applicationContext, BgUpService(requireActivity().applicationContext)::class.java)
        bgServiceIntent.putExtra("SERVICETYPE",0)
        bgServiceIntent.putExtra("story_type","HYPERLOCAL")
        bgServiceIntent.putExtra("BULLETIN_POSTID",data.post_id)
        bgServiceIntent.putExtra("USERTYPE", userType)
        bgServiceIntent.putExtra("EDIT",true)
        bgServiceIntent.putExtra("bulletin",data)


        requireContext().startService(bgServiceIntent)
    }

    /**
     * Math.random returns a value in [0, 1). Scaled by 500 and truncated it gives 0 to 499, and
     * the increment shifts the range to 1 to 500. For example, 0.4237 gives 211 and then 212.
     */
    private fun getRandomNumber(): Int {
        var number = 0
        try {
            val d = Math.random()
            val n = 500
            number = (d * n).toInt()
            number++
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val timeStamp = System.currentTimeMillis()
                number = (timeStamp / 10000).toInt()
            } catch (e1: Exception) {
                e1.printStackTrace()
                number = 467
            }

        }

        return number
    }
}
