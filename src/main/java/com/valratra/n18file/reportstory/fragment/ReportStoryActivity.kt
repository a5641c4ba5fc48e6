/*
 * Edits a story draft made of rich-text fields, a horizontal media list and a submit that saves
 * and moves on. onCreate seeds the draft from DRAFT_DB, or else from the FILE_STORY choices, then
 * fills the fields and wires the buttons. Picker callbacks append media, and onActivityResult
 * swaps a video for a trimmed copy. saveDraftAndPreview writes the fields back, upserts the draft,
 * and opens compression when a video is present or the preview otherwise.
 */
package com.valratra.n18file.reportstory.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ReportStoryLayoutBinding
import com.valratra.n18file.editcompression.EditVideoCompressionScreen
import com.valratra.n18file.main.model.FIleStory
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.preview.viewmodel.PreviewViewModel
import com.valratra.n18file.reportstory.UploadMediaInterface
import com.valratra.n18file.reportstory.adapter.ReportStoryMediaAdapter
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.videotrimmer.TrimmerActivity
import java.io.File
import java.nio.ByteBuffer

class ReportStoryActivity : AppCompatActivity(), UploadMediaInterface {

    private var binding: ReportStoryLayoutBinding? = null
    private var previewViewModel: PreviewViewModel? = null
    private var mediaAdapter: ReportStoryMediaAdapter? = null
    /**
     * Shared with the adapter by reference, so each change here must be followed by the matching
     * notify call.
     */
    private val mediaList = ArrayList<UploadMediaModel>()
    private var draftModel: PreviewDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.report_story_layout)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        previewViewModel = ViewModelProvider(this).get(PreviewViewModel::class.java)

        val story = intent.getParcelableExtra<FIleStory>("FILE_STORY")
        // A saved draft wins over a new story. Each selected index becomes an option string
        // through getOrNull, so an index outside its list gives null instead of throwing.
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
        // Clears the text fields, the source and the media list. The draft model keeps its old
        // values until the next save overwrites them.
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
        // Falls back to sub_title when the draft has no excerpt; saveDraftAndPreview stores the
        // same text in both.
        sections?.excerptRichEditor?.html = model.excerpt ?: model.sub_title
        sections?.bodyRichEditor?.html = model.body
        sections?.addTagsRichEditor?.html = model.tags
        binding?.reportStorySourceFlagCredit?.sourceDropdown?.setText(model.source, false)
        binding?.reportStorySourceFlagCredit?.creditsRichEditor?.html = model.credits
        binding?.reportStorySourceFlagCredit?.warningRichEditor?.html = model.flag
        // fileto is only displayed; saveDraftAndPreview does not write it back, so the model keeps
        // its value.
        binding?.filetoRules?.text = model.fileto
    }

    private fun saveDraftAndPreview() {
        val sections = binding?.reportStoryRichEditorSections
        val title = sections?.titleRichEditor?.html
        // A blank title stops the save and shows the prompt, and a later valid attempt clears it.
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
        // A copy, so that later edits to mediaList do not change the saved draft.
        model.localMedia = ArrayList(mediaList)
        model.fromPage = "DRAFT"
        draftModel = model
        previewViewModel?.upsert(model)
        // Compares against the localized video label, the same string addMedia stores as the media
        // type.
        val next = if (mediaList.any { it.mediaType == getString(R.string.txt_video) }) EditVideoCompressionScreen::class.java
            else ReportStoryPreviewActivity::class.java
        startActivity(Intent(this, next).putExtra("DRAFT_DB_FRESH", model))
    }

    private fun addMedia(mediaType: Int, filePath: String?, fileUri: Uri?) {
        // Prefers the given URI and turns a bare path into a file URI. When both are null, the
        // entry is added with a null URI and name.
        val uri = fileUri ?: filePath?.let { Uri.fromFile(File(it)) }
        val name = uri?.lastPathSegment
        mediaList.add(UploadMediaModel(resources.getString(mediaType), null, null, uri?.toString(), uri?.toString(),
            false, "", "", false, "Default", name = name, fileName = name, compressingstatus = Constant.NOT_STARTED,
            uploadingStatus = Constant.NOT_STARTED))
        mediaAdapter?.notifyItemInserted(mediaList.size - 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Extras are read before the request check. Without data, the position is -1 and the times
        // are 0, which the guard below rejects.
        val position = data?.getIntExtra(Constant.TRIMMED_VIDEO_ITEM_POS, -1) ?: -1
        // Trim bounds arrive in milliseconds and are scaled to microseconds for MediaExtractor.
        // For example, 2500 ms becomes 2,500,000.
        val startUs = (data?.getIntExtra(TrimmerActivity.TRIM_START_MS, 0) ?: 0) * 1000L
        val endUs = (data?.getIntExtra(TrimmerActivity.TRIM_END_MS, 0) ?: 0) * 1000L
        // Returns for other requests, cancelled results, a position outside the list, or an empty
        // or reversed range such as start 5000 ms and end 3000 ms.
        if (requestCode != Constant.REQUEST_CODE_FOR_VIDEO_TRIM || resultCode != RESULT_OK || position !in mediaList.indices ||
            endUs <= startUs) return
        val item = mediaList[position]
        // Written under the app's external Movies directory with a timestamp prefix, so repeated
        // trims of one file get distinct names.
        val trimmed = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Trim_${System.currentTimeMillis()}_${item.fileName}")
        val extractor = MediaExtractor()
        var openMuxer: MediaMuxer? = null
        try {
            // Content URIs need the Context-based setDataSource, and other URIs are opened by
            // path.
            Uri.parse(item.fileUri).let { if (it.scheme == "content") extractor.setDataSource(this, it, null) else extractor.setDataSource(it.path!!) }
            val muxer = MediaMuxer(trimmed.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            openMuxer = muxer
            val formats = (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
            // Selects and adds every track. The tracks list maps each source track index to its
            // muxer index for writeSampleData.
            val tracks = formats.mapIndexed { i, format -> extractor.selectTrack(i); muxer.addTrack(format) }
            // Sized to the largest declared maximum input size, or 1 MiB (1 shl 20) for tracks
            // that declare none.
            val buffer = ByteBuffer.allocate(formats.maxOf {
                if (it.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) it.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1 shl 20 })
            val info = MediaCodec.BufferInfo()
            // Copies rotation metadata from the first track that has it, so the output keeps the
            // source orientation.
            formats.firstOrNull { it.containsKey(MediaFormat.KEY_ROTATION) }
                ?.let { muxer.setOrientationHint(it.getInteger(MediaFormat.KEY_ROTATION)) }
            // Seeking to the previous sync sample makes the output start on a keyframe, which may
            // lie slightly before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            muxer.start()
            while (true) {
                buffer.clear()
                // readSampleData returns -1 at the end of the stream. That size, or a sample time
                // past endUs, ends the loop.
                info.set(0, extractor.readSampleData(buffer, 0), extractor.sampleTime, extractor.sampleFlags)
                if (info.size < 0 || info.presentationTimeUs > endUs) break
                muxer.writeSampleData(tracks[extractor.sampleTrackIndex], buffer, info)
                extractor.advance()
            }
            muxer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            // Releases the muxer before deleting the partial file. Setting openMuxer to null keeps
            // finally from releasing it a second time.
            runCatching { openMuxer?.release() }
            openMuxer = null
            trimmed.delete()
            return
        } finally {
            runCatching { openMuxer?.release() }
            extractor.release()
        }
        // Reached only on success, because the catch returns. Both URIs now point at the trimmed
        // file, and the source file is left as it was.
        item.fileUri = Uri.fromFile(trimmed).toString()
        item.mCustomFileUri = item.fileUri
        mediaAdapter?.notifyItemChanged(position)
    }

    override fun capturedPhotoBitmapFromCamera(bitmap: Bitmap?, filePath: String?, fileUri: Uri?) =
        addMedia(R.string.txt_photo, filePath, fileUri)

    override fun capturedVideoFromCamera(filePath: String?, fileUri: Uri?) =
        addMedia(R.string.txt_video, filePath, fileUri)

    /**
     * Gallery picks pass the custom URI's path as the file path, while addMedia still prefers the
     * original URI.
     */
    override fun uploadPhotoFromGallery(bitmap: Bitmap?, filePath: String?, fileUri: Uri?, customFileUri: Uri?) =
        addMedia(R.string.txt_photo, customFileUri?.path, fileUri)

    override fun uploadVideoFromGallery(filePath: String?, fileUri: Uri?, customFileUri: Uri?) =
        addMedia(R.string.txt_video, customFileUri?.path, fileUri)

    override fun uploadDocumentFromGallery(filePath: String?, fileUri: Uri?, customFileUri: Uri?) =
        addMedia(R.string.txt_document, customFileUri?.path, fileUri)
}
