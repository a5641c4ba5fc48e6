/*
 * Previews a bulletin passed in as a parcelable argument, plays its video through
 * ExoPlayerManager, and hands the bulletin to the query step when the proceed button is tapped.
 * onAttach reads the bulletin from the arguments and takes the host activity as the callback, so
 * both are set before onCreateView builds the player and calls videoList. The bulletin is saved
 * through the view model's upsert both on proceed and whenever the fragment stops.
 */
package com.valratra.n18file.hyperlocal.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valratra.n18file.R
import com.valratra.n18file.databinding.FragmentBulletinPreviewBinding
import com.valratra.n18file.exoplayer.ExoPlayerManager
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.hyperlocal.data.HyperlocalFragmentsCallBack
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel

class BulletinPreviewFragment : Fragment(), View.OnClickListener, PlayerVisibilityListener {

    private var binding: FragmentBulletinPreviewBinding? = null
    private var bulletinMainModel: BulletinMainModel? = null
    private var fragmentCallback: HyperlocalFragmentsCallBack? = null
    private var playerManager: ExoPlayerManager? = null
    private var viewModel: BulletinPreviewViewModel? = null

    /**
     * Holds the video address chosen by videoList; it stays empty when the bulletin has no video
     * entry, and then no playback is started.
     */
    var videoUrl  = ""
    private var editing = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden while this screen is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bulletin_preview, container, false)

        initViews()
           // Created before videoList runs, because videoList calls init on this manager; the
           // fragment itself is passed as the player's listener.
           playerManager = ExoPlayerManager(binding?.exoplayer, context, this)
        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)

        videoList()

        return binding!!.root
    }

    private fun initViews() {
        binding?.btnProceed?.setOnClickListener(this)
    }

    fun videoList() {

        if (bulletinMainModel?.video_path != null) {
            val pathlist = bulletinMainModel!!.video_path
            if (pathlist != null && pathlist.size > 0) {
                // Each entry of type "video" overwrites videoUrl with the url of its first node,
                // so with two video entries the second one's url is played.
                for (listofPath in pathlist) {
                    if (listofPath.type.equals("video")) {
                        val url = listofPath.node?.get(0)?.url
                        videoUrl = url!!
                    }
                }
            }
        }
        if (videoUrl.isNotBlank())
        {
            playerManager?.init(videoUrl, null, false)
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement HyperlocalFragmentsCallBack; for any other host this
        // cast throws.
        fragmentCallback = context as HyperlocalFragmentsCallBack
        if (arguments != null) {
            // Reads the bulletin under the "DATA" key that newInstance writes.
            bulletinMainModel = requireArguments().getParcelable<BulletinMainModel>("DATA")!!
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {

            R.id.btn_proceed -> {
                if (fragmentCallback != null) {
                    // The bulletin is saved and passed on only when both the callback and the
                    // bulletin exist; editing goes along as the query fragment's edit flag.
                    bulletinMainModel?.apply {
                        viewModel?.upsert(bulletinMainModel)
                        fragmentCallback?.callBulletinQueryFragment(bulletinMainModel, editing)
                    }
                }
            }
        }
    }

    override fun showProgressBar(isVisible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onChannelClicked(pos: Int) {
        TODO("Not yet implemented")
    }

    override fun onPlayError() {
        TODO("Not yet implemented")
    }

    override fun onAudioMute(isMute: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onStop() {
        super.onStop()
        // Saves the bulletin each time the fragment stops, so leaving the preview keeps its
        // current state.
        viewModel?.upsert(bulletinMainModel)
    }

    companion object {
        fun newInstance(data: BulletinMainModel?): BulletinPreviewFragment {

            val fragment = BulletinPreviewFragment()
            val bundle = Bundle()
            bundle.putParcelable("DATA", data)

            fragment.arguments = bundle
            return fragment
        }
    }
}
