/*
 * Lets the user pick a slug graphic from app assets under two tabs: still images, listed as
 * android_asset URIs, and GIFs, which are copied to app-specific external storage when the view is
 * created. A tap on a row turns the item into an absolute file path. That path goes to
 * BubbleListener.onFileSelected the first time and to replaceLogo once the edit flag for that kind
 * is set. The isEdit and isEditGif flags come from newInstance arguments or editClicked, are set
 * after a first selection, and are reset when switching tabs. Selections reach the host only after
 * setListener has been called.
 */
package com.pelvovik.inno.slug.sluglist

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
 * Bundle keys written by newInstance and read back in onViewCreated.
 */
private const val IS_EDIT = "is_edit"
private const val ARG_IS_EDIT_GIF = "is_edit_gif"

class SlugBubbleFragment : BaseFragment() {
    /**
     * When true, the next still-image tap calls replaceLogo instead of onFileSelected.
     */
    private var isEdit = false
    private var isEditGif = false
    /**
     * Selects the tab being shown, and so which list a tapped position indexes.
     */
    private var isGif = false
    private var mAdapter : LogoAdapter? = null
    /**
     * Holds android_asset URIs. gifList instead holds external-storage file paths, with the
     * fallback result of getGifFileFromAssets for any GIF that could not be copied.
     */
    private val imgList = ArrayList<String>()
    private val gifList = ArrayList<String>()
    private lateinit var recyclerView: RecyclerView
    private var mBubbleListener: BubbleListener? = null

    companion object {
        /**
         * The arguments are only read in onViewCreated, so these flags apply when the view is
         * built. A later editClicked call overrides them.
         */
        fun newInstance(isEdit: Boolean, isEditGif: Boolean) =
            SlugBubbleFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_EDIT, isEdit)
                    putBoolean(ARG_IS_EDIT_GIF, isEditGif)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_slug_bubble, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rv_slug)
        // onViewCreated runs again whenever the view is recreated, so clearing prevents duplicate
        // entries.
        imgList.clear()
        gifList.clear()
        arguments?.let {
            isEdit = it.getBoolean(IS_EDIT)
            isEditGif = it.getBoolean(ARG_IS_EDIT_GIF)
        }
        context?.assets?.list("slug/")?.let {
            for (name in it){
                imgList.add("file:///android_asset/slug/${name}")
            }
        }
        // This runs before gifList is filled, so the still-image tab is always the one shown
        // first.
        populateRecyclerView()
        // GIFs are copied out of the assets so they can be used as file paths
        context?.assets?.list("slug_gif/")?.let {
            for (name in it){
                // A GIF already present on disk is reused without comparing contents, so only the
                // first run actually copies.
                gifList.add(getGifFileFromAssets(name))
            }
        }

        val imgTab: TextView? = requireView().findViewById(R.id.slug_img_btn)
        imgTab?.setOnClickListener {
            // Leaving the GIF tab drops GIF replace mode, while isEdit is kept. For example, after
            // picking a GIF and switching here, the next GIF tap adds a new one again.
            if (isGif) isEditGif = false
            isGif = false
            val imgButton: TextView? = requireView().findViewById(R.id.slug_img_btn)
            imgButton?.setTextColor(resources.getColor(R.color.audio_text))
            val gifButton: TextView? = requireView().findViewById(R.id.slug_gif_btn)
            gifButton?.setTextColor(resources.getColor(R.color.white))
            // mAdapter is non-null here because populateRecyclerView created it earlier in
            // onViewCreated.
            mAdapter!!.clearItems()
            mAdapter!!.addItems(imgList, requireContext())
            mAdapter!!.notifyDataSetChanged()
            if (imgList.isEmpty()) {
                showNoData()
            } else {
                showData()
            }
        }

        val gifTab: TextView? = requireView().findViewById(R.id.slug_gif_btn)
        gifTab?.setOnClickListener {
            // Mirrors the image tab: entering the GIF tab from the image tab drops image replace
            // mode.
            if (!isGif) isEdit = false
            isGif = true
            val imgButton: TextView? = requireView().findViewById(R.id.slug_img_btn)
            imgButton?.setTextColor(resources.getColor(R.color.white))
            val gifButton: TextView? = requireView().findViewById(R.id.slug_gif_btn)
            gifButton?.setTextColor(resources.getColor(R.color.audio_text))
            mAdapter!!.clearItems()
            mAdapter!!.addItems(gifList, requireContext())
            mAdapter!!.notifyDataSetChanged()
            if (gifList.isEmpty()) {
                showNoData()
            } else {
                showData()
            }
        }

        recyclerView.addOnItemTouchListener(RecyclerTouchListener(requireContext(),  recyclerView, object: RecyClickListener{
            override fun onClick(view: View, position: Int) {
                // Example: on the GIF tab with isEditGif false, a tap calls onFileSelected and
                // sets isEditGif. The next GIF tap then calls replaceLogo.
                if (isGif) {
                    if (isEditGif) {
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
        }))
    }

    /**
     * Creates a new LogoAdapter on every call and applies the same tab state as a click on the
     * image tab.
     */
    private fun populateRecyclerView() {
        mAdapter = LogoAdapter()
        recyclerView.adapter = mAdapter
        if (isGif) isEditGif = false
        isGif = false
        val imgButton: TextView? = requireView().findViewById(R.id.slug_img_btn)
        imgButton?.setTextColor(resources.getColor(R.color.audio_text))
        val gifButton: TextView? = requireView().findViewById(R.id.slug_gif_btn)
        gifButton?.setTextColor(resources.getColor(R.color.white))
        mAdapter!!.clearItems()
        mAdapter!!.addItems(imgList, requireContext())
        mAdapter!!.notifyDataSetChanged()
        if (imgList.isEmpty()) {
            showNoData()
        }
    }

    /**
     * Copies one GIF asset to slug_gif inside getExternalFilesDir(null) unless the file already
     * exists, and returns its path. If copying throws, the partial file is deleted so a later call
     * retries. Any IOException is logged and the method falls through to the final return.
     */
    private fun getGifFileFromAssets(filename: String): String {
        val assetManager = context!!.assets
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = assetManager.open("slug_gif/$filename")
            val drawingsDir = File(context?.getExternalFilesDir(null), "slug_gif")
            if (!drawingsDir.exists()) {
                drawingsDir.mkdir()
            }
            val imageFile = File(context?.getExternalFilesDir(null), "slug_gif/$filename")
            if (!imageFile.exists()) {
                outputStream = FileOutputStream(imageFile)
                try {
                    copyFile(inputStream, outputStream)
                } catch (e: IOException) {
                    imageFile.delete()
                    throw e
                }
            }
            // Returning from inside try still runs finally, so both streams are closed first.
            return imageFile.path
        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
        } finally {
            // Close errors are ignored so they cannot replace the result or an earlier exception.
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
        }
        return ""
    }

    /**
     * Copies a still-image asset to the slug folder in external storage if it is missing, then
     * hands the path to the listener. With isEditLogo true it calls replaceLogo. Otherwise it
     * calls onFileSelected and sets isEdit so the next image tap replaces. On IOException the
     * listener is not called.
     */
    private fun copyAssets(filename: String, isEditLogo: Boolean) {
        val assetManager = context!!.assets
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = assetManager.open("slug/$filename")
            val drawingsDir = File(context?.getExternalFilesDir(null), "slug")
            if (!drawingsDir.exists()) {
                drawingsDir.mkdir()
            }
            val imageFile = File(context?.getExternalFilesDir(null), "slug/$filename")
            if (!imageFile.exists()) {
                outputStream = FileOutputStream(imageFile)
                copyFile(inputStream, outputStream)
            }
            if (isEditLogo) {
                mBubbleListener?.replaceLogo(imageFile.path)
            } else {
                isEdit = true
                mBubbleListener?.onFileSelected(imageFile.path)
            }
        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Closing both streams is left to the
     * caller.
     */
    private fun copyFile(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }

    private fun showNoData() {
        val noData: TextView? = requireView().findViewById(R.id.tv_no_data)
        noData?.visibility = View.VISIBLE
        // rv_slug is the same view held in recyclerView, found again by id.
        val rvSlug: RecyclerView? = requireView().findViewById(R.id.rv_slug)
        rvSlug?.visibility = View.GONE
    }

    private fun showData() {
        val noData: TextView? = requireView().findViewById(R.id.tv_no_data)
        noData?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Without a listener, taps still copy files and change the edit flags, but nothing is
     * reported.
     */
    fun setListener(bubbleListener: BubbleListener) {
        mBubbleListener = bubbleListener
    }

    /**
     * Lets the host set replace mode for each kind separately. For example, editClicked(true,
     * false) makes the next image tap replace the logo while the next GIF tap adds a new one.
     */
    fun editClicked(isEditLogo: Boolean, isEditLogoGif: Boolean){
        isEdit = isEditLogo
        isEditGif = isEditLogoGif
    }

    /**
     * Both methods receive an absolute file path. onFileSelected is for adding a graphic and
     * replaceLogo for swapping the current one.
     */
    interface BubbleListener {
        fun onFileSelected(item: String)
        fun replaceLogo(item: String)
    }
}
