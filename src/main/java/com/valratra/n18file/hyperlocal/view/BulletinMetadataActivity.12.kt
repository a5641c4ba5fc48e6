package com.valratra.n18file.hyperlocal.view

import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.reportstory.model.UploadMediaModel
import java.io.File

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener,
    CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack{

    private var binding: ActivityBulletinMetadataBinding? = null
    var isFetchFromNet:Boolean=false
    private var isDigitalStory:Boolean = false
    private lateinit var recentFile: File

    private var mainheadline: String =""
    private var englishheadline: String =""
    private var videotext: String =""
    private var url: String =""
    private var excerpt: String =""
    private var seoDesc: String =""

    private var hashtagDesc: String =""
    private var yttagDesc: String =""
    private var videocontent: String =""
    private var imageCaption: String =""
    private var displayHeadline: String =""

    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null

    private var adapter: CategorySelectionAdapter? = null

    private var albumAdapter : AlbumAdapter? = null

    private var bodyLength = 0

    private var value: String =""

    private var mUploadImageArrayList: ArrayList<UploadMediaModel> = arrayListOf()

    // Fills the metadata form (images, categories, text fields, video, album and feature lists) from the bulletin data.
    private fun applyBulletinData(activity: BulletinMetadataActivity, data: BulletinMainModel) {
        try {
            // Network data supplies image URLs directly; otherwise images come from the locally
            // picked media, sorted by their imagetype tag.
            if (activity.isFetchFromNet) {

                if(data.feature_img!=null && data.feature_img!="") {
                    Glide.with(activity).load(data.feature_img)
                        .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                        .into(activity.binding?.featureImage!!)
                    activity.binding?.featureImageLl?.visibility = View.VISIBLE
                    activity.binding?.featureImageText?.visibility = View.VISIBLE
                    activity.binding?.tvFeatureDownload?.visibility = View.VISIBLE
                    // The caption editor and source-type spinner are only made visible alongside a
                    // feature image, and neither else branch hides them.
                    activity.binding?.reportStoryCaptionEditorSections?.root?.visibility = View.VISIBLE
                    activity.binding?.spinnerSourceType?.visibility=View.VISIBLE
                } else {
                    activity.binding?.featureImageLl?.visibility = View.GONE
                    activity.binding?.featureImageText?.visibility = View.GONE
                    activity.binding?.tvFeatureDownload?.visibility = View.GONE
                }
                if(data.social_img_s!=null && data.social_img_s!="") {
                    Glide.with(activity).load(data.social_img_s)
                        .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                        .into(activity.binding?.featureSocialImage!!)
                    activity.binding?.featureSocialImageLl?.visibility = View.VISIBLE
                    activity.binding?.featureImageSocial?.visibility = View.VISIBLE
                } else {
                    activity.binding?.featureSocialImageLl?.visibility = View.GONE
                    activity.binding?.featureImageSocial?.visibility = View.GONE
                }
                // Only an explicit false calls this; a null isAlbumStory skips the
                // additional-image section.
                if (data.isAlbumStory == false) {
                    activity.showAdditionalImage()
                }
            }else{
                activity.binding?.featureImageLl?.visibility = View.GONE
                activity.binding?.featureImageText?.visibility = View.GONE
                activity.binding?.tvFeatureDownload?.visibility = View.GONE
                activity.binding?.featureSocialImageLl?.visibility = View.GONE
                activity.binding?.featureImageSocial?.visibility = View.GONE
                // Cleared before refilling from localMedia, so applying the data again does not
                // duplicate additional images.
                activity.mUploadImageArrayList.clear()
                var mUploadMediaArrayList = data.localMedia
                mUploadMediaArrayList?.let {
                    for (mUploadMediaModel in it) {
                        if (mUploadMediaModel.imagetype == "FeatureImage") {
                            Glide.with(activity).load(mUploadMediaModel.mCustomFileUri)
                                .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                                .into(activity.binding?.featureImage!!)
                            activity.binding?.featureImageLl?.visibility = View.VISIBLE
                            activity.binding?.featureImageText?.visibility = View.VISIBLE
                            activity.binding?.reportStoryCaptionEditorSections?.root?.visibility = View.VISIBLE
                            activity.binding?.spinnerSourceType?.visibility=View.VISIBLE
                        } else if (mUploadMediaModel.imagetype == "SocialImage") {
                            Glide.with(activity).load(mUploadMediaModel.mCustomFileUri)
                                .placeholder(activity.resources.getDrawable(R.drawable.small_placeholder))
                                .into(activity.binding?.featureSocialImage!!)
                            activity.binding?.featureSocialImageLl?.visibility = View.VISIBLE
                            activity.binding?.featureImageSocial?.visibility = View.VISIBLE
                        } else if (mUploadMediaModel.imagetype == "AdditionalImage") {
                            activity.mUploadImageArrayList.add(mUploadMediaModel)
                        }
                    }
                }
                // The media adapter is only fed when at least one AdditionalImage entry was found.
                if(activity.mUploadImageArrayList.size>0)
                    activity.sendDataToMediaAdapter(activity.mUploadImageArrayList)
            }

            // A null or empty category list falls back to the activity's own arCategory.
            if (data.cat != null) {

                if (data.cat!!.size > 0) {
                    activity.showCatSeletion(data.cat!!)
                }else{
                    activity.setupReferences(activity.arCategory)
                }
            }else{
                activity.setupReferences(activity.arCategory)
            }

            // The check ignores case and matches the prompt string anywhere in bulletin_type; a
            // null or empty type means not a digital story.
            activity.isDigitalStory = if(data.bulletin_type!=null && data.bulletin_type!!.isNotEmpty()){
                data.bulletin_type!!.contains( activity.resources.getString(R.string.prompt_digital_story ),true)
            } else {
                false
            }

            // bodyLength is only recomputed for a non-empty description; otherwise it keeps its
            // current value, 0 at start.
            data.description?.let{
                if(it.isNotEmpty())
                    activity.bodyLength = activity.countWordsUsingSplit(it)
            }

            if (!data.title.isNullOrEmpty()) {
                activity.mainheadline = data.title!!
                activity.setDataInWebView(activity.binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor, data.title!!)
            }

            if (!data.english_title.isNullOrEmpty()) {
                activity.englishheadline = data.english_title!!
                activity.setDataInWebView(activity.binding?.reportStoryRichEditorSections?.headlineRichEditor, data.english_title!!)
            }
            // An empty url hides the whole slug layout rather than showing an empty field.
            if (!data.url.isNullOrEmpty()) {
                activity.binding?.etUrl?.setText(data.url)
            } else {
                activity.binding?.laySlug?.visibility = View.GONE

            }

            if (!data.seo_description.isNullOrEmpty()) {
                activity.seoDesc = data.seo_description!!
                activity.setDataInWebView(activity.binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor, data.seo_description!!)
            }

            if (!data.hash_tags_s.isNullOrEmpty()) {
                activity.hashtagDesc = data.hash_tags_s!!
                activity.setDataInWebView(activity.binding?.hashtagRichEditorSections?.hashtagRichEditor, data.hash_tags_s!!)
            }

            if (!data.yt_tags_s.isNullOrEmpty()) {
                activity.yttagDesc = data.yt_tags_s!!
                // YouTube tags are set as plain text on the view, not loaded through
                // setDataInWebView like the other fields.
                activity.binding?.yttagRichEditorSections?.yttagRichEditor!!.text=activity.yttagDesc
            }

            // The same SEO editor and seoDesc field are used here, and this runs after
            // seo_description, so when both are present tags is what ends up shown and stored.
            if (!data.tags.isNullOrEmpty()) {
                activity.seoDesc = data.tags!!
                activity.setDataInWebView(activity.binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor, data.tags!!)
            }

            if (!data.video_content.isNullOrEmpty()) {
                activity.videocontent = data.video_content!!
                activity.setDataInWebView(activity.binding?.videocontentRichEditorSections?.videocontentRichEditor, data.video_content!!)
            }

            // description feeds both the word count above and the video detail editor.
            if (!data.description.isNullOrEmpty()) {
                activity.videotext = data.description!!
                activity.setDataInWebView(activity.binding?.videodetailRichEditorSections?.videoRichEditor, data.description!!)
            }

            if (!data.display_headline.isNullOrEmpty()) {
                activity.displayHeadline = data.display_headline!!
                activity.setDataInWebView(activity.binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor, data.display_headline!!)
            }

            if (!data.excerpt.isNullOrEmpty()) {
                activity.excerpt = data.excerpt!!
                activity.setDataInWebView(activity.binding?.excerptDataRichEditorSections?.excerptDataRichEditor, data.excerpt!!)
            }

            if (!data.img_caption.isNullOrEmpty()) {
                activity.imageCaption = data.img_caption!!
                activity.setDataInWebView(activity.binding?.reportStoryCaptionEditorSections?.captionRichEditor, data.img_caption!!)
            }

            if (!data.img_source.isNullOrEmpty()) {
                // Passing false as the filter argument sets the text without filtering the
                // dropdown suggestions.
                activity.binding?.sourceTypeDropdown?.setText(data.img_source,false)
            }

            if (!data.send_to_youtube.isNullOrEmpty()) {
                activity.value=data.send_to_youtube.toString()
                // Only the exact string "1" checks the box; any other non-empty value unchecks it.
                activity.binding?.cbSendToYt?.isChecked = activity.value == "1"
            }

            // Reading recentFile here requires it to have been assigned first; a failure on this
            // line leaves the album and feature-list steps below unapplied.
            if(activity.recentFile.path.isNotEmpty()){
                val uri = Uri.fromFile(activity.recentFile)
                activity.addVideoSetUserSelectedVideo(uri, activity.recentFile.path, true)
            }

            // An album story, a photo_gallery post or a non-empty gallery list each switch the
            // form to album mode, hiding the social image, video and media-upload sections.
            if (data.isAlbumStory == true || data.post_type == "photo_gallery" || !data.photo_gallery_json_ss.isNullOrEmpty()){
                activity.binding?.featureSocialLayout?.visibility = View.GONE
                activity.binding?.featureImageSocial?.visibility = View.GONE
                activity.binding?.featureSocialImageLl?.visibility = View.GONE
                activity.binding?.videocontentRichEditorSections?.root?.visibility = View.GONE
                activity.binding?.videodetailRichEditorSections?.root?.visibility = View.GONE
                activity.binding?.hyperlocalUploadMediaLl?.visibility = View.GONE
                activity.binding?.hyperlocalMediaRecyclervw?.visibility=View.GONE
                activity.binding?.albumLayout?.visibility = View.VISIBLE
                // Without gallery items, add() is called with no arguments instead of loading a
                // list.
                if(data.photo_gallery_json_ss.isNullOrEmpty()){
                    activity.albumAdapter?.add()
                }else{
                    // Items from the bulletin data are flagged isFromServer before they reach the
                    // album adapter.
                    data.photo_gallery_json_ss?.forEach {
                        it.isFromServer = true
                    }
                    activity.albumAdapter?.addItems(data.photo_gallery_json_ss?:ArrayList())
                }
            }

            // Text and album stories use the no-video list for both dropdowns; other stories get
            // separate feature and social-feature lists.
            if (data.isTextStory == true || data.isAlbumStory == true || data.post_type == "photo_gallery"){
                val features_list = activity.resources.getStringArray(R.array.feature_list_no_video)
                val arrayAdapter = ArrayAdapter(activity,R.layout.layout_feature_list,features_list)
                activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                val features_social_list = activity.resources.getStringArray(R.array.feature_list_no_video)
                val arrayAdapter2 = ArrayAdapter(activity,R.layout.layout_feature_list,features_social_list)
                activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapter2)
            }else {
                val features_list = activity.resources.getStringArray(R.array.feature_list)
                val arrayAdapter = ArrayAdapter(activity,R.layout.layout_feature_list,features_list)
                activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                val features_social_list = activity.resources.getStringArray(R.array.feature_social_list)
                val arrayAdapter2 = ArrayAdapter(activity,R.layout.layout_feature_list,features_social_list)
                activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapter2)
            }

        } catch (e: Exception) {
            // Any exception ends the method here, so steps after the failing one are not applied;
            // the only trace is this println.
            println("============================" + e.message)
        }
    }
}
