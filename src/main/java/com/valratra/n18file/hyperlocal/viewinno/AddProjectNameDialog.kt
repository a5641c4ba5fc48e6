/*
 * Shows a dialog for entering a project name, pre-filled from the fragment arguments set by
 * newInstance, and reports the result through a CallBack registered with setCallBack. Confirm
 * passes the non-empty field text to the callback and dismisses. The close button and the BACK key
 * share one rule: if the starting name was empty, an alert asks whether to keep editing or exit,
 * and only the exit choice calls onClickCloseBtn; otherwise the dialog just dismisses.
 */
@file:JvmName("AddProjectNameDialogKt")

package com.valratra.n18file.hyperlocal.viewinno

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.valratra.n18file.R

/**
 * Bundle key that newInstance writes the starting name under and onCreate reads it back from.
 */
internal const val ARG_PARAM1 = "param1"

class AddProjectNameDialog : DialogFragment() {
    /**
     * Starting name only; it does not follow what the user types, so close and back decide on this
     * value, not on the field's current text.
     */
    private var projectName: String = ""

    private var listener: CallBack? = null
    /**
     * Toggles on each BACK key event so that only every other one is acted on.
     */
    private var isFirstBackPressed: Boolean = false

    override fun onResume() {
        super.onResume()
        // The window exists once the dialog is showing, so this is set here: full width, height
        // wrapping the content, and a transparent window background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument or a null string leaves the name empty, which makes close and
            // back show the exit prompt.
            projectName = it.getString(ARG_PARAM1) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.add_project_name_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AutoCompleteTextView>(R.id.et_project_name)?.setText(projectName)
        requireView().findViewById<TextView>(R.id.confirm_name_btn)?.setOnClickListener {
            // Empty text shows a toast instead; the callback is not called and the dialog stays
            // open.
            if (requireView().findViewById<AutoCompleteTextView>(R.id.et_project_name)?.text.toString().isNotEmpty()) {
                listener?.onClickConfirmBtn(requireView().findViewById<AutoCompleteTextView>(R.id.et_project_name)?.text.toString())
                dismiss()
            } else {
                Toast.makeText(requireContext(), "Please enter file name", Toast.LENGTH_SHORT).show()
            }
        }
        requireView().findViewById<ImageView>(R.id.text_close_btn)?.setOnClickListener {
            if (projectName.isEmpty()) {
                showMsgDialog()
            } else {
                dismiss()
            }
        }

        // The listener does not check the event action, and a dialog gets both press and release
        // events, so the flag lets the first act and swallows the next.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (isFirstBackPressed) {
                    isFirstBackPressed = false
                } else {
                    isFirstBackPressed = true
                    if (projectName.isEmpty()) {
                        showMsgDialog()
                    } else {
                        dismiss()
                    }
                }
                // Returning true consumes BACK, so the dialog's default cancel never runs.
                true
            } else {
                false
            }
        }
    }

    private fun showMsgDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage("Please enter project name to continue editing or you can exit")
        // Does nothing, so only the alert closes and the name dialog stays open for editing.
        builder.setPositiveButton("Continue editing") { dialog, which ->
        }
        builder.setNeutralButton("Exit editing") { dialog, which ->
            listener?.onClickCloseBtn()
            dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(projectName: String) = AddProjectNameDialog().apply {
            arguments = Bundle().apply { putString(ARG_PARAM1, projectName) }
        }
    }

    /**
     * The listener lives only in this field; if it is never set, buttons still dismiss but nothing
     * is notified.
     */
    fun setCallBack(context: CallBack) {
        listener = context
    }

    interface CallBack {
        fun onClickCloseBtn()
        fun onClickConfirmBtn(name: String)
    }
}
