/*
 * Lets the user pick a reason for rejecting a post and reports it through CallBack. The post id
 * reaches onCreate through the arguments bundle set by newInstance. When the view is created, the
 * dialog requests the reason list through DashboardViewModel and observes the response. A
 * successful response fills the dropdown. Choosing "Others" shows a free-text field. Confirm
 * checks the input, calls the listener with the reason and post id, then dismisses.
 */
package com.valratra.n18file.hyperlocal.viewinno

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.dashboard.viewmodel.DashboardViewModel
import com.valratra.n18file.databinding.RejectStoryDialogBinding
import com.valratra.n18file.hyperlocal.model.RejectReason
import com.valratra.n18file.hyperlocal.model.RejectReasonModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls

/**
 * A simple [Fragment] subclass.
 * Use the [RejectStoryDialog.newInstance] factory method to
 * create an instance of this fragment.
 */
class RejectStoryDialog : DialogFragment() {
    /**
     * Assigned by setCallBack. If it stays null, confirm still dismisses, but no reason is
     * delivered.
     */
    private var listener: CallBack? = null
    /**
     * Stays -1 until onCreate reads the argument. A bundle without the key yields 0 from getInt.
     */
    private var postId: Int = -1
    private var binding: RejectStoryDialogBinding? = null
    var userViewModel: DashboardViewModel? = null
    private val gson = Gson()
    /**
     * The label last chosen in the dropdown. An empty value means nothing has been picked yet.
     */
    private var reason = ""
    /**
     * Holds the last parsed response, including one parsed from an error body.
     */
    var rejectReasonModel: RejectReasonModel? =null
    override fun onResume() {
        super.onResume()
        // Makes the window full width with wrap-content height. The transparent background lets
        // the layout's own shape show.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            postId = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.reject_story_dialog, container, false
        )
        // Scoped to this dialog, so each dialog instance gets its own ViewModel.
        userViewModel = ViewModelProvider(this).get(
            DashboardViewModel::class.java
        )
        return binding?.root!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (userViewModel != null) {
            // The request is issued before the observer is attached. LiveData still delivers its
            // latest value once the observer becomes active.
            userViewModel!!.hitGetRejectListApi(Urls.BULLETIN_REJECT_REASON_LIST)
        }
        if (userViewModel != null && userViewModel!!.rejectListLiveData != null) {
            userViewModel!!.rejectListLiveData?.observe(this) { response ->
                updateResponse(response)
            }
        }
        // The text layout's edit field must be an AutoCompleteTextView, or this cast throws.
        val autocompleteTV: AutoCompleteTextView = requireView().findViewById<TextInputLayout>(R.id.reason_text_layout)?.editText as AutoCompleteTextView
        autocompleteTV.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            reason = adapterView.getItemAtPosition(i)?.toString()!!
            if(reason == "Others"){
                binding?.etReasonLayout?.visibility = View.VISIBLE
            }else{
                // Clears any text typed earlier, so switching away from "Others" leaves the field
                // empty if it is shown again.
                binding?.etReasonLayout?.visibility = View.GONE
                binding?.etRejectReason?.setText("")
            }
        }

        binding?.confirmRejectBtn?.setOnClickListener {

            // With "Others" selected, the typed text is required and becomes the reason. For any
            // other selection, the chosen label is sent. Pressing confirm with nothing chosen only
            // shows a toast.
            if(reason == "Others"){
                if(binding?.etRejectReason?.text.isNullOrEmpty()){
                    Toast.makeText(
                        requireContext(),
                        R.string.please_enter_reason,
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    listener?.onClickRejectConfirmBtn(binding?.etRejectReason?.text.toString(), postId)
                    dismiss()
                }

            }else{
               if(reason.isNotEmpty()){
                   listener?.onClickRejectConfirmBtn(reason, postId)
                   dismiss()
                }else{
                   Toast.makeText(
                       requireContext(),
                       R.string.please_select_reason,
                       Toast.LENGTH_SHORT
                   ).show()
               }
            }
        }
    }

    private fun updateResponse(response: ApiResponse) {
        try {
            when (response.status) {
                Status.LOADING -> {
                    binding?.reasonProgress?.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    binding?.reasonProgress?.visibility = View.GONE
                    if (response.data != null) {
                        // Null data leaves the dropdown untouched. A model without a list loads an
                        // empty adapter.
                        rejectReasonModel = gson.fromJson(response.data, RejectReasonModel::class.java)
                        loadSpinner(rejectReasonModel?.data?: ArrayList())
                    }
                }
                Status.ERROR -> {
                    binding?.reasonProgress?.visibility = View.GONE
                    // The error body is parsed into the same model to read error.detailMessage. If
                    // the message is missing, an empty toast is shown.
                    rejectReasonModel = gson.fromJson(response.data, RejectReasonModel::class.java)
                    val message = rejectReasonModel?.error?.detailMessage ?: ""
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }

        } catch (exception: Exception) {
            // Any parsing or view exception is caught here, so a malformed response does not crash
            // the dialog.
            val printStack = exception.stackTrace
            println(printStack)
        }
    }

    private fun loadSpinner(rejectList: ArrayList<RejectReason>) {
        // Each RejectReason is shown using its toString, in the layout_reject_list row.
        val spinnerArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_reject_list,
            rejectList
        )
        binding?.atReasonItems?.setAdapter(spinnerArrayAdapter)
    }

    /**
     * Must be called before the user confirms, or the chosen reason is not delivered.
     */
    fun setCallBack(context: CallBack) {
        listener = context
    }

    interface CallBack {
        fun onClickRejectConfirmBtn(reason: String, post_id: Int)
    }
    
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param post_id Id of the post to reject.
         * @return A new instance of fragment RejectStoryDialog.
         */
        @JvmStatic
        fun newInstance(post_id: Int) =
            RejectStoryDialog().apply {
                // Keeping the id in the arguments lets it survive recreation of the fragment.
                // onCreate reads it back.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, post_id)
                }
            }
    }
}
