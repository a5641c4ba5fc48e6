/*
 * Shows the bulletins due for a chosen state and sends a tapped bulletin to a text-story dialog,
 * the metadata screen or the video editor. onCreateView loads the arguments and builds a draft
 * BulletinMainModel from preferences. When several states are stored, it fetches a state/district
 * list whose entries fill a popup. Choosing an entry rebuilds the draft and fetches the due list,
 * which consumeDueList turns into recycler rows. Row clicks mutate the shared bulletinMainModel
 * and pass it to callFileExplorerActivity or callMataDataPage, which save it through viewModel
 * before starting an activity. Text stories wait in dataModel until TextStoryDialog calls back.
 */
package com.valratra.n18file.hyperlocal.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.databinding.FragmentDueListBinding
import com.valratra.n18file.hyperlocal.adapter.CreateBulletinAdapter
import com.valratra.n18file.hyperlocal.adapter.SelectStateAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel
import com.valratra.n18file.hyperlocal.viewinno.AddVideoBulletinActivity
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.TextStoryDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.data.SubmittedPreviewDao
import com.valratra.n18file.preview.model.StateDistrictModel
import com.valratra.n18file.utils.PreferenceHelper

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BulletinDashboardDueFragment : BaseFragment(), TextStoryDialog.StoryCallBack {

    /**
     * Last row index recorded when the adapter is built; the else branch of initRecyclerView uses
     * it as the start of the range it notifies.
     */
    private var adapterItemCount: Int = 0
    private var mAdapter: CreateBulletinAdapter? = null
    var binding: FragmentDueListBinding? = null

    /**
     * Assigned only when consumeResponse gets a non-empty list, and the click listener that opens
     * showStatePopup is set in that same place, so the popup never reads it before assignment.
     */
    private lateinit var stateList: MutableList<String>

    lateinit var selectStateAdapter: SelectStateAdapter

    /**
     * Handed to CreateBulletinAdapter as its backing list and refilled in place with clear/add, so
     * the adapter and this field share one instance.
     */
    private var bulletinData = arrayListOf<CreateBulletinModel>()
    private var bulletinType: String? = null

    /**
     * Parent job of uiScope; onDestroy cancels it, which also cancels every coroutine launched on
     * uiScope.
     */
    private var viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    internal var viewModel: BulletinPreviewViewModel? = null
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    /**
     * A new PopupWindow is built on each tap of tvStateDue; the state adapter callback dismisses
     * the current one.
     */
    lateinit var statePopup: PopupWindow
    /**
     * Width in pixels, set in onCreateView before any popup can be built; showStatePopup sizes the
     * popup from it.
     */
    var screenWidth = 0
    var filter = false
    /**
     * Holds a full "district - state" entry; the part after "-" becomes the due-list query and the
     * category cache key.
     */
    internal var selectedState: String = ""
    /**
     * Draft shared by all row clicks; setData creates it first and each state selection replaces
     * it.
     */
    var bulletinMainModel: BulletinMainModel? = null
    private var district: String? = null
    private var setAs: ArrayList<String>? = arrayListOf()
    /**
     * Not reassigned anywhere in this class, so showAlbumStory passes "-1" as the position string.
     */
    private var storyPos: Int = -1
    /**
     * dataModel and the three b* fields below keep a text-story request alive until
     * TextStoryDialog answers; onSelectProceedBtn reads dataModel and bIsEditing.
     */
    private var dataModel: BulletinMainModel? = null
    private var bIsFreshStory = false
    private var bPostID = -1
    private var bIsEditing = false

    var node = ArrayList<BulletinMainModel>()

    private var bulletinViewModel: BulletinPreviewViewModel? = null
    private var submittedPreviewDao: SubmittedPreviewDao? = null


    companion object {

        /**
         * Bundle keys written here must match the keys initData reads; a null list or string
         * simply leaves that field at its default.
         */
        fun newInstance(
            bulletinData: ArrayList<CreateBulletinModel>?,
            bulletinType: String?,
            district: String?,
            setAs: ArrayList<String>?
        ): BulletinDashboardDueFragment {
            val fragment = BulletinDashboardDueFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("BULLETIN_DATA", bulletinData)
            bundle.putString("BULLETIN_TYPE", bulletinType)
            bundle.putString("DISTRICT", district)
            bundle.putStringArrayList("BULLETIN_SET_AS", setAs)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the host window gets focus.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onDestroy() {
        // Cancelling before super stops pending API and database coroutines that would otherwise
        // touch a destroyed fragment.
        viewModelJob.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_due_list, container, false
        )

        // The view models must exist before initData/setData and setStateList run, because
        // setStateList calls viewModel at once.
        viewModel = ViewModelProvider(this)[BulletinPreviewViewModel::class.java]
        bulletinMenuViewModel = ViewModelProvider(this)[BulletinMenuViewModel::class.java]
        // initData has to run before setData, since setData copies the bulletinType that initData
        // reads from the arguments.
        initData()
        setData()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        //get size
        val width = displayMetrics.widthPixels
        screenWidth = width
        // The state preference holds comma-separated values, so "A,B" splits into 2 and triggers
        // the list fetch. A single value like "A" skips it, and the state filter is then never
        // wired up.
        if (PreferenceHelper(requireContext()).getString("state") != null) {
            val state = PreferenceHelper(requireContext()).getString("state")!!
            val size = state.split(",").size
            if (size > 1) {
                setStateList()
            }
        }


        return binding!!.root
    }

    private fun showStatePopup(): PopupWindow {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null root because the PopupWindow supplies its own container and size.
        val alertLayout: View = inflater.inflate(R.layout.alter_filter_layout, null)

        val popUpSubLabels: RecyclerView =
            alertLayout.findViewById(R.id.popUpSubLabels)


        selectStateAdapter =
            SelectStateAdapter(requireContext(), callback = fun(position: Int) {
                statePopup.dismiss()
                selectedState = stateList[position]
                // tvStateDue stays disabled until consumeDueList gets SUCCESS or ERROR and
                // re-enables it, so no second choice can be made mid-request.
                binding?.tvStateDue?.isEnabled = false
                binding?.tvStateDue?.text = selectedState

                // A fresh model means the language from setData and any bulletin_id from earlier
                // clicks are not carried over.
                bulletinMainModel = BulletinMainModel()

                bulletinType?.let{
                    bulletinMainModel?.bulletin_type = it
                }
                // entries have the form "district - state"
                val split = selectedState.split("-")
                // For "Pune - Maharashtra" the state is "Maharashtra" and the district is "Pune";
                // an entry without "-" throws IndexOutOfBoundsException here.
                val state = split[1]
                bulletinMainModel?.state = state.trim()

                district = split[0].trim()
                district?.let{
                    bulletinMainModel?.district = it
                    bulletinMainModel?.location = it
                }

                uiScope.launch {
                    viewModel?.hitGetDueListApi(Urls.BULLETIN_DUE_LIST + "?state=${selectedState.split("-")[1].trim()}")
                    // LiveData delivers to every registered observer, so the hasObservers check
                    // keeps repeated selections from stacking observers and running consumeDueList
                    // more than once per update.
                    if (viewModel?.responseLiveDataDueList?.hasObservers() != true) {
                        viewModel?.responseLiveDataDueList?.observe(viewLifecycleOwner, {
                            consumeDueList(it)
                        })
                    }
                }
            })
        // The popup lists stateList as already de-duplicated by consumeResponse, in server order.
        selectStateAdapter.addStateList(stateList)
        popUpSubLabels.adapter = selectStateAdapter


        // popup spans 88% of the screen width
        val width: Int = (screenWidth * .88).toInt()
        // Only built here; the click listener in consumeResponse sets focus, outside-touch
        // dismissal and background, then shows it.
        return PopupWindow(
            alertLayout, width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun setStateList() {
        // The observer is registered after the request starts. LiveData still hands a new observer
        // its current value, so a response posted earlier still reaches consumeResponse.
        uiScope.launch {
            viewModel?.hitGetStateDistrictListApi(Urls.BULLETIN_STATE_DISTRICT)
            viewModel?.responseLiveData?.observe(viewLifecycleOwner, {
                consumeResponse(it)
            })
        }
    }

    private fun consumeResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {

            Status.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                apiResponse.data?.let {
                    // Gson returns null for empty JSON, and the null check below then routes that
                    // case to the failure toast.
                    val data = Gson().fromJson(it, StateDistrictModel::class.java)

                    if (data != null && data.status == 1) {
                        // The list is copied into a new stateList without duplicates while keeping
                        // order, e.g. [A, B, A] becomes [A, B].
                        val list = data.data as MutableList<String>
                        if (list.size > 0) {
                            stateList = ArrayList()
                            for (i in list) {
                                if (!stateList.contains(i)) {
                                    stateList.add(i)
                                }
                            }
                            // The first entry is preselected, but no due list is fetched here;
                            // that only happens when the user picks from the popup.
                            selectedState = stateList[0]
                            binding?.apply {
                                tvStateDue.visibility = View.VISIBLE
                                imgExpandStateFilter.visibility = View.VISIBLE
                                // The arrow icons switch to the collapse state while the popup is
                                // open, and the dismiss listener switches them back.
                                tvStateDue.setOnClickListener {
                                    binding?.imgExpandStateFilter?.visibility = View.GONE
                                    binding?.imgCollapseStateFilter?.visibility = View.VISIBLE

                                    statePopup = showStatePopup()
                                    statePopup.isOutsideTouchable = true
                                    statePopup.isFocusable = true
                                    // ColorDrawable(0) is a fully transparent background, so only
                                    // the popup layout itself is visible.
                                    statePopup.setBackgroundDrawable(ColorDrawable(0))
                                    statePopup.showAsDropDown(binding?.tvStateDue)

                                    statePopup.setOnDismissListener {
                                        binding?.imgExpandStateFilter?.visibility = View.VISIBLE
                                        binding?.imgCollapseStateFilter?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when parsing gives null or status is not 1; the toast shows the
                        // server message, or nothing useful when data is null.
                        binding?.progressBar?.visibility = View.GONE
                        Toast.makeText(requireContext(), data?.message, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
            }

            Status.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(requireContext(), apiResponse.error?.message, Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
            }
        }
    }

    /**
     * Caches CMS categories per state under an upper-cased key; "Pune - Maharashtra" is stored as
     * "DASHBOARD_CATEGORIES_MAHARASHTRA".
     */
    private fun consumeCategoryResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {

            Status.LOADING -> {
                binding!!.progressBar.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {

                apiResponse.data?.let {
                    val data = Gson().fromJson(it, BulletinCMSCategoryModel::class.java)

                    if (data?.category != null) {
                        // Only a non-empty category list is stored, so an empty response keeps any
                        // earlier cache for that state.
                        if (data.category?.size!! > 0) {
                            PreferenceHelper(requireContext()).putCategoriesModelList("DASHBOARD_CATEGORIES_" + selectedState.split("-")[1].trim().uppercase(),
                                data.category)

                        }
                    }
                }
            }

            Status.ERROR -> {
                binding?.tvStateDue?.isEnabled = true
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_LONG).show()
            }

            else -> {
            }
        }
    }

    internal fun consumeDueList(apiResponse: ApiResponse) {
        when (apiResponse.status) {

            Status.LOADING -> {
                binding!!.progressBar.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                apiResponse.data?.let {

                    // Clearing in place keeps the same list the adapter was built with.
                    bulletinData.clear()
                    val result = it.asJsonObject
                    // JsonObject.get returns null for a missing key, so a missing status,
                    // bulletin_id, title, created_at, time or state throws NullPointerException;
                    // only created_status is optional.
                    val status = result["status"].asInt
                    if (status == 1) {
                        val dataArr = result["data"].asJsonArray
                        for (i in dataArr) {
                            val model = CreateBulletinModel()
                            model.bulletin_id = i.asJsonObject["bulletin_id"].asInt
                            model.title = i.asJsonObject["title"].asString
                            model.created_at = i.asJsonObject["created_at"].asString
                            model.created_at = i.asJsonObject["created_at"].asString
                            model.time = i.asJsonObject["time"].asString
                            model.state = i.asJsonObject["state"].asString

                            if (i.asJsonObject["created_status"] != null) {
                                model.created_status =
                                    i.asJsonObject["created_status"].asBoolean
                            }

                            bulletinData.add(model)
                        }
                        // Shows the rows or the empty-list text, depending on whether any items
                        // were parsed.
                        initRecyclerView()
                    } else {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }
                // Re-enables the state filter after any SUCCESS, whatever the status field was.
                binding?.tvStateDue?.isEnabled = true
            }

            Status.ERROR -> {
                binding?.tvStateDue?.isEnabled = true
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(requireContext(), apiResponse.error?.message, Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {
            }
        }
    }

    private fun initData() {
        if (arguments != null) {
            // Keys match those written by newInstance; each field changes only when its key has a
            // non-null value.
            if (arguments?.getParcelableArrayList<CreateBulletinModel?>("BULLETIN_DATA") != null) {
                bulletinData.clear()
                bulletinData.addAll(arguments?.getParcelableArrayList<CreateBulletinModel?>("BULLETIN_DATA")!!)
            }

            if (arguments?.getString("BULLETIN_TYPE") != null) {
                bulletinType = arguments?.getString("BULLETIN_TYPE")
            }

            if (arguments?.getStringArrayList("BULLETIN_SET_AS") != null) {
                setAs?.clear()
                // setAs now refers to the argument list itself rather than to a copy.
                setAs = arguments?.getStringArrayList("BULLETIN_SET_AS")
            }
        }
    }

    /**
     * Runs from onCreateView while district is still null, since only a state selection sets it,
     * so the district branch is skipped here.
     */
    private fun setData() {
        bulletinMainModel = BulletinMainModel()
        bulletinType?.let {
            bulletinMainModel!!.bulletin_type = it
        }
        district?.let {
            bulletinMainModel!!.district = it
            bulletinMainModel!!.location = it
        }
        if (PreferenceHelper(requireActivity()).getString("default_language") != null) {
            bulletinMainModel!!.language =
                PreferenceHelper(requireActivity()).getString("default_language")!!
        }

        // The stored value may be a comma-separated list of states and is copied unchanged.
        if (PreferenceHelper(requireActivity()).getString("state") != null) {
            bulletinMainModel!!.state =
                PreferenceHelper(requireActivity()).getString("state")!!
        }
    }

    private fun initRecyclerView() {

        // An empty list hides the recycler and shows bulltinlistErrorText instead.
        if (bulletinData != null && bulletinData.isNotEmpty()) {
            binding?.bulltinlistErrorText?.visibility = View.GONE
            binding?.bulletinRecycler?.visibility = View.VISIBLE
            binding?.bulletinRecycler?.isNestedScrollingEnabled = false
            if (mAdapter == null) {

                binding?.bulletinRecycler?.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                binding?.bulletinRecycler?.adapter = CreateBulletinAdapter(
                    requireActivity(),
                    bulletinData
                ) { pos: Int?, item: CreateBulletinModel? ->
                    if (item != null) {
                        // Each click writes into the shared draft, so bulletin_id and video_path
                        // from one tap remain until overwritten.
                        bulletinMainModel?.bulletin_id = item.bulletin_id!!
                        bulletinMainModel?.creation_time = CreateTime.creationTime

                        if (item.video_path != null) {
                            bulletinMainModel?.video_path = item.video_path
                        }
                        // The branch depends on the title of bulletinData[pos]. A title containing
                        // "Text" wins over "Photo Gallery", and any other title goes down the
                        // video path.
                        if (bulletinData[pos!!].title!!.contains("Text")) {
                            bulletinMainModel?.isTextStory = true
                            callFileExplorerActivity(
                                "" + pos,
                                bulletinMainModel!!,
                                setAs,
                                true,
                                0,
                                false
                            )
                        } else if (bulletinData[pos!!].title!!.contains("Photo Gallery")) {
                            bulletinMainModel?.isTextStory = false
                            bulletinMainModel?.isAlbumStory = true
                            showAlbumStory()
                        } else {
                            Toast.makeText(requireContext(),"else",Toast.LENGTH_SHORT).show()
                            uiScope.launch {
                                // Database lookups run on IO; each branch switches back to Main
                                // before touching views or starting activities.
                                withContext(Dispatchers.IO) {
                                    val count = viewModel?.getButtletinCount(
                                        bulletinMainModel?.bulletin_id!!,
                                        CreateTime.creationTime
                                    )
                                    // an existing bulletin is reopened for editing, otherwise a fresh one is started
                                    if (count == null || count != 0) {
                                        val data = viewModel?.getButtletinData(
                                            bulletinMainModel?.bulletin_id!!,
                                            CreateTime.creationTime
                                        )
                                        if (data != null) {
                                            withContext(Dispatchers.Main) {
                                                bulletinMainModel?.isTextStory = false
                                                callFileExplorerActivity(
                                                    "",
                                                    data,
                                                    PreferenceHelper(context).getStringArrayList(
                                                        "BULLETIN_SET_AS"
                                                    ),
                                                    false,
                                                    data.post_id,
                                                    true
                                                )
                                            }
                                        }
                                    } else {
                                        withContext(Dispatchers.Main) {
                                            bulletinMainModel?.isTextStory = false
                                            callFileExplorerActivity(
                                                "" + pos,
                                                bulletinMainModel!!,
                                                setAs,
                                                true,
                                                0,
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Five rows give 4.
                adapterItemCount = bulletinData.size - 1

            } else {
                // Notifies from the recorded last index with a count of the new size plus one.
                mAdapter?.notifyItemRangeChanged(
                    adapterItemCount,
                    bulletinData.size + 1
                )
            }

        } else {
            binding?.bulletinRecycler?.visibility = View.GONE
            binding?.bulltinlistErrorText?.visibility = View.VISIBLE
        }
    }


    /**
     * Fills defaults into the model, saves it with upsert, then shows the text-story dialog for
     * text stories or opens AddVideoBulletinActivity otherwise.
     */
    internal fun callFileExplorerActivity(
        s: String,
        bulletinMainModel: BulletinMainModel?,
        setAs: ArrayList<String>?,
        b: Boolean,
        postID: Int,
        isEditing: Boolean
    ) {
        bulletinMainModel?.creation_time = CreateTime.creationTime

        // The first setAs entry is used only when the model has no setas yet, so a saved value is
        // kept.
        if (bulletinMainModel?.setas == null || bulletinMainModel?.setas!!.isEmpty()) {
            if (setAs != null && setAs.isNotEmpty()) {
                bulletinMainModel?.setas = setAs[0]
            }
        }
        // The first entry of the resolutions array is always chosen as the default quality.
        val res = resources.getStringArray(R.array.resolutions)
        bulletinMainModel?.video_quality = res[0]

        bulletinMainModel?.title = ""

        // Saving happens before the branch, so both the dialog path and the activity path start
        // from a stored record.
        viewModel?.upsert(bulletinMainModel)

        if (bulletinMainModel!!.isTextStory == true) {
            // Saved so that onSelectProceedBtn, which runs later on the dialog callback, can still
            // reach this request.
            dataModel = bulletinMainModel
            bIsFreshStory = b
            bPostID = postID
            bIsEditing = isEditing
            showTextStoryOptionPopup()
        } else {

            val intent = Intent(requireContext(), AddVideoBulletinActivity::class.java)
            // Only the bulletin id and creation time travel in the intent; the full model goes
            // through the upsert above.
            intent.putExtra("bulletinModel", bulletinMainModel.bulletin_id)
            intent.putExtra("isFreshStory", b)
            intent.putExtra("postID", postID)
            intent.putExtra("isEditing", isEditing)
            intent.putExtra("time", bulletinMainModel.creation_time)
            startActivityForResult(intent, 2020)
        }
    }

    /**
     * The fragment registers itself, so the dialog's choices come back through
     * onSelectAddVideoOption and onSelectProceedBtn.
     */
    private fun showTextStoryOptionPopup() {
        val frag = TextStoryDialog.newInstance()
        frag.setCallBack(this)
        frag.show(childFragmentManager, "")
    }

    override fun onSelectAddVideoOption() {

    }

    /**
     * Opens CreateBulletinActivity with the saved text-story model. isFreshStory is always false
     * here, whatever bIsFreshStory holds.
     */
    override fun onSelectProceedBtn() {
        val intent = (Intent(
            requireActivity(),
            CreateBulletinActivity::class.java
        ))
        // If no text story was saved yet, dataModel is null and the extra is put as null.
        intent.putExtra("BULLETIN_ITEM", dataModel as Parcelable?)
        intent.putExtra("isFreshStory", false)
        intent.putExtra("isEditing", bIsEditing)
        intent.putExtra("META", true)
        startActivity(intent)
    }

    /**
     * Album stories always open as fresh with post id 0, not editing.
     */
    private fun showAlbumStory() {
        callMataDataPage(
            "" + storyPos,
            bulletinMainModel!!,
            setAs, true, 0, false
        )
    }


    /**
     * Works like callFileExplorerActivity, but saves with insert and passes the resulting row id
     * as db_id to BulletinMetadataActivity.
     */
    fun callMataDataPage(
        pos: String,
        bulletinModel: BulletinMainModel?,
        setAs: ArrayList<String>?,
        isFresh: Boolean,
        post_id: Int,
        isEditing: Boolean
    ) {
        bulletinModel?.creation_time = CreateTime.creationTime

        if (bulletinModel?.setas == null || bulletinModel.setas!!.isEmpty()) {
            if (setAs != null && setAs.isNotEmpty()) {
                bulletinModel?.setas = setAs[0]
            }
        }
        val res = resources.getStringArray(R.array.resolutions)
        bulletinModel?.video_quality = res[0]

        // The insert result is turned into an Int row id; with no viewModel, db_id stays 0.
        val db_id = if (viewModel != null) viewModel?.insert(bulletinModel)!!.toInt() else 0

        val intent = Intent(requireContext(), BulletinMetadataActivity::class.java)
        intent.putExtra("bulletinModel", bulletinModel?.bulletin_id)
        intent.putExtra("isFreshStory", isFresh)
        intent.putExtra("postID", post_id)
        intent.putExtra("isEditing", isEditing)
        intent.putExtra("time", bulletinModel?.creation_time)
        // An empty export path and aspect ratio plus a draft_id of -1 pass no existing export or
        // draft along.
        intent.putExtra("export_path", "")
        intent.putExtra("draft_id", -1)
        intent.putExtra("aspect_ratio", "")
        intent.putExtra("db_id", db_id)
        intent.putExtra("BULLETIN_COMING", false)
        // Uses the same request code as the video-editor launch in callFileExplorerActivity.
        startActivityForResult(intent, 2020)


    }


}
