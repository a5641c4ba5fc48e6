/*
 * Hosts an audio editing panel with two modes. Voice-over mode swaps the volume and voice changer
 * children in frag_voice_container, and extract mode shows rows to add, extract or record audio.
 * Taps on the menu and option rows are routed through onClick, and user actions are reported to an
 * AudioItemClickListener. changeFragment keeps one visible child by hiding the fragment in
 * mCurrentFragment and then showing or adding the next one. The record path shares that field and
 * clears it directly. Child callbacks are forwarded to the listener, while setMode and setVolume
 * pass data to the volume fragment only after onViewCreated has created it.
 */
package com.pelvovik.inno.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvovik.R
import com.pelvovik.fragment.edit.AudioFragment
import com.pelvovik.fragment.edit.VoiceChangerFragment
import com.pelvovik.fragment.edit.VolumeFragment
import com.pelvovik.model.CollageInfo
import com.pelvovik.model.SoundInfo

class AudioEffectsFragment : Fragment(), View.OnClickListener, AudioFragment.OnAudioListener,
    VolumeCallBack {
    /**
     * Tracks which mode is showing and starts true to match the voice-over radio button checked in
     * onViewCreated. showMenuVoice and showMenuExtract do their mode switch only when this flag
     * flips, so tapping the active mode again skips the switch.
     */
    var isVoiceOverSelected = true
    lateinit var menuVoiceOverRbBtn: RadioButton
    lateinit var menuVoiceOverBtn: LinearLayout
    lateinit var menuExtractAudioRbBtn: RadioButton
    lateinit var menuExtractAudioBtn: LinearLayout
    /**
     * Holds the voice-over children and MusicListFragment. In extract mode extractAudioView is
     * shown in its place, and each switch makes exactly one of the two visible.
     */
    lateinit var fragment_container: FrameLayout
    lateinit var extractAudioView: ScrollView
    lateinit var manager: FragmentManager
    /**
     * Stays null until onViewCreated, so setMode and setVolume calls made before then are dropped
     * through the safe call.
     */
    private var volumeFragment: VolumeFragment? = null
    lateinit var voiceChangerFragment: VoiceChangerFragment
    lateinit var addAudioBtn: LinearLayout
    lateinit var extractAudioBtn: LinearLayout
    lateinit var recordAudioBtn: LinearLayout
    /**
     * Assigned only when the record row is tapped, with a new instance on each tap. Reading it
     * before the first record tap throws.
     */
    lateinit var mAudioFragment: AudioFragment

    /**
     * Child last shown through changeFragment. A null value means nothing is tracked, so the next
     * changeFragment skips its hide step.
     */
    private var mCurrentFragment: Fragment? = null

    /**
     * Every call goes through a safe call, so events are dropped while no listener is set.
     */
    var listener: AudioItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_voice_over, container, false)
        // The child manager scopes every transaction in this class to fragments nested inside this
        // one.
        manager = childFragmentManager
        menuVoiceOverRbBtn = rootView.findViewById(R.id.menu_voice_over)
        menuVoiceOverBtn = rootView.findViewById(R.id.menu_voice_over_btn)
        menuExtractAudioRbBtn = rootView.findViewById(R.id.menu_extract_audio)
        menuExtractAudioBtn = rootView.findViewById(R.id.menu_extract_audio_btn)
        fragment_container = rootView.findViewById(R.id.frag_voice_container)
        extractAudioView = rootView.findViewById(R.id.layout_extract_option)
        addAudioBtn = rootView.findViewById(R.id.layout_add_audio)
        extractAudioBtn = rootView.findViewById(R.id.layout_extrct_audio)
        recordAudioBtn = rootView.findViewById(R.id.layout_record_audio)
        // Created anew on each view creation but not added to the manager until the voice button
        // is tapped.
        voiceChangerFragment = VoiceChangerFragment()
        // Reaches only a listener that was set before the view is inflated, for example by calling
        // setCallBack right after newInstance.
        listener?.onMusicSelected()
        menuVoiceOverRbBtn.setOnClickListener(this)
        menuVoiceOverBtn.setOnClickListener(this)
        menuExtractAudioRbBtn.setOnClickListener(this)
        menuExtractAudioBtn.setOnClickListener(this)
        addAudioBtn.setOnClickListener(this)
        extractAudioBtn.setOnClickListener(this)
        recordAudioBtn.setOnClickListener(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuVoiceOverRbBtn.isChecked = true
        menuExtractAudioRbBtn.isChecked = false


        // Volume is the default child: it is created and given this class as its callback, then
        // volumeBtnClicked adds it to the container and highlights the volume tab.
        volumeFragment = VolumeFragment.newInstance()
        volumeFragment?.setCallBack(this)
        volumeBtnClicked()

        // Looked up as nullable, so a layout without these buttons simply leaves them unwired.
        val volumeBtn = requireView().findViewById<TextView?>(R.id.volume_btn)
        volumeBtn?.setOnClickListener {
            volumeBtnClicked()
        }
        val voiceBtn = requireView().findViewById<TextView?>(R.id.voice_btn)
        voiceBtn?.setOnClickListener {
            listener?.onMusicSelected()
            requireView().findViewById<TextView>(R.id.volume_btn)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.voice_btn)
                .setTextColor(resources.getColor(R.color.audio_text))
            // The same instance is reused on every tap, so after the first tap it is re-shown
            // rather than added again.
            changeFragment(voiceChangerFragment)
        }
    }

    /**
     * Highlights the volume tab with audio_text and resets the voice tab to white, the same
     * colouring showMenuVoice applies, then shows the volume fragment.
     */
    private fun volumeBtnClicked() {
        requireView().findViewById<TextView>(R.id.volume_btn)
            .setTextColor(resources.getColor(R.color.audio_text))
        requireView().findViewById<TextView>(R.id.voice_btn)
            .setTextColor(resources.getColor(R.color.white))
        changeFragment(volumeFragment)
    }

    /**
     * This callback and the three after it come from the volume fragment and AudioFragment and are
     * passed straight to the listener unchanged.
     */
    override fun onMuteEnabled(isEnabled: Boolean) {
        listener?.onMute(isEnabled)
    }

    override fun onVolumeClicked() {
        listener?.onVolumeClicked()
    }

    override fun onAudioTrimButtonSelected() {
        listener?.onAudioTrimButtonSelected()
    }

    override fun newRecordAdded() {
        listener?.newRecordAdded()
    }

    override fun onStartRecord() {
    }

    override fun onStopRecord(complete: Boolean) {
    }

    /**
     * Pops the child back stack, then runs the same handling as a back press so any MusicListFragment
     * in the container is told it is hidden.
     */
    override fun onSubmitRecord() {
        manager.popBackStack()
        onBackPressed()
    }

    fun setCallBack(listener: AudioItemClickListener) {
        this.listener = listener
    }

    /**
     * Each radio button and its surrounding row map to the same handler, so a tap on either one
     * switches the mode.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.menu_voice_over_btn, R.id.menu_voice_over -> showMenuVoice()
            R.id.menu_extract_audio, R.id.menu_extract_audio_btn -> showMenuExtract()
            // Hides the record frame, marks the add row as selected and points the other two rows
            // at their unselected drawables.
            R.id.layout_add_audio -> {
                val recordFrame = requireView().findViewById<FrameLayout?>(R.id.record_frame)
                recordFrame?.visibility = View.GONE
                listener?.onLocalMusicClicked()
                requireView().findViewById<TextView>(R.id.tv_add_audio)
                    .setTextColor(resources.getColor(R.color.selected_menu))
                requireView().findViewById<TextView>(R.id.tv_extract_audio)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_record_audio)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_add_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_audio_sel, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tv_record_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recording_audio, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tv_extract_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extract_music, 0, 0, 0)
                // Swaps the extract options for the container so the MusicListFragment is visible.
                extractAudioView.visibility = View.GONE
                fragment_container.visibility = View.VISIBLE
                // Reuses a MusicListFragment that is already among the children. Otherwise a new
                // one is created, and changeFragment adds it because it is not yet added.
                val musicFragment =
                    manager.fragments.firstOrNull { it is MusicListFragment } ?: MusicListFragment()
                changeFragment(musicFragment)
            }
            // Only notifies the listener and restyles the rows. Container visibility and the
            // current child are left unchanged.
            R.id.layout_extrct_audio -> {
                listener?.onExtractAudioClicked()
                val recordFrame = requireView().findViewById<FrameLayout?>(R.id.record_frame)
                recordFrame?.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_add_audio)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_extract_audio)
                    .setTextColor(resources.getColor(R.color.selected_menu))
                requireView().findViewById<TextView>(R.id.tv_record_audio)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_add_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_audio_white, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tv_record_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recording_audio, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tv_extract_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_extract_audio_sel,
                        0,
                        0,
                        0
                    )
            }
            // Creates a fresh AudioFragment on every tap, wires it back to this fragment and
            // places it in record_frame.
            R.id.layout_record_audio -> {
                listener?.onRecordAudioClicked()
                requireView().findViewById<TextView>(R.id.tv_add_audio)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_extract_audio)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_record_audio)
                    .setTextColor(resources.getColor(R.color.selected_menu))
                requireView().findViewById<TextView>(R.id.tv_add_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_audio_white, 0, 0, 0)
                requireView().findViewById<TextView>(R.id.tv_record_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_record_audio__select,
                        0,
                        0,
                        0
                    )
                requireView().findViewById<TextView>(R.id.tv_extract_audio)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extract_music, 0, 0, 0)
                mAudioFragment = AudioFragment.newInstance()
                mAudioFragment.setOnAudioListener(this)
                // This hide bypasses changeFragment, so mCurrentFragment is cleared and the next
                // changeFragment shows its fragment again.
                mCurrentFragment?.let { manager.beginTransaction().hide(it)
                    .commitAllowingStateLoss() }
                mCurrentFragment = null

                // record_frame is separate from frag_voice_container, so this replace leaves the
                // voice children in place. Unlike the other transactions here it uses commit,
                // which throws if state has already been saved.
                manager.beginTransaction()
                    .replace(R.id.record_frame, mAudioFragment)
                    .commit()
                val recordFrame = requireView().findViewById<FrameLayout?>(R.id.record_frame)
                recordFrame?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The tab colours are reset on every call. The remaining steps run only when coming from
     * extract mode: they notify the listener, restore the container and voice-over text, and
     * reselect the volume fragment.
     */
    private fun showMenuVoice() {
        requireView().findViewById<TextView>(R.id.volume_btn)
            .setTextColor(resources.getColor(R.color.audio_text))
        requireView().findViewById<TextView>(R.id.voice_btn)
            .setTextColor(resources.getColor(R.color.white))
        if (!isVoiceOverSelected) {
            isVoiceOverSelected = true
            listener?.onVolumeClicked()
            menuVoiceOverRbBtn.isChecked = true
            menuExtractAudioRbBtn.isChecked = false
            extractAudioView.visibility = View.GONE
            fragment_container.visibility = View.VISIBLE
            val voiceOverTxtView = requireView().findViewById<LinearLayout?>(R.id.menu_voice_over_text_view)
            voiceOverTxtView?.visibility = View.VISIBLE
            // If the record path cleared mCurrentFragment, this shows volume again without a hide
            // step; if music was current, music is hidden first.
            changeFragment(volumeFragment)
        }
    }

    /**
     * onMusicSelected fires on every tap. The mode switch runs only when leaving voice-over, and
     * it hides the container and resets all three option rows to their unselected colours and
     * drawables.
     */
    private fun showMenuExtract() {
        listener?.onMusicSelected()
        if (isVoiceOverSelected) {
            isVoiceOverSelected = false
            menuVoiceOverRbBtn.isChecked = false
            menuExtractAudioRbBtn.isChecked = true
            fragment_container.visibility = View.GONE
            extractAudioView.visibility = View.VISIBLE
            val voiceOverTxtView = requireView().findViewById<LinearLayout?>(R.id.menu_voice_over_text_view)
            voiceOverTxtView?.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_add_audio)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_record_audio)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_extract_audio)
                .setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.tv_add_audio)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_audio_white, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.tv_record_audio)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recording_audio, 0, 0, 0)
            requireView().findViewById<TextView>(R.id.tv_extract_audio)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_extract_music, 0, 0, 0)
        }
    }

    // Hides the current child fragment and shows the given one in the voice container.
    private fun changeFragment(fragment: Fragment?) {
        // A null argument happens when volumeFragment has not been created yet, and the call then
        // does nothing.
        if (fragment == null) return
        // Returns early when the requested fragment is already current, so repeated taps on the
        // same tab commit no transactions.
        if (mCurrentFragment == fragment) return
        if (mCurrentFragment != null) {
            manager.beginTransaction().hide(mCurrentFragment!!).commitAllowingStateLoss()
        }
        // First display: the fragment is added to the container. VoiceChangerFragment gets the tag
        // "voice" so that onBackPressed can find it by tag. For example, with volume current, the
        // first voice tap hides volume and adds the voice changer.
        if (!fragment.isAdded) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            manager.beginTransaction().add(R.id.frag_voice_container, fragment,
                if (fragment is VoiceChangerFragment) "voice" else null).show(fragment)
                .commitAllowingStateLoss()
        } else {
            // Later displays reuse the added instance. For example, tapping volume after voice
            // hides the voice changer and shows the already added volume fragment.
            manager.beginTransaction().show(fragment).commitAllowingStateLoss()
        }
        mCurrentFragment = fragment
    }

    /**
     * Both overloads forward to the volume fragment and do nothing before onViewCreated.
     */
    fun setMode(editMode: Int, info: SoundInfo?) {
        volumeFragment?.setMode(editMode, info)
    }

    fun setMode(editMode: Int, collageInfo: CollageInfo?) {
        volumeFragment?.setMode(editMode, collageInfo)
    }

    /**
     * Passes the level through unchanged and is ignored while volumeFragment is null.
     */
    fun setVolume(vol: Int) {
        volumeFragment?.setVolume(vol)
    }

    /**
     * Forwards the back press to a VoiceChangerFragment tagged "voice" and tells a MusicListFragment
     * in the container that it is hidden. Each step runs only when such a fragment is present.
     */
    fun onBackPressed() {
        val voiceFrg = childFragmentManager.findFragmentByTag("voice")
        if(voiceFrg != null && voiceFrg is VoiceChangerFragment) voiceFrg.onBackPressed()

        // Looked up by container id, not by tag, and reported as hidden only when that lookup
        // yields a MusicListFragment.
        val musicFragment =
            childFragmentManager.findFragmentById(R.id.frag_voice_container)
        if (musicFragment != null && musicFragment is MusicListFragment) {
            musicFragment.onHiddenChanged(true)
        }
    }

    /**
     * Implemented by the host. Its methods are invoked from the row and tab handlers and from the
     * forwarded child callbacks in this class.
     */
    interface AudioItemClickListener {
        fun onVolumeClicked()
        fun onExtractAudioClicked()
        fun onLocalMusicClicked()
        fun onRecordAudioClicked()
        fun onMusicSelected()
        fun newRecordAdded()
        fun onMute(flag: Boolean)
        fun onAudioTrimButtonSelected()
    }

    companion object {

        @JvmStatic
        fun newInstance(): AudioEffectsFragment = AudioEffectsFragment()
    }
}
