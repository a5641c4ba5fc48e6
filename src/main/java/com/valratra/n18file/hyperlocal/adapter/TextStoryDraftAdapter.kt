/*
 * Shows saved text story drafts with a feature image, title and creation time, and forwards edit,
 * delete and rename requests to a registered callback. Callers load rows with addItems and
 * register the listener with setCallBack; until then, taps and menu picks do nothing. Click
 * handling is wired once per holder in its init block and finds the row through
 * bindingAdapterPosition at click time. Binding only sets the image and the text.
 */
package com.valratra.n18file.hyperlocal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ViewTextStoryListBinding
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.TextStoryDraftFragment

class TextStoryDraftAdapter (val context: Context?) :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {
private val textStoryList = ArrayList<BulletinMainModel>()

/**
 * Null until setCallBack runs, and every use goes through a safe call.
 */
private var callBack: CallBack? = null

interface CallBack {
    fun onClickEdit(dataModel: BulletinMainModel)
    fun onClickDelete(dataModel: BulletinMainModel)
    fun onClickRename(dataModel: BulletinMainModel)
}


override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding: ViewTextStoryListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_text_story_list, parent, false)
    return BulletinHolder(binding)
}

override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val placeholderVH = holder as BulletinHolder
    with(placeholderVH) {
        // Set once any media entry qualifies as a feature image, and it suppresses the no_img
        // placeholder below.
        var isFeatureImgSet = false

        val mediaList = textStoryList[position].localMedia
        if (mediaList != null) {
            // Each matching entry starts a load into the same view, so with several feature images
            // the last request started replaces the earlier ones.
            for (media in mediaList) {
                if (media.mediaType == "Photo" && media.imagetype=="FeatureImage") {
                    if (context != null) {
                        val uri = media.mCustomFileUri
                        if (uri != null) {
                            // Disk and memory caching are both turned off, so every bind reads the
                            // file again from its uri.
                            Glide.with(context)
                                .load(uri)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .apply(RequestOptions.skipMemoryCacheOf(true))
                                .into(itemView.root.findViewById<ImageView>(R.id.text_feature_img))
                        }
                    }
                    // The flag is set even when the uri or the context is null, and then neither
                    // the feature image nor the placeholder is loaded.
                    isFeatureImgSet = true
                }
            }
        }

        if (!isFeatureImgSet) {
            if (context != null) {
                Glide.with(context)
                    .load(R.drawable.no_img)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(itemView.root.findViewById<ImageView>(R.id.text_feature_img))
            }
        }


        itemView.root.findViewById<TextView>(R.id.bulletin_title).text = textStoryList[position].project_name
        itemView.root.findViewById<TextView>(R.id.last_updated).text =
            textStoryList[position].creation_time
    }
}

override fun getItemCount(): Int {
    return textStoryList.size
}

inner class BulletinHolder(var itemView: ViewTextStoryListBinding) :
    RecyclerView.ViewHolder(itemView.root) {

    /**
     * Listeners are set once per holder. Reading bindingAdapterPosition on click, rather than a
     * bound position, keeps them pointed at the row the holder currently shows.
     */
    init {
        val menuIconView: ImageView = itemView.root.findViewById(R.id.menu_icon)
        menuIconView.setOnClickListener {
            var popupMenu: PopupMenu? = null
            // Without a context no popup is built, and the safe calls below skip everything.
            context?.apply {
                popupMenu = PopupMenu(this, it)
            }
            popupMenu?.menuInflater?.inflate(R.menu.pop_up_text_draft, popupMenu!!.menu)
            popupMenu?.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.continue_editing -> {
                        callBack?.apply {
                            this.onClickEdit(textStoryList[bindingAdapterPosition])
                        }
                    }
                    R.id.delete_text_story -> {
                        callBack?.apply {
                            this.onClickDelete(textStoryList[bindingAdapterPosition])
                        }
                    }
                    R.id.rename -> {
                        callBack?.apply {
                            this.onClickRename(textStoryList[bindingAdapterPosition])
                        }
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                // The three known items report the click as handled even when no callback is
                // registered, while other items return false.
                return@setOnMenuItemClickListener true
            }
            popupMenu?.show()
        }
        itemView.root.findViewById<LinearLayout>(R.id.draft_item).setOnClickListener {
            callBack?.apply {
                this.onClickEdit(textStoryList[bindingAdapterPosition])
            }
        }
    }

}

/**
 * Replaces the whole list with the given items and redraws every row.
 */
fun addItems(media: List<BulletinMainModel>) {
    this.textStoryList.clear()
    textStoryList.addAll(media)
    notifyDataSetChanged()
}

/**
 * The fragment must implement CallBack, or the cast throws ClassCastException.
 */
fun setCallBack(listener: TextStoryDraftFragment) {
    this.callBack = listener as CallBack
}

}
