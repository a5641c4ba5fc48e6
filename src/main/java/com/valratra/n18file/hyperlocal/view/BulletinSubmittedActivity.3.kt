package com.valratra.n18file.hyperlocal.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pelvovik.activity.EditActivity
import com.pelvovik.model.AudioViolationModel
import com.pelvovik.model.VideoViolationModel
import com.pelvovik.model.ViolationModel
import com.pelvovik.utils.FileUtils
import com.pelvovik.utils.PathUtils
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.main.HyperLocalMainActivity
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.TrafficSpeedMeasurer
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import com.alvaza.VirtualVideo
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.downfile.utils.IDownListener
import com.alvaza.models.Scene
import java.net.URLEncoder
import org.json.JSONObject

class BulletinSubmittedActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack, VideoUploadDialog.ReUploadCallBack {

    private var binding: ActivityBulletinSubmittedBinding? = null
    var viewModel: BulletinPreviewViewModel? = null
    var comingFrom = ""
    var bulletinMainModel: BulletinMainModel? = null
    private var bulletinID = 0
    private var chatCount = 0
    private var isEditing = false
    private var mAdditionalList = ArrayList<UploadMediaModel>()
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    private var bulletinApprovedOrRejected = false
    private var gson = Gson()

    private var goToMeta = false

    companion object {
        /**
         * Held in the companion, so one timer reference is shared by every instance of this
         * activity. onBackPressed cancels it from whichever instance is leaving.
         */
        private var countDownTimer: CountDownTimer? = null
    }

    /**
     * Parses the bulletin, stores it through the view model, then downloads its video. The file is
     * then handed to the editor or the metadata page, and the progress card is hidden on every
     * exit path.
     */
    private fun downloadTask(jsonElement: JsonElement) {
        val bulletinMainModel = gson.fromJson(jsonElement, BulletinMainModel::class.java)
        bulletinMainModel?.creation_time = CreateTime.creationTime
        if (viewModel != null) {
            val id = viewModel?.insert(bulletinMainModel)
            // The row id returned by insert becomes the model's _id, which is later passed to the
            // editor. A null id throws here.
            bulletinMainModel._id = id?.toInt()!!
        }
        var videoPath = ""
        // Only the last entry classified as a video is kept. An absent or empty media list leaves
        // videoPath empty, which skips the download and opens the metadata page with no local
        // file.
        if (bulletinMainModel?.media != null && bulletinMainModel.media?.size!! > 0) {
            for (path in bulletinMainModel.media!!) {
                val type = com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                if (type.equals("MEDIA_TYPE_VIDEO")) {
                    videoPath = path
                }
            }
        }
        if (videoPath.isNotEmpty() && !goToMeta) {
            try {
                val json = JSONObject(jsonElement.toString())
                // Each moderation flag stays 0 when its key is missing or JSON null. The violation
                // objects stay null in the same cases.
                var audioModerate = 0
                if (json.has("audio_moderate_b") && !json.isNull("audio_moderate_b"))
                    audioModerate = json.getInt("audio_moderate_b")
                var videoModerate = 0
                if (json.has("video_moderate_b") && !json.isNull("video_moderate_b"))
                    videoModerate = json.getInt("video_moderate_b")

                var videoVio: VideoViolationModel? = null
                if (json.has("video_modration") && !json.isNull("video_modration"))
                    videoVio = gson.fromJson(json.getJSONObject("video_modration").toString(), VideoViolationModel::class.java)

                var audioVio: AudioViolationModel? = null
                if (json.has("audio_modration") && !json.isNull("audio_modration"))
                    audioVio = gson.fromJson(json.getJSONObject("audio_modration").toString(), AudioViolationModel::class.java)
                var violationModel = ViolationModel(
                    audioModerate,
                    videoModerate,
                    audioVio,
                    videoVio,
                    ""
                )


                var ext = videoPath.substring(videoPath.lastIndexOf('.') + 1)
                var name = videoPath.substring(videoPath.lastIndexOf('/') + 1, videoPath.length)
                val url = videoPath.replace(name, "")
                // Only the file name part of the URL is encoded
                name = URLEncoder.encode(name, "utf-8")
                val mediaUrl = url + name
                val downloadFile = DownLoadUtils(
                    this@BulletinSubmittedActivity, 0,
                    mediaUrl,
                    PathUtils.getTempFileNameForSdcard("", ext)
                )
                Log.d("TAG", "downloadTask: mediaUrl = " + mediaUrl)
                downloadFile.DownFile(object : IDownListener {
                    override fun onFailed(mid: Long, errorCode: Int) {
                        binding?.submitCardview?.visibility = View.GONE
                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.setText("0%")
                        if (!TextUtils.isEmpty(violationModel.localPath))
                            FileUtils.deleteAll(violationModel.localPath)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onProgress(mid: Long, progress: Int) {
                        binding?.submitCardview?.visibility = View.VISIBLE
                        binding?.submitProgress?.visibility = View.VISIBLE
                        binding?.tvSubmitProgress?.visibility = View.VISIBLE
                        // Whole megabytes by integer division, e.g. contentLength 15,728,640 bytes
                        // gives 15 and progress 40 gives 6, shown as "6/15 MB". A file under 1 MB
                        // shows "0/0 MB".
                        val totalSize = downloadFile.contentLength / (1024 * 1024)
                        val loadedSize = (progress * totalSize / 100).toInt().toString()
                        val loading = "$loadedSize/$totalSize MB"
                        binding?.tvSubmitProgress?.setText(loading)
                    }

                    // Hides the progress views before leaving. Records the downloaded path on the
                    // violation model so the editor receives it.
                    override fun Finished(mid: Long, localPath: String) {
                        binding?.submitCardview?.visibility = View.GONE
                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.setText("0%")

                        // The editor takes a list of scenes, so the single downloaded file is
                        // wrapped as a one-item list.
                        val scene = VirtualVideo.createScene()
                        scene.addMedia(localPath)
                        val listAllMedia = ArrayList<Scene>()
                        listAllMedia.add(scene)
                        violationModel.localPath = localPath
                        if (goToMeta) {
                            callMataDataPage(bulletinMainModel, localPath)
                        } else {
                            EditActivity.selectMediaWithParam(
                                this@BulletinSubmittedActivity,
                                false,
                                listAllMedia,
                                987,
                                "16:9",
                                bulletinMainModel.bulletin_id,
                                false,
                                bulletinMainModel.post_id,
                                chatCount,
                                true,
                                bulletinMainModel?.creation_time,
                                violationModel,
                                PreferenceHelper(applicationContext).getString("accesstoken"),
                                "https://media-api.example/api/v1/",
                                PreferenceHelper(applicationContext).getString("role"),
                                bulletinMainModel.title, bulletinMainModel._id, true
                            )
                            // Finishing after launching the editor keeps Back from returning to
                            // this screen.
                            finish()
                        }
                    }

                    override fun Canceled(mid: Long) {
                        binding?.submitCardview?.visibility = View.GONE
                        binding?.submitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.visibility = View.GONE
                        binding?.tvSubmitProgress?.setText("0%")
                        if (!TextUtils.isEmpty(violationModel.localPath))
                            FileUtils.deleteAll(violationModel.localPath)
                    }
                })
            } catch (e: Exception) {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.setText("0%")
                Toast.makeText(this@BulletinSubmittedActivity, e.message, Toast.LENGTH_LONG).show()
            }
        } else {
            binding?.submitCardview?.visibility = View.GONE
            binding?.submitProgress?.visibility = View.GONE
            binding?.tvSubmitProgress?.visibility = View.GONE
            binding?.tvSubmitProgress?.setText("0%")
            callMataDataPage(bulletinMainModel, "")
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun timerMethod() {
        // Runs 30 seconds with a tick every second. Only onFinish acts, calling hitEditLockApi for
        // the current bulletinID.
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.e("Timer", millisUntilFinished.toString())
            }

            override fun onFinish() {
                hitEditLockApi(bulletinID)
                print("Timer on-----")
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the speed measurer so it does not keep running after the activity is destroyed.
        mTrafficSpeedMeasurer?.stopMeasuring()
        Log.i("Destroy", "ondestroy")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // For these origins the main screen is restarted with NEW_TASK and CLEAR_TASK, which
        // empties the back stack. The user lands there instead of on whatever opened this screen.
        if (comingFrom == "BULLETIN_FINALSUBMIT" || bulletinApprovedOrRejected || comingFrom == "BULLETIN_NOTIFICATION"
        ) {
            // Cancelling stops onFinish from calling hitEditLockApi after the screen is left.
            if (countDownTimer != null)
                countDownTimer!!.cancel()
            val intent = Intent(this@BulletinSubmittedActivity, HyperLocalMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Each field is overwritten only when its extra is present; otherwise the defaults above
     * remain. A present ADDITIONAL_IMAGE extra that reads back as null throws.
     */
    fun getintent() {
        if (intent != null) {
            if (intent.hasExtra("BULLETIN_COMING")) {
                comingFrom = intent.getStringExtra("BULLETIN_COMING") ?: ""
            }
            if (intent.hasExtra("DATA")) {
                bulletinMainModel = intent.getParcelableExtra("DATA")
            }
            if (intent.hasExtra("BULLETIN_ID")) {
                bulletinID = intent.getIntExtra("BULLETIN_ID", 0)
            }
            if (intent.hasExtra("IsEdit")) {
                isEditing = intent.getBooleanExtra("IsEdit", false)
            }
            if (intent.hasExtra("ADDITIONAL_IMAGE")) {
                mAdditionalList = intent.getParcelableArrayListExtra("ADDITIONAL_IMAGE")!!
            }
        }
    }
}
