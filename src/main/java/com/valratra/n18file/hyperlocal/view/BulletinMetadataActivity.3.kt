package com.valratra.n18file.hyperlocal.view

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.utils.widget.NoScrollExListView
import java.io.File

class BulletinMetadataActivity : AppCompatActivity(),
    View.OnTouchListener,
    HyperlocalMediaAdapter.OnCrossImgClickListener,
    CompoundButton.OnCheckedChangeListener,
    AddProjectNameDialog.CallBack, AlbumAdapter.CallBack {

    private lateinit var toolbar: Toolbar
    lateinit var viewModel: BulletinPreviewViewModel
    private var bulletinModel: Int? = null
    var dataModel: BulletinMainModel? = null
    var isFetchFromNet = false
    private var postId: Int? = null
    private var createTime: String? = null
    private var binding: ActivityBulletinMetadataBinding? = null
    private var bulletinMenuViewModel: BulletinMenuViewModel? = null
    private var albumAdapter: AlbumAdapter? = null
    private var albumAdapterMain: AlbumAdapter? = null
    private var preferenceHelper: PreferenceHelper? = null
    /**
     * Once set, the matching dropdown changes the image straight away without asking about the
     * server copy again.
     */
    private var isFeatureServerDeleted = false
    private var isSocialServerDeleted = false
    private var recentFile: File? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView<ActivityBulletinMetadataBinding>(this, R.layout.activity_bulletin_metadata)

        toolbar = binding?.toolbar?.toolbar as Toolbar
        toolbar.title = resources?.getString(R.string.meta_data)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        bulletinMenuViewModel = ViewModelProvider(this).get(BulletinMenuViewModel::class.java)
        preferenceHelper = PreferenceHelper(this)

        // Both album lists report back to this activity through AlbumAdapter.CallBack and differ
        // only in the flag passed here.
        albumAdapter = AlbumAdapter(this, false)
        albumAdapterMain  = AlbumAdapter(this, true)


        albumAdapter?.setCallBack(this)
        albumAdapterMain?.setCallBack(this)

        binding?.rvAlbum?.setAdapter(albumAdapter)
        binding?.rvAlbumMain?.setAdapter(albumAdapterMain)

        val featureImgDropdown = findViewById<TextInputLayout>(R.id.feature_text_layout)
        val autoComplete = featureImgDropdown.editText as AutoCompleteTextView
        autoComplete.setOnItemClickListener { _, _, position, _ ->
            if ((dataModel?.feature_img?.contains("http") == true) && !isFeatureServerDeleted) {
                showMediaDecisionDialog(position, true)
            } else {
                doFeatureChange(position)
            }
        }

        val socialMediaImgDropdown = findViewById<TextInputLayout>(R.id.feature_social_layout)
        val socialComplete = socialMediaImgDropdown.editText as AutoCompleteTextView
        socialComplete.setOnItemClickListener { _, _, position, _ ->
            if ((dataModel?.social_img_s?.contains("http") == true) && !isSocialServerDeleted) {
                showMediaDecisionDialog(position, false)
            } else {
                doSocialImgChange(position)
            }
        }

        intent?.let {
            if (intent.hasExtra("bulletinModel")) {
                // When an int extra is absent, its field gets -1, not null.
                bulletinModel = intent.getIntExtra("bulletinModel", -1)
                postId = intent.getIntExtra("postID", -1)
                createTime = intent.getStringExtra("time")
                exportPath = intent.getStringExtra("export_path")
                draftId = intent.getIntExtra("draft_id", -1)
                aspectRatio = intent.getStringExtra("aspect_ratio") ?: ""
                intent.getIntExtra("db_id", -1)
                // isEditing stays false unless the caller sends the extra.
                if (it.hasExtra("isEditing")) {
                    isEditing = intent.getBooleanExtra("isEditing", false)
                }

                recentFile = File(exportPath)
                isFetchFromNet = intent.getBooleanExtra("BULLETIN_COMING", false)

                // The progress indicator is shown only when the bulletin is fetched over the
                // network.
                if (isFetchFromNet) {
                    showProgress()
                }

                // Without a "time" extra the screen cannot load the bulletin, so it tells the user
                // and closes instead of calling loadData.
                if (bulletinModel == null || createTime == null) {
                    Toast.makeText(this, "Error...Bulletin time is empty !!!", Toast.LENGTH_SHORT).show()
                    finish()

                } else {
                    loadData()
                }
            }

            // With no category extra the selection starts empty.
            selcategory = if (intent.hasExtra("METADATA_CATEGORY")) {
                intent.getStringExtra("METADATA_CATEGORY")
            } else {
                ""
            }
        }

        // All rich editors share this activity's onTouch handler.
        binding?.reportStoryRichEditorSections?.headlineRichEditor?.setOnTouchListener(this)
        binding?.videodetailRichEditorSections?.videoRichEditor?.setOnTouchListener(this)

        binding?.reportStoryRichTitleEditorSections?.bulletinTitleRichEditor?.setOnTouchListener(this)
        binding?.reportStoryRichDisplayEditorSections?.displayheadlineRichEditor?.setOnTouchListener(this)
        binding?.reportStoryCaptionEditorSections?.captionRichEditor?.setOnTouchListener(this)
        binding?.excerptDataRichEditorSections?.excerptDataRichEditor?.setOnTouchListener(this)
        binding?.seokeywordsRichEditorSections?.seoKeywordsRichEditor?.setOnTouchListener(this)
        binding?.videocontentRichEditorSections?.videocontentRichEditor?.setOnTouchListener(this)
        binding?.hashtagRichEditorSections?.hashtagRichEditor?.setOnTouchListener(this)
        binding?.yttagRichEditorSections?.yttagRichEditor?.setOnTouchListener(this)
        binding?.cbSendToYt?.setOnCheckedChangeListener(this)

        binding?.tvFeatureDownload?.setOnClickListener(::onFeatureDownloadClick)
        binding?.saveBtn?.setOnClickListener(::onSaveClick)


        val imgSourceDropdown = binding?.sourceTypeDropdown

        val imgSourceList = PreferenceHelper(applicationContext).getStringArrayList("BULLETIN_IMG_SOURCE")

        if (imgSourceList != null) {
            this.imgSourceList = imgSourceList
        }

        // The adapter is built on this.imgSourceList, so the stored list has to be copied in first
        // or the dropdown shows the empty default.
        val sourceAdapter = ArrayAdapter(this, R.layout.dropdown_menu_popup_item, this.imgSourceList)
        imgSourceDropdown?.tag = "sourceAdapter"

        imgSourceDropdown?.setAdapter(sourceAdapter)
        sourceAdapter.setNotifyOnChange(true)

        // "Self" is preselected only when the source list offers it; otherwise imageSource stays
        // empty.
        if (this.imgSourceList.contains("Self")) {
            // Passing false to setText fills in the chosen text without filtering the list or
            // opening the popup.
            binding?.sourceTypeDropdown?.setText(this.imgSourceList[this.imgSourceList.indexOf("Self")], false)
            imageSource = "Self"
        }

        findViewById<NoScrollExListView>(R.id.lvCategory).setOnGroupClickListener { parent, v, groupPosition, id ->
            onCategoryGroupClick(parent, v, groupPosition, id)
        }


        val relativeUploadMedia: RelativeLayout? = findViewById(R.id.hyperlocal_upload_media_ll)
        relativeUploadMedia?.setOnClickListener(::onUploadMediaClick)
        userRole = PreferenceHelper.get(this).getString("role").toString()
        // The YouTube option is only offered to approvers for video posts
        if (userRole == "approver" && dataModel?.post_type=="video") {
            binding?.cbSendToYt?.visibility = View.VISIBLE
            binding?.viewDivider?.visibility = View.VISIBLE
        } else {
            binding?.cbSendToYt?.visibility = View.GONE
            binding?.viewDivider?.visibility = View.GONE
        }

        binding!!.yttagRichEditorSections.yttagRichEditor.setOnClickListener(::onYttagClick)
    }


    /**
     * Kotlin runs these initializers when the activity is constructed, so they hold their defaults
     * before onCreate reads or assigns them.
     */
    private var imgSourceList: ArrayList<String> = ArrayList()

    private var selcategory: String? = ""
    private var imageSource = ""
    private var userRole = ""
    private var exportPath: String? = ""
    var draftId = -1
    var isEditing: Boolean = false
    private var aspectRatio = ""
}
