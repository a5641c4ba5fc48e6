package com.valratra.n18file.hyperlocal.viewinno

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valratra.n18file.R

/**
 * A simple [Fragment] subclass.
 * Use the [TextStoryDialog.newInstance] factory method to
 * create an instance of this fragment.
 */
class TextStoryDialog : DialogFragment() {
    private var listener: StoryCallBack? = null

    override fun onResume() {
        super.onResume()
        // Full width, and a transparent window background so only the layout's own shape shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.text_story_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add video notifies the listener and then closes the dialog.
        requireView().findViewById<TextView>(R.id.add_video_btn)?.setOnClickListener {
            listener?.onSelectAddVideoOption()
            dismiss()
        }
        // Proceed notifies the listener but leaves the dialog open.
        requireView().findViewById<TextView>(R.id.proceed_btn)?.setOnClickListener {
            listener?.onSelectProceedBtn()
        }
        // Close dismisses without notifying the listener.
        requireView().findViewById<ImageView>(R.id.story_close_btn)?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * The listener is optional; without it the buttons only dismiss or do nothing.
     */
    fun setCallBack(context: StoryCallBack) {
        listener = context
    }

    interface StoryCallBack {
        fun onSelectAddVideoOption()
        fun onSelectProceedBtn()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment TextStoryDialog.
         */
        @JvmStatic
        fun newInstance() =
            TextStoryDialog()
    }
}
