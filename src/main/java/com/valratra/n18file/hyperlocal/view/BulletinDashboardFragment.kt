/*
 * Loads dashboard settings and a reporter list through two view models, then uses the dashboard
 * data to fill counters, tabs, stored preferences and optional dialogs. onCreateView builds the
 * binding and view models, starts both requests and observes their LiveData. consumeResponse
 * passes successful payloads to setData, which parses them into BulletinDashboardModel, stores
 * several fields in PreferenceHelper, builds the pager and may show an info dialog or a
 * due-bulletin alert. consumeResponseReporter passes successful payloads to setDataReporter, which
 * appends to the static HyperLocalMainActivity.reporterList. A traffic-speed measurer is started
 * in onCreateView, gets its listener in onResume, loses it in onPause and is stopped in onDestroy;
 * dismissing the filter sheet runs setData again through a fresh dashboard request.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.R
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.databinding.FragmentBulletinDashboardBinding
import com.valratra.n18file.hyperlocal.BulletinDetailsListener
import com.valratra.n18file.hyperlocal.adapter.BulletinDashboardTabAdapter
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.hyperlocal.model.BulletinDashboardModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel
import com.valratra.n18file.hyperlocal.model.FilterModel
import com.valratra.n18file.hyperlocal.model.FilterReportorItem
import com.valratra.n18file.hyperlocal.model.PostStatusesModel
import com.valratra.n18file.hyperlocal.viewinno.ITrafficSpeedListener
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.Utils
import com.valratra.n18file.hyperlocal.viewmodel.BulletinDashboardViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.uploadstatus.UploadStatusActivity
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper

class BulletinDashboardFragment : BaseFragment() {

    /**
     * Kept across view recreation: onCreateView reuses this binding instead of inflating again
     * when it and dashboardModel are both still set.
     */
    private var binding: FragmentBulletinDashboardBinding? = null
    private var type: String? = null

    /**
     * Last parsed dashboard payload. Being non-null also makes onCreateView skip inflation and the
     * API calls, even if the stored payload had status 0.
     */
    private var dashboardModel: BulletinDashboardModel? = null
    /**
     * Set in onAttach from the host activity and given the bulletin types, district, due bulletins
     * and set_as values after each load with a nonzero status.
     */
    private var callback: BulletinDetailsListener? = null
    internal var viewModel: BulletinDashboardViewModel? = null
    private var menuViewModel: BulletinMenuViewModel? = null
    /**
     * Never reset, so bulletinMainModel is built only from the first qualifying due bulletin seen
     * by this fragment instance. Later loads reuse that model for the alert.
     */
    private var isDueModelFilled: Boolean? = false
    private var bulletinMainModel: BulletinMainModel? = null
    /**
     * Replaced on each successful reporter response before its items are copied into the shared
     * reporter list.
     */
    private var filterReporterModel: ArrayList<FilterReportorItem> =  ArrayList()

    companion object {
        var isNeedToClearListOnFilterNull : Boolean = true

        private const val SHOW_SPEED_IN_BITS = false

        // Stores the type under the "type" key, which onCreateView reads back into the type field.
        fun newInstance(type: String): BulletinDashboardFragment {
            val fragment = BulletinDashboardFragment()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.title = "Dashboard"
        if (arguments != null) {
            type = arguments?.getString("type")
        }
        // Inflates and requests only on first creation or when no dashboard has been parsed. A
        // view recreated from the back stack with data already present keeps its old view and
        // makes no new calls.
        if (dashboardModel == null || binding == null || binding?.root == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_bulletin_dashboard, container, false)
            // ViewModelProvider(this) is scoped to the fragment, so running this block again
            // returns the same view model instance rather than a new one.
            viewModel = ViewModelProvider(this).get(BulletinDashboardViewModel::class.java)
            viewModel?.hitDashboardApi()

            // The fragment is the lifecycle owner here, so these observers stay registered for as
            // long as the fragment lives, not just while this fragment's view exists.
            viewModel?.responseLiveData?.removeObservers(this)
            // Because the same view model can come back here, the removeObservers call above keeps
            // a second observer from being added. A second observer would run consumeResponse
            // twice for each emission.
            viewModel?.responseLiveData?.observe(this) {
                consumeResponse(it)
            }

            menuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
            // The reporter response ends up appended to HyperLocalMainActivity.reporterList
            // through setDataReporter.
            menuViewModel?.hitReporterName()

            menuViewModel?.responseLiveData?.removeObservers(this)
            menuViewModel?.responseLiveData?.observe(this) {
                consumeResponseReporter(it)
            }
        }
        binding?.fab?.setOnClickListener {
            startActivity(Intent(context, UploadStatusActivity::class.java))
        }
        // The state preference is a comma-separated list. For example, "A,B" splits into 2 parts
        // and shows the filter row, while "A" gives 1 part and leaves the row's visibility
        // unchanged.
        val stateStr = PreferenceHelper(requireContext()).getString("state")
        if (stateStr != null) {
            if (stateStr.split(",").size > 1) {
                binding?.llFilterDashboard?.visibility = View.VISIBLE
                binding?.llFilterDashboard?.setOnClickListener {
                    // Disabling the row until the delayed re-enable below stops rapid taps from
                    // opening several sheets.
                    binding?.llFilterDashboard?.isEnabled = false
                    // Dismissing the sheet reloads the dashboard. setData then rebuilds the tabs
                    // while Constant.FILTERURL is non-empty.
                    val filterBottomSheetFragment = FilterBottomSheetFragment(object : OnFilterDismissListener {
                        override fun onDismiss() {
                            viewModel?.hitDashboardApi()
                        }
                    })
                    filterBottomSheetFragment.show(
                        requireActivity().supportFragmentManager,
                        "FilterBottomSheet"
                    )
                    Handler().postDelayed({
                        // re-enable the button after 1 second
                        binding?.llFilterDashboard?.isEnabled = true
                    }, 1000)


                }
            }
        }


        // onCreateView can run again for the same fragment, so the earlier measurer is stopped
        // before it is replaced. Otherwise it would keep measuring with no reference left to stop
        // it.
        mTrafficSpeedMeasurer?.stopMeasuring()
        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer?.startMeasuring()
        return binding?.root
    }


    /**
     * A SUCCESS response with data goes to setDataReporter, an ERROR response shows its message in
     * a toast, and every other status is ignored.
     */
    private fun consumeResponseReporter(it: ApiResponse?) {
        when (it?.status) {
            Status.SUCCESS -> {
                Log.d("logTestReporter","setDataReporter:")
                if (it.data != null) {
                    setDataReporter(it.data)
                }
            }
            Status.ERROR -> {
                Toast.makeText(context, it.error?.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }


    /**
     * Parses a JSON array of reporters and appends one FilterModel per item, with its flag false,
     * to the static list. Nothing clears that list, so each call adds the full response again. A
     * parse exception is swallowed before the loop, and nothing is appended.
     */
    fun setDataReporter(data: JsonElement) {
        try {
            var gson = Gson()
            val spinnerDataType = object : TypeToken<ArrayList<FilterReportorItem>?>() {}.type
                filterReporterModel = gson.fromJson(
                    data,
                    spinnerDataType
                )
                for(next in filterReporterModel){
                    HyperLocalMainActivity.reporterList.add(FilterModel(next.first_name, false, next.id))
                }
        } catch (e: Exception) {
            // malformed reporter data is ignored
        }
    }


    /**
     * Only SUCCESS is acted on, and loading and error states change nothing here. A server-side
     * failure that is reported as status 0 inside the payload is handled by setData.
     */
    private fun consumeResponse(it: ApiResponse?) {
        when (it?.status) {
            Status.SUCCESS -> {
                if (it.data != null) {
                    setData(it.data)
                }
            }
            else -> {}
        }
    }

    /**
     * A null message shows nothing. The retry action requests the dashboard again, so a successful
     * retry goes back through consumeResponse and setData.
     */
    fun showSnackBar(msg: String?) {
        var snackbar: Snackbar? = null
        if (msg != null) {
            snackbar = Snackbar.make(
                binding?.rootView as View,
                msg,
                Snackbar.LENGTH_LONG
            )
        }
        if (snackbar != null) {
            snackbar.setAction(R.string.btn_retry_not) { viewModel?.hitDashboardApi() }
        }
        if (snackbar != null) {
            snackbar.show()
        }
    }

    /**
     * The parsed model replaces dashboardModel before the status check, so a status-0 payload is
     * kept even though everything after the snackbar is skipped.
     */
    fun setData(data: JsonElement) {
        val gson = Gson()
        dashboardModel = gson.fromJson(data, BulletinDashboardModel::class.java)
        if (dashboardModel != null) {
            if (dashboardModel?.status == 0) {
                showSnackBar(dashboardModel?.message)
                return
            }
        }

        // Approvers get one extra "draft" entry appended to post_statuses, so their pager has one
        // more tab. The model is freshly parsed on each load, so the entry is not duplicated.
        if (PreferenceHelper.get(requireContext()).getString("role")
                .equals("approver", true)
        ) {
            val item = PostStatusesModel("draft", "", "Draft")
            dashboardModel?.post_statuses?.add(item)
        }
        callback?.getBulletinData(
            dashboardModel?.bulletin_types,
            dashboardModel?.user?.district,
            dashboardModel?.create_bulletin,
            dashboardModel?.set_as
        )
        // These keys store values from the payload so they can be read back through
        // PreferenceHelper. The casts below turn a null list into a null value rather than
        // failing.
        PreferenceHelper(context).putString("district", dashboardModel?.user?.district)

        PreferenceHelper(context)
            .putStringArrayList("BULLETIN_SET_AS", dashboardModel?.set_as as ArrayList<String>?)
        PreferenceHelper(context)
            .putStringArrayList("BULLETIN_IMG_SOURCE", dashboardModel?.img_source as ArrayList<String>?)
        PreferenceHelper(context)
            .putConcernModelList("DASHBOARD_CONCERN", dashboardModel?.concern)

        PreferenceHelper(context)
            .putStringArrayList(
                "DASHBOARD_APPROVAL_STAUS",
                dashboardModel?.approval_status as ArrayList<String>?
            )
        PreferenceHelper(context).putAlertMsg("TEXT_ALERT_MSG", dashboardModel?.appInfo)
        // Kotlin's toString on a null value yields the text "null", so a missing node or total
        // shows that word.
        binding?.txtTotalBulletin?.text = dashboardModel?.node?.total_bulletin.toString()
        binding?.txtBulletinDate?.text = dashboardModel?.node?.start_time.toString()
        // The second clause can only hold when the value is non-null, so the label is set exactly
        // when missed_bulletin is present. For example, 3 gives "3 Bulletins Missed", and null
        // leaves the previous text.
        if (dashboardModel?.node?.missed_bulletin
            != null || dashboardModel?.node?.missed_bulletin == 0
        ) {
            binding?.txtMissedBulletin?.text =
                dashboardModel?.node?.missed_bulletin.toString() + " Bulletins Missed"
        }

        // The adapter is built on the first load. It is built again on every load while a filter
        // URL is set, so filtered results replace the existing tabs.
        if (binding?.dashPager?.adapter == null || Constant.FILTERURL.isNullOrEmpty() == false) {

            // A null or empty status list leaves the pager without a new adapter.
            if (dashboardModel?.post_statuses != null && dashboardModel?.post_statuses!!.size > 0) {
                binding?.dashPager?.adapter = childFragmentManager.let {
                    BulletinDashboardTabAdapter(
                        it,
                        dashboardModel?.post_statuses,
                        dashboardModel?.post_filters,
                        dashboardModel?.user?.district,
                        dashboardModel?.create_bulletin as ArrayList<CreateBulletinModel>?,
                        dashboardModel?.set_as as ArrayList<String>?,
                        requireContext()
                    )
                }
                // A limit of size minus one keeps every tab page alive. For example, 4 statuses
                // give a limit of 3. With a single status the limit is 0, which ViewPager raises
                // to its default of 1.
                binding?.dashPager?.offscreenPageLimit = dashboardModel?.post_statuses!!.size - 1
                // Tab titles come from the adapter's page titles.
                binding?.tabLay?.setupWithViewPager(binding?.dashPager)

                binding?.dashPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // remember the selected tab so it is restored on the next load
                    override fun onPageSelected(position: Int) {
                        HyperLocalMainActivity.lastSelectedTab = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }

        // lastSelectedTab is static, so the selected tab is restored even for a new fragment
        // instance. ViewPager clamps an index that is past the last page.
        binding?.dashPager?.currentItem = HyperLocalMainActivity.lastSelectedTab

        // The info dialog needs showInfo true, the SHOW_ALERT preference true, and both messages
        // present. The two messages are joined by a blank line.
        if (dashboardModel?.appInfo != null) {
            if (dashboardModel?.appInfo?.showInfo != null && dashboardModel?.appInfo?.showInfo == true) {
                var isShowAlert = PreferenceHelper(context).getDialogBoolean("SHOW_ALERT")
                if(isShowAlert==true) {
                    if (dashboardModel?.appInfo?.message1 != null && dashboardModel?.appInfo?.message2 != null) {
                        val str =
                            dashboardModel?.appInfo?.message1 + "\n\n" + dashboardModel?.appInfo?.message2
                        if (str.isNotEmpty()) showDialog(str)
                    }
                }
            }
        }

        // Only contributors get the due-bulletin alert. Each entry with a non-null title and a
        // non-empty time adds a line. For example, ("Morning", "08:00") and ("", "18:00") give
        // "Morning : 08:00\n18:00\n".
        if (PreferenceHelper(context)
                .getString("role").equals("contributor", true)
        ) {
            if (dashboardModel?.create_bulletin != null && dashboardModel?.create_bulletin?.size!! > 0) {
                val builderAlert: StringBuilder = StringBuilder("")
                for (i in 0 until dashboardModel?.create_bulletin?.size!!) {
                    if (dashboardModel?.create_bulletin?.get(i) != null) {
                        if (dashboardModel?.create_bulletin?.get(i)?.title != null && dashboardModel?.create_bulletin?.get(
                                i
                            )?.time != null
                        ) {
                            if (dashboardModel?.create_bulletin?.get(i)?.time!!.isNotEmpty()) {
                                if (dashboardModel?.create_bulletin?.get(i)?.title!!.isEmpty()) {
                                    builderAlert.append(
                                        dashboardModel?.create_bulletin?.get(
                                            i
                                        )?.time + "\n"
                                    )
                                } else {
                                    builderAlert.append(
                                        dashboardModel?.create_bulletin?.get(
                                            i
                                        )?.title + " : " + dashboardModel?.create_bulletin?.get(
                                            i
                                        )?.time + "\n"
                                    )
                                }

                                // The first qualifying entry supplies the bulletin id. The first
                                // bulletin type, the user's district as both district and
                                // location, and the stored language and state fill the rest.
                                if (isDueModelFilled == false) {
                                    bulletinMainModel = BulletinMainModel()
                                    bulletinMainModel?.bulletin_id =
                                        dashboardModel?.create_bulletin?.get(i)?.bulletin_id!!
                                    if (dashboardModel?.bulletin_types != null && dashboardModel?.bulletin_types?.isNotEmpty() == true)bulletinMainModel?.bulletin_types =
                                        dashboardModel?.bulletin_types?.get(0)!!
                                    if (dashboardModel?.user != null) {
                                        if (dashboardModel?.user?.district != null) {
                                            bulletinMainModel?.district =
                                                dashboardModel?.user?.district!!
                                            bulletinMainModel?.location =
                                                dashboardModel?.user?.district!!
                                        }
                                    }
                                    if (PreferenceHelper(requireActivity()).getString("default_language") != null) {
                                        bulletinMainModel?.language =
                                            PreferenceHelper(requireActivity()).getString("default_language")!!
                                    }
                                    if (PreferenceHelper(requireActivity()).getString("state") != null) {
                                        bulletinMainModel?.state =
                                            PreferenceHelper(requireActivity()).getString("state")!!
                                    }
                                    isDueModelFilled = true
                                }
                            }
                        }
                    }
                }
                // The alert appears on every load that produces at least one line. After the first
                // fill, bulletinMainModel is non-null, so the let block always runs.
                if (builderAlert.isNotEmpty()) {
                    bulletinMainModel?.let { showAlertDialog(builderAlert, it) }
                }
            }
        }

    }

    /**
     * Shows a dialog that cannot be cancelled and lists the due bulletins. "Start now" opens
     * CreateBulletinActivity with the prepared model and isFreshStory set to false, then closes
     * the dialog.
     */
    private fun showAlertDialog(msg: StringBuilder, bulletinMainModel: BulletinMainModel) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.due_bulletin_alert_dialog)
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)


        val dialogButton = dialog.findViewById(R.id.due_msg) as TextView
        dialogButton.text = msg
        // if button is clicked, close the custom dialog
        val closeBtn = dialog.findViewById(R.id.close_btn) as ImageView
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        val startNow = dialog.findViewById(R.id.start_now_btn) as MaterialButton
        startNow.setOnClickListener {
            val intent = Intent(requireActivity(), CreateBulletinActivity::class.java)
            intent.putExtra("BULLETIN_ITEM", bulletinMainModel)
            intent.putExtra("isFreshStory", false)
            startActivity(intent)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The host must be HyperLocalMainActivity. Attaching to any other activity throws a
     * ClassCastException on this cast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as HyperLocalMainActivity
    }

    /**
     * Shows a dialog that cannot be cancelled and holds the info message. Its checkbox writes
     * SHOW_ALERT as the opposite of its checked state, so checking it stops setData from showing
     * this dialog on later loads.
     */
    private fun showDialog(msg: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(false)
        dialog.setContentView(R.layout.alert_dialog_ll)


        val dialogButton = dialog.findViewById(R.id.dialog_msg_text) as TextView
        dialogButton.text = msg
        // if button is clicked, close the custom dialog
        val closeBtn = dialog.findViewById(R.id.close_btn) as ImageView
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        val checkbox = dialog.findViewById(R.id.chk_notshow) as CheckBox
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PreferenceHelper(context).putDialogBoolean("SHOW_ALERT",false)
            }else{
                PreferenceHelper(context).putDialogBoolean("SHOW_ALERT",true)
            }
        }
        // This button and the close icon both just dismiss the dialog.
        val yesBtn = dialog.findViewById(R.id.no_btn) as MaterialButton
        yesBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Created in onCreateView and stopped only in onDestroy. The listener below is attached only
     * between onResume and onPause.
     */
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    override fun onDestroy() {
        super.onDestroy()
        mTrafficSpeedMeasurer?.stopMeasuring()
    }

    /**
     * Detaching here means speed updates stop reaching the labels while the fragment is not
     * resumed, but the measurer itself keeps running.
     */
    override fun onPause() {
        super.onPause()
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener)
    }

    override fun onResume() {
        super.onResume()
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
    }

    /**
     * The measurer may call back off the main thread, so the label updates are posted to the UI
     * thread. The null-safe binding access skips them when there is no binding.
     */
    private val mStreamSpeedListener: ITrafficSpeedListener = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            ThreadUtils.runOnUiThread {
                val uploadSpeed =
                    Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS)
                val downloadSpeed =
                    Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS)
                // Both speeds are formatted by Utils.parseSpeed with SHOW_SPEED_IN_BITS, which is
                // false here, before being written to their labels.
                binding?.downSpeed?.text = "Download : $downloadSpeed"
                binding?.upSpeed?.text = "Upload : $uploadSpeed"
            }
        }
    }
}
