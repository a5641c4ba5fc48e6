package com.valratra.n18file.hyperlocal.view

import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AlbumViewAdapter
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.Status
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import java.util.ArrayList
import java.util.Locale

class BulletinSubmittedActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack, RejectStoryDialog.CallBack,
    VideoUploadDialog.ReUploadCallBack {
   private var binding: ActivityBulletinSubmittedBinding? = null
    private var playerManager: ExoPlayerManager? = null
   private var postId: Int? = null
    private var value = 0
    private var isFirst = true
    var comingFrom = ""
    private var mUploadImageArrayList = ArrayList<UploadMediaModel>()
    var viewModel: BulletinPreviewViewModel? = null
    private var allMediaList: ArrayList<UploadMediaModel> = arrayListOf()
    private var mediaCount: Int = 0
    private var albumAdapter: AlbumViewAdapter? = null
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    private var userRole = ""

    companion object {
        /**
         * Held in the companion object, so one timer is shared by every instance of this activity.
         */
        var countDownTimer: CountDownTimer? = null
    }

    // Fills the screen from the bulletin: action buttons by status and role, video, texts, tags, images
    // and album; on a final submit it also sends the pending media or the final submit request.
    private fun setData(bulletinMainModel: BulletinMainModel?) {

        val preferenceHelper = PreferenceHelper(this@BulletinSubmittedActivity)

        // With a null state the key ends in "null". arCategory keeps its previous value when
        // nothing is stored under the key.
        if (preferenceHelper.getCategoriesModelList("DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())) != null) {
            arCategory = PreferenceHelper(this@BulletinSubmittedActivity).getCategoriesModelList(
                "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
            )
        }

        postId = bulletinMainModel?.post_id

        // The bulletin must be non-null from here on. Tag and hashtag rows appear only for these
        // two states, and for them yt_tags_s and hash_tags_s must be non-null.
        if (bulletinMainModel!!.state == getString(R.string.maharashtra) || bulletinMainModel.state == getString(
                R.string.westbengal
            )
        ) {

            binding?.viewTag?.visibility =
                if (bulletinMainModel.yt_tags_s!!.isNotEmpty()) View.VISIBLE else View.GONE
            binding?.viewHashtag?.visibility =
                if (bulletinMainModel.hash_tags_s!!.isNotEmpty()) View.VISIBLE else View.GONE
        } else {
            binding?.viewTag?.visibility = View.GONE
            binding?.viewHashtag?.visibility = View.GONE
        }

        if (bulletinMainModel.post_status.equals("REJECTED", ignoreCase = true)) {
            val user = PreferenceHelper.get(this)
            // The role comes from stored preferences here, while the approver branch below uses
            // the userRole field.
            if (user?.getString("role").equals("contributor")) {
                if (comingFrom == "BULLETIN_FINALSUBMIT") {
                    binding?.btnEdit?.visibility = View.GONE
                } else
                    binding?.btnEdit?.visibility = View.VISIBLE
            }
        }

        if (bulletinMainModel.post_status.equals("APPROVED", ignoreCase = true)) {
            val user = PreferenceHelper.get(this)
            if (user?.getString("role").equals("approver")) {
                binding?.btnEdit?.visibility = View.GONE
            }
        }


        if (bulletinMainModel.post_status.equals("SUBMITTED", ignoreCase = true)) {
            val user = PreferenceHelper.get(this)
            if (user?.getString("role").equals("contributor")) {
                binding?.violationLl?.visibility = View.GONE
            }
        }
        // With a moderation URL the violations row stretches to full width. Otherwise the button
        // is made INVISIBLE, so it keeps its space.
        if (!(bulletinMainModel.modration_web_url.isNullOrEmpty())) {
            binding?.btnViolations?.visibility = View.VISIBLE
            binding?.violationLl?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            binding?.btnViolations?.visibility = View.INVISIBLE
            binding?.violationLl?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // Later checks run after this one and can overwrite btnEdit's visibility; the
        // desk-cms-rejected and PUBLISH checks come last.
        if (bulletinMainModel.post_status.equals("Awaiting-Moderation-Pick", ignoreCase = true)
            || bulletinMainModel.post_status.equals("under-moderation", ignoreCase = true)
        ) {
            binding?.btnEdit?.visibility = View.GONE
            binding?.btnApprove?.visibility = View.GONE
            binding?.btnReject?.visibility = View.GONE
        }

        // For approvers the edit button is enabled in every status. The approver panel is shown
        // only for statuses other than rejected, approved or approve.
        if (userRole.equals("approver", ignoreCase = true)) {


            if (bulletinMainModel.post_status.equals("Rejected", ignoreCase = true) || bulletinMainModel.post_status.equals(
                    "Approved",
                    ignoreCase = true
                ) || bulletinMainModel.post_status.equals("Approve", ignoreCase = true)
            ) {
                binding?.btnEdit?.apply {
                    isEnabled = true
                    isClickable = true
                    isSelected = true
                }
                binding?.viewApprover?.visibility = View.GONE
            } else {
                binding?.btnEdit?.apply {
                    isEnabled = true
                    isClickable = true
                    isSelected = true
                }
                binding?.viewApprover?.visibility = View.VISIBLE
            }

        } else {
            // Unlike the checks above, these statuses are compared case-sensitively, so "REJECTED"
            // falls to the else branch and hides the edit button.
            if (bulletinMainModel.post_status.equals("rejected") || bulletinMainModel.post_status.equals("reject")) {
                if (comingFrom != "BULLETIN_FINALSUBMIT")
                    binding?.btnEdit?.visibility = View.VISIBLE
            } else {
                binding?.btnEdit?.visibility = View.GONE
            }
            binding?.btnEdit?.apply {
                isEnabled = true
                isClickable = true
                isSelected = true
            }

            binding?.viewApprover?.visibility = View.GONE
        }

        if (bulletinMainModel.post_status.equals("desk-cms-rejected")) {
            binding?.btnEdit?.visibility = View.GONE
            binding?.viewApprover?.visibility = View.GONE
        }
        if (bulletinMainModel.post_status.equals("PUBLISH", ignoreCase = true)) {
            binding?.btnEdit?.visibility = View.GONE
            binding?.btnApprove?.visibility = View.GONE
            binding?.btnReject?.visibility = View.GONE
        }


        // Whatever the file type, an approver viewing a bulletin with media gets the
        // send-to-YouTube checkbox and divider hidden.
        if (bulletinMainModel.media != null && bulletinMainModel.media!!.size > 0 && userRole.equals("approver", ignoreCase = true)) {
            for (path in bulletinMainModel.media!!) {
                val fileType: String = com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                if (fileType == "MEDIA_TYPE_VIDEO") {
                    binding?.cbPreviewSendToYt?.visibility = View.GONE
                    binding?.dividerView?.visibility = View.GONE
                } else {
                    binding?.cbPreviewSendToYt?.visibility = View.GONE
                    binding?.dividerView?.visibility = View.GONE
                }

            }
        }

        val videoList: ArrayList<String> = arrayListOf()
        var isLocalVideo = false


        // On a final submit, local videos win: server media is searched for videos only when no
        // local item is a video. The type is taken from mCustomFileUri, but fileUri is what gets
        // played, with "" when it is null.
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            if (bulletinMainModel.localMedia != null) {
                for (res in bulletinMainModel.localMedia!!) {
                    val fileType =
                        com.valratra.n18file.network.Utils.getFileTypeFromPath(res.mCustomFileUri)
                    if (fileType == "MEDIA_TYPE_VIDEO") {
                        videoList.add(res.fileUri ?: "")
                        isLocalVideo = true
                    }
                }
            }
            if (!isLocalVideo) {
                if (bulletinMainModel.media != null) {
                    for (path in bulletinMainModel.media!!) {
                        val fileType =
                            com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                        if (fileType == "MEDIA_TYPE_VIDEO") {
                            videoList.add(path)
                        }
                    }
                }
            }
        } else {
            if (bulletinMainModel.media != null && bulletinMainModel.media!!.size > 0) {
                for (path in bulletinMainModel.media!!) {
                    val fileType = com.valratra.n18file.network.Utils.getFileTypeFromPath(path)
                    if (fileType == "MEDIA_TYPE_VIDEO") {
                        videoList.add(path)
                    }
                }
            }
        }



        // A text story with no video hides the player.
        if (bulletinMainModel.isTextStory == true) {
            if (videoList.isEmpty())
                binding?.videoView?.visibility = View.GONE
        }

        if (videoList.isNotEmpty()) {
            binding?.tvFileName?.text = videoList[0].substringAfterLast("/")
        } else if(!bulletinMainModel.localMedia.isNullOrEmpty()){
            bulletinMainModel.localMedia?.firstOrNull()?.fileUri?.let { videoList.add(it) }
            binding?.tvFileName?.text = bulletinMainModel.localMedia?.getOrNull(0)?.fileUri?.substringAfterLast("/")
        }


        // The player is set up only while isFirst is true. isFirst is cleared only when
        // send_to_youtube is present, so a bulletin without that value sets the player up again on
        // each call.
        if (isFirst) {
            playerManager?.init(null, videoList, true)
            playerManager?.player?.pause()
        }

        if (bulletinMainModel.media != null && bulletinMainModel.media?.isNotEmpty() == true) {
            // A first media path containing "http" anywhere is treated as remote and gets the
            // placeholder; only other paths are loaded through Glide.
            if (!bulletinMainModel.media?.get(0)!!.contains("http") && !bulletinMainModel.media?.get(0)!!.contains("https")) {

                Glide.with(this).load(bulletinMainModel.media?.get(0)!!)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.video_icon_big_placeholder)
                    )
                    .into(binding!!.imgThumb)
            } else {
                binding?.imgThumb?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.video_icon_big_placeholder,
                        null
                    )
                )
            }
        } else {
            Glide.with(this).load("")
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.video_icon_big_placeholder)
                )
                .into(binding!!.imgThumb)
        }


        binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.isEnabled = false
        if (!bulletinMainModel.title.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor,
                bulletinMainModel.title!!
            )
        else
            binding?.flTitle?.visibility = View.GONE
        binding?.reportStoryRichEditorSections?.headlineRichEditor?.isEnabled = false
        if (!bulletinMainModel.english_title.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryRichEditorSections?.headlineRichEditor,
                bulletinMainModel.english_title!!
            )
        else
            binding?.flEngTitle?.visibility = View.GONE

        if (!bulletinMainModel.url.isNullOrEmpty())
            binding?.tvUrl?.setText(bulletinMainModel.url)
        else
            binding?.tvUrlView?.visibility = View.GONE

        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            setDataFeatureLocal(bulletinMainModel)
        } else {

            // A non-null but empty feature_img leaves the image view untouched; only null shows
            // the placeholder.
            if (bulletinMainModel.feature_img != null) {
                if (bulletinMainModel.feature_img!!.isNotEmpty()) {
                    Glide.with(this).load(bulletinMainModel.feature_img)
                        .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                        .into(binding!!.featureImage)
                }
            } else {
                binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
            }
        }

        binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.isEnabled = false
        if (!bulletinMainModel.display_headline.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor,
                bulletinMainModel.display_headline!!
            )
        else
            binding?.flHeadline?.visibility = View.GONE

        binding?.reportStoryCaptionEditorSections?.captionRichEditor?.isEnabled = false
        if (!bulletinMainModel.img_caption.isNullOrEmpty())
            setDataInWebView(
                binding?.reportStoryCaptionEditorSections?.captionRichEditor,
                bulletinMainModel.img_caption!!
            )
        else
            binding?.flCaption?.visibility = View.GONE

        if (!bulletinMainModel.img_source.isNullOrEmpty())
            binding?.tvImgSource?.setText(bulletinMainModel.img_source)
        else
            binding?.viewImgSource?.visibility = View.GONE

        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            setDataSocialLocal(bulletinMainModel)
        } else {
            if (!bulletinMainModel.social_img_s.isNullOrEmpty()) {
                Glide.with(this).load(bulletinMainModel.social_img_s)
                    .placeholder(resources.getDrawable(R.drawable.small_placeholder))
                    .into(binding!!.featureSocialImage)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                binding?.featureSocialImageLl?.visibility = View.GONE
                binding?.featureImageSocial?.visibility = View.GONE
            }
        }

        // Tags are treated as HTML only when they contain both "<" and ">", and are then shown as
        // plain text. Before API 24 the deprecated overload is used.
        if (!bulletinMainModel.tags.isNullOrEmpty()) {
            if (bulletinMainModel.tags?.contains("<", true) == true
                && bulletinMainModel.tags?.contains(">", true) == true
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    binding?.tvKeyword?.setText(
                        Html.fromHtml(bulletinMainModel.tags ?: "", Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                    )
                else {
                    @Suppress("DEPRECATION")
                    binding?.tvKeyword?.setText(
                        Html.fromHtml(bulletinMainModel.tags ?: "")
                            .toString()
                    )
                }
            } else
                binding?.tvKeyword?.setText(bulletinMainModel.tags)
        } else {
            binding?.viewKeyword?.visibility = View.GONE
        }
        if (!bulletinMainModel.hash_tags_s.isNullOrEmpty()) {
            binding?.tvHashtag?.setText(bulletinMainModel.hash_tags_s)
        }
        if (!bulletinMainModel.yt_tags_s.isNullOrEmpty()) {
            binding?.tvTag?.setText(bulletinMainModel.yt_tags_s)
        }

        // The displayed tag texts are written back into both the plain and _s fields. An empty
        // incoming value is therefore replaced by whatever the text view already holds.
        bulletinMainModel.yt_tags = binding?.tvTag?.text.toString()
        bulletinMainModel.yt_tags_s = binding?.tvTag?.text.toString()
        bulletinMainModel.hash_tags = binding?.tvHashtag?.text.toString()
        bulletinMainModel.hash_tags_s = binding?.tvHashtag?.text.toString()
        binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.isEnabled = false
        if (!bulletinMainModel.excerpt.isNullOrEmpty())
            setDataInWebView(
                binding?.excerptDataRichEditorSections?.excerptDataRichEditor,
                bulletinMainModel.excerpt!!
            )
        else
            binding?.flExcerpt?.visibility = View.GONE

        if (!bulletinMainModel.video_content.isNullOrEmpty()) {
            if (bulletinMainModel.video_content?.contains("<", true) == true
                && bulletinMainModel.video_content?.contains(">", true) == true
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    binding?.tvVideoContent?.setText(
                        Html.fromHtml(bulletinMainModel.video_content ?: "", Html.FROM_HTML_MODE_LEGACY)
                            .toString()
                    )
                else {
                    @Suppress("DEPRECATION")
                    binding?.tvVideoContent?.setText(
                        Html.fromHtml(bulletinMainModel.video_content ?: "")
                            .toString()
                    )
                }
            } else
                binding?.tvVideoContent?.setText(bulletinMainModel.video_content)
        } else {
            binding?.tvVideoContentView?.visibility = View.GONE
        }


        binding?.videodetailRichEditorSections?.videoRichEditor?.isEnabled = false
        if (!bulletinMainModel.description.isNullOrEmpty())
            setDataInWebView(
                binding?.videodetailRichEditorSections?.videoRichEditor,
                bulletinMainModel.description!!
            )
        else
            binding?.flDetails?.visibility = View.GONE

        if (!bulletinMainModel.send_to_youtube.isNullOrEmpty()) {
            // toInt() throws on a non-numeric value. Only 1 ticks the box; any other number leaves
            // it as it was.
            value = bulletinMainModel.send_to_youtube.toString().toInt()
            if (value == 1) {
                binding?.cbPreviewSendToYt?.isChecked = true
            }
            isFirst = false
        }

        if (bulletinMainModel.cat?.isNotEmpty() == true) {
            showCatSeletion(bulletinMainModel.cat!!)
        }
        if (comingFrom == "BULLETIN_FINALSUBMIT") {
            setDataImages(bulletinMainModel)
        } else {
            mUploadImageArrayList.clear()
            // This path needs media to be non-null. Videos (".mp4" and ".MOV", matched
            // case-sensitively) and the feature and social images are skipped. Caption, source and
            // alt are read from addmore_media at the same index i, so both lists must line up by
            // position.
            for (i in 0 until bulletinMainModel.media!!.size) {
                if (!bulletinMainModel.media!![i].contains(".mp4")) {
                    if (!bulletinMainModel.media!![i].contains(".MOV")) {
                        if (bulletinMainModel.media!![i] != bulletinMainModel.feature_img) {
                            if (bulletinMainModel.media!![i] != bulletinMainModel.social_img_s) {

                                mUploadImageArrayList.add(
                                    UploadMediaModel(
                                        "Photo", null, bulletinMainModel.media!![i],
                                        "", bulletinMainModel.media!![i], isUploaded = true, isMainImgUploaded = "", isImgCaptionUploaded = "",
                                        isMediaImageUploadAll = false, watermark = "Default",
                                        mImageCaption = bulletinMainModel.addmore_media?.get(i)?.caption, mImgSource = bulletinMainModel.addmore_media?.get(i)?.source, mAlt = bulletinMainModel.addmore_media?.get(i)?.alt,
                                    )
                                )


                            }
                        }
                    }
                }
            }

            addToRecyclerView(mUploadImageArrayList)

        }

        if(comingFrom == "BULLETIN_FINALSUBMIT") {
            if(bulletinMainModel.localMedia != null && bulletinMainModel.localMedia!!.size > 0){
                for(i in bulletinMainModel.localMedia!!.indices){
                    val localMedia = bulletinMainModel.localMedia!![i]
                    // An item is queued for upload unless both its mCustomFileUri and onlinePath
                    // contain "https"; items already online only raise mediaCount. mCustomFileUri
                    // must be non-null here, and onlinePath is read only when mCustomFileUri
                    // contains "https".
                    if(!localMedia.mCustomFileUri!!.contains("https")
                        || !localMedia.onlinePath!!.contains("https")) {
                        localMedia.post_id = bulletinMainModel.post_id.toString()
                        Log.i("AddMedia-->", localMedia.toString())
                        allMediaList.add(localMedia)
                    } else {
                        mediaCount++
                    }
                }

                // The final submit is sent directly only when every local item was already online.
                // For example, with 3 local items of which 2 are online, the count is 2 against 3,
                // so the queued media goes to callBgService instead. mediaCount and allMediaList
                // are fields and keep what earlier calls added.
                if(mediaCount == bulletinMainModel.localMedia!!.size) {
                    val model = SubmitSuccessModel(bulletinMainModel.post_id.toString(), "regular_stream")
                    viewModel?.hitFinalSubmit(model)
                    // The activity finishes on success and on failure alike. A failure only shows
                    // a short snackbar first, and loading states are ignored.
                    viewModel?.responseLiveData?.observe(this){ response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                finish()
                            }

                            Status.FAILURE, Status.UNAUTHORIZED -> {
                                Snackbar.make(
                                    binding!!.root,
                                    R.string.error_updating_bulletin,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                finish()
                            }

                            else -> Unit //Status.LOADING
                        }
                    }
                } else {
                    callBgService(bulletinMainModel)
                }

            } else {

                // Set when any gallery item has isSaved. Together with a photo_gallery post type,
                // it selects the gallery submit over the plain final submit.
                var isAnyDeletedAlbum = false

                bulletinMainModel.photo_gallery?.forEach {
                    if (it.isSaved) {
                        isAnyDeletedAlbum = true
                    }
                }

                if(isAnyDeletedAlbum || bulletinMainModel.post_type == "photo_gallery") {
                    // photo_gallery is appended to photo_gallery_json_ss before submitting, so the
                    // request carries both lists.
                    bulletinMainModel.photo_gallery_json_ss?.addAll(
                        bulletinMainModel.photo_gallery ?: arrayListOf()
                    )
                    viewModel?.submitFinalApiPhotoGallery(
                        bulletinMainModel.post_id.toString(),
                        bulletinMainModel.photo_gallery_json_ss ?: arrayListOf()
                    )
                    viewModel?.responseLiveData?.observe(this) { response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                finish()
                            }

                            Status.FAILURE, Status.UNAUTHORIZED -> {
                                Snackbar.make(
                                    binding!!.root,
                                    R.string.error_updating_bulletin,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                finish()
                            }

                            else -> Unit //Status.LOADING
                        }
                    }
                }else {
                    val model = SubmitSuccessModel(bulletinMainModel.post_id.toString(), "regular_stream")
                    viewModel?.hitFinalSubmit(model)
                    viewModel?.responseLiveData?.observe(this){ response ->
                        when (response.status) {
                            Status.SUCCESS -> {
                                finish()
                            }

                            Status.FAILURE, Status.UNAUTHORIZED -> {
                                Snackbar.make(
                                    binding!!.root,
                                    R.string.error_updating_bulletin,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                finish()
                            }

                            else -> Unit //Status.LOADING
                        }
                    }
                }
            }
        }

        // isVideo stays true only when no media path contains ".mp4" or ".MOV". In that case the
        // player is hidden and, except for text stories, the upload view is shown.
        if (comingFrom != "BULLETIN_FINALSUBMIT") {
            var isVideo = true
            if (bulletinMainModel.media != null) {
                for (imageUrl in bulletinMainModel.media!!) {
                    if (imageUrl.contains(".mp4") || imageUrl.contains(".MOV")) {
                        isVideo = false
                    }
                }
            }
            if (isVideo) {
                binding?.videoView?.visibility = View.GONE
                if (bulletinMainModel.isTextStory != true)
                    binding?.uploadView?.visibility = View.VISIBLE
            }


        }
        if (comingFrom == "BULLETIN_FINALSUBMIT") {

            // The album replaces the player, upload view and media list when the post is a gallery
            // or either gallery list has items.
            if(bulletinMainModel.post_type == "photo_gallery"
                || bulletinMainModel.photo_gallery_json_ss.isNullOrEmpty().not()
                || bulletinMainModel.photo_gallery.isNullOrEmpty().not()) {

                binding?.albumLayout?.visibility = View.VISIBLE
                binding?.videoView?.visibility = View.GONE
                binding?.uploadView?.visibility = View.GONE
                binding?.tvImageList?.visibility = View.GONE
                binding?.additionalMediaRecycler?.visibility = View.GONE

                // photo_gallery items come first; json_ss items are added only when isNotAlbumCopy
                // accepts their id.
                val listPhotoSaved = arrayListOf<AlbumStory>()
                listPhotoSaved.addAll(bulletinMainModel.photo_gallery ?: arrayListOf())
                bulletinMainModel.photo_gallery_json_ss?.forEach {
                    if(isNotAlbumCopy(it.id)) {
                        listPhotoSaved.add(it)
                    }
                }

                albumAdapter?.addItems(listPhotoSaved)

            }
        } else if(bulletinMainModel.post_type == "photo_gallery") {
            // Appends photo_gallery to photo_gallery_json_ss on every call, then shows the merged
            // list in the album.
            bulletinMainModel.photo_gallery_json_ss?.addAll(
                bulletinMainModel.photo_gallery ?: arrayListOf()
            )

            binding?.albumLayout?.visibility = View.VISIBLE
            binding?.videoView?.visibility = View.GONE
            binding?.uploadView?.visibility = View.GONE
            binding?.tvImageList?.visibility = View.GONE
            binding?.additionalMediaRecycler?.visibility = View.GONE
            albumAdapter?.addItems(bulletinMainModel.photo_gallery_json_ss ?: arrayListOf())
        }
}


}
