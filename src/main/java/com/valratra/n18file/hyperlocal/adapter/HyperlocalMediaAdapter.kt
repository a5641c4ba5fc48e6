/*
 * Shows a list of photo upload entries in a RecyclerView. Each row has a thumbnail, three text
 * fields for caption, source and alt text, a cancel icon, and a tap that opens the image full
 * screen. The adapter binds rows from the list it was given and keeps that same list in step with
 * edits, because each holder's text watchers write typed text back into the model at its current
 * adapter position. Deleting takes two steps: the cancel icon opens a confirm dialog whose Yes
 * only reports the item to the registered listener, and deleteNotifyAdapter is what removes the
 * entry and refreshes the rows.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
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
import com.valratra.n18file.databinding.ReportstoryPhotosItemBinding
import com.valratra.n18file.preview.view.FullScreenImageActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel

class HyperlocalMediaAdapter(var context: Context, var mMediaDataList: ArrayList<UploadMediaModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val MEDIA_TYPE_PHOTO = 0
        /**
         * This lives in the companion, so one listener is shared by every instance of this
         * adapter, and each call to setOnCrossImgClickListener replaces it for all of them.
         */
        private var mOnCrossImgClickListener: OnCrossImgClickListener? = null
    }

    /**
     * Called after the user confirms deletion with the model at the row's position, the whole list
     * and that position, so the implementer decides what to remove.
     */
    interface OnCrossImgClickListener {
        fun onCrossImgClickListener(
            uploadMediaModel: UploadMediaModel,
            mMediaDataList: ArrayList<UploadMediaModel>?,
            position: Int
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both branches inflate the same photo row layout, so rows that getItemViewType marks -1
        // still get a MediaPhotoHolder; onBindViewHolder just leaves them unbound.
        return if (viewType == MEDIA_TYPE_PHOTO) {
            MediaPhotoHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.reportstory_photos_item, parent, false
                )
            )
        } else {
            MediaPhotoHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.reportstory_photos_item, parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list yields zero rows.
        if (mMediaDataList != null && mMediaDataList!!.size > 0) {
            return mMediaDataList!!.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == MEDIA_TYPE_PHOTO) {
            val photoItemData = mMediaDataList!![position]
            val mediaPhotoHolder = holder as MediaPhotoHolder
            // Calling setText fires the text watchers added in MediaPhotoHolder, so binding a row
            // writes these same values back and sets multiMedia to true on its model.
            mediaPhotoHolder.itemview.etCaptionmedia.setText(photoItemData.addmore_img_caption)
            mediaPhotoHolder.itemview.etSource.setText(photoItemData.addmore_img_source)
            mediaPhotoHolder.itemview.etAlt.setText(photoItemData.addmore_img_alt)
            // The position is captured at bind time and is only current until the list changes.
            // deleteNotifyAdapter keeps it current by calling notifyDataSetChanged, which rebinds
            // every row.
            mediaPhotoHolder.itemview.cancelImage.setOnClickListener {
                showMediaFileDecisionDiaolg(photoItemData, mMediaDataList, position)
            }
            // Online items load from onlinePath and local ones parse fileUri as a Uri. In both
            // cases a null or empty path shows the small placeholder instead of starting a load.
            if (photoItemData.isFromOnlineMedia) {
                val url = photoItemData.onlinePath
                if (!url.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.small_placeholder)
                        )
                        .into(mediaPhotoHolder.itemview.photoImage)
                } else {
                    val placeholder = context.resources.getDrawable(R.drawable.small_placeholder)
                    mediaPhotoHolder.itemview.photoImage.setImageDrawable(placeholder)
                }

            } else {
                val url = photoItemData.fileUri
                if (!url.isNullOrEmpty()) {
                    val placeHolder = context.resources.getDrawable(R.drawable.small_placeholder)
                    Glide.with(context)
                        .load(Uri.parse(url))
                        .placeholder(placeHolder)
                        .into(mediaPhotoHolder.itemview.photoImage)
                } else {
                    val placeholder = context.resources.getDrawable(R.drawable.small_placeholder)
                    mediaPhotoHolder.itemview.photoImage.setImageDrawable(placeholder)
                }
            }
            mediaPhotoHolder.itemview.photoImage.setOnClickListener {
                // Picks the same path the thumbnail used. Null is turned into an empty string so
                // it falls into the toast branch rather than launching the viewer.
                var imageUrl = if (photoItemData.isFromOnlineMedia) photoItemData.onlinePath else photoItemData.fileUri
                if (imageUrl == null)
                    imageUrl = ""
                if (imageUrl.isNotEmpty()) {
                    val viewFullScreenImg = Intent(context, FullScreenImageActivity::class.java)
                    // The viewer receives the raw path string, either an online URL or local URI
                    // text, under this key.
                    viewFullScreenImg.putExtra("full_image_data", imageUrl)
                    context.startActivity(viewFullScreenImg)
                } else {
                    val msg: String = context.resources.getString(R.string.prompt_invalid_Data)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    inner class MediaPhotoHolder(var itemview: ReportstoryPhotosItemBinding) :
        RecyclerView.ViewHolder(itemview.root) {
        init {
            itemview.etCaptionmedia.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The model is looked up by the holder's current adapterPosition rather than a
                    // bound index. Since the watcher is created once per holder, this lets it
                    // follow whichever item the holder is currently showing.
                    val multimediaData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    multimediaData?.addmore_img_caption = s.toString()
                    multimediaData?.multiMedia = true
                    // The model was already changed in place above, so this stores the same object
                    // back at the same index.
                    mMediaDataList?.set(adapterPosition, multimediaData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            // Same pattern as the caption watcher, applied to the source field; the alt watcher
            // below does the same for addmore_img_alt.
            itemview.etSource.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val multimediaData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    multimediaData?.addmore_img_source = s.toString()
                    multimediaData?.multiMedia = true
                    mMediaDataList?.set(adapterPosition, multimediaData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            itemview.etAlt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val multimediaData: UploadMediaModel? = mMediaDataList?.get(adapterPosition)
                    multimediaData?.addmore_img_alt = s.toString()
                    multimediaData?.multiMedia = true
                    mMediaDataList?.set(adapterPosition, multimediaData!!)
                    Log.i("Value----", mMediaDataList.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }
    }

    // Only informs the listener; the list itself is not changed here
    private fun removeItemFromListAndNotify(
        mediaModel: UploadMediaModel,
        mMediaDataList: ArrayList<UploadMediaModel>?,
        position: Int
    ) {
        // Nothing happens for a null list or a position at or past its size. The listener gets the
        // element looked up again at position, not the mediaModel argument.
        if (mMediaDataList != null && !mMediaDataList.isEmpty() && mMediaDataList.size > 0 && position < mMediaDataList.size) {
            mOnCrossImgClickListener?.onCrossImgClickListener(mMediaDataList[position], mMediaDataList, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (mMediaDataList != null && mMediaDataList!!.size > 0 && position < mMediaDataList!!.size) {
            if (position >= 0) {
                val data = mMediaDataList!![position]
                // Compares mediaType with the localized txt_photo string. A model whose mediaType
                // equals that text maps to 0; any other value, including null, maps to -1.
                // Negative or out-of-range positions also give -1.
                return when (data.mediaType) {
                    context.resources.getString(R.string.txt_photo) -> MEDIA_TYPE_PHOTO
                    else -> -1
                }
            }
        }
        return -1
    }

    /**
     * Returns the adapter's own list reference, so callers see edits made through the text fields.
     * getAllItem returns the same reference.
     */
    fun getMediaList(): ArrayList<UploadMediaModel>? {
        return mMediaDataList
    }

    private fun showMediaFileDecisionDiaolg(
        uploadMediaModel: UploadMediaModel,
        mMediaDataList: ArrayList<UploadMediaModel>?,
        position: Int
    ) {
        val builder = AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
        builder.setMessage(context.resources.getString(R.string.prompt_delete_uploaded_media_file))
        // Yes only reports the item through removeItemFromListAndNotify; nothing is removed from
        // the list or the rows here.
        builder.setPositiveButton(context.resources.getString(R.string.txt_yes), { dialogInterface, i ->
            removeItemFromListAndNotify(uploadMediaModel, mMediaDataList, position)
            dialogInterface.dismiss()
        })
        builder.setNegativeButton(context.resources.getString(R.string.txt_no), { dialogInterface, i ->
            dialogInterface.dismiss()
        })
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    fun setOnCrossImgClickListener(listener: OnCrossImgClickListener) {
        mOnCrossImgClickListener = listener
    }

    /**
     * Removes the entry and rebinds every row. For example, with three items,
     * deleteNotifyAdapter(1) drops the second and the size becomes 2. The full refresh then
     * re-runs onBindViewHolder, so each row's click handler captures its new position. Positions
     * at or past the size are ignored.
     */
    fun deleteNotifyAdapter(position: Int) {
        if (mMediaDataList != null && !mMediaDataList.isNullOrEmpty() && mMediaDataList!!.size > 0 && position < mMediaDataList!!.size) {
            mMediaDataList!!.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun getAllItem(): ArrayList<UploadMediaModel>? {
        return mMediaDataList
    }
}
