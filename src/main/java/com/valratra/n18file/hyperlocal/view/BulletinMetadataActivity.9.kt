package com.valratra.n18file.hyperlocal.view

import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import java.io.File
import jp.wasabeef.richeditor.RichEditor

class BulletinMetadataActivity : AppCompatActivity(),
    View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener,
    CompoundButton.OnCheckedChangeListener,
    AddProjectNameDialog.CallBack,
    AlbumAdapter.CallBack {
    private var binding: ActivityBulletinMetadataBinding? = null
    var dataModel: BulletinMainModel? = null

    private fun setupMetaFeatureImage(path: String?) {
        // View changes and Glide's into() must run on the main thread, so the whole update is
        // posted there whatever thread calls this.
        runOnUiThread {

            // The Uri is built before the empty-path check, so the media list entry below is added
            // even when no image is shown.
            val uri = Uri.fromFile(File(path))
            if (dataModel?.isAlbumStory() == true || dataModel?.post_type == "photo_gallery") {
                if (path != null && !path.equals("")) {
                    // binding must already be inflated here; the !! throws otherwise.
                    Glide.with(this).load(path).placeholder(resources.getDrawable(R.drawable.small_placeholder))
                        .into(binding?.featureImage!!)
                    binding?.featureImageLl?.visibility = View.VISIBLE
                    binding?.featureImageText?.visibility = View.VISIBLE
                    binding?.tvFeatureDownload?.visibility = View.GONE
                    binding?.reportStoryCaptionEditorSections?.metadataRichCaptionSections?.visibility =
                        View.VISIBLE
                    binding?.spinnerSourceType?.visibility = View.VISIBLE

                } else {
                    // An empty or null path only resets the image to the placeholder and leaves
                    // visibility as it was.
                    binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                }
            } else {
                if (path != null && !path.equals("")) {

                    Glide.with(this).load(path).placeholder(resources.getDrawable(R.drawable.small_placeholder))
                        .into(binding?.featureImage!!)
                    binding?.featureImageLl?.visibility = View.VISIBLE
                    binding?.featureImageText?.visibility = View.VISIBLE
                    binding?.tvFeatureDownload?.visibility = View.GONE
                    binding?.reportStoryCaptionEditorSections?.metadataRichCaptionSections?.visibility =
                        View.VISIBLE
                    binding?.spinnerSourceType?.visibility =
                        View.VISIBLE
                } else {
                    binding?.featureImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
                }
            }

            // The same file Uri is passed in both Uri slots, tagged "FeatureImage".
            addFeatureImgInMediaList(
                resources.getString(R.string.txt_photo),
                null, "", uri, uri, "FeatureImage")

        }


    }

    private fun setupMetaSocialImage(path: String?) {
        runOnUiThread {

            val uri = Uri.fromFile(File(path))
            // Unlike the feature image, this path has no album or gallery check.
            if (path != null && !path.equals("")) {

                Glide.with(this).load(path).placeholder(resources.getDrawable(R.drawable.small_placeholder))
                    .into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(R.drawable.small_placeholder))
            }

            // Added whether or not the path was empty, like the feature image entry.
            addSocialEntryInMediaList(
                resources.getString(R.string.txt_photo),
                null, "", uri, uri)

        }
    }

    /**
     * A null editor is skipped silently.
     */
    private fun setDataInWebView(richEditor : RichEditor?,content: String?) {
        if (richEditor != null) {
            try {
                // Sets the HTML once the editor's view is ready
                richEditor.post(Runnable {
                    richEditor.setHtml(content,true)
                })
            } catch (e: Exception) {
            }
        }


    }

}
