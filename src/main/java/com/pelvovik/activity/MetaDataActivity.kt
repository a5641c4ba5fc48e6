/*
 * Screen with a titled toolbar, a three-choice spinner for the frame source, and styling controls
 * for the et_video_text_details field. Clicks flip the bold, italic and underline flags or choose
 * one of three alignments. Each click then calls setTypeFace, which rebuilds the field's whole
 * style from all six flags, so the flags alone decide what the field shows.
 */
package com.pelvovik.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.pelvovik.R

class MetaDataActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Labels behind the spinner adapter; initSpinner appends to this list, so a second call would
     * duplicate the entries.
     */
    val spinnerList = ArrayList<String>()

    /**
     * Style flags read by setTypeFace; bold, italic and underline each toggle on their own.
     */
    var isBold = false
    var isItalic = false
    var isUnderLine = false
    /**
     * Alignment flags; onClick keeps at most one of them true, and all start false.
     */
    var isAlignLeft = false
    var isAlignCenter = false
    var isAlignRight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meta_data)

        setUpToolbar()
        initSpinner()
    }

    private fun initSpinner() {
        spinnerList.apply {
            add("Default frames from thumbnail")
            add("Select frames from thumbnail")
            add("Pick from gallery")
        }
        // List order sets the position onItemSelected receives: 0 is default frames, 1 is select
        // frames, 2 is the gallery.
        findViewById<Spinner>(R.id.sp_meta_data).adapter = ArrayAdapter(this, R.layout.item_spinner_meta_data, spinnerList)
        findViewById<Spinner>(R.id.sp_meta_data).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setUpToolbar() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Safe calls skip the title and colour when the layout has no toolbar view.
        toolbar?.title = getResources()?.getString(R.string.metadata)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onClick(v: View?) {
        // Expects a non-null view; an id not listed here changes nothing.
        when (v!!.id) {
            R.id.btn_bold -> {
                // Each press flips the flag, so a second press on bold turns it off again.
                isBold = !isBold
                setTypeFace()
            }
            R.id.btn_italic -> {
                isItalic = !isItalic
                setTypeFace()
            }
            R.id.btn_underline -> {
                isUnderLine = !isUnderLine
                setTypeFace()
            }
            R.id.ll_align_left -> {
                // Choosing an alignment clears the other two so only one is applied.
                isAlignLeft = true
                isAlignCenter = false
                isAlignRight = false
                setTypeFace()

            }
            R.id.ll_align_center -> {
                isAlignCenter = true
                isAlignLeft = false
                isAlignRight = false
                setTypeFace()

            }
            R.id.ll_align_right -> {
                isAlignRight = true
                isAlignLeft = false
                isAlignCenter = false
                setTypeFace()
            }
        }
    }

    fun setTypeFace() {
        // Resetting to NORMAL first drops any flag that was turned off, since the branches below
        // only add styles.
        findViewById<TextInputEditText>(R.id.et_video_text_details).setTypeface(null, Typeface.NORMAL)
        if (!isUnderLine) {
            // Underline is set on the Paint, not the Typeface, so it is cleared and set apart from
            // the style calls.
            findViewById<TextInputEditText>(R.id.et_video_text_details).getPaint().setUnderlineText(false)
        }
        // Bold and italic together need BOLD_ITALIC, because each setTypeface call replaces the
        // style: BOLD then ITALIC would leave only italic.
        if (isBold && isItalic) {
            findViewById<TextInputEditText>(R.id.et_video_text_details).setTypeface(null, Typeface.BOLD_ITALIC)
        } else {
            if (isBold) {
                findViewById<TextInputEditText>(R.id.et_video_text_details).setTypeface(null, Typeface.BOLD)
            }
            if (isItalic) {
                findViewById<TextInputEditText>(R.id.et_video_text_details).setTypeface(null, Typeface.ITALIC)
            }
        }
        if (isUnderLine){
            findViewById<TextInputEditText>(R.id.et_video_text_details).getPaint().setUnderlineText(true)
        }
        // With all three alignment flags false, the field keeps its current alignment.
        if(isAlignLeft){
            findViewById<TextInputEditText>(R.id.et_video_text_details).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
        if(isAlignCenter){
            findViewById<TextInputEditText>(R.id.et_video_text_details).textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        if(isAlignRight){
            findViewById<TextInputEditText>(R.id.et_video_text_details).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }
    }
}
