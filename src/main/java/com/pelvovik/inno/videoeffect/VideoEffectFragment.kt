/*
 * Hosts a two-option effects menu (toning and mosaic) whose radio buttons swap a child fragment
 * inside container_video_effect. When the view is created, it first shows a toning panel. It
 * reuses EditActivity.mToningFragment only when EditActivity.isTrimOverlaySelected is set and that
 * instance exists; otherwise it shows a new one. Each button click updates both checked states,
 * notifies the listener given to setCallBack, and commits a replace transaction on the back stack.
 */
package com.pelvovik.inno.videoeffect

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pelvovik.R
import com.pelvovik.activity.EditActivity
import com.pelvovik.fragment.edit.OSDFragment
import com.pelvovik.fragment.edit.ToningFragment

class VideoEffectFragment : Fragment() {

    /**
     * Set to childFragmentManager in onViewCreated; as a lateinit property, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var manager: FragmentManager

    /**
     * Fragment last shown by changeFragment, used to hide it and to skip repeat calls with the
     * same instance; cleared in onStop.
     */
    private var mCurrentFragment: Fragment? = null

    /**
     * Stays null until setCallBack is called, in which case clicks only swap panels.
     */
    private var listener: VideoEffectListener? = null

    private var tonFragment: ToningFragment? = null

    companion object {

        /**
         * JvmStatic lets Java callers write VideoEffectFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): VideoEffectFragment {
            return VideoEffectFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video_effect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        manager = childFragmentManager

        tonFragment = ToningFragment.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        // The activity-held toning instance is reused only in trim-overlay mode, so that panel's
        // state carries over; otherwise a fresh instance is shown.
        if (EditActivity.isTrimOverlaySelected) {
            if (EditActivity.mToningFragment != null) {
                transaction.replace(R.id.container_video_effect, EditActivity.mToningFragment, "Toning Effect")
            } else {
                transaction.replace(R.id.container_video_effect, ToningFragment.newInstance(), "Toning Effect")
            }
        } else {
            transaction.replace(R.id.container_video_effect, ToningFragment.newInstance(), "Toning Effect")
        }
        // Putting each swap on the back stack lets a back press undo it and restore the previous
        // panel.
        transaction.addToBackStack(null)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.commit()

        // Nullable lookups mean a layout without these buttons simply gets no click handlers.
        val toningButton = requireView().findViewById<RadioButton?>(R.id.menu_toning)
        toningButton?.setOnClickListener {
            // Both buttons' checked states are set explicitly here and in the mosaic handler, so
            // after any click exactly one shows as checked.
            toningButton.isChecked = true
            val mosaicButton = requireView().findViewById<RadioButton>(R.id.menu_mosaic)
            mosaicButton?.setChecked(false)

            listener?.onToningClicked()

            Log.d("logTest", "toning isTrimOverlaySelected: ${EditActivity.isTrimOverlaySelected}")
            // Same instance choice as in onViewCreated, written with an elvis fallback to a new
            // ToningFragment.
            val transaction = childFragmentManager.beginTransaction()
            if (EditActivity.isTrimOverlaySelected) {
                transaction.replace(
                    R.id.container_video_effect,
                    EditActivity.mToningFragment ?: ToningFragment.newInstance(),
                    "Toning Effect"
                )
            } else {
                transaction.replace(R.id.container_video_effect, ToningFragment.newInstance(), "Toning Effect")
            }
            transaction.addToBackStack(null)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.commit()
        }

        val mosaicButton = requireView().findViewById<RadioButton?>(R.id.menu_mosaic)
        mosaicButton?.setOnClickListener {
            toningButton?.isChecked = false
            mosaicButton.isChecked = true
            listener?.onMosaicClicked()

            val transaction = childFragmentManager.beginTransaction()
            // Unlike the toning panel, this one gets no tag, so a lookup by "Toning Effect" will
            // not find it.
            transaction.replace(R.id.container_video_effect, OSDFragment.newInstance())
            transaction.addToBackStack(null)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.commit()
        }
    }

    /**
     * Hides the current fragment and shows the given one, attaching it first if it is not yet
     * added; it returns early on null or on the instance already current.
     */
    private fun changeFragment(fragment: Fragment?) {
        if (fragment == null)
            return

        if (mCurrentFragment === fragment)
            return

        if (mCurrentFragment != null) {
            // onPause is called directly before the hide transaction is committed.
            mCurrentFragment!!.onPause()
            manager
                .beginTransaction()
                .hide(mCurrentFragment!!)
                .commitAllowingStateLoss()
        }
        if (!fragment.isAdded) { // 如果没被加载,则加入到FragmentManage里
            manager.beginTransaction()
                .remove(fragment).commitAllowingStateLoss()
            manager.beginTransaction()
                .replace(R.id.container_video_effect, fragment).show(fragment)
                .commitAllowingStateLoss()

        } else {
            manager
                .beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss()
        }
        mCurrentFragment = fragment

    }

    fun setCallBack(listener: VideoEffectListener) {
        this.listener = listener
    }

    override fun onStop() {
        super.onStop()
        // Dropping the references here means a changeFragment call after restart has no stale
        // fragment to hide.
        mCurrentFragment = null
        tonFragment = null
    }
    interface VideoEffectListener {
        fun onToningClicked()
        fun onMosaicClicked()
    }

}
