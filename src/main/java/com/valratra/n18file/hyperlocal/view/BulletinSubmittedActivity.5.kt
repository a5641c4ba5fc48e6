package com.valratra.n18file.hyperlocal.view

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.EditBulletinDialog
import com.valratra.n18file.hyperlocal.viewinno.HyperlocalMediaViewAdapter
import com.valratra.n18file.hyperlocal.viewinno.RejectStoryDialog
import com.valratra.n18file.hyperlocal.viewinno.VideoUploadDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class BulletinSubmittedActivity : AppCompatActivity(),
    CompoundButton.OnCheckedChangeListener,
    PlayerVisibilityListener, EditBulletinDialog.EditBullCallBack,
    RejectStoryDialog.CallBack, VideoUploadDialog.ReUploadCallBack {

    private var binding: ActivityBulletinSubmittedBinding? = null

    private var bulletinMainModel: BulletinMainModel? = null
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    private var gson: Gson = Gson()

    private var mUploadImageArrayList = ArrayList<UploadMediaModel>()

    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null

    /**
     * The three companion handlers do the same thing: each passes the response straight to
     * consumeFinalResponse.
     */
    companion object {
        private fun handleSetDataResponse(
            activity: BulletinSubmittedActivity,
            response: ApiResponse
        ) {
            activity.consumeFinalResponse(response)
        }

        private fun handleSetDataResponseSecond(
            activity: BulletinSubmittedActivity,
            response: ApiResponse
        ) {
            activity.consumeFinalResponse(response)
        }

        private fun handleSetDataResponseThird(
            activity: BulletinSubmittedActivity,
            response: ApiResponse
        ) {
            activity.consumeFinalResponse(response)
        }
    }

    private var mAdditionalList = ArrayList<UploadMediaModel>()

    /**
     * Returns false when url equals the id of any photo_gallery entry. Returns true when there is
     * no model or no gallery.
     */
    private fun isNotAlbumCopy(url: String?): Boolean {
        if (bulletinMainModel != null) {
            var trueOrFalse = true
            bulletinMainModel!!.photo_gallery?.forEach { item ->
                if (item.id == url) {
                    trueOrFalse = false
                }
            }


            return trueOrFalse
        } else {
            return true
        }

    }

    private fun getDashboardCategoryList() {

        // The "state" preference is a comma-separated list. With more than one entry, one category
        // request is sent per state; otherwise a single request is sent.
        if (PreferenceHelper(this).getString("state")!!.split(",").size > 1) {
            for (state in PreferenceHelper(this).getString("state")!!.split(",")) {
                bulletinMenuViewModel?.hitCategoryMultipleStatesApi(state)
            }
        } else {
            bulletinMenuViewModel?.hitCategoryApi(PreferenceHelper(this).getString("state")!!)
        }


        // Collection runs on the IO dispatcher, so consumeCategoryResponse has to move view
        // updates to the main thread itself.
        CoroutineScope(Dispatchers.IO).launch {


            bulletinMenuViewModel!!.stateCategory.collect(DashboardCategoryCollector(this@BulletinSubmittedActivity))

        }
    }


    fun consumeCategoryResponse(
        apiResponse: Response<JsonElement>,
        state: String
    ) {
        // The views are touched here, so this block is posted to the UI thread.
        runOnUiThread {
            binding?.submitProgress?.visibility = View.GONE
            binding?.submitCardview?.visibility = View.GONE
            if (apiResponse.body() != null) {
                val categoryModel =
                    gson.fromJson(apiResponse.body(), BulletinCMSCategoryModel::class.java)
                if (categoryModel?.category != null) {
                    // An empty category list leaves the cache and the screen data unchanged,
                    // although the progress views are already hidden.
                    if (categoryModel.category != null && categoryModel.category!!.size > 0) {

                        // The cache is written under the key of the state this response answers.
                        // It is read back under the bulletin's own state, so with several states,
                        // arCategory always holds the bulletin's state list.
                        PreferenceHelper(this).putCategoriesModelList(
                            "DASHBOARD_CATEGORIES_" + state.uppercase(Locale.getDefault()),
                            categoryModel.category
                        )
                        arCategory = PreferenceHelper(this).getCategoriesModelList(
                            "DASHBOARD_CATEGORIES_" + bulletinMainModel?.state?.uppercase(Locale.getDefault())
                        )

                        setData(bulletinMainModel)

                    }
                }

            }
        }


    }

    private fun setDataImages(bulletinMainModel: BulletinMainModel?) {

        // The list is cleared first, so calling this again rebuilds it instead of appending
        // duplicates.
        mUploadImageArrayList.clear()

        // Local additional images
        for (i in 0..<bulletinMainModel?.localMedia?.size!!) {
            // Only local entries whose imagetype contains "AdditionalImage" are added. fileUrl and
            // fileUri both receive the local uri.
            if (bulletinMainModel.localMedia?.get(i)?.imagetype?.contains("AdditionalImage") == true) {
                mUploadImageArrayList.add(
                    UploadMediaModel(
                        type = "Photo",
                        thumbnailUrl = null,
                        videoThumbnail = "",
                        fileUrl = bulletinMainModel.localMedia?.get(i)?.fileUri,
                        fileUri = bulletinMainModel.localMedia?.get(i)?.fileUri,
                        isRemoteImage = false,
                        imageContentType = "",
                        mediaType = "",
                        newImage = false,
                        bottom_title = "Default",
                        imageCaption = bulletinMainModel.addmore_media?.get(i)?.caption,
                        imageSource = bulletinMainModel.addmore_media?.get(i)?.source,
                        imageAltTag = bulletinMainModel.addmore_media?.get(i)?.alt,
                    )
                )
            }
        }


        // Remote images, skipping videos and the featured and social images
        for (i in 0..<bulletinMainModel?.media?.size!!) {

            // The match is case-sensitive, so only the exact substrings ".mp4" and ".MOV" are
            // skipped.
            if (!bulletinMainModel!!.media!![i].contains(".mp4") && !bulletinMainModel!!.media!![i].contains(
                    ".MOV"
                )
            ) {

                // Entries equal to the feature image or the social image URL are left out.
                if (bulletinMainModel!!.media!![i] != bulletinMainModel!!.feature_img) {
                    if (bulletinMainModel!!.media!![i] != bulletinMainModel!!.social_img_s) {
                        // Caption, source and alt come from addmore_media at the same index i, so
                        // the two lists are paired by position.
                        mUploadImageArrayList.add(
                            UploadMediaModel(
                                type = "Photo",
                                thumbnailUrl = null,
                                fileUrl = "",
                                fileUri = bulletinMainModel!!.media!![i],
                                isRemoteImage = true,
                                imageContentType = "",
                                mediaType = "",
                                newImage = false,
                                bottom_title = "Default",
                                videoThumbnail = bulletinMainModel!!.media!![i],
                                imageCaption = bulletinMainModel!!.addmore_media?.get(i)?.caption,
                                imageSource = bulletinMainModel!!.addmore_media?.get(i)?.source,
                                imageAltTag = bulletinMainModel!!.addmore_media?.get(i)?.alt,
                            )
                        )
                    }
                }
            }
        }


        addToRecyclerView(mAdditionalList)
    }


    private fun addToRecyclerView(mUploadImageArrayList: ArrayList<UploadMediaModel>) {
        // A new horizontal layout manager is set on every call.
        val layoutManager = LinearLayoutManager(this@BulletinSubmittedActivity, RecyclerView.HORIZONTAL, false)
        binding?.additionalMediaRecycler?.layoutManager = layoutManager

        // When the list is empty, both the label and the recycler are hidden instead of showing an
        // empty strip.
        if (mUploadImageArrayList.isNotEmpty()) {
            binding?.tvImageList?.visibility = View.VISIBLE
            binding?.additionalMediaRecycler?.visibility = View.VISIBLE
            binding?.additionalMediaRecycler?.adapter = HyperlocalMediaViewAdapter(this@BulletinSubmittedActivity,mUploadImageArrayList)
        } else {

            binding?.tvImageList?.visibility = View.GONE
            binding?.additionalMediaRecycler?.visibility = View.GONE

        }
    }





}
