/*
 * Shows a list of media items in a RecyclerView, with one of three row layouts (photo, video or
 * document) chosen from each item's mediaType text. getItemViewType turns that text into a type
 * code, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder fills
 * the row. For photo and video rows, isFromOnlineMedia decides whether the image comes from the
 * remote onlinePath or the local fileUri. A photo tap opens a full-screen activity, while a video
 * tap is passed back through clickListener, so the caller decides how to play it.
 */
package com.valratra.n18file.preview.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.databinding.PreviewDocumentsItemBinding
import com.valratra.n18file.databinding.PreviewPhotosItemBinding
import com.valratra.n18file.databinding.PreviewVideosItemBinding
import com.valratra.n18file.network.Utils
import com.valratra.n18file.preview.view.FullScreenImageActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel

/**
 * clickListener receives the localized video label and the chosen path. isFromDashboard, when
 * true, makes video rows show a fixed placeholder instead of loading a frame with Glide.
 */
class PreviewMediaAdapter(
        var context: Context,
        var mMediaDataList: List<UploadMediaModel>?,
        var isFromDashboard: Boolean,
        val clickListener: (String?, String?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * These codes are returned by getItemViewType, which returns -1 for any mediaType that matches
     * none of them.
     */
    companion object {
        val MEDIA_TYPE_PHOTO: Int = 0
        val MEDIA_TYPE_VIDEO: Int = 1
        val MEDIA_TYPE_DOCUMENT: Int = 2
    }

    /**
     * Exposes the same list object as mMediaDataList, read-only.
     */
    val mediaList: List<UploadMediaModel>?
        get() = mMediaDataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // A type code of -1 falls through to the final else and gets a photo layout, but
        // onBindViewHolder has no branch for -1, so that row is not bound.
        if(viewType == MEDIA_TYPE_PHOTO){
            val binding = DataBindingUtil.inflate<PreviewPhotosItemBinding>(LayoutInflater.from(parent.context),
                    R.layout.preview_photos_item, parent, false)
            return  MediaPhotoHolder(binding)
        } else if (viewType == MEDIA_TYPE_VIDEO){
            val binding = DataBindingUtil.inflate<PreviewVideosItemBinding>(LayoutInflater.from(parent.context),
                    R.layout.preview_videos_item, parent, false)
            return  MediaVideoHolder(binding)
        } else if (viewType == MEDIA_TYPE_DOCUMENT){
            val binding = DataBindingUtil.inflate<PreviewDocumentsItemBinding>(LayoutInflater.from(parent.context),
                    R.layout.preview_documents_item, parent, false)
            return  MediaDocumentHolder(binding)
        }else{
            val binding = DataBindingUtil.inflate<PreviewPhotosItemBinding>(LayoutInflater.from(parent.context),
                    R.layout.preview_photos_item, parent, false)
            return  MediaPhotoHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so the adapter never indexes a null list from
        // here.
        if(mMediaDataList != null && mMediaDataList!!.size > 0 ){
            return  mMediaDataList!!.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder.itemViewType == MEDIA_TYPE_PHOTO){
            val data:UploadMediaModel = mMediaDataList!![position]
            val mediaPhotoHolder : MediaPhotoHolder = holder as MediaPhotoHolder
            // The !! requires every photo item to have isFromOnlineMedia set; if it is null,
            // binding throws a NullPointerException.
            if(data.isFromOnlineMedia!!){
                if(data.onlinePath != null && data.onlinePath!!.length > 0){
                    // The video placeholder drawable is shown while the remote image loads.
                    Glide.with(context).load(data.onlinePath).apply(RequestOptions().placeholder(R.drawable.video_icon_big_placeholder)).into(mediaPhotoHolder.itemview.photoImage)
                }else{
                    // When the path is null or empty, the view is cleared so a recycled row
                    // shows no image.
                    Glide.with(context).clear(mediaPhotoHolder.itemview.photoImage)
                    mediaPhotoHolder.itemview.photoImage.setImageDrawable(null)
                }
            }else{
                if(data.fileUri != null && data.fileUri!!.length > 0){
                    // A local item stores its location as a URI string, which is parsed before
                    // Glide loads it.
                    Glide.with(context).load(Uri.parse(data.fileUri)).into(mediaPhotoHolder.itemview.photoImage)
                }else{
                    Glide.with(context).clear(mediaPhotoHolder.itemview.photoImage)
                    mediaPhotoHolder.itemview.photoImage.setImageDrawable(null)
                }
            }

            mediaPhotoHolder.itemview.photoImage.setOnClickListener{

                // An online item opens the URL returned by Utils.thumburl for its path, and a
                // local item opens its raw fileUri. A missing or empty path becomes "", which
                // leads to the toast below.
                var imageUrl: String? = if (data.isFromOnlineMedia!!) {
                    if (data.onlinePath != null && data.onlinePath!!.length > 0) {
                        Utils.thumburl(data.onlinePath, context)
                    } else ""
                }
                else {
                    if (data.fileUri != null && data.fileUri!!.length > 0) data.fileUri else ""
                }

                // For example, an online item with an empty onlinePath gives imageUrl "", so the
                // user sees the invalid-data message and no activity starts.
                if(imageUrl != null && imageUrl.length > 0){
                    var intent = Intent(context, FullScreenImageActivity::class.java)
                    intent.putExtra("full_image_data", imageUrl)
                    context.startActivity(intent)
                }else{
                    val prompt_msg: String =context.resources.getString(R.string.prompt_invalid_Data)
                    Toast.makeText(context, prompt_msg, Toast.LENGTH_SHORT).show()
                }
            }
        }else if(holder.itemViewType == MEDIA_TYPE_VIDEO){
            val data:UploadMediaModel = mMediaDataList!![position]
            val mediaVideoHolder : MediaVideoHolder = holder as MediaVideoHolder

            // If the relevant path is null or empty, this block sets nothing on videoImgView.
            if(data.isFromOnlineMedia!!){
                if(data.onlinePath != null && data.onlinePath!!.length > 0) {
                    // On the dashboard, both online and local videos show the same static
                    // placeholder, and nothing is loaded from the path.
                    if(isFromDashboard){
                        mediaVideoHolder.itemview.videoImgView.setImageDrawable(context.resources?.getDrawable(R.drawable.video_icon_big_placeholder))
                    }else{
                        Glide.with(context).load(data.onlinePath)
                                .apply(RequestOptions().placeholder(R.drawable.video_icon_big_placeholder))
                                .into(mediaVideoHolder.itemview.videoImgView)
                    }
                }
            }else{
                if(data.fileUri != null && data.fileUri!!.length > 0){
                    if(isFromDashboard){
                        mediaVideoHolder.itemview.videoImgView.setImageDrawable(context.resources?.getDrawable(R.drawable.video_icon_big_placeholder))
                    }else{
                        Glide.with(context).load(Uri.parse(data.fileUri)).into(mediaVideoHolder.itemview.videoImgView)
                    }
                }
            }

            mediaVideoHolder.itemview.videoImgView.setOnClickListener{
                // An online video sends onlinePath. A local video prefers compressedVideoUri and
                // falls back to fileUri: if both are set, the compressed one is sent. If no path
                // is usable, the tap does nothing.
                if(data.isFromOnlineMedia!!){
                    if(data.onlinePath != null && data.onlinePath!!.length > 0){
                        clickListener.invoke(context.resources.getString(R.string.txt_video),data.onlinePath)
                    }
                }else{
                    if(data.compressedVideoUri != null && data.compressedVideoUri!!.length > 0){
                        clickListener.invoke(context.resources.getString(R.string.txt_video),data.compressedVideoUri)
                    }else if(data.fileUri != null && data.fileUri!!.length > 0){
                        clickListener.invoke(context.resources.getString(R.string.txt_video),data.fileUri)
                    }
                }
            }
        }else if(holder.itemViewType == MEDIA_TYPE_DOCUMENT){
            // Document rows never read the item at this position, so every document shows the same
            // placeholder and has no click handler.
            val mediaDocumentHolder : MediaDocumentHolder = holder as MediaDocumentHolder

            mediaDocumentHolder.itemview.docImgView.setImageDrawable(context.resources.getDrawable(R.drawable.document_large_placeholder ))
        }

    }

    /**
     * mediaType is compared case-sensitively with localized string resources. If the photo string
     * is "Photo", a mediaType of "photo" matches nothing and returns -1. A position outside 0
     * until size also returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        if(mMediaDataList != null && mMediaDataList!!.size > 0){
            if(position < mMediaDataList!!.size && position >= 0){
                if(mMediaDataList!![position].mediaType.equals(context.resources.getString(R.string.txt_photo),false)){
                    return MEDIA_TYPE_PHOTO
                }else if(mMediaDataList!![position].mediaType.equals(context.resources.getString(R.string.txt_video),false)){
                    return MEDIA_TYPE_VIDEO
                }else if(mMediaDataList!![position].mediaType.equals(context.resources.getString(R.string.txt_document),false)){
                    return MEDIA_TYPE_DOCUMENT
                }
            }
        }
        return -1
    }

    /**
     * Each holder keeps its binding as itemview, and onBindViewHolder reaches the row's views
     * through it.
     */
    inner class MediaPhotoHolder(var itemview : PreviewPhotosItemBinding) : RecyclerView.ViewHolder(itemview.root)
    inner class MediaVideoHolder(var itemview : PreviewVideosItemBinding) : RecyclerView.ViewHolder(itemview.root)
    inner class MediaDocumentHolder(var itemview : PreviewDocumentsItemBinding) : RecyclerView.ViewHolder(itemview.root)

}
