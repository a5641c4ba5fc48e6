package com.valratra.n18file.hyperlocal.view

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valratra.n18file.backgroundservice.BgUpService
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.UpdateStatusResponseModel
import com.valratra.n18file.utils.PreferenceHelper
import jp.wasabeef.richeditor.RichEditor
import java.util.Locale

class BulletinSubmittedActivity : AppCompatActivity(), EditBulletinDialog.EditBullCallBack,
    VideoUploadDialog.ReUploadCallBack, RejectStoryDialog.CallBack, CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener {

    private var binding: ActivityBulletinSubmittedBinding? = null
    private var gson: Gson = Gson()
    var viewModel: BulletinPreviewViewModel? = null
    private var isEditing: Boolean = false
    private var userType: String = ""
    /**
     * Set once an approve or reject call returns status 1.
     */
    private var bulletinApprovedOrRejected: Boolean = false
    internal var bulletinMainModel: BulletinMainModel? = null
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null

    private fun setDataFeatureLocal(bulletinMainModel: BulletinMainModel?) {
        var isLocalFeatureImage = true
        // localMedia must be non-null; a null list throws here. Every entry is scanned with no
        // break, so the last FeatureImage entry decides which image is shown.
        for (uploadMediaModel in bulletinMainModel?.localMedia!!) {
            if (uploadMediaModel.imagetype.equals("FeatureImage")) {
                Glide.with(this).load(uploadMediaModel.fileUri).placeholder(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
                    .into(binding?.featureImage!!)

                isLocalFeatureImage = false
            }
        }
        // The server URL is used only when no local FeatureImage was found; an empty URL falls
        // back to the placeholder.
        if (isLocalFeatureImage) {
            if (bulletinMainModel?.feature_img != null && bulletinMainModel?.feature_img!!.isNotEmpty()) {
                Glide.with(this).load(bulletinMainModel?.feature_img).placeholder(
                    resources.getDrawable(
                        com.valratra.n18file.R.drawable.small_placeholder
                    )
                )
                    .into(binding?.featureImage!!)
            } else {
                binding?.featureImage?.setImageDrawable(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
            }
        }
    }

    private fun setDataSocialLocal(bulletinMainModel: BulletinMainModel?) {
        var isLocalFeatureSocialImage = true
        for (uploadMediaModel in bulletinMainModel?.localMedia!!) {
            if (uploadMediaModel.imagetype.equals("SocialImage")) {
                Glide.with(this).load(uploadMediaModel.fileUri).placeholder(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
                    .into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
                isLocalFeatureSocialImage = false
            }
        }

        // The social block stays visible only when a local SocialImage or a non-empty social_img_s
        // exists; otherwise it is hidden.
        if (isLocalFeatureSocialImage) {
            if (bulletinMainModel?.social_img_s != null && bulletinMainModel?.social_img_s != "") {
                Glide.with(this).load(bulletinMainModel?.social_img_s).placeholder(
                    resources.getDrawable(
                        com.valratra.n18file.R.drawable.small_placeholder
                    )
                )
                    .into(binding?.featureSocialImage!!)
                binding?.featureSocialImageLl?.visibility = View.VISIBLE
                binding?.featureImageSocial?.visibility = View.VISIBLE
            } else {
                binding?.featureSocialImage?.setImageDrawable(resources.getDrawable(com.valratra.n18file.R.drawable.small_placeholder))
                binding?.featureSocialImageLl?.visibility = View.GONE
                binding?.featureImageSocial?.visibility = View.GONE
            }
        }
    }

    private fun consumeResponse(apiResponse: ApiResponse) {

        // Statuses other than loading, success and error are ignored.
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
                binding?.submitCardview?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                apiResponse.data?.let {
                    // A parse or cache failure is shown as a toast and logged. The screen then
                    // stays unfilled.
                    try {
                        bulletinMainModel = Gson().fromJson(
                            it,
                            object : TypeToken<BulletinMainModel?>() {}.type
                        )

                        // The cache key is the state upper-cased in the default locale, e.g.
                        // "DASHBOARD_CATEGORIES_" plus "DELHI". A null state gives the literal
                        // suffix "null". The screen is filled only when cached categories exist;
                        // otherwise they are fetched first.
                        if (PreferenceHelper(this).getCategoriesModelList(
                                "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
                            ) != null
                        ) {
                            arCategory = PreferenceHelper(this).getCategoriesModelList(
                                "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
                            )

                            setData(bulletinMainModel)

                        } else {
                            getDashboardCategoryList()
                        }

                    } catch (e: Exception) {
                        Toast.makeText(this, e.message.toString(), Toast.LENGTH_SHORT).show()
                        println("========================== ${e.message}")
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                Toast.makeText(this@BulletinSubmittedActivity, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private fun consumeApproveResponse(url: String, apiResponse: ApiResponse) {
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.submitCardview?.visibility = View.VISIBLE
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                apiResponse.data?.let {
                    val updateStatusResponseModel = Gson().fromJson(
                        it,
                        UpdateStatusResponseModel::class.java
                    )
                    // Only status 1 counts as success. Any other status, or a null body, leaves
                    // the buttons as they are and shows no message.
                    if (updateStatusResponseModel != null && updateStatusResponseModel.status != null && updateStatusResponseModel.status == 1) {
                        bulletinApprovedOrRejected = true
                        // bulletinApprovedOrRejected is already set above, but the toast and the
                        // hiding of the approver and edit controls happen only when the response
                        // carries a message.
                        updateStatusResponseModel.message?.let {
                            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                            // Only the update-status call also disables the edit button; every
                            // successful call hides it.
                            if (url.contains(Urls.BULLETIN_UPDATE_STATUS)) {
                                binding?.btnEdit?.setEnabled(false)
                                binding?.btnEdit?.setClickable(false)
                                binding?.btnEdit?.setSelected(false)
                            }
                            binding?.viewApprover?.visibility = View.GONE
                            binding?.btnEdit?.visibility = View.GONE
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding?.submitCardview?.visibility = View.GONE
                binding?.submitProgress?.visibility = View.GONE
                Toast.makeText(this@BulletinSubmittedActivity, apiResponse.error?.message, Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private fun setDataInWebView(richEditor: RichEditor?, it: String) {

        richEditor?.let { editor ->
            try {
                // Posting defers the work to the editor's UI queue. Interaction is switched off
                // only after the HTML is set, so the content ends up read-only.
                editor.post(object : Runnable {
                    override fun run() {
                        editor.setHtml(it)
                        editor.setEnabled(false)
                        editor.setClickable(false)
                        editor.isFocusable = false
                    }
                })
            } catch (e: Exception) {
            }
        }
    }

    private fun consumeFinalResponse(apiResponse: ApiResponse) {

        when (apiResponse.status) {
            // Only the progress indicator is shown here; the card view is not made visible while
            // loading.
            Status.LOADING -> {
                binding?.submitProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                // The final delete runs only for a real post id; null and 0 are skipped.
                if (bulletinMainModel?.post_id != null && bulletinMainModel?.post_id != 0) {
                    viewModel?.deleteFinal(bulletinMainModel?.post_id.toString())
                }
            }
            Status.ERROR -> {
                binding?.submitProgress?.visibility = View.GONE
                binding?.submitCardview?.visibility = View.GONE
                Toast.makeText(this@BulletinSubmittedActivity, apiResponse.error?.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    internal fun callBgService(data: BulletinMainModel) {
        val intent = Intent(applicationContext, BgUpService(applicationContext)::class.java)
        // isEditing and userType are read when the intent is built, so later changes do not reach
        // a service that has already started.
        intent.putExtra("SERVICETYPE", 0)
        intent.putExtra("story_type", "HYPERLOCAL")
        intent.putExtra("BULLETIN_POSTID", data.post_id)
        intent.putExtra("USERTYPE", userType)
        intent.putExtra("EDIT", isEditing)
        intent.putExtra("bulletin", data)
        startService(intent)
    }
}
