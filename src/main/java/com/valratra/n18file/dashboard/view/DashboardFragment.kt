/*
 * Shows a dashboard screen with two post counts, an optional info dialog, a tab pager of post
 * statuses and live upload and download speeds. onCreateView inflates the layout and starts the
 * dashboard request only when no parsed data or binding is held yet; the LiveData observer passes
 * each response to consumeResponse, which hands successful JSON to setData. setData parses the
 * JSON into dashData, which getTabIndex later reads. A TrafficSpeedMeasurer is created in
 * onCreateView, its listener is attached in onResume and removed in onPause, and measuring stops
 * in onDestroy.
 */
package com.valratra.n18file.dashboard.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.dashboard.adapter.DashboardTabAdapter
import com.valratra.n18file.dashboard.model.DashboardModel
import com.valratra.n18file.dashboard.model.filter.PostFilterModel
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.FragmentDashboardBinding
import com.valratra.n18file.hyperlocal.viewinno.ITrafficSpeedListener
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.Utils
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.uploadstatus.UploadStatusActivity
import com.valratra.n18file.utils.PreferenceHelper

class DashboardFragment : BaseFragment() {
    var binding: FragmentDashboardBinding? = null
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private var userViewModel: DashboardViewModel? = null
    var previewViewModel: PreviewViewModel? = null

    var node = ArrayList<PreviewDataModel>()
    var type: String? = null
    var postIDList = ArrayList<String>()
    var dashData: DashboardModel? = null

    /**
     * The callback is posted to the UI thread before touching views; the ?. calls skip the update
     * while binding is null.
     */
    private val mStreamSpeedListener: ITrafficSpeedListener = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            ThreadUtils.runOnUiThread(Runnable {
                val strUpSpeed = Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS)
                val strDownSpeed =
                    Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS)
                binding?.downSpeed?.text = "Download : $strDownSpeed"
                binding?.upSpeed?.text = "Upload : $strUpSpeed"

            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).supportActionBar?.setTitle("Dashboard")

        // type stays null when the fragment was built without arguments, for example not through
        // newInstance.
        if (arguments != null) {
            type = arguments?.getString("type")
        }
        // When a view is created again and both dashData and the earlier binding are still held,
        // the old root is returned and no new request is made.
        if (dashData == null || binding == null || binding?.root == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
            userViewModel = ViewModelProvider(this).get<DashboardViewModel>(
                DashboardViewModel::class.java)
            userViewModel?.hitDashboardApi()
            // Responses are observed with the fragment as lifecycle owner, so delivery follows the
            // fragment's lifecycle rather than the activity's.
            userViewModel?.responseLiveData?.removeObservers(this)
            // The observer requires a non-null response, because the !! throws on a null value.
            userViewModel?.responseLiveData
                ?.observe(this, Observer<ApiResponse> { response: ApiResponse? ->
                    consumeResponse(
                        response!!
                    )
                })
        }
        // The click listener is set on every onCreateView, including when the binding is reused.
        binding?.fab?.setOnClickListener {
            startActivity(Intent(context, UploadStatusActivity::class.java))

        }
        // onCreateView can run more than once per fragment, so the previous measurer is stopped
        // before it is replaced; otherwise it would keep measuring with no reference left to stop
        // it.
        mTrafficSpeedMeasurer?.stopMeasuring()
        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer?.startMeasuring()
        return binding?.root
    }

    /**
     * A SUCCESS response with null data changes nothing, and any status other than SUCCESS or
     * ERROR is ignored.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.SUCCESS -> {
                //Handle Success  case
                if(apiResponse.data != null)
                    setData(apiResponse.data!!)
                return
            }
            Status.ERROR -> {
                //Handle Error case
                Toast.makeText(context, apiResponse.error?.message, Toast.LENGTH_LONG).show()
                return
            }
            else -> return
        }
    }

    fun setData(data: JsonElement) {
         dashData = Gson().fromJson(data, DashboardModel::class.java)
        binding?.tvBoldOne?.let {
            // Because toString is called on a nullable value, a missing node or count shows the
            // text "null".
            it.text = dashData?.node?.post_count.toString()
        }
        binding?.tvBoldTwo?.let {
            it.text = dashData?.node?.under_review_count.toString()
        }

        // The dialog needs three things: showInfo is true, the stored SHOW_ALERT flag is true, and
        // both messages are non-null. For example, "A" and "B" give "A\n\nB".
        if(dashData?.appInfo?.showInfo != null && dashData?.appInfo?.showInfo!!){
            // The !! requires getDialogBoolean to return a non-null value.
            var show=PreferenceHelper(context).getDialogBoolean("SHOW_ALERT")
            if(show!!) {
                if (dashData?.appInfo?.message1 != null && dashData?.appInfo?.message2 != null) {
                    val message: String = dashData?.appInfo?.message1 + "\n\n" + dashData?.appInfo?.message2

                    if (message.isNotEmpty()) {
                        showDialog(message)


                    }
                }
            }
        }
        // The adapter is built only once, so later setData calls update the counts but keep the
        // existing tabs.
        if(binding?.dashPager?.adapter==null) {
            dashData?.post_statuses?.let {
                if (it.isNotEmpty()) {
                    binding?.dashPager?.let {
                        it.adapter = childFragmentManager.let { fm ->
                            DashboardTabAdapter(
                                fm,
                                dashData?.post_statuses,
                                dashData?.post_filters as ArrayList<PostFilterModel>
                            )
                        }
                    }
                    binding?.dashPager?.let {
                        // With 4 statuses the limit is 3, so every page except the visible one is
                        // kept alive.
                        it.offscreenPageLimit = dashData?.post_statuses?.size!!-1

                    }
                    // The tabs are bound after the adapter is set, so they take their labels and
                    // count from its pages.
                    binding?.tabLay?.setupWithViewPager(binding?.dashPager)
                }
            }
        }

        // A null type also enters this block, but equals on a null String? returns false, so
        // neither branch runs.
        if(type!="")
        {
            if(type.equals("PUBLISH_ARTICLE"))
            {
                // post_statuses must be non-null here. The loop does not break, so if several
                // titles match, the last one is selected. For example, [Draft, Published,
                // Rejected] with PUBLISH_ARTICLE selects item 1.
                for(i in 0 until dashData?.post_statuses!!.size)
                {
                    if(dashData?.post_statuses!!.get(i).title.equals("Published",true))
                    {
                        binding?.dashPager?.setCurrentItem(i)
                    }
                }
            }
            else if(type.equals("REJECT_STORY"))
            {
                for(i in 0 until dashData?.post_statuses!!.size)
                {
                    // Either title matches, ignoring case.
                    if(dashData?.post_statuses!!.get(i).title.equals("Rejected",true) || dashData?.post_statuses!!.get(i).title.equals("desk-cms-rejected",true))
                    {
                        binding?.dashPager?.setCurrentItem(i)
                    }
                }
            }

        }


    }



    /**
     * Returns the index of the first status whose title equals tabname, ignoring case. It returns
     * -1 when dashData or its list is missing, the list is empty, or no title matches. For
     * example, "published" on [Draft, Published] returns 1.
     */
    fun getTabIndex(tabname: String): Int {
        var returnedIndex = -1
        dashData?.post_statuses?.let {
            if (it.isNotEmpty()) {
                for (index in 0 until dashData?.post_statuses!!.size) {
                    if (tabname.equals(dashData?.post_statuses!!.get(index).title, true)) {
                        returnedIndex = index
                        break

                    }
                }
            }

        }


        return returnedIndex;
    }

    private fun showDialog(msg:String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Being non-cancelable, the dialog closes only through the close or no button, not through
        // back or an outside tap.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alert_dialog_ll)
        val msgText: TextView = dialog.findViewById(R.id.dialog_msg_text)
        val closeButton: ImageView = dialog.findViewById(R.id.close_btn)
        val yesButton: CheckBox = dialog.findViewById(R.id.chk_notshow)
        val noButton: MaterialButton = dialog.findViewById(R.id.no_btn)
        msgText.setText(msg)
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        // Each toggle writes the flag at once. Checked stores false, so later setData calls skip
        // the dialog; unchecking stores true again.
        yesButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PreferenceHelper(context).putDialogBoolean("SHOW_ALERT", false)
            } else {
                PreferenceHelper(context).putDialogBoolean("SHOW_ALERT", true)
            }
        }
        noButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }


    override fun onResume() {
        super.onResume()
        // Speeds are shown only while the fragment is resumed, but measuring itself goes on until
        // onDestroy.
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)

    }

    override fun onPause() {
        super.onPause()
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Measuring stops here rather than when the view is destroyed, which matches keeping the
        // binding across view recreation.
        mTrafficSpeedMeasurer?.stopMeasuring()

    }
    companion object {
        private const val SHOW_SPEED_IN_BITS = false

        /**
         * The "type" key must match the one read in onCreateView.
         */
        fun newInstance(type: String): DashboardFragment {
            val fragment = DashboardFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.setArguments(args)
            return fragment
        }
    }
}
