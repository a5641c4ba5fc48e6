/*
 * Inflates a layout that holds two seek bars, keeps references to both and disables them as soon
 * as the view is built. A host can store a ChromakeyClickListener through setCallBack. Back
 * presses are passed straight on to BaseFragment.
 */
package com.pelvovik.inno.chromakey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.pelvovik.R
import com.pelvovik.fragment.edit.BaseFragment

class ChromaKeyFragment : BaseFragment() {
    /**
     * Both lateinit bars are assigned only in onCreateView, so reading them before the view exists
     * throws.
     */
    lateinit var sbDegreeUpper: SeekBar
    lateinit var sbMode1Lower: SeekBar
    var listener: ChromakeyClickListener? = null
    interface ChromakeyClickListener{
        fun onChromaKeySelected()
    }
    companion object {
        @JvmStatic
        fun newInstance() =
            ChromaKeyFragment().apply {

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_chroma_key, container, false)
        sbDegreeUpper = view.findViewById(R.id.sb_degree_upper)
        sbMode1Lower = view.findViewById(R.id.sb_mode1_lower)
        // Both bars start disabled, so the user cannot drag them.
        sbDegreeUpper.isEnabled = false
        sbMode1Lower.isEnabled = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    fun setCallBack(listener: ChromakeyClickListener){
        this.listener=listener
    }

    /**
     * Gives back whatever BaseFragment returns; that value's meaning is set there.
     */
    override fun onBackPressed(): Int {
        return super.onBackPressed()
    }
}
