/*
 * Shows the user's bulletins from a LiveData query in a RecyclerView and handles the adapter's
 * retry, view-status and delete callbacks. onCreateView builds the DAO, view model, repository and
 * adapter and derives userType, then starts observing the list into node. A retry looks for S3
 * upload transfers whose key equals a media item's keyname, resumes them and attaches a listener,
 * or starts BgUpService when nothing matches. Each listener callback writes status and progress
 * into its UploadMediaModel, and updateMediaList copies that into node and saves the bulletins
 * through the repository. uploadListener reads the shared uploadObserver field, so that field has
 * to be set just before each call.
 */
package com.valratra.n18file.hyperlocal.view

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgUpService
import com.valratra.n18file.base.BaseFragment
import com.valratra.n18file.databinding.FragmentUnderDraftBinding
import com.valratra.n18file.hyperlocal.adapter.BulletinDraftListAdapter
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.BulletinErrorRespModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.ViewUploadStatusActivity
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.preview.data.SubmittedPreviewDao
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.upload.UploadUtil
import com.valratra.n18file.utils.DatabaseTableUpdate
import com.valratra.n18file.utils.PreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the adapter's listener, so row actions from BulletinDraftListAdapter come back to the
 * overrides below.
 */
class BulletinDashboardDraftFragment : BaseFragment(), DatabaseTableUpdate,
    BulletinDraftListAdapter.DashboardBulletinCallback {

    var binding: FragmentUnderDraftBinding? = null
    /**
     * Holds the latest emitted list. updateMediaList changes these same objects in place before it
     * saves them.
     */
    var node: ArrayList<BulletinMainModel>? = arrayListOf()
    var bulletinMainModel: BulletinMainModel? = null
    /**
     * Created only on the first retry. initData dereferences it with !!, so a retry has to happen
     * before initData is called.
     */
    var transferUtility: TransferUtility? = null
    var repositoryBulletin: SubmittedBulletinRepository? = null
    /**
     * The transfer most recently matched to a media item. uploadListener attaches its listener to
     * whatever this holds when it is called.
     */
    var uploadObserver: TransferObserver? = null
    var adapter: BulletinDraftListAdapter? = null
    var uploadData: UploadMediaModel? = null
    private var bulletinViewModel: BulletinPreviewViewModel? = null
    var filter: Boolean = false
    /**
     * Passed to BgUpService as USERTYPE. The value is chosen in onCreateView.
     */
    private var userType: String = ""

    /**
     * Cleared and refilled with the current upload transfers on every retry and every initData
     * call.
     */
    var observers = ArrayList<TransferObserver>()
    private var submittedPreviewDao: SubmittedPreviewDao? = null
    private var util: UploadUtil? = null
    /**
     * Kept so that the previous subscription can be removed before the query is observed again.
     */
    private var submittedBulletins: LiveData<List<BulletinMainModel>>? = null

    companion object {
        /**
         * The argument bundle is empty, so the fragment depends on no arguments.
         */
        fun newInstance(): BulletinDashboardDraftFragment {
            val fragment = BulletinDashboardDraftFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_under_draft, container, false)
        // submittedPreviewDao stays null when there is no context. deletePost requires it to be
        // set.
        if (context != null) {
            submittedPreviewDao = SubmittedPreviewDatabase.getInstance(requireContext())!!
                .submittedPreviewDao()

        }

        val mLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.recyclDashData?.layoutManager = mLayoutManager
        bulletinViewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)

        repositoryBulletin = SubmittedBulletinRepository(requireActivity().application)

        val empType =
            PreferenceHelper(requireActivity()).getInteger("EMP_TYPE")

        // EMP_TYPE 0 gives "CON" and 1 gives "EMP". Any other stored value, for example 2, gives
        // "HYP".
        when {
            empType == 0 -> userType = "CON"
            empType == 1 -> userType = "EMP"
            else -> userType = "HYP"
        }

        adapter = BulletinDraftListAdapter()
        adapter!!.setListener(this)
        binding?.recyclDashData?.adapter = adapter
        // Runs after the adapter is attached, because the first emission is pushed straight into
        // the adapter.
        checkDbForPendingUpload()

        return binding?.root
    }

    /**
     * Called from onCreateView and again after the status screen returns. Each call swaps in a
     * fresh query so that one observer is active at a time.
     */
    private fun checkDbForPendingUpload() {
        try {
            // Observed with the fragment view as lifecycle owner, so updates stop when the view
            // is destroyed.
            submittedBulletins?.removeObservers(viewLifecycleOwner)
            submittedBulletins = bulletinViewModel?.getAllSubmittedBulletin()
            submittedBulletins?.observe(
                viewLifecycleOwner,
                Observer<List<BulletinMainModel>> { list ->
                    node?.clear()
                    node?.addAll(list)
                    adapter?.addItems(requireActivity(), node ?: ArrayList())
                    adapter?.notifyDataSetChanged()
                })
        } catch (e: Exception) {
            // A failure to subscribe is shown to the user as a toast and is not rethrown.
            Toast.makeText(requireContext(), e.message.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The row removal is animated at once, while the database delete runs on a background thread.
     * The LiveData emission that follows the delete replaces the list again.
     */
    fun deletePost(post: BulletinMainModel, pos: Int) {
        DeletePostAsyncTask(submittedPreviewDao!!, post).execute()
        if (adapter != null)
            adapter!!.notifyItemRemoved(pos)
    }

    /**
     * Tries to continue existing transfers first, and falls back to a fresh service upload when
     * none belong to this bulletin.
     */
    override fun onRetryClick(data: BulletinMainModel) {

        Toast.makeText(requireContext(), "Retrying upload....", Toast.LENGTH_SHORT).show()
        if (transferUtility == null) {
            util = UploadUtil()
            transferUtility = util?.getTransferUtility(requireContext())
        }
        var mediaUploadingFlag = false
        // for connecting the upload data with media upload
        observers.clear()
        // Covers every upload transfer known to TransferUtility, not only those for this bulletin.
        observers.addAll(transferUtility?.getTransfersWithType(TransferType.UPLOAD) ?: ArrayList())

        // Compares every transfer with every media item of this bulletin. Each match is resumed
        // and gets its own listener.
        observers.forEach { transferObserverListener ->
            data.localMedia?.forEach { item ->
                if (transferObserverListener.key == item.keyname) {
                    transferUtility?.resume(transferObserverListener.id)
                    uploadObserver = transferObserverListener
                    // uploadObserver is assigned on the line above because uploadListener reads
                    // that field and not a parameter.
                    uploadListener(item)
                    mediaUploadingFlag = true
                }
            }
        }
        // The flag alone decides this. An empty observers list always leaves the flag false.
        if (observers.isEmpty() || !mediaUploadingFlag) {
            callBgService(data)
        }
    }

    /**
     * The BgUpService instance is built only to supply its class for the Intent. The service
     * started by the system is a separate object.
     */
    private fun callBgService(data: BulletinMainModel) {
        val applicationContext = requireContext().applicationContext
        val bgUpService = BgUpService(applicationContext)
        val intent = Intent(requireContext(), bgUpService::class.java)
        intent.putExtra("SERVICETYPE", 0)
        intent.putExtra("story_type", "HYPERLOCAL")
        intent.putExtra("BULLETIN_POSTID", data.post_id)
        intent.putExtra("USERTYPE", userType)
        intent.putExtra("EDIT", false)
        intent.putExtra("bulletin", data)
        context?.startService(intent)
    }

    override fun onUploadViewClick(data: BulletinMainModel) {
        val intent = Intent(requireContext(), ViewUploadStatusActivity::class.java)
        intent.putExtra("BULLETIN_ITEM", data)
        // Request code 1001. onActivityResult checks the result code against the same number.
        startActivityForResult(intent, 1001)
    }

    override fun deleteBulletinRecord(pos: Int, post: BulletinMainModel?) {
        // A null post throws here.
        deletePost(post!!, pos)
    }

    override fun applyFilter(pos: Int, url: String) {

    }

    override fun deleteRecord(pos: Int, post: PreviewDataModel?) {
    }

    override fun onDeleteClick(post_id: String?) {
    }

    /**
     * The first argument is passed to deletePost as the list position.
     */
    override fun onDeleteClick(post_id: Int, data: BulletinMainModel?) {
        if (data != null)
            deletePost(data, post_id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is re-queried only when the result code, not the request code, equals 1001.
        if (resultCode == 1001) {
            checkDbForPendingUpload()
        }
    }

    /**
     * Runs the DAO delete off the main thread, since a database write is not allowed there.
     */
    private class DeletePostAsyncTask(
        val submittedPreviewDao: SubmittedPreviewDao,
        val data: BulletinMainModel
    ) : AsyncTask<Unit, Unit, Unit>() {

        override fun doInBackground(vararg p0: Unit) {
            submittedPreviewDao.deleteBulletin(data)
        }
    }

    /**
     * Does the same transfer matching as onRetryClick, but over every bulletin in node. It
     * refreshes each matched observer before attaching its listener.
     */
    fun initData() {
        observers.clear()
        observers.addAll(transferUtility!!.getTransfersWithType(TransferType.UPLOAD))
        node?.forEach { model ->
            model.localMedia?.forEach { item ->
                observers.forEach { observer ->
                    if (observer.key == item.keyname) {
                        uploadData = item
                        uploadObserver = observer
                        observer.refresh()
                        // uploadData and uploadObserver are set just before this call, so the
                        // listener goes to the matched pair.
                        uploadListener(uploadData!!)
                    }
                }

            }
        }

    }

    /**
     * Copies uploadObserver into a local, so progress reads stay on this transfer even after the
     * field is reassigned for another item.
     */
    private fun uploadListener(uploadData1: UploadMediaModel) {
        val currentObserver = uploadObserver
        try {
            currentObserver?.setTransferListener(object : TransferListener {

                override fun onStateChanged(id: Int, state: TransferState) {
                    // Maps COMPLETED, FAILED and WAITING_FOR_NETWORK to the status strings the
                    // list shows. Other states only produce the log line.
                    if (TransferState.COMPLETED == state) {
                        uploadData1.uploadingStatus = "Completed"
                        Log.d("logTest", "onStateChanged: Test Uploaded")
                        updateMediaList(uploadData1, uploadData1.mCustomFileUri?.substringAfterLast("/") + " -> uploadingStatus = COMPLETED", "Upload service")
                    } else if (TransferState.IN_PROGRESS == state) {
                        // Stores the transfer id only once, while mediaid is still 0, and never
                        // after completion. This stops repeated IN_PROGRESS events from saving
                        // again.
                        if (uploadData1.uploadingStatus != "Completed" && uploadData1.mediaid == 0) {
                            uploadData1.mediaid = id;
                            updateMediaList(uploadData1, "", "Upload service")
                            Log.wtf("!!!!MediaINPROGRESS ", id.toString())
                        }
                    } else if (TransferState.FAILED == state) {
                        uploadData1.uploadingStatus = "Failed"
                        uploadData1.mediaid = id
                        updateMediaList(uploadData1, "Upload failed", "Upload service")
                    } else if (TransferState.WAITING_FOR_NETWORK == state) {
                        uploadData1.uploadingStatus = "WAITING"
                        uploadData1.mediaid = id
                        updateMediaList(uploadData1, "Network connection lost", "Upload service")
                    }
                    Log.wtf("!!!UPDATE STATE", state.toString())
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // Uses the observer's byte totals instead of the callback arguments. For
                    // example, 512 of 2048 bytes gives 51200 / 2048 = 25. A zero total gives 0.
                    val percentage = if (currentObserver!!.bytesTotal > 0) (currentObserver.bytesTransferred * 100 / currentObserver.bytesTotal).toInt() else 0
                    println("===================progress=================$percentage")
                    uploadData1.uploadingProgress = percentage
                    uploadData1.mediaid = id
                    uploadData1.progresssize =
                        UploadUtil().getBytesString(currentObserver.bytesTransferred) + "/" + UploadUtil().getBytesString(currentObserver.bytesTotal)
                    uploadData1.uploadingStatus = "IN_PROGRESS"
                    updateMediaList(uploadData1, "", "Upload service")
                    Log.wtf("!!!UPDATE PROGRESS UTILITY",id.toString()+" "+percentage.toString())
                }

                // Records the id and the exception message as an error entry, and leaves
                // uploadingStatus unchanged.
                override fun onError(id: Int, ex: Exception) {
                    ex.printStackTrace()
                    Log.d("Upload Error", "Upload Error $Unit : $id")
                    println(
                        "===========amzerr==================================== " + ex.localizedMessage
                    )
                    uploadData1.mediaid = id
                    updateMediaList(
                        uploadData1,
                        ex.message ?: "", "Upload service on error"
                    )
                }
            })

        } catch (amazonClientEx: AmazonS3Exception) {
            // Only AmazonS3Exception thrown while attaching the listener is caught here. The error
            // is then saved the same way as a callback error.
            Log.wtf("!!!UPLOAD EXCEPTION", amazonClientEx.localizedMessage)
            println(
                "===========amzexp====22================================ " + amazonClientEx.localizedMessage
            )
            updateMediaList(
                uploadData1,
                amazonClientEx.message ?: "", "Upload service on AmazonS3Exception"
            )
        }
    }

    /**
     * Finds media items by mCustomFileUri, using Kotlin equality, so two null URIs also count as a
     * match. It copies status, progress and id into them. Every bulletin in node is then saved
     * through the repository, whether or not it matched.
     */
    fun updateMediaList(latestData: UploadMediaModel, errorMsg: String, endPoint: String) {
        node?.forEach { it ->
            it.localMedia?.forEach { item ->
                if (item.mCustomFileUri.equals(latestData.mCustomFileUri)) {
                    item.uploadingStatus = latestData.uploadingStatus
                    item.uploadingProgress = latestData.uploadingProgress
                    item.mediaid = latestData.mediaid
                    if (errorMsg.isNotEmpty()) {
                        val errorMsg2 = processErrorMsg(errorMsg)
                        // Inserted at index 0 so the newest error comes first. When errorResponse
                        // is null, nothing is recorded.
                        it.errorResponse?.add(
                            0, BulletinErrorRespModel(
                                getCurrentDate(),
                                errorMsg2, endPoint
                            )
                        )
                    }
                }
            }

            //update dashboard data
            repositoryBulletin?.update(it)
        }
    }

    /**
     * Checks are done in order and the first substring match wins. Any other message is returned
     * unchanged.
     */
    private fun processErrorMsg(errorMsg: String): String {
        return if (errorMsg.contains("Failed to connect to df.nw18")) {
            "Failed to connect to server"
        } else if (errorMsg.contains("Unable to resolve")) {
            "Failed to connect to server!!"
        } else {
            errorMsg
        }
    }

    fun getCurrentDate(): String {
        val time = Date()

        // The pattern has a quoted literal space between date and time, and uses the default
        // locale and time zone.
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss")
        return format.format(time)
    }

    /**
     * Scans the running services for BgUpService by its fully qualified class name. It only
     * reports the result in a toast.
     */
    private fun clearServiceAndResume() {
        var isServiceRunning = false
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.className == "com.valratra.n18file.backgroundservice.BgUpService") {
                isServiceRunning = true
            }
        }
        Toast.makeText(requireContext(), isServiceRunning.toString(), Toast.LENGTH_SHORT).show()
    }

}
