package com.valratra.n18file.hyperlocal.view

import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewinno.FrameCaptureDialog
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.utils.PreferenceHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener, CompoundButton.OnCheckedChangeListener,
    AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    var dataModel: BulletinMainModel? = null
    private var isImageClick = false
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val gson: Gson = Gson()
    private var isFeatureServerDeleted: Boolean = false
    private lateinit var recentFile: File
    private var isFeaturedImageClick: Boolean = false
    private var isSocialDropSelected: Boolean = false
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    private var arCategory: ArrayList<BulletinCMSCategoryDataModel>? = null
    private var aspectRatio: String? = ""
    private fun doFeatureChange(position: Int) {
        // Album, gallery and text stories have no video to take frames from, so every option goes
        // straight to the image picker and no hosted image is removed here.
        if (dataModel?.isAlbumStory == true || dataModel?.post_type == "photo_gallery" || dataModel?.isTextStory == true) {
            // These flags tell the picker result which slot to fill: the feature image, not the
            // social or inline image.
            isFeaturedImageClick = true
            isSocialDropSelected = false
            isImageClick = false
            // Runtime permissions exist only from API 23; on older devices they are granted at
            // install, so the picker dialog opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                checkForRuntimePermissions()
            } else openAlertDialog()
            return
        }
        // A feature image already hosted on the server is removed before it gets replaced
        if (position == 1 && dataModel?.feature_img?.contains("http") == true && !isFeatureServerDeleted) onCrossImgClick(
            dataModel?.feature_img ?: ""
        )
        when (position) {
            // An empty path means there is no local copy of the video yet, so it is downloaded
            // first, passing the same option along.
            0 -> if (recentFile.path.length > 0) {
                val retriev = MediaMetadataRetriever()
                retriev.setDataSource(recentFile.path)
                // The time is in microseconds, so 0 asks for the frame nearest the start of the
                // video.
                val firstFrame = retriev.getFrameAtTime(0);
                saveMediaToStorage(firstFrame!!)
                // With the first-frame option, the hosted image is removed only after the new
                // frame has been saved.
                if (dataModel?.feature_img?.contains("http") == true && !isFeatureServerDeleted) onCrossImgClick(
                    dataModel?.feature_img ?: ""
                )
            } else downloadTask(dataModel, true, position)
            1 -> if (recentFile.path.length > 0) {
                // The hosted image was already removed above, before the user picks a frame.
                val framedialog = FrameCaptureDialog.newInstance(recentFile.path)
                framedialog.listener = object : FrameCaptureDialog.FrameCaptureListener {
                    override fun onCapture(path: String) {
                        setupMetaFeatureImage(path)
                        framedialog.dismiss()
                    }
                }
                framedialog.show(supportFragmentManager, null)
            } else downloadTask(dataModel, true, position)
            // Same picker flow as the story types above, for a feature image chosen by the user.
            2 -> {
                isFeaturedImageClick = true
                isSocialDropSelected = false
                isImageClick = false
                if (Build.VERSION.SDK_INT >= 23) {
                    checkForRuntimePermissions()
                } else openAlertDialog()
            }
        }
    }

    private fun showMediaDecisionDialog(itemId: Int, isFeatureImage: Boolean) {
        AlertDialog.Builder(this, R.style.MaterialAlertDialogStyle).apply {
            setMessage("Replacing image will delete existing image from the server, Are you sure you want to continue?")
            // Only Proceed runs the change that may delete the hosted image; Cancel leaves both
            // images as they are.
            setPositiveButton("Proceed") { dialog, _ ->
                if (isFeatureImage) {
                    doFeatureChange(itemId)
                } else {
                    doSocialImgChange(itemId)
                }
                dialog.dismiss()
            }
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
        }.create().show()
    }

    private fun loadData() {
        uiScope.launch {
            // The worker runs on IO, and the rest resumes on the main thread only after it
            // returns, so dataModel is filled before the aspect ratio is copied in.
            withContext(Dispatchers.IO) {
                loadDataWorker(this@BulletinMetadataActivity)
            }
            try {
                dataModel?.aspect_ratio = aspectRatio
                // Categories are cached per state under the upper-cased state name, e.g.
                // "DASHBOARD_CATEGORIES_DELHI"; a cache hit shows the sheet without a request.
                if (PreferenceHelper(this@BulletinMetadataActivity).getCategoriesModelList("DASHBOARD_CATEGORIES_" + dataModel?.state?.toUpperCase()) != null) {
                    arCategory =
                        PreferenceHelper(this@BulletinMetadataActivity).getCategoriesModelList("DASHBOARD_CATEGORIES_" + dataModel?.state?.toUpperCase())
                    handleDataModel()
                } else {
                    getDashboardCategoryList()
                }
            } catch (e: Exception) {
                // Any failure here is only printed, and the category sheet is not shown.
                println("===================== " + e.message)
            }
        }
    }

    private fun getDashboardCategoryList() {
        // The saved state is a comma-separated list; "A,B" splits into 2 entries and sends one
        // request per state.
        if (PreferenceHelper(this).getString("state")!!.split(",").size > 1) {
            val states: MutableList<String> =
                PreferenceHelper(this).getString("state")!!.split(",").toMutableList()
            for (state in states) {
                bulletinMenuViewModel?.hitCategoryMultipleStatesApi(state)
            }
        } else {
            bulletinMenuViewModel?.hitCategoryApi(PreferenceHelper(this).getString("state")!!)
        }
        // Collection runs on IO; handleDataModel moves back to the UI thread itself.
        CoroutineScope(Dispatchers.IO).launch {
            bulletinMenuViewModel!!.stateCategory.collect { categoryResponse ->
                when (categoryResponse) {
                    is BulletinMenuViewModel.UIState.Success -> {
                        // Each success carries the state it was requested for, so each response is
                        // cached under its own key.
                        consumeCategoryResponse(categoryResponse.data!!, categoryResponse.currentState)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun consumeCategoryResponse(apiResponse: Response<JsonElement>, state: String) {
        if (apiResponse.body() != null) {
            val bulletinCMSCategoryModel: BulletinCMSCategoryModel? = gson.fromJson(
                apiResponse.body(),
                BulletinCMSCategoryModel::class.java
            )
            // A missing or empty category list is not cached, so the next load requests it again.
            if (bulletinCMSCategoryModel?.category != null && bulletinCMSCategoryModel.category?.size!! > 0) {
                PreferenceHelper(this@BulletinMetadataActivity).putCategoriesModelList(
                    "DASHBOARD_CATEGORIES_" + state.toUpperCase(),
                    bulletinCMSCategoryModel.category
                )
                // The list shown is always read back for the story's own state, whichever state's
                // response just arrived.
                arCategory = PreferenceHelper(this@BulletinMetadataActivity)
                    .getCategoriesModelList("DASHBOARD_CATEGORIES_" + dataModel?.state?.toUpperCase())
                handleDataModel()
            }
        }
    }

    private fun handleDataModel() {
        runOnUiThread {
            if (arCategory?.size!! > 0) {
                HyperlocalCategoryBottomSheet(arCategory as java.util.ArrayList<com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel>?).setCallback(
                    object : HyperlocalCategoryBottomSheet.CallBack {
                        override fun onItemDataClick(
                            category: BulletinCMSCategoryDataModel?,
                            position: Int
                        ) {
                        }

                        override fun onItemClick(
                            category: BulletinCMSCategoryDataModel?,
                            categoryId: Int,
                            position: Int
                        ) {
                            // Id 0 stands for BREAKING, which has no CMS id and is shown bold in
                            // black.
                            if (categoryId == 0) {
                                dataModel?.category_id = categoryId
                                dataModel?.category = "BREAKING"
                                dataModel?.category_cms_id = null
                                val spannable = SpannableString("Category: BREAKING")
                                spannable.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    spannable.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannable.setSpan(
                                    ForegroundColorSpan(Color.BLACK),
                                    0,
                                    spannable.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                binding.tvCategoryText.text = spannable
                                // The tag holds the chosen category id as text.
                                binding.tvCategoryText.tag = "${dataModel?.category_id}"
                            } else {
                                // The id is resolved per state, so the same category can map to
                                // different ids in different states.
                                val category_id = category?.let {
                                    CategoryHelper.getIdFromCategory(
                                        it, categoryId,
                                        dataModel!!.state!!.toUpperCase()
                                    )
                                }
                                val category_id_spnl = CategoryHelper.getNewsLetterId(category!!)

                                if (categoryId != 0) {
                                    dataModel?.category_id = category_id!!
                                    // The old newsletter id list is emptied before it is replaced
                                    // by the list for the new category.
                                    dataModel?.newsletter_category_ids?.clear()
                                    dataModel?.newsletter_category_ids = category_id_spnl
                                    dataModel?.category = category.name
                                    dataModel?.category_cms_id = category.id

                                    binding.tvCategoryText.text =
                                        " Category: ${dataModel?.category} "
                                    binding.tvCategoryText.tag = "${dataModel?.category_id}"
                                } else {
                                    dataModel?.category_id = categoryId
                                    dataModel?.category = "BREAKING"
                                    dataModel!!.newsletter_category_ids?.clear()
                                    dataModel!!.newsletter_category_ids?.add("10e0984a-be95-4e98-a122-b9365d743bc4")
                                    dataModel?.category_cms_id = null
                                    binding.tvCategoryText.text = "Category: BREAKING"
                                    binding.tvCategoryText.tag = "${dataModel?.category_id}"
                                }
                            }
                        }

                    }).show(supportFragmentManager, null)
            }
        }
    }

}
