/*
 * Shows a dialog in which the user chooses to edit either a bulletin's video or its metadata.
 * newInstance stores the post id and bulletin in the fragment arguments, and onCreate reads them
 * back into fields. Each option button passes those values to the EditBullCallBack given through
 * setCallBack and then dismisses the dialog. The callback is not kept in the arguments, so it has
 * to be set on the instance before the user taps an option.
 */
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
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import kotlin.jvm.JvmStatic

class EditBulletinDialog : DialogFragment() {

    private var postId:Int? = null
    private var dataBull:BulletinMainModel? = null
    private var listener:EditBullCallBack? = null
    companion object {
        @JvmStatic
        fun newInstance(post_id: Int, data: BulletinMainModel?) =
            EditBulletinDialog().apply {
                arguments = Bundle().apply {
                    putInt("POST_ID", post_id)
                    putParcelable("DATA_BULL", data)
                }
            }
    }

    /**
     * The window is sized here, once the dialog exists, to span the full width; the transparent
     * drawable removes the default window background.
     */
    override fun onResume() {
        super.onResume()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,  // Full width
            ViewGroup.LayoutParams.WRAP_CONTENT   // Allow height to wrap content
        )

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Transparent background
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when POST_ID is absent, so postId is not null once arguments exist.
            postId = it.getInt("POST_ID")
            dataBull = it.getParcelable("DATA_BULL")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.edit_bulletin_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.video_bull_btn)?.setOnClickListener {
            listener?.onSelectVideoBulletin(postId, dataBull)
            dialog?.dismiss()
        }
        requireView().findViewById<TextView>(R.id.meta_btn)?.setOnClickListener {
            listener?.onSelectMetadata(postId, dataBull)
            dialog?.dismiss()
        }
        requireView().findViewById<ImageView>(R.id.edit_close_btn)?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Until this is called, listener is null and the option buttons only dismiss the dialog.
     */
    fun setCallBack(context: EditBullCallBack){
        this.listener = context
    }

    interface EditBullCallBack {
        fun onSelectVideoBulletin(postId:Int?,dataBull:BulletinMainModel?)
        fun onSelectMetadata(postId:Int?,dataBull:BulletinMainModel?)
    }
}
