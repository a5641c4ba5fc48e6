package com.valratra.n18file.reportstory.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ReportStoryLayoutBinding
import com.valratra.n18file.main.model.FIleStory
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.reportstory.UploadMediaInterface
import com.valratra.n18file.reportstory.adapter.ReportStoryMediaAdapter
import com.valratra.n18file.reportstory.model.UploadMediaModel

class ReportStoryActivity : AppCompatActivity(), UploadMediaInterface {

    private var binding: ReportStoryLayoutBinding? = null
    private var previewViewModel: PreviewViewModel? = null
    private var mediaAdapter: ReportStoryMediaAdapter? = null
    private val mediaList = ArrayList<UploadMediaModel>()
    private var draftModel: PreviewDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.report_story_layout)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        previewViewModel = ViewModelProvider(this).get(PreviewViewModel::class.java)

        val story = intent.getParcelableExtra<FIleStory>("FILE_STORY")
        draftModel = intent.getParcelableExtra<Parcelable>("DRAFT_DB") as PreviewDataModel? ?: story?.let {
            PreviewDataModel(System.currentTimeMillis(), null, null, null, null,
                it.location?.options?.getOrNull(it.selectedLocation), it.news_type?.options?.getOrNull(it.selectedNews),
                it.category?.options?.getOrNull(it.selectedCategory), it.language?.options?.getOrNull(it.selectedlanguage),
                null, it.source?.options?.getOrNull(it.selectedSource), it.channel_list?.getOrNull(it.selectedChannel),
                it.stream_type?.getOrNull(it.selectedStream), updated_at = null, post_id = "", fileto = it.selectedFileto)
        }
        draftModel?.localMedia?.let { mediaList.addAll(it) }
        mediaAdapter = ReportStoryMediaAdapter(this, mediaList)
        binding?.mediaRecyclervw?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.mediaRecyclervw?.adapter = mediaAdapter
        draftModel?.let { setData(it) }

        binding?.uploadMediaLl?.setOnClickListener {
            val bottomSheet = UploadMediaBottomSheet()
            bottomSheet.setHandlerInterface(this)
            bottomSheet.show(supportFragmentManager, UploadMediaBottomSheet.TAG)
        }
        binding?.submitBtn?.setOnClickListener { saveDraftAndPreview() }
        binding?.clearAllButton?.setOnClickListener {
            val sections = binding?.reportStoryRichEditorSections
            val credit = binding?.reportStorySourceFlagCredit
            listOf(sections?.titleRichEditor, sections?.excerptRichEditor, sections?.bodyRichEditor,
                sections?.addTagsRichEditor, credit?.creditsRichEditor, credit?.warningRichEditor).forEach { it?.html = "" }
            credit?.sourceDropdown?.setText("", false)
            mediaList.clear()
            mediaAdapter?.notifyDataSetChanged()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setData(model: PreviewDataModel) {
        val sections = binding?.reportStoryRichEditorSections
        sections?.titleRichEditor?.html = model.title
        sections?.excerptRichEditor?.html = model.excerpt ?: model.sub_title
        sections?.bodyRichEditor?.html = model.body
        sections?.addTagsRichEditor?.html = model.tags
        binding?.reportStorySourceFlagCredit?.sourceDropdown?.setText(model.source, false)
        binding?.reportStorySourceFlagCredit?.creditsRichEditor?.html = model.credits
        binding?.reportStorySourceFlagCredit?.warningRichEditor?.html = model.flag
        binding?.filetoRules?.text = model.fileto
    }

    private fun saveDraftAndPreview() {
        val sections = binding?.reportStoryRichEditorSections
        val title = sections?.titleRichEditor?.html
        if (title.isNullOrBlank()) {
            sections?.promptTitleText?.text = resources.getString(R.string.title_field)
            return
        }
        sections?.promptTitleText?.text = ""
        val model = draftModel ?: PreviewDataModel(System.currentTimeMillis(), null, null, null, null, null, null,
            null, null, null, null, null, null, updated_at = null, post_id = "")
        model.title = title
        model.excerpt = sections?.excerptRichEditor?.html
        model.sub_title = model.excerpt
        model.body = sections?.bodyRichEditor?.html
        model.tags = sections?.addTagsRichEditor?.html
        model.source = binding?.reportStorySourceFlagCredit?.sourceDropdown?.text?.toString()
        model.credits = binding?.reportStorySourceFlagCredit?.creditsRichEditor?.html
        model.flag = binding?.reportStorySourceFlagCredit?.warningRichEditor?.html
        model.localMedia = ArrayList(mediaList)
        model.fromPage = "DRAFT"
        draftModel = model
        previewViewModel?.upsert(model)
        startActivity(Intent(this, ReportStoryPreviewActivity::class.java).putExtra("DRAFT_DB_FRESH", model))
    }

    private fun addMedia(mediaType: Int, filePath: String?, fileUri: Uri?) {
        mediaList.add(UploadMediaModel(resources.getString(mediaType), null, null, fileUri?.toString(),
            filePath ?: fileUri?.path, false, "", "", false, "Default"))
        mediaAdapter?.notifyItemInserted(mediaList.size - 1)
    }

    override fun capturedPhotoBitmapFromCamera(bitmap: Bitmap?, filePath: String?, fileUri: Uri?) =
        addMedia(R.string.txt_photo, filePath, fileUri)

    override fun capturedVideoFromCamera(filePath: String?, fileUri: Uri?) =
        addMedia(R.string.txt_video, filePath, fileUri)

    override fun uploadPhotoFromGallery(bitmap: Bitmap?, filePath: String?, fileUri: Uri?, customFileUri: Uri?) =
        addMedia(R.string.txt_photo, customFileUri?.path, fileUri)

    override fun uploadVideoFromGallery(filePath: String?, fileUri: Uri?, customFileUri: Uri?) =
        addMedia(R.string.txt_video, customFileUri?.path, fileUri)

    override fun uploadDocumentFromGallery(filePath: String?, fileUri: Uri?, customFileUri: Uri?) =
        addMedia(R.string.txt_document, customFileUri?.path, fileUri)
}
