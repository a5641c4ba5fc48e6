package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Urls

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {
    /**
     * Read together with field validation when leaving the screen to decide the completion flag.
     */
    private var isCategorySelected: Boolean = false
    var dataModel: BulletinMainModel? = null
    private var aspectRatio: String? = null

    private lateinit var toolbar: Toolbar
    var viewModel: BulletinPreviewViewModel? = null

    /**
     * using databinding for loading the layout
     */
    private var binding: ActivityBulletinMetadataBinding? = null

    /**
     * for editing bulletin
     */
    private var isEditing: Boolean = false
    /**
     * Used to build the edit URL when no local model is present.
     */
    private var postId: Int? = null
    private var albumAdapterMain: AlbumAdapter? = null
    private var adapter: CategorySelectionAdapter? = null
    /**
     * Configures the screen from dataModel when one is present; otherwise requests the bulletin
     * from the server. Any exception here shows a toast and closes the activity.
     */
    private fun handleDataModelStep(activity: BulletinMetadataActivity) {
        try {
            if (activity.dataModel != null) {
                // The yt tag and hashtag sections show only when the state matches one of these
                // two string resources. Any other state, or null, hides both.
                when (activity.dataModel?.state == activity.getString(R.string.maharashtra) || activity.dataModel?.state == activity.getString(
                                R.string.westbengal)){
                    true -> {
                        activity.binding?.yttagRichEditorSections?.root?.visibility = View.VISIBLE
                        activity.binding?.hashtagRichEditorSections?.root?.visibility = View.VISIBLE
                    }
                    else -> {
                        activity.binding?.yttagRichEditorSections?.root?.visibility = View.GONE
                        activity.binding?.hashtagRichEditorSections?.root?.visibility = View.GONE
                    }
                }

                // Always overwrites the model's aspect_ratio with this activity's value, even when
                // that value is null.
                activity.dataModel?.aspect_ratio = activity.aspectRatio

                // A null isTextStory is handled the same as false: the video detail label is used
                // and the media upload views are hidden.
                when {
                    (activity.dataModel?.isTextStory != null) -> when (activity.dataModel?.isTextStory!!) {
                        true -> {
                            activity.binding?.tiMain?.hint =
                                    activity.resources.getString(R.string.et_title)
                            activity.binding?.reportStoryRichEditorSections?.promptTitleText?.text =
                                    activity.resources.getString(R.string.txt_headline)
                            activity.binding?.videodetailRichEditorSections?.videoTitleText?.text =
                                    activity.resources.getString(R.string.txt_body_detail)

                            activity.binding?.hyperlocalUploadMediaLl?.visibility = View.VISIBLE
                            activity.binding?.hyperlocalMediaRecyclervw?.visibility = View.VISIBLE
                            // Prompts only for a text story being newly created. A null
                            // project_name makes this check false, so only an empty name prompts.
                            if (activity.dataModel?.project_name?.isEmpty() == true && !activity.isEditing) {
                                activity.showProjectNameDialog()
                            }
                        }
                        false -> {
                            activity.binding?.tiMain?.hint =
                                    activity.resources.getString(R.string.et_title)
                            activity.binding?.reportStoryRichEditorSections?.promptTitleText?.text =
                                    activity.resources.getString(R.string.txt_headline)
                            activity.binding?.videodetailRichEditorSections?.videoTitleText?.text =
                                    activity.resources.getString(R.string.txt_video_detail)

                            activity.binding?.hyperlocalUploadMediaLl?.visibility = View.GONE
                            activity.binding?.hyperlocalMediaRecyclervw?.visibility = View.GONE

                        }
                    }
                    else -> {
                        activity.binding?.tiMain?.hint =
                                activity.resources.getString(R.string.et_title)
                        activity.binding?.reportStoryRichEditorSections?.promptTitleText?.text =
                                activity.resources.getString(R.string.txt_headline)
                        activity.binding?.videodetailRichEditorSections?.videoTitleText?.text =
                                activity.resources.getString(R.string.txt_video_detail)

                        activity.binding?.hyperlocalUploadMediaLl?.visibility = View.GONE
                        activity.binding?.hyperlocalMediaRecyclervw?.visibility = View.GONE
                    }
                }

                if (activity.dataModel?.isAlbumStory == true) {
                    activity.toolbar.title = activity.resources?.getString(R.string.img_gallery)
                    activity.binding?.nonAlbumLayout?.visibility = View.GONE
                    activity.binding?.albumLayoutMain?.visibility = View.VISIBLE
                    activity.binding?.albumLayout?.visibility = View.VISIBLE
                    // Skipped silently when albumAdapterMain is null.
                    activity.albumAdapterMain?.add()
                } else {
                    activity.toolbar.title = activity.resources?.getString(R.string.meta_data)
                    activity.binding?.nonAlbumLayout?.visibility = View.VISIBLE
                    activity.binding?.albumLayoutMain?.visibility = View.GONE
                    activity.binding?.albumLayout?.visibility = View.GONE
                }

                when {
                    // Text, album and photo_gallery posts use the no-video list for both
                    // dropdowns. Other posts get separate feature and social lists.
                    activity.dataModel?.isTextStory == true || activity.dataModel?.isAlbumStory == true || activity.dataModel?.post_type == "photo_gallery" -> {
                        val featureList =
                                activity.resources.getStringArray(R.array.feature_list_no_video)
                        val arrayAdapter =
                                ArrayAdapter(activity, R.layout.layout_feature_list, featureList)
                        activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                        val featureSocialList =
                                activity.resources.getStringArray(R.array.feature_list_no_video)
                        val arrayAdapterSocial =
                                ArrayAdapter(
                                        activity,
                                        R.layout.layout_feature_list,
                                        featureSocialList
                                )
                        activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapterSocial)


                    }
                    else -> {
                        val featureList = activity.resources.getStringArray(R.array.feature_list)
                        val arrayAdapter =
                                ArrayAdapter(activity, R.layout.layout_feature_list, featureList)
                        activity.binding?.atFeatureItems?.setAdapter(arrayAdapter)

                        val featureSocialList =
                                activity.resources.getStringArray(R.array.feature_social_list)
                        val arrayAdapterSocial =
                                ArrayAdapter(
                                        activity,
                                        R.layout.layout_feature_list,
                                        featureSocialList
                                )
                        activity.binding?.atFeatureSocialItems?.setAdapter(arrayAdapterSocial)


                    }
                }
                // Runs after visibility and adapters are set up. The non-null check at the top of
                // this branch covers the assertion.
                activity.setData(activity.dataModel!!)
            } else {
                // no local model yet: load the bulletin being edited from the server
                activity.viewModel?.hitContinueEditMediaSingle(Urls.BULLETIN_EDIT + activity.postId)
                // LiveData observers are tied to this activity's lifecycle, so the response is
                // delivered only while it is active.
                activity.viewModel?.editMediaResponseLiveData?.observe(activity, Observer { response ->
                    handleDataModelResponse(activity, response)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                    activity,
                    "Something went wrong, please try again!! ${e.message}",
                    Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        }
    }

    private fun handleDataModelResponse(
            activity: BulletinMetadataActivity,
            response: ApiResponse
    ) {
        activity.consumeContinueEditResponse(response)
    }


    /**
     * Sends toolbar up-navigation through onBackPressed, so the result is set the same way as for
     * the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Both branches return RESULT_OK with the model attached. Only META_DATA_COMPLETED (1 or 0)
     * and metadataFilled tell the caller whether the metadata is complete, so the caller must read
     * the flag rather than the result code.
     */
    override fun onBackPressed() {
        createCatList()
        // Complete only when every field validates and a category is selected. Either check
        // failing alone gives 0.
        when (isAllFieldsValidated() && isCategorySelected) {
            true -> {
                // Set on the model before it goes into the intent, so the returned model carries
                // the same flag as the extra.
                dataModel?.metadataFilled = 1
                val resultIntent = Intent()
                resultIntent.putExtra("BULLETIN_MODEL", dataModel)
                resultIntent.putExtra("META_DATA_COMPLETED", 1)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            else -> {
                dataModel?.metadataFilled = 0
                val resultIntent = Intent()
                resultIntent.putExtra("BULLETIN_MODEL", dataModel)
                resultIntent.putExtra("META_DATA_COMPLETED", 0)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }
}
