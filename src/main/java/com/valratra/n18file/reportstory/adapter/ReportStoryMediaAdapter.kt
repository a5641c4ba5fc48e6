/*
 * Shows the media items attached to a story report as a RecyclerView list. Each row uses a photo,
 * video or document layout, chosen from the item's mediaType string. The adapter and its caller
 * share one mutable list: onBindViewHolder copies each item's caption, source and alt into the
 * row's edit fields, and the TextWatchers set up in each holder's init write every edit straight
 * back into that same list, which the caller reads through mediaList. Row buttons can open a
 * confirm dialog that removes the item, open full-screen image or video screens, or start the
 * trimmer for a video; the video actions need the context to be a ReportStoryActivity.
 */
package com.valratra.n18file.reportstory.adapter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ReportstoryDocumentItemBinding
import com.valratra.n18file.databinding.ReportstoryPhotosItemBinding
import com.valratra.n18file.databinding.ReportstoryVideosItemBinding
import com.valratra.n18file.exoplayer.VideoActivity
import com.valratra.n18file.preview.view.FullScreenImageActivity
import com.valratra.n18file.reportstory.fragment.ReportStoryActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.videotrimmer.TrimmerActivity

/**
 * The context is used for resources, Glide loads, dialogs and starting activities. A null
 * mMediaDataList is treated as an empty list, and the list is changed in place rather than copied,
 * so the caller's own reference sees every edit and removal.
 */
class ReportStoryMediaAdapter(var context: Context, var mMediaDataList: ArrayList<UploadMediaModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder; any other value, such as the -1 given for an unmatched type, matches
         * none of them.
         */
        val MEDIA_TYPE_PHOTO = 0
        val MEDIA_TYPE_VIDEO = 1
        val MEDIA_TYPE_DOCUMENT = 2
        var imgSourceList = ArrayList<String>()
        private var imageSource: String = ""

    }

    /**
     * Returns the adapter's own list reference, so a caller sees caption, source and alt edits and
     * removals made in the rows without any extra sync step.
     */
    val mediaList: ArrayList<UploadMediaModel>?
        get() = mMediaDataList

    /**
     * Picks the layout by view type; any value other than the three codes still gets a holder,
     * through the photo fallback at the end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == MEDIA_TYPE_PHOTO) {
            val listItemImageBinding = DataBindingUtil.inflate<ReportstoryPhotosItemBinding>(
                LayoutInflater.from(parent.context), R.layout.reportstory_photos_item, parent, false)
            return MediaPhotoHolder(listItemImageBinding)
        } else if (viewType == MEDIA_TYPE_VIDEO) {
            val listItemReportstoryVideosBinding = DataBindingUtil.inflate<ReportstoryVideosItemBinding>(LayoutInflater.from(parent.context),
                R.layout.reportstory_videos_item, parent, false)
            return MediaVideoHolder(listItemReportstoryVideosBinding)
        } else if (viewType == MEDIA_TYPE_DOCUMENT) {
            val listItemReportstoryDocumentItemBinding = DataBindingUtil.inflate<ReportstoryDocumentItemBinding>(LayoutInflater.from(parent.context),
                R.layout.reportstory_document_item, parent, false)
            return MediaDocumentHolder(listItemReportstoryDocumentItemBinding)
        }
        // Fallback row for the -1 that getItemViewType gives for an unknown mediaType: its
        // itemViewType stays -1, so onBindViewHolder matches none of its branches and the row
        // keeps the layout's default content with no listeners.
        val listItemImageBinding = DataBindingUtil.inflate<ReportstoryPhotosItemBinding>(
            LayoutInflater.from(parent.context), R.layout.reportstory_photos_item, parent, false)
        return MediaPhotoHolder(listItemImageBinding)

    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give 0 rows.
        return if (mMediaDataList != null && mMediaDataList!!.size > 0) {
            mMediaDataList!!.size
        } else 0
    }

    /**
     * Each branch copies the three text fields into the edit views, wires the cancel button, loads
     * the preview and wires the preview click. Every click listener captures the bind-time
     * position and item, which stay current only because a removal calls notifyDataSetChanged and
     * so rebinds every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == MEDIA_TYPE_PHOTO) {
            //setting value if Image / Photo media file
            val photoItemData = mMediaDataList!![position]
            val mediaPhotoHolder = holder as MediaPhotoHolder
            //adding Photo details like caption,alt,source.
            mediaPhotoHolder.itemview.etCaptionmedia.setText(photoItemData.addmore_img_caption)
            mediaPhotoHolder.itemview.etSource.setText(photoItemData.addmore_img_source)
            mediaPhotoHolder.itemview.etAlt.setText(photoItemData.addmore_img_alt)


            //cancel image clcik
            mediaPhotoHolder.itemview.cancelImage.setOnClickListener {
                showMediaFileDecisionDialog(photoItemData, mMediaDataList, position)
            }


            //loading download photo image in imageview of holder
            if (photoItemData.isFromOnlineMedia!!) {
                //loading onlinePath media image
                if (photoItemData.onlinePath != null && photoItemData.onlinePath?.isNotEmpty()!!) {
                    // Online items load from onlinePath, with the small placeholder shown until
                    // Glide finishes; a missing or empty path shows only the placeholder.
                    Glide.with(context).load(photoItemData.onlinePath).apply(
                        RequestOptions().placeholder(R.drawable.small_placeholder))
                        .into(mediaPhotoHolder.itemview.photoImage)
                } else {
                    mediaPhotoHolder.itemview.photoImage.setImageDrawable(context.resources.getDrawable(R.drawable.small_placeholder))
                }

            } else {
                // Local items load from fileUri parsed as a Uri instead; isFromOnlineMedia chooses
                // between the two sources and must not be null, since it is read with !!.
                if (photoItemData.fileUri != null && photoItemData.fileUri?.isNotEmpty()!!) {
                    Glide.with(context).load(Uri.parse(photoItemData.fileUri)).placeholder(context.resources.getDrawable(R.drawable.small_placeholder))
                        .into(mediaPhotoHolder.itemview.photoImage)
                } else {
                    mediaPhotoHolder.itemview.photoImage.setImageDrawable(context.resources.getDrawable(R.drawable.small_placeholder))
                }

            }


            //opening downloaded image in fullscreen mode
            mediaPhotoHolder.itemview.photoImage.setOnClickListener {
                // Picks the same source the preview used: onlinePath for online items, fileUri
                // otherwise. For example, an online item with an empty onlinePath ends with an
                // empty imageUrl even if fileUri is set, so it shows the invalid-data toast
                // instead of opening the viewer.
                var imageUrl: String? = ""
                if (photoItemData.isFromOnlineMedia!!) {
                    //using onlinePath media image
                    if (photoItemData.onlinePath != null && photoItemData.onlinePath?.isNotEmpty()!!) {
                        imageUrl = photoItemData.onlinePath

                    } else {
                        imageUrl = ""
                    }

                } else {
                    //using download media image
                    if (photoItemData.fileUri != null && photoItemData.fileUri?.isNotEmpty()!!) {
                        imageUrl = photoItemData.fileUri

                    } else {
                        imageUrl = ""
                    }
                }

                if (imageUrl != null && imageUrl.isNotEmpty()) {
                    val intent = Intent(context, FullScreenImageActivity::class.java)
                    // The address goes under the full_image_data key as either an online path or a
                    // local Uri string, depending on which branch above set it.
                    intent.putExtra("full_image_data", imageUrl)
                    context.startActivity(intent)
                } else {
                    var msg = context.resources.getString(R.string.prompt_invalid_Data)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }

        } else if (holder.getItemViewType() == MEDIA_TYPE_VIDEO) {
            //setting video media file data on holder
            val videoItemData = mMediaDataList!!.get(position)
            val mMediaVideoHolder: MediaVideoHolder = holder as MediaVideoHolder
            mMediaVideoHolder.itemview.etCaptionmedia.setText(videoItemData.addmore_img_caption)
            mMediaVideoHolder.itemview.etSource.setText(videoItemData.addmore_img_source)
            mMediaVideoHolder.itemview.etAlt.setText(videoItemData.addmore_img_alt)
            // Video thumbnails come only from fileUri; onlinePath and isFromOnlineMedia are not
            // read for videos, so a video without a fileUri shows just the placeholder.
            if (videoItemData.fileUri != null && videoItemData.fileUri?.isNotEmpty()!!) {
                Glide.with(context).load(Uri.parse(videoItemData.fileUri)).placeholder(context.resources.getDrawable(R.drawable.small_placeholder)).into(mMediaVideoHolder.itemview.videoImgView)
            } else {
                mMediaVideoHolder.itemview.videoImgView.setImageDrawable(context.resources.getDrawable(R.drawable.small_placeholder))
            }

            //cancel media file click
            mMediaVideoHolder.itemview.cancelImage.setOnClickListener {
                showMediaFileDecisionDialog(videoItemData, mMediaDataList, position)

            }

            //trim  media video file click
            mMediaVideoHolder.itemview.trimImage.setOnClickListener {
                // The trimmer gets the row position and the item itself as extras. It is started
                // for result through ReportStoryActivity under REQUEST_CODE_FOR_VIDEO_TRIM, so the
                // result comes back to that activity, and the cast requires the adapter's context
                // to be that activity.
                val trimmerIntent = Intent(context, TrimmerActivity::class.java)
                trimmerIntent.putExtra("video_to_trim_pos", position)
                trimmerIntent.putExtra("video_to_trim_item", videoItemData)
                (context as ReportStoryActivity).startActivityForResult(trimmerIntent, Constant.REQUEST_CODE_FOR_VIDEO_TRIM)
            }


            //opening video on full screen click
            mMediaVideoHolder.itemview.videoImgView.setOnClickListener {
                // Unlike the photo click, a missing or empty fileUri gives no feedback here; the
                // tap is simply ignored.
                if (videoItemData.fileUri != null && videoItemData.fileUri?.isNotEmpty()!!) {
                    val intent = Intent(context, VideoActivity::class.java)
                    intent.putExtra("VIDEO_URL", videoItemData.fileUri)
                    (context as ReportStoryActivity).startActivity(intent)
                }
            }

        } else if (holder.getItemViewType() == MEDIA_TYPE_DOCUMENT) {
            //setting doc media file data on holder
            val docItemData = mMediaDataList!![position]
            val mediaDocumentHolder = holder as MediaDocumentHolder
            mediaDocumentHolder.itemview.etCaptionmedia.setText(docItemData.addmore_img_caption)
            mediaDocumentHolder.itemview.etSource.setText(docItemData.addmore_img_source)
            mediaDocumentHolder.itemview.etAlt.setText(docItemData.addmore_img_alt)
            // Documents get no preview load: every document row shows the same fixed icon, and
            // tapping it does nothing because no click listener is set on it.
            mediaDocumentHolder.itemview.docImgView.setImageDrawable(context.resources.getDrawable(R.drawable.document_small_placeholder))


            //cancel document file click
            mediaDocumentHolder.itemview.cancelImage.setOnClickListener {
                showMediaFileDecisionDialog(docItemData, mMediaDataList, position)
            }
        }

    }


    /**
     * Removes by position, not by matching mediaModel, so it relies on the position captured at
     * bind time still pointing at the item. The list parameter shadows the property, and callers
     * pass the adapter's own list. notifyDataSetChanged rebinds every row, so the positions
     * captured by the remaining rows' listeners shift down. With three items, removing position 1
     * makes the old item 2 rebind as position 1.
     */
    private fun removeItemFromListAndNotify(mediaModel: UploadMediaModel, mMediaDataList: ArrayList<UploadMediaModel>?, position: Int) {
        if (mMediaDataList == null || mMediaDataList.isEmpty()) {
            return
        }
        // A position at or past the end is ignored without any notice. For example, position 3 in
        // a list of size 3 removes nothing and triggers no refresh.
        if (mMediaDataList != null && mMediaDataList.size > 0 && position < mMediaDataList.size) {
            mMediaDataList.removeAt(position)
            notifyDataSetChanged()
        }
    }


    /**
     * Compares mediaType with the txt_photo, txt_video and txt_document strings, case-sensitively,
     * with the strings resolved for the current configuration. Items must carry exactly those
     * resource texts. An out-of-range position, a null or empty list, or any other text gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        if (mMediaDataList != null && mMediaDataList!!.size > 0 && position < mMediaDataList!!.size && position >= 0) {
            if (mMediaDataList!![position].mediaType.equals(context.resources.getString(R.string.txt_photo), ignoreCase = false)) {
                return MEDIA_TYPE_PHOTO
            } else if (mMediaDataList!![position].mediaType.equals(context.resources.getString(R.string.txt_video), ignoreCase = false)) {
                return MEDIA_TYPE_VIDEO
            } else if (mMediaDataList!![position].mediaType.equals(context.resources.getString(R.string.txt_document), ignoreCase = false)) {
                return MEDIA_TYPE_DOCUMENT
            }
        }
        return -1
    }

    /**
     * Holder for photo rows. Its three watchers are attached once, when the holder is created, and
     * look up the item by adapterPosition at the moment of each edit. After recycling, they write
     * into whichever item the holder is bound to at that time.
     */
    inner class MediaPhotoHolder(var itemview: ReportstoryPhotosItemBinding) : RecyclerView.ViewHolder(itemview.root) {
        init {

            itemview.etCaptionmedia.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit replaces one field on the item at the holder's current position
                    // and puts the same object back with set; the other two fields stay as they
                    // are.
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_caption = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    // afterTextChanged runs on every change to the field, so the whole list is
                    // logged once per keystroke and again for each setText during binding.
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

            itemview.etSource.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_source = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

            itemview.etAlt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_alt = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

        }
    }

    /**
     * Video rows use the same write-back scheme as MediaPhotoHolder, so caption, source and alt
     * edits update the bound item in the shared list.
     */
    inner class MediaVideoHolder(var itemview: ReportstoryVideosItemBinding) : RecyclerView.ViewHolder(itemview.root) {
        init {
            itemview.etCaptionmedia.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_caption = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

            itemview.etSource.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_source = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

            itemview.etAlt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_alt = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

        }
    }

    /**
     * Document rows repeat the same three watchers, so their caption, source and alt fields are
     * bound and written back the same way as photo and video rows.
     */
    inner class MediaDocumentHolder(var itemview: ReportstoryDocumentItemBinding) : RecyclerView.ViewHolder(itemview.root) {
        init {
            itemview.etCaptionmedia.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_caption = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

            itemview.etSource.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_source = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

            itemview.etAlt.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val photoItemData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    photoItemData?.addmore_img_alt = s.toString()
                    mMediaDataList?.set(adapterPosition, photoItemData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }
            })

        }
    }

    /**
     * Asks for confirmation before removal. Only the positive button changes the list; the
     * negative button, or dismissing the dialog, leaves it intact.
     */
    private fun showMediaFileDecisionDialog(uploadMediaModel: UploadMediaModel, mMediaDataList: ArrayList<UploadMediaModel>?, position: Int) {
        // The dialog is built on the adapter's context with the MaterialAlertDialogStyle theme, so
        // that context must be one that can show a dialog.
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
        alertDialogBuilder.setMessage(context.resources.getString(R.string.prompt_delete_uploaded_media_file))
        alertDialogBuilder.setPositiveButton(context.resources.getString(R.string.txt_yes),
            DialogInterface.OnClickListener { dialog, which ->
                //delete clicked
                removeItemFromListAndNotify(uploadMediaModel, mMediaDataList, position)
                dialog.dismiss()
            })

        alertDialogBuilder.setNegativeButton(context.resources.getString(R.string.txt_no)) { dialog, which ->
            //no clicked
            dialog.dismiss()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

}
