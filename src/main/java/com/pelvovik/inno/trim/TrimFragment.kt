/*
 * A bottom menu of four trim actions (left trim, right trim, split at playhead, split with freeze)
 * that reports the chosen action to a registered OnClickListener as an EditActivity.TrimType.
 * onViewCreated binds the views and hides the freeze entry when EditActivity flags an overlay or
 * music trim. A click resets every entry to its enabled look through setEnabledColor and then
 * highlights the tapped one through setSelectionColor, which remembers the highlighted image, text
 * and drawable. isValidTrim later enables or greys the whole menu and restores that remembered
 * highlight. All view fields are lateinit, so setEnabledColor and isValidTrim must run only after
 * onViewCreated.
 */
package com.pelvovik.inno.trim

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.pelvovik.R
import com.pelvovik.activity.EditActivity
import com.pelvovik.listener.VideoHandlerListener

class TrimFragment : Fragment(), View.OnClickListener {
    private lateinit var btnTrimMenuLeft: LinearLayout
    private lateinit var btnTrimMenuRight: LinearLayout
    private lateinit var btnTrimMenuSplit: LinearLayout
    private lateinit var btnTrimMenuFreeze: LinearLayout
    private lateinit var imgTrimMenuLeft: ImageView
    private lateinit var imgTrimMenuRight: ImageView
    private lateinit var imgTrimMenuSplit: ImageView
    private lateinit var imgTrimMenuFreeze: ImageView
    private lateinit var tvTrimMenuLeft: TextView
    private lateinit var tvTrimMenuRight: TextView
    private lateinit var tvTrimMenuSplit: TextView
    private lateinit var tvTrimMenuFreeze: TextView
    private var mListener: VideoHandlerListener? = null
    private var imageColor: ColorStateList? = null
    private var imgTrimMenuSelectedLast: ImageView? = null
    private var tvTrimMenuSelectedLast: TextView? = null
    /**
     * Starts at -1, which means no highlight drawable has been chosen yet; setSelectionColor skips
     * setImageResource for -1, so the image keeps the white or grey icon that setEnabledColor just
     * set.
     */
    private var selectedLastResource : Int? = -1
    private var mMode  = 0
    companion object {
        /**
         * Volatile so that getInstance's unlocked first read sees a reference written by another
         * thread.
         */
        @Volatile
        var trimFragment: TrimFragment? = null

        /**
         * Replaces the shared reference on every call, even when one already exists, unlike
         * getInstance.
         */
        fun newInstance(): TrimFragment? {
            trimFragment = TrimFragment()
            return trimFragment
        }
        /**
         * Double-checked locking: reads the field into a local, takes the companion lock only when
         * it is null, and checks again inside the lock so that two racing callers create a single
         * instance.
         */
        fun getInstance(): TrimFragment {
            var trimFragmentRef = trimFragment
            if (trimFragmentRef == null) {
                synchronized(this) {
                    trimFragmentRef = trimFragment
                    if (trimFragmentRef == null) {
                        trimFragmentRef = TrimFragment()
                        trimFragment = trimFragmentRef
                    }
                }
            }
            // Non-null here because either the first read or the locked branch assigned a value.
            return trimFragmentRef!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnTrimMenuLeft = view.findViewById(R.id.btn_trim_menu_left)
        btnTrimMenuRight = view.findViewById(R.id.btn_trim_menu_right)
        btnTrimMenuSplit = view.findViewById(R.id.btn_trim_menu_split)
        btnTrimMenuFreeze = view.findViewById(R.id.btn_trim_menu_freeze)
        // When either flag is set, freeze is removed from the layout (GONE), so that option cannot
        // be clicked.
        val isOverlaySelected = EditActivity.isTrimOverlaySelected || EditActivity.isTrimMusicSelected
        if(isOverlaySelected){
            btnTrimMenuFreeze.visibility = View.GONE
        }
        btnTrimMenuLeft.setOnClickListener(this)
        btnTrimMenuRight.setOnClickListener(this)
        btnTrimMenuSplit.setOnClickListener(this)
        btnTrimMenuFreeze.setOnClickListener(this)

        imgTrimMenuLeft = view.findViewById(R.id.img_trim_menu_left)
        imgTrimMenuRight = view.findViewById(R.id.img_trim_menu_right)
        imgTrimMenuSplit = view.findViewById(R.id.img_trim_menu_split)
        imgTrimMenuFreeze = view.findViewById(R.id.img_trim_menu_freeze)
        imageColor = imgTrimMenuLeft.imageTintList
        tvTrimMenuLeft = view.findViewById(R.id.tv_trim_menu_left)
        tvTrimMenuRight = view.findViewById(R.id.tv_trim_menu_right)
        tvTrimMenuSplit = view.findViewById(R.id.tv_trim_menu_split)
        tvTrimMenuFreeze = view.findViewById(R.id.tv_trim_menu_freeze)
    }

    var listener: OnClickListener? = null

    fun setCallBack(listener: OnClickListener) {
        this.listener = listener
    }

    override fun onClick(view: View?) {
        // Cleared first so that setEnabledColor does not restore the previous entry's highlight
        // before the newly tapped entry is highlighted.
        imgTrimMenuSelectedLast = null
        when (view?.id) {
            R.id.btn_trim_menu_left -> {
                // The order matters: reset all four entries to white, then recolour only the
                // tapped one; reversing the two calls would overwrite the highlight.
                setEnabledColor(true, R.drawable.ic_left_trim)
                setSelectionColor(imgTrimMenuLeft, tvTrimMenuLeft,R.drawable.ic_left_trim)
                // With no callback registered, the click changes only the visuals.
                if (listener != null) listener!!.onSplit(EditActivity.TrimType.LEFT_TRIM)
            }
            R.id.btn_trim_menu_right -> {
                setEnabledColor(true, R.drawable.ic_right_trim)
                setSelectionColor(imgTrimMenuRight, tvTrimMenuRight,R.drawable.ic_right_trim)
                if (listener != null) listener!!.onSplit(EditActivity.TrimType.RIGHT_TRIM)
            }
            R.id.btn_trim_menu_split -> {
                setEnabledColor(true, R.drawable.ic_split_at_playhead_icon)
                setSelectionColor(imgTrimMenuSplit, tvTrimMenuSplit,R.drawable.ic_split_at_playhead_icon)
                if (listener != null) listener!!.onSplit(EditActivity.TrimType.SPLIT_AT_PLAYHEAD)
            }
            R.id.btn_trim_menu_freeze -> {
                setEnabledColor(true, R.drawable.ic_split_freeze_icon)
                setSelectionColor(imgTrimMenuFreeze, tvTrimMenuFreeze,R.drawable.ic_split_freeze_icon)
                if (listener != null) listener!!.onSplit(EditActivity.TrimType.SPLIT_WITH_FREEZE)
            }
        }

    }

    /**
     * Sets every entry's text colour, icon and isEnabled from one flag, then re-highlights the
     * last selected entry. selectedImage is used only for that re-highlight and is ignored when
     * nothing is selected.
     */
    fun setEnabledColor(enabled: Boolean, selectedImage: Int) {
        if (enabled) {
            tvTrimMenuLeft.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.white)))
            imgTrimMenuLeft.setImageResource(R.drawable.ic_left_playhead_white)
        } else {
            tvTrimMenuLeft.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.edit_text_gray)))
            imgTrimMenuLeft.setImageResource(R.drawable.ic_left_playhead_grey)
        }
        btnTrimMenuLeft.isEnabled = enabled

        if (enabled) {
            tvTrimMenuRight.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.white)))
            imgTrimMenuRight.setImageResource(R.drawable.ic_right_playhead_white)
        } else {
            tvTrimMenuRight.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.edit_text_gray)))
            imgTrimMenuRight.setImageResource(R.drawable.ic_right_playhead_grey)
        }
        btnTrimMenuRight.isEnabled = enabled

        if (enabled) {
            tvTrimMenuSplit.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.white)))
            imgTrimMenuSplit.setImageResource(R.drawable.ic_split_icon_white)
        } else {
            tvTrimMenuSplit.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.edit_text_gray)))
            imgTrimMenuSplit.setImageResource(R.drawable.ic_split_icon_grey)
        }
        btnTrimMenuSplit.isEnabled = enabled

        if (enabled) {
            tvTrimMenuFreeze.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.white)))
            imgTrimMenuFreeze.setImageResource(R.drawable.ic_split_freeze_icon_white)
        } else {
            tvTrimMenuFreeze.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.edit_text_gray)))
            imgTrimMenuFreeze.setImageResource(R.drawable.ic_split_freeze_icon_grey)
        }
        btnTrimMenuFreeze.isEnabled = enabled

        // Re-apply the highlight of the last selected menu entry
        if(imgTrimMenuSelectedLast != null){
            // Both references are always assigned together in setSelectionColor, so the text view
            // is non-null whenever the image view is.
            setSelectionColor(imgTrimMenuSelectedLast!!, tvTrimMenuSelectedLast!!,selectedImage)
        }
    }

    /**
     * Records the entry as the last selection, stores and shows the highlight drawable unless it
     * is -1, and gives the text the highlight colour.
     */
    private fun setSelectionColor(imageView: ImageView, textView: TextView, selectedImage: Int) {
        imgTrimMenuSelectedLast = imageView
        tvTrimMenuSelectedLast = textView
        if(selectedImage != -1) {selectedLastResource = selectedImage
            imageView.setImageResource(selectedImage)}
        textView.setTextColor(ColorStateList.valueOf(resources.getColor(R.color.trim_highlight)))
    }

    /**
     * Example: after a tap on Split, isValidTrim(false) greys all four entries, then puts
     * ic_split_at_playhead_icon and the highlight colour back on Split. Before any tap, it only
     * switches the entries between white and grey. The non-null assertion holds because this field
     * starts at -1 and is only given Int values.
     */
    fun isValidTrim(isValid:Boolean){
        setEnabledColor(isValid,selectedLastResource!!)
    }


    /**
     * The host implements this callback to receive the TrimType picked in onClick.
     */
    interface OnClickListener {
        fun onSplit(splitType: EditActivity.TrimType)
    }
}
