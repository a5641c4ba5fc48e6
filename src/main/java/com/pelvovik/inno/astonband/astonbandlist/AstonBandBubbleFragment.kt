/*
 * Shows a two-tab picker over bundled assets: still images under astonband/ and GIFs under
 * astonband_gif/, swapped into a single LogoAdapter by the two tab buttons. GIFs are copied into
 * the app's external files directory as soon as the view is created, while an image is copied only
 * when it is tapped. A tap hands the resulting path to the BubbleListener, calling onFileSelected
 * for a first pick and replaceLogo when the matching edit flag is set. The flags come from the
 * arguments set by newInstance, from editClicked, or turn on by themselves after a first pick.
 * setListener must be called for any tap to reach the host.
 */
package com.pelvovik.inno.astonband.astonbandlist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvovik.R
import com.pelvovik.fragment.edit.BaseFragment
import com.pelvovik.inno.helper.RecyClickListener
import com.pelvovik.inno.helper.RecyclerTouchListener
import com.pelvovik.inno.logo.LogoAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Argument keys written by newInstance and read back in onViewCreated.
 */
private const val IS_EDIT = "is_edit"
private const val ARG_IS_EDIT_GIF = "is_edit_gif"

class AstonBandBubbleFragment: BaseFragment() {

    /**
     * Stays null until setListener is called; until then taps are consumed silently.
     */
    private var mBubbleListener: BubbleListener? = null
    private val imgList = ArrayList<String>()
    /**
     * Holds paths of copies in external storage, or an empty string where a copy failed.
     */
    private val gifList = ArrayList<String>()
    private lateinit var recyclerView : RecyclerView
    private var mAdapter: LogoAdapter? = null

    /**
     * When true, an image tap calls replaceLogo instead of onFileSelected; isEditGif plays the
     * same role for GIFs.
     */
    private var isEdit = false
    private var isEditGif = false

    /**
     * Tracks the visible tab, which decides whether a click position indexes imgList or gifList.
     */
    private var isGif = false

    interface BubbleListener {
        fun onFileSelected(item: String)
        fun replaceLogo(item: String)
    }

    fun setListener(bubbleListener: BubbleListener){
        mBubbleListener = bubbleListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_astonband_bubble, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rv_astonband)
        // Cleared first because onViewCreated runs again whenever the view is recreated, and the
        // lists would otherwise collect duplicates.
        imgList.clear()
        gifList.clear()

        arguments?.let {
            isEdit = it.getBoolean(IS_EDIT)
            isEditGif = it.getBoolean(ARG_IS_EDIT_GIF)
        }

        context?.assets?.list("astonband/")?.forEach {
            imgList.add("file:///android_asset/astonband/${it}")
        }
        // Runs before gifList is filled; it only needs imgList, since the image tab is shown
        // first.
        populateRecyclerView()

        context?.assets?.list("astonband_gif/")?.forEach {
            // Copies each GIF now, so the GIF tab can show local files and a tap already has a
            // path to pass on.
            gifList.add(getGifFileFromAssets(it))
        }

        /*
        *  btns
        * */

        requireView().findViewById<TextView>(R.id.aston_img_btn)?.setOnClickListener {
            /*상태값 업데이트*/
            if(isGif){
                // Leaving the GIF tab drops GIF edit mode, so the next GIF tap counts as a new
                // pick.
                isEditGif = false
            }
            isGif = false
            /* UI 업데이트*/
            requireView().findViewById<TextView>(R.id.aston_img_btn)
                ?.setTextColor(resources.getColor(R.color.audio_text))
            requireView().findViewById<TextView>(R.id.aston_gif_btn)
                ?.setTextColor(resources.getColor(R.color.white))

            /* 리사이클러뷰 데이터 업데이트 */
            mAdapter!!.clearItems()
            mAdapter!!.addItems(imgList, requireContext())
            mAdapter!!.notifyDataSetChanged()
            if(imgList.isEmpty()){
                showNoData()
            } else {
                showData()
            }
        }

        requireView().findViewById<TextView>(R.id.aston_gif_btn)?.setOnClickListener {
            /*상태값 업데이트*/
            if(!isGif){
                // Entering the GIF tab from the image tab drops image edit mode in the same way.
                isEdit = false
            }
            isGif = true
            /* UI 업데이트*/
            requireView().findViewById<TextView>(R.id.aston_img_btn)
                ?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.aston_gif_btn)
                ?.setTextColor(resources.getColor(R.color.audio_text))

            /* 리사이클러뷰 데이터 업데이트 */
            mAdapter!!.clearItems()
            mAdapter!!.addItems(gifList, requireContext())
            mAdapter!!.notifyDataSetChanged()
            if(gifList.isEmpty()){
                showNoData()
            } else {
                showData()
            }

        }


        /* recyclerview click listener */
        recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(requireContext(), recyclerView, object : RecyClickListener {
                override fun onClick(view: View, position: Int) {
                    // Example: on the GIF tab with isEditGif false, a tap calls onFileSelected and
                    // sets isEditGif, so the next tap calls replaceLogo.
                    if(isGif){
                        if(isEditGif){
                            mBubbleListener?.replaceLogo(gifList[position])
                        } else {
                            isEditGif = true
                            mBubbleListener?.onFileSelected(gifList[position])
                        }
                    } else {
                        copyAssets(imgList[position].substringAfterLast("/"), isEdit)
                    }

                }

                override fun onLongClick(view: View?, position: Int) {

                }
            })
        )

    }

    /*
    * setting list
    * */
    private fun populateRecyclerView() {
        // Makes a fresh adapter each time and attaches it before the items are loaded.
        mAdapter = LogoAdapter()
        recyclerView.adapter = mAdapter

        /*상태값 업데이트*/
        if(isGif){
            isEditGif = false
        }
        isGif = false
        /* UI 업데이트*/
        requireView().findViewById<TextView>(R.id.aston_img_btn)
            ?.setTextColor(resources.getColor(R.color.audio_text))
        requireView().findViewById<TextView>(R.id.aston_gif_btn)
            ?.setTextColor(resources.getColor(R.color.white))

        /* 리사이클러뷰 데이터 업데이트 */
        mAdapter!!.clearItems()
        mAdapter!!.addItems(imgList, requireContext())
        mAdapter!!.notifyDataSetChanged()

        // Only the empty case is handled here; the RecyclerView keeps whatever visibility it
        // already had.
        if(imgList.isEmpty()){
            showNoData()
        }

    }

    private fun showData() {
        requireView().findViewById<TextView>(R.id.tv_no_data)?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showNoData(){
        requireView().findViewById<TextView>(R.id.tv_no_data)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_astonband)?.visibility = View.GONE
    }

    /* to file*/
    private fun getGifFileFromAssets(filename: String): String {
        // Throws if the fragment is not attached to a context.
        val assetManager = context?.assets!!
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = assetManager.open("astonband_gif/$filename")
            // mkdir creates only one level, under the app's external files directory.
            val folder = File(context?.getExternalFilesDir(null), "astonband_gif")
            if (!folder.exists()) {
                folder.mkdir()
            }

            val outFile = File(context?.getExternalFilesDir(null), "astonband_gif/$filename")
            // A copy left by an earlier run is reused as is, so a changed asset will not overwrite
            // it.
            if (!outFile.exists()) {
                // Copy the file to the folder using streams
                outputStream = FileOutputStream(outFile)
                try {
                    copyFile(inputStream, outputStream)
                } catch (e: IOException) {
                    // Deletes the partial file so a later call does not take it for a finished
                    // copy.
                    outFile.delete()
                    throw e
                }
            }
            return outFile.path
        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
            // The empty string is still added to gifList, which keeps positions aligned with the
            // asset names.
            return ""
        } finally {
            // Both streams are closed quietly whether or not the copy succeeded.
            try { inputStream?.close() }
            catch (e: IOException) { }
            try { outputStream?.close() }
            catch (e: IOException) { }
        }
    }

    /* to file*/
    private fun copyAssets(filename: String, isEditLogo: Boolean) {
        val assetManager = context?.assets!!
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = assetManager.open("astonband/$filename")
            val folder = File(context?.getExternalFilesDir(null), "astonband")
            if (!folder.exists()) {
                folder.mkdir()
            }

            val outFile = File(context?.getExternalFilesDir(null), "astonband/$filename")
            if (!outFile.exists()) {
                // Copy the file to the folder using streams
                outputStream = FileOutputStream(outFile)
                copyFile(inputStream, outputStream)
            }

            // The flag comes from isEdit as it was when the tap occurred.
            if(isEditLogo){ // 기존 로고 수정
                mBubbleListener?.replaceLogo(outFile.path)
            } else {
                // After the first pick, image edit mode is turned on, so later image taps replace
                // the logo.
                isEdit = true
                mBubbleListener?.onFileSelected(outFile.path)
            }
        } catch (e: IOException) {
            // On failure no listener callback runs and isEdit is left unchanged.
            Log.e("tag", "Failed to copy asset file: $filename", e)
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) { }
            try {
                outputStream?.close()
            } catch (e: IOException) { }
        }

    }
    @Throws(IOException::class)
    private fun copyFile(input: InputStream, output: OutputStream) {
        // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
        // bytes actually read.
        val buffer = ByteArray(1024)
        var read: Int
        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }

    /**
     * Lets the host set both edit modes directly; the new values take effect from the next tap.
     */
    fun editClicked(isEditLogo: Boolean, isEditLogoGif: Boolean){
        isEdit = isEditLogo
        isEditGif = isEditLogoGif
    }

    companion object {
        /**
         * Putting the flags in arguments lets them be read again in onViewCredated after the
         * framework recreates the fragment.
         */
        fun newInstance(isEdit: Boolean, isEditGif: Boolean) : AstonBandBubbleFragment {
            val fragment = AstonBandBubbleFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(IS_EDIT, isEdit)
                putBoolean(ARG_IS_EDIT_GIF, isEditGif)
            }
            return fragment
        }
    }
}
