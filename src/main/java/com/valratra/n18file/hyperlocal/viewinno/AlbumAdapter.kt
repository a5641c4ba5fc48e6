/*
 * Drives a RecyclerView list of album image entries, where each row holds an image slot plus
 * title, attribution, alt text, caption and description fields. Each row switches between an
 * editable form and a read-only summary. Row state lives in albumList: text watchers write each
 * keystroke back into the matching AlbumStory, and the Save and Edit buttons flip its isSaved flag
 * along with the row's visibility. The host fills rows through addItems, add and addImg, registers
 * a CallBack with setCallBack to pick images, open the meta page and delete uploaded media, and
 * reads results back with getAllSavedItems. Deletion goes through a confirmation dialog, and the
 * list refills itself with one blank row whenever it empties.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ListAlbumStoriesBinding
import com.valratra.n18file.hyperlocal.model.AlbumStory
import java.io.File
import android.app.Dialog

/**
 * Adapter over a private AlbumStory list. context is used for Glide, toasts and dialogs, and
 * isMain decides whether a successful Save reveals the open_meta_btn on that row.
 */
class AlbumAdapter(val context: Context, val isMain:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The single host callback. Every call through it uses ?., so taps made before setCallBack
     * runs do nothing.
     */
    private var listener: CallBack? = null
    /**
     * Backing list for all rows. It holds the entered text, since the watchers write into its
     * elements rather than leaving the text only in the views.
     */
    private val albumList = ArrayList<AlbumStory>()
    /**
     * Set to false the first time getItemCount sees more than 15 items, and never set back in this
     * class, so the overflow alert appears at most once per adapter instance.
     */
    private var showDialog = true

    /**
     * Hooks the host implements. getImage receives the row position whose image slot was tapped,
     * openMetaPage is fired from the open_meta_btn, and deletePhotoItem receives an uploaded item
     * the user confirmed deleting.
     */
    interface CallBack {
        fun getImage(pos: Int)
        fun openMetaPage()
        fun deletePhotoItem(album: AlbumStory)

    }

    /**
     * Keeps the inflated data binding, though the bind code finds each view through
     * itemView.findViewById rather than through the binding's fields.
     */
    inner class AlbumHolder(var itemview: ListAlbumStoriesBinding) :
        RecyclerView.ViewHolder(itemview.root)

    /**
     * Inflates list_album_stories without attaching it to parent, since RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListAlbumStoriesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_album_stories, parent, false
        )
        return AlbumHolder(binding)
    }

    /**
     * Rebuilds every part of the row from albumList on each bind: the serial label, the image
     * state, the five text fields with their watchers, the saved or editing layout, and all button
     * handlers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is always below albumList.size, so the modulo leaves position + 1 unchanged.
        // With three items, position 2 gives 3, which is formatted as "003".
        val positionNo = (position + 1) % (albumList.size + 1)
        val ser_no = String.format("%03d", positionNo)
        holder.itemView.findViewById<TextView>(R.id.serialno).text = "Image $ser_no"
        // Tapping the empty upload card asks the host for an image for this row, using the
        // position captured at bind time.
        holder.itemView.findViewById<CardView>(R.id.upload_cardview)?.setOnClickListener {
            listener?.getImage(position)
        }
        // The shown image can be replaced only while the row is in editing mode, which is when
        // edit_button is hidden.
        holder.itemView.findViewById<ImageView>(R.id.album_icon)?.setOnClickListener {
            if (holder.itemView.findViewById<TextView>(R.id.edit_button).visibility != View.VISIBLE) {
                listener?.getImage(position)
            }
        }
        // Chooses the image state. An empty media_url shows the upload card, a server item loads
        // its URL, and a local path is loaded only if its extension is jpg, jpeg or png in any
        // letter case.
        if (albumList[position].media_url.isEmpty()) {
            // The holder may still show the image of the row it held before.
            Glide.with(context).clear(holder.itemView.findViewById<ImageView>(R.id.album_icon))
            holder.itemView.findViewById<ImageView>(R.id.image_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<CardView>(R.id.upload_cardview).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.album_icon).visibility = View.GONE
        } else if (albumList[holder.bindingAdapterPosition].isFromServer) {
            holder.itemView.findViewById<ImageView>(R.id.image_icon).visibility = View.GONE
            holder.itemView.findViewById<CardView>(R.id.upload_cardview).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.album_icon).visibility = View.VISIBLE
            Glide.with(context).load(albumList[holder.bindingAdapterPosition].media_url)
                .into(holder.itemView.findViewById(R.id.album_icon))
        } else {
            // File is used only to read the extension of the local path. For "IMG_01.JPG" the
            // extension "JPG" passes the case-insensitive check, while "clip.mp4" falls through to
            // the toast.
            val file = File(albumList[holder.bindingAdapterPosition].media_url)
            if (file.extension.equals("jpg", true) || file.extension.equals(
                    "jpeg",
                    true
                ) || file.extension.equals("png", true)
            ) {
                holder.itemView.findViewById<ImageView>(R.id.image_icon).visibility = View.GONE
                holder.itemView.findViewById<CardView>(R.id.upload_cardview).visibility =
                    View.GONE
                holder.itemView.findViewById<ImageView>(R.id.album_icon).visibility = View.VISIBLE

                // fitCenter scales the local image to fit inside album_icon while keeping its
                // aspect ratio; the server branch loads without it.
                Glide.with(context).load(albumList[holder.bindingAdapterPosition].media_url)
                    .fitCenter()
                    .into(holder.itemView.findViewById(R.id.album_icon))
            } else {
                // On a rejected format only the toast is shown, and the three image views keep
                // whatever visibility and content they already had.
                Toast.makeText(context, "Image format is not valid", Toast.LENGTH_SHORT).show()
            }
        }
        // Each field is filled from the model before its watcher is attached, so this setText does
        // not fire the watcher added next.
        holder.itemView.findViewById<EditText>(R.id.et_album_description)
            .setText(albumList[holder.bindingAdapterPosition].description)
        // Writes each change back into the item at the holder's current adapter position, so the
        // model stays current without a Save.
        holder.itemView.findViewById<EditText>(R.id.et_album_description)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    albumList[holder.bindingAdapterPosition].description = p0.toString()

                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
        // Alt text uses the same fill-then-watch pattern as the description, with changes stored
        // in the item's alt field.
        holder.itemView.findViewById<EditText>(R.id.et_album_alttext)
            .setText(albumList[holder.bindingAdapterPosition].alt)

        holder.itemView.findViewById<EditText>(R.id.et_album_alttext)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    albumList[holder.bindingAdapterPosition].alt = p0.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }


            })
        // Caption uses the same pattern, with changes stored in the item's caption field.
        holder.itemView.findViewById<EditText>(R.id.et_album_caption)
            .setText(albumList[holder.bindingAdapterPosition].caption)

        holder.itemView.findViewById<EditText>(R.id.et_album_caption)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    albumList[holder.bindingAdapterPosition].caption = p0.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }


            })
        // Attribution uses the same pattern, with changes stored in the item's attribution field.
        holder.itemView.findViewById<EditText>(R.id.et_album_attribution)
            .setText(albumList[holder.bindingAdapterPosition].attribution)
        holder.itemView.findViewById<EditText>(R.id.et_album_attribution)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    albumList[holder.bindingAdapterPosition].attribution = p0.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                }


            })
        // The title is filled and watched like the other fields, but its watcher also trims the
        // text.
        holder.itemView.findViewById<EditText>(R.id.et_album_title)
            .setText(albumList[holder.bindingAdapterPosition].title)
        holder.itemView.findViewById<EditText>(R.id.et_album_title)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // The untrimmed text is stored first. The trimmed text replaces it when the
                    // setText in afterTextChanged fires onTextChanged again.
                    albumList[holder.bindingAdapterPosition].title = p0.toString()
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Titles are capped at 150 characters
                    if ((p0?.length ?: 0) > 150) {
                        // setText runs the watchers again with a 150-character text, which is not
                        // over the cap, so trimming stops after one pass. Pasting 160 characters
                        // keeps the first 150 and puts the cursor at index 150, the end.
                        var value = p0?.subSequence(0, 150).toString()
                        holder.itemView.findViewById<EditText>(R.id.et_album_title).setText(value)
                        holder.itemView.findViewById<EditText>(R.id.et_album_title)
                            .setSelection(150)
                    }
                }
            })
        // Saved and server items open in read-only mode. The entered texts are copied into the
        // display TextViews, the input groups are hidden, the edit and delete controls are shown,
        // and Save gets the faded background.
        if (albumList[holder.bindingAdapterPosition].isSaved || albumList[holder.bindingAdapterPosition].isFromServer) {
            holder.itemView.findViewById<TextView>(R.id.edit_button).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.deleteicon).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.btn_delete).visibility = View.VISIBLE
            // Reads from the EditText just filled from the model, so the summary matches the
            // stored title.
            holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                holder.itemView.findViewById<EditText>(R.id.et_album_title).text.toString()
            holder.itemView.findViewById<LinearLayout>(R.id.title).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_title).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.view_title).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_title1).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_attribution).text =
                holder.itemView.findViewById<EditText>(R.id.et_album_attribution).text.toString()
            holder.itemView.findViewById<LinearLayout>(R.id.attribution).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_attribution).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_attribution).visibility =
                View.VISIBLE
            holder.itemView.findViewById<View>(R.id.view_attribution).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_attribution1).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_alttext).text =
                holder.itemView.findViewById<EditText>(R.id.et_album_alttext).text.toString()
            holder.itemView.findViewById<LinearLayout>(R.id.alttext).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_text).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_alttext).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.view_alt).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_text1).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_caption).text =
                holder.itemView.findViewById<EditText>(R.id.et_album_caption).text.toString()
            holder.itemView.findViewById<LinearLayout>(R.id.caption).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_caption).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_caption).visibility = View.VISIBLE
            // view_caption stays hidden in every branch and handler, unlike the other separators.
            holder.itemView.findViewById<View>(R.id.view_caption).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_caption1).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_description).text =
                holder.itemView.findViewById<EditText>(R.id.et_album_description).text.toString()
            holder.itemView.findViewById<LinearLayout>(R.id.description).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_description).visibility =
                View.GONE
            // card_icon is hidden in read-only mode and shown again by the editing branch and by
            // the Edit handler.
            holder.itemView.findViewById<CardView>(R.id.card_icon).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_description).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_description1).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.save_btn)
                .setBackgroundResource(R.drawable.rounded_faded_button)
        } else {
            // Unsaved items open in editing mode, with empty summary texts, the blue Save
            // background and the open_meta_btn hidden.
            holder.itemView.findViewById<TextView>(R.id.save_btn)
                .setBackgroundResource(R.drawable.round_corners_blue_bg)
            holder.itemView.findViewById<TextView>(R.id.edit_button).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = ""
            holder.itemView.findViewById<LinearLayout>(R.id.title).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_title).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.view_title).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_title1).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_attribution).text = ""
            holder.itemView.findViewById<LinearLayout>(R.id.attribution).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_attribution).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_attribution).visibility =
                View.GONE
            holder.itemView.findViewById<View>(R.id.view_attribution).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_attribution1).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_alttext).text = ""
            holder.itemView.findViewById<LinearLayout>(R.id.alttext).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_text).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_alttext).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.view_alt).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_text1).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_caption).text = ""
            holder.itemView.findViewById<LinearLayout>(R.id.caption).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_caption).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_caption).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.view_caption).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_caption1).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_description).text = ""
            holder.itemView.findViewById<LinearLayout>(R.id.description).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_description).visibility =
                View.VISIBLE
            holder.itemView.findViewById<CardView>(R.id.card_icon).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_description).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_description1).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.open_meta_btn).visibility = View.GONE
        }
        // Delete asks for confirmation. The position passed is the one captured at bind time,
        // while the item is read at the holder's current position.
        holder.itemView.findViewById<LinearLayout>(R.id.delete).setOnClickListener {
            showMediaFileDecisionDiaolg(position, albumList[holder.bindingAdapterPosition])
        }
        // Edit puts the row back into editing mode and clears isSaved, so the item drops out of
        // getAllSavedItems until Save succeeds again. The summary texts are left as they were,
        // only hidden.
        holder.itemView.findViewById<LinearLayout>(R.id.edit).setOnClickListener {
            holder.itemView.findViewById<TextView>(R.id.edit_button).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.title).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_title).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.view_title).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_title1).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.attribution).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_attribution).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_attribution).visibility =
                View.GONE
            holder.itemView.findViewById<View>(R.id.view_attribution).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_attribution1).visibility =
                View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.alttext).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_text).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_alttext).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.view_alt).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_text1).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.caption).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_caption).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_caption).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.view_caption).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_caption1).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.description).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.add_description).visibility =
                View.VISIBLE
            holder.itemView.findViewById<CardView>(R.id.card_icon).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_description).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.add_description1).visibility =
                View.GONE
            holder.itemView.findViewById<TextView>(R.id.save_btn)
                .setBackgroundResource(R.drawable.round_corners_blue_bg)
            holder.itemView.findViewById<TextView>(R.id.open_meta_btn).visibility = View.GONE
            albumList[holder.bindingAdapterPosition].isSaved = false
        }
        // Add more appends a blank row only once this row is saved or came from the server.
        holder.itemView.findViewById<TextView>(R.id.addmore_btn).setOnClickListener {
            if (albumList[holder.bindingAdapterPosition].isSaved || albumList[holder.bindingAdapterPosition].isFromServer) {
                add()
            } else {
                Toast.makeText(context, "Please save the data first", Toast.LENGTH_SHORT).show()
            }

        }
        // open_meta_btn only forwards the tap to the host.
        holder.itemView.findViewById<TextView>(R.id.open_meta_btn).setOnClickListener {
            listener?.openMetaPage()
        }
        // Save requires non-empty title, attribution, alt text and caption; the description is not
        // checked. With those filled, it still requires an image in album_icon before switching
        // the row to read-only mode.
        holder.itemView.findViewById<TextView>(R.id.save_btn).setOnClickListener { it ->
            if (!(holder.itemView.findViewById<EditText>(R.id.et_album_alttext).text.toString().length == 0 || holder.itemView.findViewById<EditText>(R.id.et_album_caption).text.toString().length == 0 || holder.itemView.findViewById<EditText>(R.id.et_album_attribution).text.toString().length == 0 || holder.itemView.findViewById<EditText>(R.id.et_album_title).text.toString().length == 0)) {
                // A null drawable means no image has been loaded into album_icon for this row.
                if (holder.itemView.findViewById<ImageView>(R.id.album_icon).drawable == null) {
                    Toast.makeText(context, "Please select an image", Toast.LENGTH_SHORT).show()
                } else {
                    // Only an adapter built with isMain true shows the open_meta_btn after saving.
                    if (isMain) {
                            holder.itemView.findViewById<TextView>(R.id.open_meta_btn).visibility = View.VISIBLE
                    }
                    holder.itemView.findViewById<TextView>(R.id.edit_button).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.edit_icon).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        holder.itemView.findViewById<EditText>(R.id.et_album_title).text.toString()
                    holder.itemView.findViewById<LinearLayout>(R.id.title).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.add_title).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_title).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.view_title).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.add_title1).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_attribution).text =
                        holder.itemView.findViewById<EditText>(R.id.et_album_attribution).text.toString()
                    holder.itemView.findViewById<LinearLayout>(R.id.attribution).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.add_attribution).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_attribution).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.view_attribution).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.add_attribution1).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_alttext).text =
                        holder.itemView.findViewById<EditText>(R.id.et_album_alttext).text.toString()
                    holder.itemView.findViewById<LinearLayout>(R.id.alttext).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.add_text).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_alttext).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.view_alt).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.add_text1).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_caption).text =
                        holder.itemView.findViewById<EditText>(R.id.et_album_caption).text.toString()
                    holder.itemView.findViewById<LinearLayout>(R.id.caption).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.add_caption).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_caption).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.view_caption).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.add_caption1).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_description).text =
                        holder.itemView.findViewById<EditText>(R.id.et_album_description).text.toString()
                    holder.itemView.findViewById<LinearLayout>(R.id.description).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.add_description).visibility =
                        View.GONE
                    holder.itemView.findViewById<CardView>(R.id.card_icon).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.tv_description).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.add_description1).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.save_btn)
                        .setBackgroundResource(R.drawable.rounded_faded_button)
                    // Marking the item saved makes getAllSavedItems return it and keeps the
                    // read-only layout on later binds.
                    albumList[holder.bindingAdapterPosition].isSaved = true
                }

            } else {
                Toast.makeText(context, "Please fill all mandatory fields", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Only the last row shows Add more. INVISIBLE on the other rows keeps the button's space
        // in the layout.
        if (holder.bindingAdapterPosition == albumList.size - 1) {
            holder.itemView.findViewById<TextView>(R.id.addmore_btn).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.addmore_btn).visibility = View.INVISIBLE
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a pooled holder only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Items beyond the fifteenth stay in albumList and in getAllSavedItems but get no row. With 20
     * items the count returned is 15.
     */
    override fun getItemCount(): Int {
        // At most 15 items are shown; the first overflow shows a one-time alert
        val size = if (albumList.size > 15) 15 else albumList.size
        if (albumList.size > 15 && showDialog) {
            showDialog = false
            showAdptersizeAlertDialog()
        }
        return size
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Appends a blank item with all nine constructor strings empty. Its empty media_url makes the
     * row bind with the upload card showing, and every row is rebound.
     */
    fun add() {
        albumList.add(AlbumStory("", "", "", "", "", "", "", "", ""))
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list. Only the element references are copied, so later changes to the
     * passed list do not reach the adapter, while the AlbumStory objects themselves are shared.
     */
    fun addItems(list: ArrayList<AlbumStory>) {
        albumList.clear()
        albumList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the item at pos with a new AlbumStory that keeps its text fields and ids but uses
     * img as media_url. Flags such as isSaved and isFromServer are not passed along; they take
     * whatever the constructor gives. A pos outside the list throws IndexOutOfBoundsException at
     * the lookup.
     */
    fun addImg(pos: Int, img: String) {
        val media = albumList[pos]
        albumList.removeAt(pos)
        albumList.add(
            pos,
            AlbumStory(
                media.title,
                media.description,
                media.alt,
                media.caption,
                media.media_id,
                img,
                media.id,
                media.post_id,
                media.attribution
            )
        )
        notifyDataSetChanged()
    }

    /**
     * Returns a new list holding only the items whose isSaved is set, in list order. Server items
     * are included only if their isSaved flag is set.
     */
    fun getAllSavedItems(): ArrayList<AlbumStory> {
        val savedList = ArrayList<AlbumStory>()
        albumList.forEach {
            if (it.isSaved)
                savedList.add(it)
        }
        return savedList
    }

    /**
     * Removes the first element equal to album, as ArrayList.remove defines it; if none matches,
     * the list is unchanged. A blank row is added when the list ends up empty, so the screen
     * always has a slot to upload into.
     */
    fun deleteImg(album: AlbumStory) {
        albumList.remove(album)
        notifyDataSetChanged()
        if (albumList.isEmpty()) {
            add()
        }
    }

    /**
     * Stores the host callback; a later call replaces an earlier one.
     */
    fun setCallBack(context: CallBack) {
        listener = context
    }

    /**
     * Shows a Yes/No confirmation for deleting one row; No only closes the dialog.
     */
    private fun showMediaFileDecisionDiaolg(
        position: Int,
        album: AlbumStory
    ) {
        val builder = AlertDialog.Builder(context, R.style.MaterialAlertDialogStyle)
        builder.setMessage(context.resources?.getString(R.string.prompt_delete_uploaded_media_file))
        val yes = context.resources?.getString(R.string.txt_yes)
        builder.setPositiveButton(yes) { dialog, which ->
            // Uploaded media is deleted through the listener; local items are just removed
            if (album.media_url.contains("s3.ap-south-1.amazonaws.com")) {
                listener?.deletePhotoItem(album)
            } else {
                // Removal is by the position captured when the row was bound, not by the album
                // object.
                albumList.removeAt(position)
                notifyDataSetChanged()
                // As in deleteImg, an empty list gets one blank row so an upload slot remains.
                if (albumList.size == 0) {
                    add()
                }
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(context.resources?.getString(R.string.txt_no)) { dialog, which ->
            dialog.dismiss()

        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Shows a full-width alert from dialog_imagesize_alert that cannot be cancelled by back or
     * outside taps. Only its close and OK buttons dismiss it.
     */
    private fun showImagesizeAlertDialog() {
        var dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_imagesize_alert)
        var window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<ImageView>(R.id.close_btn).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Uses the same dialog setup with the gallery size layout. getItemCount calls it once, the
     * first time the list grows past 15 items.
     */
    private fun showAdptersizeAlertDialog() {
        var dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_image_gallery_size_alert)
        var window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<ImageView>(R.id.btn_close).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.ok_btn).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
