/*
 * Shows the bulletins due for creation and sends the user on to the next screen through the host
 * activity's HyperlocalFragmentsCallBack. onCreateView reads the fragment arguments and builds a
 * BulletinMainModel from them and from saved preferences. If the saved "state" preference holds
 * more than one comma-separated entry, it fetches a state/district list and waits for the user to
 * pick one from a popup. Otherwise it shows the list passed in the arguments. A pick fetches that
 * state's due list, and consumeDueList refills bulletinData before initRecyclerView redraws it.
 * Tapping a row routes on the row's title. All coroutines run in uiScope, whose children are
 * cancelled in onDestroyView.
 */
package com.valratra.n18file.hyperlocal.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.databinding.CreateBulletinBinding
import com.valratra.n18file.hyperlocal.adapter.CreateBulletinAdapter
import com.valratra.n18file.hyperlocal.adapter.SelectStateAdapter
import com.valratra.n18file.hyperlocal.data.HyperlocalFragmentsCallBack
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.TextStoryDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.StateDistrictModel
import com.valratra.n18file.utils.PreferenceHelper

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements TextStoryDialog.StoryCallBack so the text-story dialog opened from a row tap reports
 * the user's choice back here.
 */
class CreateBulletinFragment : Fragment(), TextStoryDialog.StoryCallBack {
    /**
     * Rows shown in the recycler. They are filled from the BULLETIN_DATA argument or from a due
     * list response. This same list instance is handed to CreateBulletinAdapter.
     */
    private val bulletinData = ArrayList<CreateBulletinModel>()
    private var binding: CreateBulletinBinding? = null
    private var mAdapter: CreateBulletinAdapter? = null
    lateinit var selectStateAdapter: SelectStateAdapter
    lateinit var filterPopup: PopupWindow
    /**
     * Set to the last index of bulletinData when the adapter is built, e.g. 5 rows give 4.
     */
    private var adapterItemCount = 0
    private var bulletinType: String? = null
    private var district: String? = null
    /**
     * Set-as values from the BULLETIN_SET_AS argument, passed on to the host callbacks.
     */
    internal var setAs: ArrayList<String>? = ArrayList()
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    var screenWidth = 0
    internal var viewModel: BulletinPreviewViewModel? = null
    internal var bulletinMainModel: BulletinMainModel? = null
    internal var fragmentCallback: HyperlocalFragmentsCallBack? = null
    /**
     * Only the children of this job are cancelled in onDestroyView. The job itself stays active,
     * so uiScope can still launch if the view is created again.
     */
    private var viewModelJob: CompletableJob = Job()
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Assigned only when a non-empty state/district list loads. showStatePopup reads it, and that
     * method can only be reached through the click listener installed after the assignment.
     */
    private lateinit var stateList: MutableList<String>
    /**
     * Holds a "district - state" entry. It stays empty until the state/district list loads.
     */
    internal var selectedState: String = ""
    /**
     * Position of the last tapped text or album row. It is -1 until a row of that kind is tapped.
     */
    private var storyPos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initData must run before setData, because setData copies bulletinType and district into
        // the new model.
        binding = DataBindingUtil.inflate(inflater, R.layout.create_bulletin, container, false)
        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        bulletinMenuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        initData()
        setData()
        // The screen width later sizes the state popup at 88%, e.g. 1080 px gives 950 px.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        // When the "state" preference is absent, no list is loaded and the layout stays as
        // inflated. With a value such as "A,B", the split gives two parts and the user must
        // choose. With "A", the split gives one part and the saved district is used directly.
        if (PreferenceHelper(requireContext()).getString("state") != null) {
            val split = PreferenceHelper(requireContext()).getString("state")!!.split(",")
            // Several saved states: the user picks one from the state/district list
            if (split.size > 1) {
                setStateList()
            } else {
                district = PreferenceHelper(requireContext()).getString("district")
                binding?.tvStateFilter?.text = district
                binding?.tvStateFilter?.visibility = View.VISIBLE
                district?.let { bulletinMainModel?.district = it }
                district?.let { bulletinMainModel?.location = it }
                // In this branch bulletinData still holds the rows from the arguments.
                initRecyclerView()
            }
        }
        return binding!!.root
    }

    /**
     * Builds a new popup on each click. Its adapter callback applies the picked entry and requests
     * that state's due list.
     */
    private fun showStatePopup(): PopupWindow {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView: View = inflater.inflate(R.layout.alter_filter_layout, null)
        val rvAlterFilters: RecyclerView = customView.findViewById(R.id.rvAlterFilters)
        selectStateAdapter = SelectStateAdapter(requireContext()) { position: Int ->
            filterPopup.dismiss()
            selectedState = stateList.get(position)
            // The filter stays disabled while the due list loads. consumeDueList enables it again
            // on success or error.
            binding?.tvStateFilter?.isEnabled = false
            binding?.tvStateFilter?.text = selectedState
            // A new model replaces the one built in setData. The type, language, state and
            // district are filled in again.
            bulletinMainModel = BulletinMainModel()
            // Only language, bulletin_type, state, district and location are set on the fresh
            // model. Any other field set earlier is dropped.
            PreferenceHelper(requireContext()).getString("default_language")?.let { bulletinMainModel!!.language = it }

            bulletinType?.let { bulletinMainModel!!.bulletin_type = it }
            // Entries are formatted as "district - state"
            val split1 = selectedState.split("-")
            bulletinMainModel!!.state = split1[1].trim()
            district = split1[0].trim()
            if (district != null) {
                bulletinMainModel!!.district = district!!
                bulletinMainModel!!.location = district!!
            }
            uiScope.launch {
                // The state goes to the due-list endpoint as a query parameter. The response
                // arrives through responseLiveDataDueList, which is observed with the view
                // lifecycle so updates stop when the view is destroyed.
                viewModel?.hitGetDueListApi(Urls.BULLETIN_DUE_LIST + "?state=" + selectedState.split("-")[1].trim())
                viewModel?.responseLiveDataDueList?.observe(viewLifecycleOwner, Observer {
                    consumeDueList(it)
                })
            }
        }
        selectStateAdapter.addStateList(stateList)
        rvAlterFilters.adapter = selectStateAdapter
        // The popup is 88% of the screen wide and as tall as its content.
        return PopupWindow(customView, (screenWidth * 0.88).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun setStateList() {
        uiScope.launch {
            // The response arrives on responseLiveData and is handled by consumeResponse.
            viewModel?.hitGetStateDistrictListApi(Urls.BULLETIN_STATE_DISTRICT)
            viewModel?.responseLiveData?.observe(viewLifecycleOwner, Observer {
                consumeResponse(it)
            })
        }

    }

    /**
     * Handles the state/district list response. On success with status 1 and a non-empty list, it
     * stores the de-duplicated entries and wires the filter so a click opens the picker popup.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                if (apiResponse.data != null) {
                    val cmsModel: StateDistrictModel? =
                        Gson().fromJson(apiResponse.data, StateDistrictModel::class.java)
                    if (cmsModel != null && cmsModel.status == 1) {
                        // Duplicates are dropped but first-seen order is kept, e.g. [a, b, a]
                        // becomes [a, b].
                        val stateDistrictsList = cmsModel.data as MutableList<String>
                        if (stateDistrictsList.size > 0) run {
                            stateList = ArrayList()
                            for (d in stateDistrictsList) {
                                if (!stateList.contains(d)) stateList.add(d)
                            }
                            // The first entry becomes the default selection, so selectedState is
                            // not empty once the list has loaded.
                            selectedState = stateList[0]
                            binding?.tvStateFilter?.visibility = View.VISIBLE
                            binding?.imgExpandStateFilter?.visibility = View.VISIBLE
                            // Each click swaps the expand icon for the collapse icon. The dismiss
                            // listener swaps them back however the popup closes.
                            binding?.tvStateFilter?.setOnClickListener {
                                binding?.imgExpandStateFilter?.visibility = View.GONE
                                binding?.imgCollapseStateFilter?.visibility = View.VISIBLE
                                filterPopup = showStatePopup()
                                filterPopup.isOutsideTouchable = true
                                filterPopup.isFocusable = true
                                filterPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                filterPopup.showAsDropDown(binding?.tvStateFilter)
                                filterPopup.setOnDismissListener {
                                    binding?.imgExpandStateFilter?.visibility = View.VISIBLE
                                    binding?.imgCollapseStateFilter?.visibility = View.GONE
                                }
                            }

                        }
                    } else {
                        binding?.progressBar?.visibility = View.GONE
                        Toast.makeText(requireContext(), cmsModel?.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            Status.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(requireContext(), apiResponse.error?.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Handles a category response. On success with at least one category, it caches the categories
     * under a key built from the selected state and then requests that state's due list.
     */
    private fun consumeCategoryResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding!!.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                if (apiResponse.data != null) {
                    val cmsModel: BulletinCMSCategoryModel? = Gson().fromJson(
                        apiResponse.data,
                        BulletinCMSCategoryModel::class.java
                    )
                    if (cmsModel?.category != null && cmsModel.category?.size!! > 0) run {
                        // With selectedState "Nagpur - Maharashtra", the key is
                        // "DASHBOARD_CATEGORIES_MAHARASHTRA".
                        PreferenceHelper(requireContext()).putCategoriesModelList(
                            "DASHBOARD_CATEGORIES_" + selectedState.split("-")[1].trim().uppercase(),
                            cmsModel.category
                        )
                        uiScope.launch {
                            viewModel?.hitGetDueListApi(Urls.BULLETIN_DUE_LIST + "?state=" + selectedState.split("-")[1].trim())
                            viewModel?.responseLiveDataDueList?.observe(viewLifecycleOwner, Observer {
                                consumeDueList(it)
                            })
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding?.tvStateFilter?.isEnabled = true
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(requireContext(), apiResponse.error?.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Parses the due list response field by field from raw JSON instead of through Gson, builds
     * one CreateBulletinModel per element, and redraws the list.
     */
    fun consumeDueList(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding!!.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                if (apiResponse.data != null) {
                    // Cleared before the status check, so the list holds only rows from the latest
                    // response.
                    bulletinData.clear()
                    val responseObject = apiResponse.data.asJsonObject
                    val status = responseObject["status"].asInt
                    if (status == 1) {
                        val dataArray = responseObject["data"].asJsonArray
                        for (i in dataArray) {
                            val createBulletinModel = CreateBulletinModel()
                            createBulletinModel.bulletin_id = i.asJsonObject["bulletin_id"].asInt
                            createBulletinModel.title = i.asJsonObject["title"].asString
                            createBulletinModel.created_at = i.asJsonObject["created_at"].asString
                            createBulletinModel.created_at = i.asJsonObject["created_at"].asString
                            createBulletinModel.time = i.asJsonObject["time"].asString
                            createBulletinModel.state = i.asJsonObject["state"].asString
                            // created_status is optional. When it is absent, the model keeps its
                            // default value.
                            if (i.asJsonObject["created_status"] != null) {
                                createBulletinModel.created_status = i.asJsonObject["created_status"].asBoolean
                            }
                            bulletinData.add(createBulletinModel)
                        }
                        initRecyclerView()
                    } else {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }
                // Re-enabled after any successful response, including one whose status is not 1.
                binding?.tvStateFilter?.isEnabled = true
            }
            Status.ERROR -> {
                binding?.tvStateFilter?.isEnabled = true
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(requireContext(), apiResponse.error?.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Reads the keys written by newInstance. An absent key leaves the matching field unchanged.
     */
    private fun initData() {
        if (arguments != null) {
            val args = arguments
            val bulletinData = args?.getParcelableArrayList<CreateBulletinModel>("BULLETIN_DATA")
            if (bulletinData != null) {
                this.bulletinData.clear()
                this.bulletinData.addAll(bulletinData)
            }
            if (args?.getString("BULLETIN_TYPE") != null) {
                bulletinType = args.getString("BULLETIN_TYPE")
            }
            if (args?.getString("DISTRICT") != null) {
                district = args.getString("DISTRICT")
            }
            if (args?.getStringArrayList("BULLETIN_SET_AS") != null) {
                setAs?.clear()
                // The argument list replaces the field outright, so the clear on the previous line
                // affects only the old list.
                setAs = args.getStringArrayList("BULLETIN_SET_AS")
            }
        }
    }

    /**
     * Builds the initial model. The "state" preference is copied exactly as stored, so a
     * multi-state value such as "A,B" is kept whole until a popup pick replaces the model.
     */
    private fun setData() {
        bulletinMainModel = BulletinMainModel()
        bulletinType?.let { bulletinMainModel!!.bulletin_type = it }
        district?.let { bulletinMainModel!!.district = it
            bulletinMainModel!!.location = it
        }
        if (PreferenceHelper(requireActivity()).getString("default_language") != null) {
            bulletinMainModel!!.language =
                PreferenceHelper(requireActivity()).getString(
                    "default_language"
                )!!
        }
        if (PreferenceHelper(requireActivity()).getString("state") != null) {
            bulletinMainModel!!.state =
                PreferenceHelper(requireActivity()).getString("state")!!
        }
    }

    /**
     * Shows the list when bulletinData has rows and the error text when it is empty.
     */
    private fun initRecyclerView() {
        if (bulletinData.isNotEmpty()) {
            binding?.bulltinlistErrorText?.visibility = View.GONE
            binding?.bulletinRecycler?.visibility = View.VISIBLE
            // The adapter and layout manager are set up only while mAdapter is null. Otherwise a
            // range change is signalled on the existing adapter.
            if (mAdapter == null) {
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                binding?.bulletinRecycler?.layoutManager = layoutManager
                if (binding?.bulletinRecycler != null) {
                    binding?.bulletinRecycler?.adapter = CreateBulletinAdapter(requireActivity(), bulletinData
                    ) { pos, model  ->
                        if (model != null) {
                            // The tapped row's id and the shared creation time identify the
                            // bulletin for the draft lookup and for the host screens.
                            bulletinMainModel?.bulletin_id = model.bulletin_id!!
                            bulletinMainModel?.creation_time = CreateTime.creationTime
                            if (model.video_path != null) {
                                bulletinMainModel?.video_path = model.video_path!!
                            }
                            if (fragmentCallback != null) {
                                // Routing is decided by the title text. A title containing "Text"
                                // is checked first, so it wins over "Photo Gallery". Any other
                                // title goes to the draft lookup.
                                if (bulletinData[pos!!].title!!.contains("Text")) {
                                    bulletinMainModel?.isTextStory = true
                                    showTextStoryOptionPopup(pos)
                                } else if (bulletinData[pos].title!!.contains("Photo Gallery")) {
                                    bulletinMainModel?.isTextStory = false
                                    bulletinMainModel?.isAlbumStory = true
                                    storyPos = pos
                                    showAlbumStory()
                                } else {
                                    uiScope.launch {
                                        // The draft lookup runs on the IO dispatcher. Each host
                                        // callback switches back to Main, because it drives
                                        // fragment navigation and UI.
                                        withContext(Dispatchers.IO) {
                                            // A non-zero count means a saved draft exists for this bulletin
                                            val countdraft = viewModel?.getButtletinCount(
                                                bulletinMainModel!!.bulletin_id,
                                                CreateTime.creationTime
                                            )
                                            // A matching draft resumes with its post_id and the
                                            // last flag set to true. The set-as list for that case
                                            // is read from preferences, not from setAs.
                                            if (countdraft != 0) {
                                                val draftInfoModel = viewModel?.getButtletinData(
                                                    bulletinMainModel!!.bulletin_id,
                                                    CreateTime.creationTime
                                                )
                                                if (draftInfoModel != null) {
                                                    withContext(Dispatchers.Main) {
                                                        bulletinMainModel?.isTextStory = false
                                                        fragmentCallback?.callFileExplorerActivity(
                                                                "",
                                                                bulletinMainModel,
                                                                PreferenceHelper(getContext()).getStringArrayList("BULLETIN_SET_AS"),
                                                                false,
                                                                draftInfoModel.post_id,
                                                                true
                                                            )

                                                    }
                                                }
                                            } else {
                                                withContext(Dispatchers.Main) {
                                                    bulletinMainModel?.isTextStory = false
                                                    // A new bulletin passes the row position as a
                                                    // string, post id 0 and the last flag false.
                                                    fragmentCallback?.callFileExplorerActivity(
                                                        pos.toString() + "",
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
                    }
                }
                adapterItemCount = bulletinData.size - 1
            } else {
                // The range starts at adapterItemCount and is given a count of bulletinData.size +
                // 1.
                mAdapter?.notifyItemRangeChanged(adapterItemCount, bulletinData.size + 1)
            }
        } else {
            binding?.bulletinRecycler?.visibility = View.GONE
            binding?.bulltinlistErrorText?.visibility = View.VISIBLE
        }
    }

    private fun showAlbumStory() {
        // storyPos holds the tapped position, set just before this is called.
        fragmentCallback?.callMataDataPage("" + storyPos, bulletinMainModel!!, setAs, true, 0, false)
    }

    /**
     * The dialog's result comes back through onSelectAddVideoOption or onSelectProceedBtn. Those
     * methods use storyPos, which is set here first.
     */
    private fun showTextStoryOptionPopup(pos : Int) {
        storyPos = pos
        val textStoryDialog = TextStoryDialog.newInstance()
        textStoryDialog.setCallBack(this)
        textStoryDialog.show(childFragmentManager,"")
    }

    override fun onDestroyView() {
        // Cancels pending launches so they do not touch a view that no longer exists.
        viewModelJob.cancelChildren()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement HyperlocalFragmentsCallBack. Otherwise this cast throws
        // ClassCastException when the fragment attaches.
        fragmentCallback = context as HyperlocalFragmentsCallBack?
    }

    override fun onSelectAddVideoOption() {
        fragmentCallback?.callTextStoryDraftPage()
    }

    override fun onSelectProceedBtn() {
        // Proceeds with the text story using the position stored when the dialog was opened.
        fragmentCallback?.callMataDataPage(""+storyPos, bulletinMainModel!!, setAs, true, 0, false)
    }

    companion object {
        /**
         * Stores each parameter under the key that initData reads. Null values are allowed and
         * leave the matching field at its default.
         */
        fun newInstance(
            bulletinMainModel: ArrayList<CreateBulletinModel>?,
            bulletinType: String?,
            district: String?,
            bulletinSetAs: ArrayList<String>?
        ): CreateBulletinFragment {
            val fragment = CreateBulletinFragment()
            val args = Bundle()
            args.putParcelableArrayList("BULLETIN_DATA", bulletinMainModel)
            args.putString("BULLETIN_TYPE", bulletinType)
            args.putString("DISTRICT", district)
            args.putStringArrayList("BULLETIN_SET_AS", bulletinSetAs)
            fragment.arguments = args
            return fragment
        }
    }

}
