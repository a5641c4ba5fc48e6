/*
 * Shows the upload progress of media attached to locally saved stories, and pushes each item
 * through compression and upload by starting a background service. A LiveData observer on the
 * preview view model rebuilds the story and media lists on each emission, then starts work for
 * items whose status strings show they have not begun. Before each start, an "IN_PROGRESS" status
 * is written back through updateMediaList and updatePreviewDataDB, so the item is not started a
 * second time. When a server draft response lists media for a story, the local copies are deleted
 * and the items are marked "Completed". The final submit API is then called once, for the story's
 * last item, and retry resets an item's statuses so the observer starts it again.
 */
package com.valratra.n18file.uploadstatus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.backgroundservice.BgService
import com.valratra.n18file.databinding.ActivityUploadStatusBinding
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.data.SubmittedPreviewDao
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase
import com.valratra.n18file.preview.model.DraftPostModel
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.SubmitPostSuccessModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.upload.UploadUtil
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class UploadStatusActivity : AppCompatActivity(), UploadStatusAdapter.RetryButtonClickListener {

    var binding: ActivityUploadStatusBinding? = null
    private var previewViewModel: PreviewViewModel? = null
    private var submittedPreviewDao: SubmittedPreviewDao? = null
    var transferUtility: TransferUtility? = null
    /**
     * Holds the full list from the latest emission; storyList keeps only stories whose fromPage is
     * "DASHBOARD_DB", and allMediaList holds their media flattened, each item stamped with its
     * story's post_id.
     */
    var node = ArrayList<PreviewDataModel>()
    /**
     * The adapter keeps this same list instance, so the observer clears and refills it in place
     * rather than assigning a new list, and notifyDataSetChanged then shows the new content.
     */
    var allMediaList = ArrayList<UploadMediaModel>()
    var storyList = ArrayList<PreviewDataModel>()
    val gson = Gson()
    /**
     * Set once, on the first emission, to the post_id of the last story in storyList that has
     * local media; here it is read only by a log line.
     */
    var storyID: String? = ""
    var firstCall = false
    private var mCompositeDisposable: CompositeDisposable? = null
    private var adapter: UploadStatusAdapter? = null
    /**
     * Set true at the start of every emission and false as soon as one item is started. At most
     * one compression or upload is therefore started per emission, and the next item waits for a
     * later emission.
     */
    var dataUpdate: Boolean = false
    var multiMediaList = arrayListOf<MultipleUploadMediaModel>()
    /**
     * Derived from the EMP_TYPE preference in onCreate (0 gives "CON", 1 gives "EMP", any other
     * value "HYP") and sent to the service as USERTYPE.
     */
    private var userType = "" //CON, EMP, HYP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_upload_status)

        transferUtility = UploadUtil().getTransferUtility(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        title = getString(R.string.upload_status)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            val policy =
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
        }

        previewViewModel = ViewModelProviders.of(this)[PreviewViewModel::class.java]

        binding?.rvUpload?.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        submittedPreviewDao = SubmittedPreviewDatabase.getInstance(this)!!.submittedPreviewDao()
        val employeeType = PreferenceHelper(this).getInteger("EMP_TYPE")
        Log.i("EMPTYPE", employeeType.toString())
        userType = when (employeeType) {
            0 -> { "CON" }
            1 -> { "EMP" }
            else -> { "HYP" }
        }

        // The !! on post_id throws if a dashboard story with local media has no post_id, because
        // every media item must carry its story's id for updateMediaList to find it later.
        previewViewModel?.getAllData()?.observe(this, Observer { list ->
                dataUpdate = true
                node.clear()
                node.addAll(list)
                storyList.clear()
                allMediaList.clear()
                for (j in node.indices) {
                    if (node[j].fromPage == "DASHBOARD_DB") {
                        storyList.add(node[j])
                        if (node[j].localMedia != null && node[j].localMedia!!.size > 0)
                            for (i in node[j].localMedia!!.indices) {
                                node[j].localMedia!![i].post_id = node[j].post_id!!
                                allMediaList.add(node[j].localMedia!![i])
                            }
                    }
                }

            // firstCall keeps the storyID choice to the first emission seen by this activity
            // instance.
            if (!firstCall) {
                firstCall = true
                if (storyList.size > 0) {
                    for (i in storyList.indices) {
                        if (storyList[i].localMedia != null && storyList[i].localMedia!!.size > 0) {
                            storyID = storyList[i].post_id
                            Log.i("UploadActivity-->", storyList[i].localMedia?.size.toString())
                        }
                    }
                }
            }

            if (allMediaList.size > 0) {
                // The adapter is built once, on the first non-empty list; later emissions only
                // refresh it.
                if (adapter == null) {
                    adapter = UploadStatusAdapter(
                        this,
                        allMediaList,
                        this
                    )
                    binding?.rvUpload?.adapter = adapter
                } else
                    adapter!!.notifyDataSetChanged()

                val count = allMediaList.size
                // Example: photos A and B, both "Not Started", while online. A is set to
                // "IN_PROGRESS", written back and sent with UPLOAD, and B is skipped because
                // dataUpdate is now false. Once A's status comes back as "IN_PROGRESS", it no
                // longer matches, so B starts on that later emission.
                for (i in 0 until count) {
                    if (dataUpdate) {
                        if (allMediaList[i].mediaType?.equals("Video", ignoreCase = true)!!) {
                            // Videos at "Default" resolution skip compression. compressingstatus
                            // is set to "Completed" in memory, and it is persisted only if the
                            // upload starts in the same step.
                            if (allMediaList[i].resolution == "Default" && allMediaList[i].compressingstatus != "Completed") {
                                allMediaList[i].compressingstatus = "Completed"
                                if (Utils.checkInternetConnection(this) && allMediaList[i].uploadingStatus == "Not Started") {
                                    dataUpdate = false
                                    allMediaList[i].uploadingStatus = "IN_PROGRESS"
                                    updateMediaList(
                                        allMediaList[i].post_id!!,
                                        allMediaList[i]
                                    )
                                    uploadInBackground(allMediaList[i], Constant.UPLOAD)
                                }
                            } else if (allMediaList[i].compressingstatus == "Not Started" || allMediaList[i].compressingstatus == "Failed") {
                                dataUpdate = false
                                allMediaList[i].compressingstatus = "IN_PROGRESS"
                                updateMediaList(
                                    allMediaList[i].post_id!!,
                                    allMediaList[i]
                                )
                                Log.e(
                                    "!!!Service Started",
                                    allMediaList[i].fileName + " " + allMediaList[i].compressingstatus
                                )
                                uploadInBackground(allMediaList[i], Constant.COMPRESSION)
                            }
                        } else {
                            // Photos and other non-video items go straight to upload, but only
                            // while online; offline items stay "Not Started" and are checked again
                            // on a later emission.
                            if (Utils.checkInternetConnection(this) && allMediaList[i].uploadingStatus == "Not Started") {
                                dataUpdate = false
                                allMediaList[i].uploadingStatus = "IN_PROGRESS"
                                updateMediaList(
                                    allMediaList[i].post_id!!,
                                    allMediaList[i]
                                )
                                Log.e("!!!PHOTO", "SERVICE")
                                uploadInBackground(allMediaList[i],Constant.UPLOAD)
                            }
                        }
                    }
                }
            } else
                adapter?.notifyDataSetChanged() ?: run {
                    binding?.tvNodata?.visibility = View.VISIBLE
                }
        })

        // Done, the up arrow and back all leave through onFinish.
        binding?.btnDone?.setOnClickListener {
            onFinish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onFinish()
        return true
    }

    override fun onBackPressed() {
        onFinish()
    }

    override fun onDestroy() {
        // Disposing stops a pending draft request from delivering its result to a destroyed
        // activity.
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
        super.onDestroy()
    }

    private fun onFinish() {
        // The clear-task and new-task flags replace the whole back stack with a fresh
        // MainActivity, so back does not return here.
        val i = Intent(this, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
        finish()
    }

    /**
     * Requests the server's draft for one post. The request runs on the io scheduler, and the raw
     * result, wrapped as a success ApiResponse, is handed to getUploadedMediaResponse on the main
     * thread. The disposable container is created lazily on first use.
     */
    fun getUploadedMedia(postID: String) {
        val postModel = SubmitPostSuccessModel(
            postID
        )
        mCompositeDisposable = mCompositeDisposable ?: CompositeDisposable()

        mCompositeDisposable?.add(
            ApiService.getApiService()
                .mediadraftpost(Urls.DRAFT_POSTID, postModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe(
                    { result -> getUploadedMediaResponse(ApiResponse.success(result)) },
                    { }
                )
        )
    }

    private fun getUploadedMediaResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.SUCCESS -> {
                // Only a non-null model whose status equals 1 is processed; any other status
                // returns early without touching local data.
                val draftPostModel = gson.fromJson(
                    apiResponse.data,
                    DraftPostModel::class.java
                )
                if (draftPostModel != null) {
                    Log.wtf("!!!ProcessMedia", draftPostModel.status.toString())
                    if (draftPostModel.status == null || draftPostModel.status != 1) {
                        Log.wtf("!!!NO STORY FOUND", storyID)
                        return
                    }
                    if (draftPostModel.media != null && draftPostModel.media!!.size > 0) {
                        if (storyList.size > 0) {
                            for (j in storyList.indices) {
                                // The story is matched by the post_id of the first server media
                                // item only.
                                if (draftPostModel.media!![0].post_id != null && draftPostModel.media!![0].post_id == storyList[j].post_id) {
                                    if (storyList[j].localMedia != null && storyList[j].localMedia!!.size > 0) {
                                        Log.e(
                                            "!!!LOCAL MEDIA COUNT ",
                                            storyList[j].localMedia?.size.toString()
                                        )
                                        Log.e(
                                            "!!!RESPONSE MEDIA",
                                            draftPostModel.media?.size.toString()
                                        )
                                        // Local media not yet present in the server draft
                                        var mediaCount =
                                            storyList[j].localMedia?.size?.minus(draftPostModel.media!!.size)
                                        // Example: 3 local items and 2 on the server give 1, so
                                        // each local item whose name matches a server item, and is
                                        // not yet fileDeleted, is finalized without the submit
                                        // call. Equal counts give 0, and every local item is
                                        // finalized. A negative count matches neither branch, and
                                        // nothing is done.
                                        Log.e("!!!MEDIA COUNT ", mediaCount.toString())
                                        val lastLocalMedia = storyList[j].localMedia!!.last()
                                        for (localMedia in storyList[j].localMedia!!) {
                                            if (mediaCount!! >= 1) {
                                                for (media in draftPostModel.media!!) {
                                                    if (media.name == localMedia.name) {
                                                        if (!localMedia.fileDeleted) {
                                                            updateUploadedMediaStatus(
                                                                localMedia,
                                                                false
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // This runs once per local item, and submitFinalApi is
                                            // called only for the last media item of the story.
                                            if (mediaCount == 0)
                                                updateUploadedMediaStatus(localMedia, localMedia === lastLocalMedia)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Removes the local working copies of an uploaded item, optionally submits the story, then
     * marks the item "Completed" and fileDeleted. The compressed video file is deleted when a path
     * is set and mediaType is non-null. The custom file is deleted only when its URI contains
     * "Trim", in any case. A failed delete is only logged.
     */
    fun updateUploadedMediaStatus(data: UploadMediaModel, callApi: Boolean) {
        if (data.mediaType != null && data.compressedVideoPath != null && data.compressedVideoPath!!.isNotEmpty()) {
            // Uri.parse(...).path turns a URI string such as a file scheme URI into a plain path
            // for File.
            val file = File("${Uri.parse(data.compressedVideoPath!!).path}")
            if (file.exists()) {
                val deleted: Boolean = file.delete()
                if (deleted)
                    Log.e("!!COMPLETE MEDIA DELETE", data.compressedVideoPath ?: "")
                else
                    Log.e("!!COMPLETE MEDIA DELETE", data.compressedVideoPath ?: "")
            }
        }

        if (data.mCustomFileUri != null && data.mCustomFileUri!!.isNotEmpty()) {
            val customFileUri = data.mCustomFileUri!!
            if (customFileUri.contains("Trim", true)) {
                val file = File("${Uri.parse(data.mCustomFileUri!!).path}")
                if (file.exists()) {
                    val deleted: Boolean = file.delete()
                    if (deleted)
                        Log.e("!!COMPLETE MEDIA DELETE", data.mCustomFileUri ?: "")
                    else
                        Log.e("!!COMPLETE MEDIA DELETE", data.mCustomFileUri ?: "")
                }
            }

        }
        // callApi is true only for a story's last local item when every item is already on the
        // server, so submitFinalApi runs once per story.
        if (callApi) {
            val model =
                SubmitSuccessModel(
                    data.post_id,
                    "regular_stream"
                )
            previewViewModel?.submitFinalApi(model)
        }

        // An item already "Completed" or already fileDeleted is left as it is and not written
        // back, so repeated calls for the same item make no further database writes.
        if (data.uploadingStatus != "Completed") {
            if (!data.fileDeleted) {
                data.uploadingStatus = "Completed"
                data.fileDeleted = true
                updateMediaList(
                    data.post_id!!,
                    data
                )
            }
        }
    }

    /**
     * Builds the new media list for one story. The item with the same post_id and fileUri is
     * replaced by latestData, the story's other items are kept, and items of other stories are
     * dropped. Example: allMediaList [A1, A2, B1] with an updated A2 gives [A1, A2'] for story A.
     * With an empty allMediaList, nothing is written.
     */
    private fun updateMediaList(storyId: String, latestData: UploadMediaModel) {
        val editMediaList = ArrayList<UploadMediaModel>()
        if (allMediaList.size > 0) {
            for (media in allMediaList) {
                if (media.post_id == latestData.post_id && media.fileUri == latestData.fileUri) {
                    editMediaList.add(latestData)
                } else if (media.post_id == latestData.post_id)
                    editMediaList.add(media)
            }
            if (editMediaList.size > 0)
                updatePreviewDataDB(storyId, editMediaList)
            else
                Log.wtf(LOG_TAG, "Media list is empty")
        }
    }

    private fun updatePreviewDataDB(
        storyId: String,
        mediaList: ArrayList<UploadMediaModel>
    ) {
        // The whole localMedia list of the matching story is swapped. If no story has this
        // post_id, nothing is upserted.
        if (storyList.size > 0) {
            var editModel: PreviewDataModel? = null
            for (i in storyList.indices) {
                if (storyList[i].post_id == storyId) {
                    storyList[i].localMedia = null
                    storyList[i].localMedia = mediaList
                    editModel = storyList[i]
                }
            }
            // Only the last story matching storyId is upserted, and the write goes through the
            // view model.
            editModel?.let { previewViewModel?.upsert(it) }
        }
    }

    var fileName = ""
    /**
     * Used as the log tag when updateMediaList finds no media for the story.
     */
    var LOG_TAG = "LOG"

    /**
     * Every call starts the service with the full media list, the single item to work on, the
     * story list, the service type (Constant.UPLOAD or Constant.COMPRESSION) and the user type.
     * startService delivers a new start command even if the service is already running.
     */
    fun uploadInBackground(dataObj: UploadMediaModel, code: Int) {
        Log.e("!!!!!!SERVICE", "START")
        val mServiceIntent = Intent(applicationContext, BgService(applicationContext)::class.java)
        mServiceIntent.putParcelableArrayListExtra("UPLOADLIST", allMediaList)
        mServiceIntent.putExtra("VIDEOOBJ", dataObj)
        mServiceIntent.putParcelableArrayListExtra("STORYLIST", storyList)
        mServiceIntent.putExtra("SERVICETYPE", code)
        mServiceIntent.putExtra("USERTYPE", userType)
        startService(mServiceIntent)
    }

    override fun onRetryClick(position: Int, mediaId: Int, data:UploadMediaModel) {
        // The failed item goes back to "Not Started", so the list's observer starts it again.
        data.compressingstatus = "Not Started"
        data.uploadingStatus = "Not Started"
        // The reset reaches storage only if allMediaList is non-empty and a story in storyList has
        // this post_id.
        updateMediaList(data.post_id!!, data)
    }
}
