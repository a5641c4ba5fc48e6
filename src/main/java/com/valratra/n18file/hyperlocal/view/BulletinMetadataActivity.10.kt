package com.valratra.n18file.hyperlocal.view

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel

// Validation routine that checks the form fields and copies their values
// into the data model. Members used here but declared elsewhere in the class:
//   var featureImageView: ImageView
//   fun showsnackbar(msg: String)
class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener, HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener, AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    internal var viewModel: BulletinPreviewViewModel? = null
    private var binding: ActivityBulletinMetadataBinding? = null
    internal var dataModel: BulletinMainModel? = null

    private var mainheadline: String = ""
    private var englishheadline: String = ""
    private var englishkeywork: String = ""
    private var videotext: String = ""
    private var isValidate: Boolean = false
    private var url: String = ""
    private var excerpt: String = ""
    private var seoDesc: String = ""
    private var hashtagDesc: String = ""
    private var yttagDesc: String = ""
    private var videocontent: String = ""
    private var adapter: CategorySelectionAdapter? = null
    private var selcategory: String? = ""
    private var bodyLength: Int = 0
    private var isDigitalStory: Boolean = false
    private var imageCaption: String = ""
    private var imageSource: String = ""
    private var displayHeadline: String = ""
    private var others: String = ""
    private var value: String = ""

    /**
     * Copies the form into dataModel before any check, so the model is updated even when
     * validation fails. Returns false at the first failing rule and shows that rule's snackbar.
     */
    private fun isAllFieldsValidated(): Boolean {
        // Reset first so a true left over from an earlier call cannot leak into this result.
        isValidate = false
        selcategory = adapter?.selected?.name
        if (binding != null) {
            url = binding?.etUrl?.text.toString()
            // Tags always come from the SEO description, so the keyword checks below pass or fail
            // on that field.
            englishkeywork = seoDesc
            others = binding?.etOthers?.text.toString()
            // Text typed into "others" takes precedence over the dropdown choice for the image
            // source.
            if (others.length > 0 && others != null) {
                imageSource = others
            } else {
                imageSource = binding?.sourceTypeDropdown?.text.toString()
            }
            // Refreshed on each call so the drawable checks below see the image currently shown.
            featureImageView = binding!!.featureImage

        }


// setting data to model.
        dataModel?.title = mainheadline
        dataModel?.url = url
        dataModel?.tags = englishkeywork
        dataModel?.english_title = englishheadline
        dataModel?.excerpt = excerpt
        dataModel?.seo_description = seoDesc
        dataModel?.hash_tags_s = hashtagDesc
        dataModel?.yt_tags_s = yttagDesc
        dataModel?.hash_tags = hashtagDesc
        dataModel?.yt_tags = yttagDesc
        dataModel?.video_content = videocontent
        dataModel?.category = selcategory
        dataModel?.description = videotext
        dataModel?.img_caption = imageCaption
        dataModel?.img_source = imageSource
        dataModel?.display_headline = displayHeadline
        dataModel?.send_to_youtube = value

        // Text stories are pushed to the view model before validation runs, so invalid input still
        // reaches it.
        if (dataModel?.isTextStory != null) {
            if (dataModel?.isTextStory!!) {
                if (viewModel != null) {
                    viewModel?.update(dataModel)
                }

            }
        }

        // Checks every rule at once. Headline, English headline and display headline must each be
        // 1 to 200 characters, and the caption at most 80. A digital story also needs a body of at
        // least 250, so 249 fails. If any rule fails, the else-if chain below names the first one.
        if (!mainheadline.isNullOrEmpty() && mainheadline.length > 0 && mainheadline.length <= 200 && !englishheadline.isNullOrEmpty() && englishheadline.length > 0 && englishheadline.length <= 200 && !englishkeywork.isNullOrEmpty() && englishkeywork.length > 0 && !videotext.isNullOrEmpty() && videotext.length > 0 && (isDigitalStory && bodyLength >= 250 || !isDigitalStory) && !displayHeadline.isNullOrEmpty() && displayHeadline.length > 0 && displayHeadline.length <= 200 && imageCaption.length <= 80) {
            if (dataModel?.isTextStory == true) {

                // A text story must have a feature image, then a non-empty caption of at most 80
                // characters, then an image source. Each one that fails shows its own message.
                isValidate = featureImageView?.drawable != null
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                    return isValidate
                }
                if (featureImageView?.drawable != null) {
                    isValidate = imageCaption.length > 0
                }
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                    return isValidate
                }
                if (featureImageView?.drawable != null) {

                    isValidate = imageCaption.length <= 80
                }
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.caption_field))
                    return isValidate
                }
                if (featureImageView?.drawable != null) {
                    isValidate = imageSource.length > 0
                }
                if (!isValidate) {
                    showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                    return isValidate
                }
            } else if (featureImageView?.drawable != null && imageCaption.length == 0) {
                isValidate = false
                showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
                return isValidate
            } else {
                isValidate = true
            }
            // YouTube tags are optional, but if given they must be 2 to 500 characters long. A
            // single character is rejected.
            if (yttagDesc.length > 0) {
                if (yttagDesc.length > 500) {
                    isValidate = false
                    showsnackbar(resources.getString(R.string.tag_field))
                    return isValidate
                } else if (yttagDesc.length < 2) {
                    isValidate = false
                    showsnackbar(resources.getString(R.string.tag_field_min))
                    return isValidate

                }
            }

            return isValidate

        } else if (mainheadline.isNullOrEmpty() || mainheadline.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (mainheadline.length > 200) {
            isValidate = false
            showsnackbar(resources.getString(R.string.title_field))
            return isValidate

        } else if (englishheadline.isNullOrEmpty() || englishheadline.length == 0) {
            isValidate = false
            binding?.etTitle?.error
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (englishheadline.length > 200) {
            isValidate = false
            showsnackbar(resources.getString(R.string.englistitle_field))
            return isValidate

        } else if (featureImageView?.drawable == null && dataModel?.isTextStory!!) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (featureImageView?.drawable == null && dataModel?.isAlbumStory!!) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (featureImageView?.drawable != null && imageCaption?.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (displayHeadline.isNullOrEmpty() || displayHeadline.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (displayHeadline.length > 200) {
            isValidate = false
            showsnackbar(resources.getString(R.string.display_field))
            return isValidate

        } else if (imageCaption.length > 80) {
            isValidate = false
            showsnackbar(resources.getString(R.string.caption_field))
            return isValidate

        } else if (excerpt.length > 350) {
            isValidate = false
            showsnackbar(resources.getString(R.string.excerpt_field))
            return isValidate

        } else if (englishheadline.isNullOrEmpty() || englishheadline.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (englishkeywork.isNullOrEmpty() || englishkeywork.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (dataModel?.isAlbumStory != true && dataModel?.post_type != "photo_gallery" && dataModel?.photo_gallery_json_ss.isNullOrEmpty() && videotext.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_field))
            return isValidate

        } else if (videotext.isNullOrEmpty()) {
            // album or gallery stories need no description text
            isValidate = true
            return isValidate

        } else if (selcategory?.length == 0) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_on_mandatory_cat))
            return isValidate

        } else if (isDigitalStory && bodyLength < 250) {
            isValidate = false
            showsnackbar(resources.getString(R.string.msg_body_length))
            return isValidate

        } else if (yttagDesc.length > 0) {
            if (yttagDesc.length > 500) {
                isValidate = false
                showsnackbar(resources.getString(R.string.tag_field))
                return isValidate
            } else if (yttagDesc.length < 2) {
                isValidate = false
                showsnackbar(resources.getString(R.string.tag_field_min))
                return isValidate
            }
        }

        // Nothing in the chain sets isValidate to true except the empty-description branch, so
        // reaching here returns the false set at the top.
        return isValidate

    }


}
