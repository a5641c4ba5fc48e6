/*
 * Shows a full-width dialog with an upload button and a close button for one bulletin post.
 * newInstance packs the post id and model into the fragment arguments, and onCreate reads them
 * back. An upload click passes them to the callback installed through setCallBack.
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

/**
 * Offered for a bulletin without a video: the upload button hands the post id and model to the
 * callback, then dismisses.
 */
class VideoUploadDialog : DialogFragment() {

    /**
     * Stays null until onCreate reads the arguments.
     */
    private var postId: Int? = null
    private var dataBull: BulletinMainModel? = null
    /**
     * Held only in memory, not in the arguments, so setCallBack must be called on each instance
     * before an upload click can reach anyone.
     */
    private var listener: ReUploadCallBack? = null

    companion object {
        @JvmStatic
        fun newInstance(post_id: Int, data: BulletinMainModel?) =
            VideoUploadDialog().apply {
                // Arguments survive fragment recreation, so the id and model travel here rather
                // than in plain fields.
                arguments = Bundle().apply {
                    putInt("POST_ID", post_id)
                    putParcelable("DATA_BULL", data)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Sizing and the transparent background are applied on each resume, once the dialog window
        // exists, so the layout's own background shows across the full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            postId = it.getInt("POST_ID")
            dataBull = it.getParcelable("DATA_BULL")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_upload_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.upload_video_btn).setOnClickListener {
            listener?.onReUploadBulletin(postId, dataBull)
            dialog?.dismiss()
        }
        view.findViewById<ImageView>(R.id.upload_close_btn).setOnClickListener {
            dialog?.dismiss()
        }
    }

    fun setCallBack(context: ReUploadCallBack) {
        this.listener = context
    }

    interface ReUploadCallBack {
        fun onReUploadBulletin(postId: Int?, dataBull: BulletinMainModel?)
    }
}
