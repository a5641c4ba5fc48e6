package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.valratra.n18file.chatroom.ChatRoomActivity
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.main.view.InternalWebViewActivity
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.model.UpdateStatusModel
import com.valratra.n18file.preview.model.UpdateStatusResponseModel

class BulletinSubmittedActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack,
    VideoUploadDialog.ReUploadCallBack {
    private var binding: ActivityBulletinSubmittedBinding? = null
    private var playerManager: ExoPlayerManager? = null
    private var postId: Int? = null
    private var updateResponseModel: UpdateStatusResponseModel? = null
    private var userViewModel: DashboardViewModel? = null
    private var userRole = ""
    private var updatedStatusName: String = ""
    var bulletinMainModel: BulletinMainModel? = null
    private var goToMeta = false

    companion object {
        /**
         * Held in the companion object, so a single timer is shared by every instance of this
         * activity.
         */
        var countDownTimer: CountDownTimer? = null
    }

    private fun onPlayClick(view: View?) {
        // Once playback has ended, play() alone would not restart it, so it seeks back to the
        // start first.
        if (playerManager?.player != null && playerManager?.player?.getPlaybackState() == Player.STATE_ENDED) {
            playerManager?.player?.seekTo(0)
        }
        playerManager?.player?.play()
        binding?.playBtn?.setVisibility(View.GONE)
    }

    private fun onPauseClick(view: View?) {
        playerManager?.player?.pause()
        binding?.playBtn?.setVisibility(View.VISIBLE)
    }

    private fun onApproveClick(view: View?) {
        playerManager?.player?.pause()
        if (postId != null || userViewModel != null) {
            // A bulletin already in "PUBLISH" cannot be approved; the user gets a toast and no
            // request is sent.
            if (bulletinMainModel?.post_status != "PUBLISH") {
                updatedStatusName = "APPROVED"
                // The post id is appended straight onto the status endpoint path.
                val url: String = (Urls.BULLETIN_UPDATE_STATUS + postId)
                val updateStatusParam = UpdateStatusModel()
                // The request sends a lower-case status, while updatedStatusName keeps the
                // upper-case label.
                updateStatusParam.post_status = "approved"
                updateStatusParam.comment = ""

                // hit update status API
                userViewModel?.hitUpdateStatusApi(url, updateStatusParam)

                // update status Observer
                userViewModel?.updateStatusLiveData?.observe(
                    this as LifecycleOwner
                ) { apiResponse -> consumeApproveResponse(url, apiResponse) }
            } else {
                Toast.makeText(this, "This bulletin status already changed", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun onRejectClick(view: View?) {
        playerManager?.player?.pause()
        if (postId != null) {
            // The same "PUBLISH" rule as approval applies, so the reject dialog opens only for
            // unpublished posts with a known id.
            if (bulletinMainModel?.post_status != "PUBLISH") {
                showRejectDialog(postId!!)
            } else {
                Toast.makeText(this, "This bulletin status already changed", Toast.LENGTH_SHORT)
                    .show()

            }
        }
        bulletinMainModel?.post_status
    }

    private fun onModerationClick(view: View?) {
        playerManager?.player?.pause()
        val url =
            bulletinMainModel?.modration_web_url + "?id=" + bulletinMainModel?.post_id
        val intent = Intent(this, InternalWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.putExtra("dimension", "")
        startActivity(intent)
    }

    private fun onUploadClick(view: View?) {
        playerManager?.player?.pause()
        // Approvers always go straight to the metadata page, whatever the post type.
        if (userRole == "approver") {

            callMataDataPage(bulletinMainModel, "")
        } else {
            // Text stories, photo galleries and a null model all skip the video check and go to
            // the metadata page.
            if (bulletinMainModel == null || (bulletinMainModel as BulletinMainModel).isTextStory != true) {
                if (bulletinMainModel?.post_type != "photo_gallery") {
                    var isVideoAvailable = false
                    for (item in bulletinMainModel?.media!!) {
                        if (Utils.getFileTypeFromPath(item) == "MEDIA_TYPE_VIDEO")
                            isVideoAvailable = true
                    }
                    // If any media path is a video, the edit dialog opens. Otherwise the user is
                    // asked to upload a video, and only when the post id is known.
                    if (isVideoAvailable) {
                        val updateEditDialog = EditBulletinDialog.newInstance(-1, null)
                        updateEditDialog.callBack = this
                        updateEditDialog.show(supportFragmentManager, "")
                    } else {
                        val videoDialog = bulletinMainModel?.post_id?.let { VideoUploadDialog.newInstance(it,bulletinMainModel) }
                        videoDialog?.callBack = this
                        videoDialog?.show(supportFragmentManager, "")
                    }
                } else {
                    callMataDataPage(bulletinMainModel, "")
                }
            } else {
                callMataDataPage(bulletinMainModel, "")
            }
        }
    }

    private fun onChatClick(view: View?) {
        playerManager?.player?.pause()
        val intent = Intent(this, ChatRoomActivity::class.java)
        intent.putExtra("POST ID", bulletinMainModel?.post_id.toString())
        intent.putExtra("POST TITLE", bulletinMainModel?.title)
        startActivity(intent)
    }
    private fun onVideoClick(view: View?) {
        if (bulletinMainModel?.media!=null) {
            val totalMedia = bulletinMainModel?.media!!.size
            if (totalMedia>0) {
                // BULLETIN VIDEO
                val videoList = ArrayList<String>()
                for (item in bulletinMainModel?.media!!) {
                    if (Utils.getFileTypeFromPath(item) == "MEDIA_TYPE_VIDEO") {
                        videoList.add(item)
                    }
                }
                // Any non-empty media list returns here, so the snackbar shows only when media is
                // null or empty.
                return
            }
        }
        showsnackbar("Video Not Available")
    }

    private fun onLocalMediaChanged(bulletin : BulletinMainModel?) {
        var totalProgress = 0
        if (bulletin!=null && bulletin?.localMedia!=null && !bulletin?.localMedia.isNullOrEmpty()) {
            // stays true only while every media item has finished uploading
            var isFullyUploaded = true
            bulletin?.localMedia!!.forEach { item ->
                if (item.uploadingStatus != "Success") isFullyUploaded = false
                // Integer division runs per item, so three items at 50% each add 16 + 16 + 16 and
                // show 48, not 50.
                if(item.uploadingProgress > 0) totalProgress += item.uploadingProgress!!/bulletin?.localMedia!!.size
                binding?.uploadProgressbarDraft?.progress = totalProgress
                binding?.tvProgress?.text = "$totalProgress % "

                Log.e("!!!Submitted Activity: ", "${item.uploadingProgress} % ")
                // The bar shows only while the summed progress is strictly between 0 and 100.
                if(totalProgress == 0 ||totalProgress == 100) {
                    binding?.uploadProgressbarDraft?.visibility = View.GONE
                    binding?.tvProgress?.visibility = View.GONE
                }else {
                    binding?.uploadProgressbarDraft?.visibility = View.VISIBLE
                    binding?.tvProgress?.visibility = View.VISIBLE
                }

                // Any item whose status is not "Success" keeps this false for the rest of the
                // loop, so it hides the bar only while every item seen so far has succeeded.
                if(isFullyUploaded) {
                    binding?.uploadProgressbarDraft?.visibility = View.GONE
                    binding?.tvProgress?.visibility = View.GONE
                }
            }
        }
    }

    private fun onReUploadClick(view: View?) {
        onReUploadBulletin(bulletinMainModel?.post_id, bulletinMainModel)
    }

    private fun consumeContinueEditResponse(apiResponse: ApiResponse) {
        Log.e("consumeEditResponse: ", Gson().toJson(apiResponse).toString())
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitCardview?.visibility = View.VISIBLE
                binding?.submitProgress?.visibility = View.VISIBLE
                // When heading to the metadata page, the size text stays hidden and only the card
                // and spinner show.
                if (!goToMeta)
                    binding?.tvSubmitProgress?.visibility = View.VISIBLE
                binding?.tvSubmitProgress?.setText("0/0 MB")
            }
            Status.SUCCESS -> {
                // A successful response is expected to carry data, and that data is handed to the
                // download step.
                downloadTask(apiResponse.data!!)
            }
            Status.ERROR -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.visibility = View.GONE
                binding?.tvSubmitProgress?.setText("0%")
                updateResponseModel?.message
                Toast.makeText(
                    this,
                    apiResponse.error?.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
