/*
 * Lists videos queued for compression, one row per UploadMediaModel, each showing a thumbnail, the
 * video's current pixel size and a spinner of quality levels. Each row's chosen spinner index is
 * kept in companion-level maps keyed by adapter position, so the maps are shared by every instance
 * and survive rebinds and recycled holders. An instance built with clearHashMapFirstTime true
 * empties them on its first video bind. Picking a level writes its label into the row's model,
 * which callers read back through getMediaList.
 */
package com.valratra.n18file.editcompression.adapter

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.databinding.CompressviewVideoItemBinding
import com.valratra.n18file.reportstory.model.UploadMediaModel

class CompressionMediaAdapter(
    var context: Context,
    var mMediaDataList: ArrayList<UploadMediaModel>?,
    var clearHashMapFirstTime: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun getMediaList(): List<UploadMediaModel>? {
        return mMediaDataList
    }

    companion object {
        val MEDIA_TYPE_VIDEO = 0
        /**
         * Maps adapter position to the selected spinner index, so a rebound row gets its earlier
         * choice back.
         */
        var resolutionMap: HashMap<Int, Int>
        var bitrateMap: HashMap<Int, Int>

        init {
            resolutionMap = HashMap()
            bitrateMap = HashMap()
        }
    }

    /**
     * Both branches inflate the same layout, so rows with view type -1 also get a
     * MediaVideoHolder; onBindViewHolder leaves those rows unfilled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var inflater: LayoutInflater = LayoutInflater.from(parent.context);
        if (viewType == MEDIA_TYPE_VIDEO) {
            val binding =
                DataBindingUtil.inflate<CompressviewVideoItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.compressview_video_item,
                    parent,
                    false
                )
            return MediaVideoHolder(binding)
        }
        val binding =
            DataBindingUtil.inflate<CompressviewVideoItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.compressview_video_item,
                parent,
                false
            )
        return MediaVideoHolder(binding)
    }

    /**
     * A null or empty list counts as zero rows.
     */
    override fun getItemCount(): Int {
        if (mMediaDataList != null && mMediaDataList!!.size > 0) {
            return mMediaDataList!!.size
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == MEDIA_TYPE_VIDEO) {
            // This runs once per instance, before any selection is restored, so choices stored by
            // an earlier adapter are not applied to this list.
            if (clearHashMapFirstTime) {
                resolutionMap.clear()
                bitrateMap.clear()
                clearHashMapFirstTime = false
            }
            val model = mMediaDataList!!.get(position)
            val videoHolder = holder as MediaVideoHolder


            // setSpinner replaces the spinner's adapter, so the selection has to be set after this
            // call. fileUri and its parsed path must be non-null here, or the !! throws.
            setSpinner(Uri.parse(model.fileUri!!).path!!,videoHolder.itemview.tvCurrent,videoHolder.itemview.resolutionSpinner)
            if (resolutionMap.containsKey(position)) {
                videoHolder.itemview.resolutionSpinner.setSelection(resolutionMap.get(position)!!)
            } else {
                // Index 2 is "MEDIUM" in both option arrays, which matches the fallback in
                // onNothingSelected.
                videoHolder.itemview.resolutionSpinner.setSelection(2);
            }

            // Online items load onlinePath with a placeholder. A null or empty path sets the
            // placeholder as the view background instead.
            if (model.isFromOnlineMedia!!) {
                if (model.onlinePath != null) {
                    if (model.onlinePath!!.isNotEmpty()) {
                        Glide.with(context!!).load(model.onlinePath)

                            .apply(
                                RequestOptions().placeholder(
                                    R.drawable.place_holder
                                )
                            )
                            .into(videoHolder.itemview.videoThumbnail)
                    } else
                        videoHolder.itemview.videoThumbnail.background =
                            context.getResources().getDrawable(
                                R.drawable.place_holder
                            )
                } else
                    videoHolder.itemview.videoThumbnail.background =
                        context.getResources().getDrawable(
                            R.drawable.place_holder
                        )
            } else {
                if (model.fileUri != null) {
                    if (model.fileUri!!.isNotEmpty()) {
                        Glide.with(context!!).load(Uri.parse(model.fileUri))
                            .into(videoHolder.itemview.videoThumbnail)
                    } else
                        videoHolder.itemview.videoThumbnail.background =
                            context.getResources().getDrawable(
                                R.drawable.place_holder
                            )
                } else {
                    videoHolder.itemview.videoThumbnail.background =
                        context.getResources().getDrawable(
                            R.drawable.place_holder
                        )
                }
            }
            // The listener captures this bind's position. Choosing index 1 stores "LOW" in
            // model.resolution and 1 in resolutionMap.
            videoHolder.itemview.resolutionSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    selectedPosition: Int,
                    id: Long
                ) {
                    var selectedData = parent.getItemAtPosition(selectedPosition).toString()
                    var model = mMediaDataList!!.get(position)
                    model.resolution = selectedData

                    resolutionMap.put(position, selectedPosition)
                }

                // Falls back to "MEDIUM" at index 2, the same as the bind-time default.
                override fun onNothingSelected(parent: AdapterView<*>) {
                    var model = mMediaDataList!!.get(position)
                    model.resolution = "MEDIUM"
                    resolutionMap.put(position, 2)
                }

            }


        }

    }

    /**
     * Only a mediaType that exactly matches the txt_video string, compared case-sensitively,
     * counts as a video. Every other row, including one with an out-of-range position, gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        if (mMediaDataList != null && mMediaDataList!!.size > 0) {
            if (position < mMediaDataList!!.size && position >= 0) {
                var model = mMediaDataList!!.get(position)
                if (model.mediaType.equals(context.resources?.getString(R.string.txt_video),false)) {
                    return MEDIA_TYPE_VIDEO
                }
            }
        }
        return -1
    }

    inner class MediaVideoHolder(var itemview: CompressviewVideoItemBinding) :
        RecyclerView.ViewHolder(itemview.getRoot())

    /**
     * Reads the width and height from the file at source and shows them as "WxH", for example
     * "1920X1080", or "nullXnull" when they cannot be read. It then picks the spinner options from
     * those dimensions.
     */
    fun setSpinner(source: String, currentTv: TextView,spinner: Spinner) {


        val resolution = arrayOf("Default","LOW","MEDIUM","HIGH")
        val lessResolution = arrayOf("Default","LOW","MEDIUM")


        var retriever = MediaMetadataRetriever()

        retriever.setDataSource(source)

        var height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt();
        var width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt();
        /**
         * The retriever is released as soon as both values have been read, before any view is
         * touched.
         */
        retriever.release()
        currentTv.text = "${width}X${height}"

        // Without known dimensions the spinner gets no choices
        if (width == null || height == null) {
            spinner.adapter = null
        } else if (width < 1280 && height < 1280){
            spinner.adapter =
                ArrayAdapter(context!!, android.R.layout.simple_spinner_item, lessResolution)

        }else{
            spinner.adapter =
                ArrayAdapter(context!!, android.R.layout.simple_spinner_item, resolution)

        }



    }

}
