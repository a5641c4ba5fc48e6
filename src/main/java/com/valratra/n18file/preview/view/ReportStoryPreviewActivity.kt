/*
 * Shows a preview of a story passed in the launching intent as a PreviewDataModel, either as a
 * fresh draft that can be edited and submitted or as a read-only dashboard entry. setData fills
 * the text views and builds a horizontal, snapping media list from server media paths or from
 * local media. Submitting goes through a confirmation dialog, then submitApiCall, which posts
 * through PreviewViewModel and observes its responseLiveData; consumeResponse and
 * renderSuccessResponse store the returned post id, upsert the model, and then either queue local
 * files for upload or call the final submit at once. updateUploadedMediaInDB and
 * updateUploadedMediaStatus later mark each uploaded file, delete temporary video files and send
 * the final submit when the last file is reported, sharing the static updateMediaCount.
 */
package com.valratra.n18file.preview.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.R
import com.valratra.n18file.analytics.AnalyticsTrack
import com.valratra.n18file.databinding.FragmentStoryPreviewBinding
import com.valratra.n18file.db.entity.MediaUpload
import com.valratra.n18file.exoplayer.VideoActivity
import com.valratra.n18file.hyperlocal.model.MultipleUploadMediaModel
import com.valratra.n18file.main.view.MainActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.adapter.PreviewMediaAdapter
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.SubmitPostModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.recyclerview.CentreLayoutManager
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.uploadstatus.UploadStatusActivity
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import java.io.File
import org.jetbrains.anko.doAsyncResult

/**
 * Implements View.OnClickListener so the back image and the edit button can share a single handler
 * registered with this.
 */
class ReportStoryPreviewActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of the activity; it is
         * reloaded from the DAO on each updateUploadedMediaInDB call.
         */
        var updateMediaCount = 0 // Media count still to be marked as uploaded in db
    }

    /**
     * Assigned in onCreate; every view access goes through safe calls, so code that runs before it
     * is set does nothing.
     */
    var binding: FragmentStoryPreviewBinding? = null
    /**
     * Created only in submitApiCall when the device is online, so upsert and update calls made
     * before a submit are skipped by the safe calls.
     */
    private var previewViewModel: PreviewViewModel? = null
    private var preferenceHelper: PreferenceHelper? = null
    private var mediaAdapter: PreviewMediaAdapter? = null
    /**
     * Rebuilt from dataModel.media on every setData call; it is cleared first so repeated calls do
     * not duplicate items.
     */
    private var apiMediaArrayList: ArrayList<UploadMediaModel>? = ArrayList()
    /**
     * Read from the DRAFT_DB_FRESH or DASHBOARD_DB extra; when it stays null, setData is never run
     * and the screen stays empty.
     */
    private var dataModel: PreviewDataModel? = null

    var multiMediaList = ArrayList<MultipleUploadMediaModel>()
    /**
     * True only for the dashboard extra; it is passed to PreviewMediaAdapter so the list can
     * behave in read-only mode.
     */
    var comingFromDashboard: Boolean = false
    /**
     * Holds either an empty string or " | " followed by fileto, appended to the end of the
     * location line.
     */
    private var filetoCheck: String = ""

    var comingFromPage: String = ""

    /**
     * Both ids simply finish the activity and return to the previous screen; clicks from any other
     * view, including submit, are ignored here.
     */
    override fun onClick(v: View?) {
        val viewId: Int? = v?.id
        if (viewId == R.id.back_imv || viewId == R.id.btn_edit) this.finish()
    }

    /**
     * Sets up the toolbar, reads the model from the intent, switches views for draft or dashboard
     * mode, and then populates the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this@ReportStoryPreviewActivity, R.layout.fragment_story_preview)
        preferenceHelper = PreferenceHelper(this)
        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        title = "Preview"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The fresh-draft extra is checked first, so if both extras are present the screen opens
        // in editable draft mode.
        if (intent.hasExtra("DRAFT_DB_FRESH")) {
            dataModel =
                intent.getParcelableExtra<Parcelable>("DRAFT_DB_FRESH") as PreviewDataModel?
            comingFromDashboard = false
            if (dataModel != null) {
                binding?.btnSubmit?.visibility = View.VISIBLE
                binding?.horizontalView?.visibility = View.VISIBLE
                binding?.btnEdit?.visibility = View.VISIBLE
                binding?.recyclMedia?.visibility = View.VISIBLE
                binding?.imgMedia?.visibility = View.GONE
            }
        } else {
            // should fetch values from intent only it comes from dashboard view
            if (intent.hasExtra("DASHBOARD_DB")) {
                dataModel =
                    intent.getParcelableExtra<Parcelable>("DASHBOARD_DB") as PreviewDataModel?
                comingFromDashboard = true
                comingFromPage = ""
                binding?.btnSubmit?.visibility = View.GONE
                binding?.btnEdit?.visibility = View.GONE
                binding?.horizontalView?.visibility = View.GONE
                binding?.recyclMedia?.visibility = View.VISIBLE
                binding?.imgMedia?.visibility = View.GONE
            }
        }

        // Skipped when neither extra supplied a model.
        if (dataModel != null) {
            setData()
        }
    }

    /**
     * Makes the toolbar up arrow behave like the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Fills each section with a fallback chain: title, date, excerpt or subtitle, body or
     * description, a joined detail line and tags; then it sets up the media list and the submit
     * dialog.
     */
    private fun setData() {
        // Load title
        if (!(dataModel?.title.isNullOrEmpty())) {
            binding?.tvPreviewTitle?.text =
                Html.fromHtml("<font><b>" + dataModel?.title + "</b></font>")
        } else {
            binding?.tvPreviewTitle?.text = ""
        }

        // Load date
        if (!(dataModel?.updated_at.isNullOrEmpty())) {
            binding?.tvPreviewDate?.visibility = View.VISIBLE
            // The date row is shown only when updated_at has text; otherwise it is hidden rather
            // than left blank.
            binding?.tvPreviewDate?.text = Utils.getConvertedDate("", dataModel?.updated_at)
        } else {
            binding?.tvPreviewDate?.visibility = View.GONE
        }

        // Load subtitle or excerpt
        if (!(dataModel?.excerpt.isNullOrEmpty())) {
            binding?.tvPreviewSubtitle?.text =
                Html.fromHtml("<font><i>" + dataModel?.excerpt + "</i></font>")

        } else if (!(dataModel?.sub_title.isNullOrEmpty())) {
            binding?.tvPreviewSubtitle?.text =
                Html.fromHtml("<font><i>" + dataModel?.sub_title + "</i></font>")

        } else {
            binding?.tvPreviewSubtitle?.text = ""
        }
        // Load content or description
        if (!(dataModel?.body.isNullOrEmpty())) {
            // Concatenating with "" gives Html.fromHtml a non-null String even though body is
            // typed as nullable.
            binding?.tvPreviewContent?.text = Html.fromHtml("" + dataModel?.body)
        } else {
            if (!dataModel?.description.isNullOrEmpty()) {
                binding?.tvPreviewContent?.text = Html.fromHtml("" + dataModel?.description)
            } else {
                binding?.tvPreviewContent?.text = ""
            }
        }

        // Load others data
        if (!(dataModel?.fileto.isNullOrEmpty())) {
            filetoCheck = " | " + dataModel?.fileto
        } else {
            filetoCheck = ""
        }
        // Kotlin templates print null fields as "null"; for example location "Pune", type
        // "Breaking", category "Crime", language "English" and fileto "Desk" give "Pune | Breaking
        // | Crime | English | Desk".
        binding?.tvPreviewLoc?.text =
            "${dataModel?.location} | ${dataModel?.news_type} | ${dataModel?.category} | ${dataModel?.language}" + filetoCheck

        // The tags row is hidden entirely when there are no tags, and tags are rendered as HTML.
        if (!(dataModel?.tags.isNullOrEmpty())) {
            binding?.tagsLl?.visibility = View.VISIBLE
            binding?.tvPreviewTags?.text = Html.fromHtml(dataModel?.tags)
        } else {
            binding?.tagsLl?.visibility = View.GONE
        }

        // The submit listener set here is replaced further down, so only the edit button ends up
        // using onClick.
        binding?.btnEdit?.setOnClickListener(this)
        binding?.btnSubmit?.setOnClickListener(this)

        // A horizontal layout with a PagerSnapHelper makes each fling settle on exactly one media
        // item.
        binding?.recyclMedia?.layoutManager =
            CentreLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper: SnapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if the RecyclerView already has an OnFlingListener, so it is
        // cleared first so that setData can run more than once.
        binding?.recyclMedia?.onFlingListener = null
        snapHelper.attachToRecyclerView(binding?.recyclMedia)

        if (apiMediaArrayList == null) {
            apiMediaArrayList = ArrayList()
        } else {
            apiMediaArrayList!!.clear()
        }

        // Provisional visibility only; the media branches below can hide the list again when both
        // lists turn out to be empty.
        if (dataModel?.media == null && dataModel?.localMedia == null) {
            binding?.recyclMedia?.visibility = View.GONE
        } else {
            binding?.recyclMedia?.visibility = View.VISIBLE
        }

        // Server media paths take priority over localMedia; each path is sorted by
        // Utils.getFileTypeFromPath into Video, Photo or Document, and any other type is dropped.
        if (!dataModel?.media.isNullOrEmpty()) {
            for (index in 0 until dataModel?.media!!.size) {
                if (Utils.getFileTypeFromPath(dataModel?.media?.get(index).toString()) ==
                    "MEDIA_TYPE_VIDEO"
                ) {
                    // Videos differ from photos and documents only in their label and in the ninth
                    // argument being true.
                    apiMediaArrayList?.add(
                        UploadMediaModel(
                            "Video",
                            null,
                            dataModel?.media?.get(index),
                            "",
                            "",
                            true,
                            "",
                            "",
                            true,
                            "Default"
                        )
                    )
                } else if (Utils.getFileTypeFromPath(dataModel?.media?.get(index).toString()) ==
                    "MEDIA_TYPE_IMAGE"
                ) {
                    // A placeholder at the same index replaces the image path when it is itself an
                    // image; the placeholder list must be at least as long as media, or get(index)
                    // throws.
                    var imagePath: String? = dataModel?.media?.get(index).toString()
                    if (!dataModel?.placeholder.isNullOrEmpty()) {
                        val placeholderImagePath: String? = dataModel?.placeholder?.get(index)
                        if (Utils.getFileTypeFromPath(placeholderImagePath.toString()) ==
                            "MEDIA_TYPE_IMAGE"
                        ) {
                            imagePath = placeholderImagePath.toString()
                        }
                    }
                    apiMediaArrayList?.add(
                        UploadMediaModel(
                            "Photo",
                            null,
                            imagePath,
                            "",
                            "",
                            true,
                            "",
                            "",
                            false,
                            "Default"
                        )
                    )
                } else if (Utils.getFileTypeFromPath(dataModel?.media?.get(index).toString()) ==
                    "MEDIA_TYPE_DOCUMENT"
                ) {
                    apiMediaArrayList?.add(
                        UploadMediaModel(
                            "Document",
                            null,
                            dataModel?.media?.get(index),
                            "",
                            "",
                            true,
                            "",
                            "",
                            false,
                            "Default"
                        )
                    )
                }
            }
            // The adapter is set only when at least one path was recognised; otherwise the list
            // keeps whatever adapter it already had.
            if ((apiMediaArrayList?.size ?: 0) > 0) {
                sendDataToMediaAdapter(apiMediaArrayList)
            }
        } else {
            if (!dataModel?.localMedia.isNullOrEmpty()) {
                // Local media models are passed to the adapter as they are, with no classification
                // step.
                sendDataToMediaAdapter(dataModel?.localMedia)
            } else {
                binding?.recyclMedia?.visibility = View.GONE
            }
        }

        // Replaces the listener set above, so tapping submit always asks for confirmation before
        // anything is sent.
        binding?.btnSubmit?.setOnClickListener {
            val validationPrompt =
                resources.getString(R.string.prompt_before_submit_to_user)
            showFieldValidationDialog(validationPrompt)
        }

    }

    /**
     * Builds a new adapter for each call; its click callback opens VideoActivity with VIDEO_URL
     * only when the media type matches txt_video, ignoring case, and other types do nothing.
     */
    private fun sendDataToMediaAdapter(mMediaArrayList: MutableList<UploadMediaModel>?) {
        if (mMediaArrayList != null) {
            binding?.recyclMedia?.visibility = View.VISIBLE
            mediaAdapter =
                PreviewMediaAdapter(
                    this,
                    mMediaArrayList,
                    comingFromDashboard
                ) { mediaType: String?, filePath: String? ->
                    if (mediaType != null && mediaType.length > 0
                        && mediaType.equals(
                            resources.getString(R.string.txt_video),
                            true
                        )
                    ) {
                        val intent = Intent(this@ReportStoryPreviewActivity, VideoActivity::class.java)
                        intent.putExtra("VIDEO_URL", filePath)
                        startActivity(intent)
                    }
                }
            binding?.recyclMedia?.adapter = mediaAdapter
        } else {
            binding?.recyclMedia?.visibility = View.GONE
        }
    }

    /**
     * Marks the model as "Yet to Submit", builds the request from dataModel and the stored user
     * id, and sends it only when the device has a connection.
     */
    private fun submitApiCall() {
        binding?.progressBar?.visibility = View.VISIBLE
        dataModel?.submitStatus = "Yet to Submit"
        Constant.isSubmited = true
        val userID: String? = PreferenceHelper(this@ReportStoryPreviewActivity).getString("user_id")
        // Removes HTML markup from the title, so "<b>Flood</b>" is sent as "Flood".
        val fromHtmlTitle: String = Html.fromHtml(dataModel?.title).toString()
        val postSubmitModel =
            SubmitPostModel(
                fromHtmlTitle,
                dataModel?.location,
                dataModel?.news_type,
                dataModel?.category,
                dataModel?.language,
                dataModel?.sub_title,
                dataModel?.body,
                dataModel?.source,
                dataModel?.credits,
                dataModel?.flag,
                userID,
                dataModel?.fileto
            )

        if (Utils.checkInternetConnection(this)) {
            // ViewModelProviders returns the same PreviewViewModel for this activity on every
            // call, so repeated submits reuse one responseLiveData.
            previewViewModel = ViewModelProviders.of(this).get(PreviewViewModel::class.java)
            previewViewModel?.submitPostApi(postSubmitModel)
            // The observer is added only once, so tapping submit again does not deliver each
            // response twice; LiveData gives its latest value to an observer added after the
            // request starts, so the response is not missed.
            if (previewViewModel?.responseLiveData?.hasObservers() != true) {
                previewViewModel?.responseLiveData?.observe(this, Observer { apiResponse ->
                    consumeResponse(
                        apiResponse
                    )
                })
            }
        } else {
            Toast.makeText(
                this,
                "There is no internet connection.Please try again later",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Switches the progress bar and, on success, parses the reply before it decides where to go
     * next.
     */
    private fun consumeResponse(apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.progressBar?.visibility = View.GONE
                // A SUCCESS response is expected to carry data; if it does not, the non-null
                // assertion throws.
                val jsonObject = apiResponse.data!!
                renderSuccessResponse(jsonObject)
                // renderSuccessResponse has just copied the server status into dataModel, so this
                // check reads the server's value.
                if (dataModel?.status == 1) {
                    Toast.makeText(
                        this@ReportStoryPreviewActivity,
                        "Story Submitted successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                    preferenceHelper?.putBoolean(
                        resources.getString(R.string.freshReportStory),
                        true
                    )
                    // Sends the analytics event only when a user id is stored; its path takes the
                    // form "/" + the submitted param + "/" + the user id.
                    if (preferenceHelper?.getString("user_id") != null) {
                        AnalyticsTrack.getInstance().setFirebaseEvent(
                            this,
                            resources.getString(R.string.draft_event),
                            resources.getString(R.string.click_event_key),
                            "/" + resources.getString(R.string.draft_submitted_params) + "/" + preferenceHelper?.getString(
                                "user_id"
                            )
                        )
                    }
                    // With local files still to upload, the model is saved as "Uploading" and the
                    // upload status screen opens; otherwise the task is cleared and MainActivity
                    // starts fresh.
                    if (!dataModel?.localMedia.isNullOrEmpty()) {
                        dataModel?.submitStatus = "Uploading"
                        previewViewModel?.upsert(dataModel!!)
                        startActivity(
                            Intent(
                                this,
                                UploadStatusActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        val intent = Intent(this, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    }
                }
            }
            Status.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
                Toast.makeText(
                    this,
                    resources.getString(R.string.errorString),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Parses the reply into a PreviewDataModel with Gson; when its status is 1, it copies post_id
     * and status into dataModel, tags it with fromPage "DASHBOARD_DB" and upserts it.
     */
    private fun renderSuccessResponse(jsonObject: JsonElement) {
        binding?.progressBar?.visibility = View.GONE
        if (!jsonObject.isJsonNull) {
            val gson = Gson()
            val type = object : TypeToken<PreviewDataModel?>() {}.type
            val previewDataModel: PreviewDataModel = gson.fromJson(jsonObject, type)
            val mediaUploadList =
                ArrayList<MediaUpload>()
            if (previewDataModel.status == 1) {
                dataModel?.post_id = (previewDataModel.post_id)
                dataModel?.status = (previewDataModel.status)
                dataModel?.fromPage = ("DASHBOARD_DB")
                previewViewModel?.upsert(dataModel!!)
                // Each local item becomes a MediaUpload row with status 0 under the new post id;
                // for example, a video with compressed "/c/v1.mp4" and a photo with "/p/1.jpg"
                // give two rows.
                if (!dataModel?.localMedia.isNullOrEmpty()) {
                    for (item in dataModel?.localMedia.orEmpty()) {
                        var uploadedFilePath = ""
                        val finalCompressedVideoPath = item.compressedVideoUri
                        // A video uses its compressed file when one exists; every other item, and
                        // any video without one, uses mCustomFileUri, which must be non-null.
                        if (item.mediaType!! == resources.getString(R.string.txt_video) &&
                            !finalCompressedVideoPath.isNullOrEmpty()) {
                            uploadedFilePath = finalCompressedVideoPath
                            mediaUploadList.add(
                                MediaUpload(
                                    fileUri = uploadedFilePath,
                                    status = 0,
                                    post_id = previewDataModel.post_id
                                )
                            )
                        } else {
                            uploadedFilePath = item.mCustomFileUri!!
                            mediaUploadList.add(
                                MediaUpload(
                                    fileUri = uploadedFilePath,
                                    status = 0,
                                    post_id = previewDataModel.post_id
                                )
                            )
                        }
                    }
                    previewViewModel?.insertInMediaUpload(mediaUploadList)
                } else {
                    // With no local files to wait for, the final submit for the "regular_stream"
                    // is sent right away.
                    val successmodel =
                        SubmitSuccessModel(
                            previewDataModel.post_id,
                            "regular_stream"
                        )
                    previewViewModel?.submitFinalApi(successmodel)
                }
            } else {
                // Any status other than 1 shows the server's message and leaves the screen open.
                Toast.makeText(this, previewDataModel.message, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(
                this@ReportStoryPreviewActivity,
                resources.getString(R.string.errorString),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a confirmation dialog with no title; because it is not cancelable, back presses and
     * outside taps do not close it, only the close, no and yes buttons.
     */
    private fun showFieldValidationDialog(alertMsg: String) {
        val validationDialog: Dialog = Dialog(this@ReportStoryPreviewActivity)
        val closeView: ImageView
        val dialogMsgText: TextView
        val yesButton: MaterialButton
        val noButton: MaterialButton

        validationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        validationDialog.setCancelable(false)
        validationDialog.setContentView(R.layout.validation_dialog_ll)
        closeView = validationDialog.findViewById(R.id.close_btn)
        dialogMsgText = validationDialog.findViewById(R.id.dialog_msg_text)
        yesButton = validationDialog.findViewById(R.id.yes_btn)
        noButton = validationDialog.findViewById(R.id.no_btn)
        dialogMsgText.text = alertMsg
        closeView.setOnClickListener {
            validationDialog.dismiss()
        }
        // Yes starts the submit request and then closes the dialog; close and no only dismiss it.
        yesButton.setOnClickListener {
            submitApiCall()
            validationDialog.dismiss()
        }
        noButton.setOnClickListener {
            validationDialog.dismiss()
        }
        validationDialog.show()
    }

    /**
     * Runs on a background thread through anko's doAsyncResult and reads the number of uploads
     * still pending for the post; if more than 1 remain, the file is marked without the final
     * call, and if exactly 1 remains, the final submit is triggered.
     */
    fun updateUploadedMediaInDB(postid: String, uploadedFilePath: String, mediaType: String, mCompressedVideoPath: String, path: String) {
        doAsyncResult {
            // Requires previewViewModel to exist, that is, for submitApiCall to have run;
            // otherwise the non-null assertion throws inside the background task.
            updateMediaCount = previewViewModel?.getSubmittedPreviewDaoObj()?.getLeftCountUploadedMedia(postid)!!
            Log.wtf("!!COMPLETE MEDIA COUNT", updateMediaCount.toString())
            if (updateMediaCount > 1) {
                updateUploadedMediaStatus(postid, uploadedFilePath, false, mediaType, mCompressedVideoPath, path)
                // The decrement changes only the shared field, and the next call overwrites it
                // with a fresh DAO count; for example, 3 pending gives no final call, and a later
                // count of 1 gives the final call.
                updateMediaCount--
            } else if (updateMediaCount == 1) {
                updateUploadedMediaStatus(postid, uploadedFilePath, true, mediaType, mCompressedVideoPath, path)
            }
        }
    }

    /**
     * Marks the uploaded file in the database, deletes temporary video files, and sends the final
     * submit only when callApi is true.
     */
    fun updateUploadedMediaStatus(postid: String, uploadedFilePath: String, callApi: Boolean, mediaType: String, mCompressedVideoPath: String, path: String) {
        Log.wtf("!!COMPLETE MEDIA STATUS", postid)

        previewViewModel?.updateUploadedMediaStatus(postid, uploadedFilePath)

        // Delete the compressed video file
        val isCompressedVideo = mediaType == "COMPRESSED_VIDEO"
        // Only COMPRESSED_VIDEO items with a non-empty path have their compressed file deleted; a
        // failed delete is only logged.
        if (isCompressedVideo && mCompressedVideoPath.isNotEmpty()) {
            val compressedVideofile = File(mCompressedVideoPath)
            if (compressedVideofile.exists()) {
                val isFileDeleted = compressedVideofile.delete()
                if (isFileDeleted) {
                    Log.wtf("!!COMPLETE MEDIA DELETED", "$mCompressedVideoPath")
                    Log.e("file Deleted :", mCompressedVideoPath)
                } else {
                    Log.wtf("!!COMPLETE MEDIA DELETED", "$mCompressedVideoPath")
                    Log.e("file not Deleted :", mCompressedVideoPath)
                }
            }
        }
        // Delete the trimmed video file
        if (path.isNotEmpty() && path.contains("Trim", true)) {
            val trimVideofile = File(path)
            if (trimVideofile.exists()) {
                val isFileDeleted = trimVideofile.delete()
                if (isFileDeleted) {
                    Log.wtf("!!COMPLETE MEDIA DELETED", "$mCompressedVideoPath")
                    Log.e("file Deleted :", path)
                } else {
                    Log.wtf("!!COMPLETE MEDIA DELETED", "$mCompressedVideoPath")
                    Log.e("file not Deleted :", path)
                }
            }
        }
        // Set only by updateUploadedMediaInDB for the last pending file, so the final submit goes
        // out once per post.
        if (callApi)
        {
            val successmodel =
                SubmitSuccessModel(
                    postid,
                    "regular_stream"
                )
            previewViewModel?.submitFinalApi(successmodel)
        }
    }

    private fun consumeFinalResponse(apiResponse: ApiResponse) {
        when(apiResponse.status) {
            Status.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                Toast.makeText(this, "Story final Submitted successfully", Toast.LENGTH_SHORT).show()
            }
            Status.ERROR -> {
                Toast.makeText(this, "Story final Error", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
