/*
 * Lists logo choices from two asset folders, "logo/" and "logo_gif/", in one RecyclerView, with
 * two tab buttons that swap the adapter's list. Image entries are android_asset URIs. Gif assets
 * are copied to the app's external files directory when the view is created, and the copied paths
 * are listed. Tapping an image copies that asset out and sends its path to the listener, while
 * tapping a gif sends its already-copied path. The isEdit and isEditGif flags decide whether the
 * host receives onFileSelected for a first pick or replaceLogo for later picks, and a first pick
 * sets its flag so the next tap replaces.
 */
package com.pelvovik.inno.logo

import android.os.Bundle
import android.provider.MediaStore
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
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Bundle keys read in onViewCreated to seed isEdit and isEditGif.
 */
const val ARG_IS_EDIT_LOGO = "is_edit"
const val ARG_IS_EDIT_LOGO_GIF = "is_edit_gif"

class LogoFragment : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * isEdit governs image taps and isEditGif governs gif taps: while a flag is false, a tap calls
     * onFileSelected and then sets it true.
     */
    private var isEdit: Boolean =  false
    private var isEditGif: Boolean =  false
    private val logoImgList = ArrayList<String>()
    private val logoGifList = ArrayList<String>()
    private lateinit var mAdapter: LogoAdapter
    /**
     * Tracks which tab is shown; the click handler uses it to choose which list a tapped position
     * indexes, so it must match the adapter's contents.
     */
    private var isGif =  false
    var listener: LogoItemClickListener? = null

    interface LogoItemClickListener {
        fun onFileSelected(item: String)
        fun replaceLogo(item: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_logo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_logo)
        // onViewCreated can run again on the same fragment instance, and without clearing, the
        // lists would gain duplicate entries.
        logoImgList.clear()
        logoGifList.clear()

        arguments?.apply {
            isEdit = getBoolean(ARG_IS_EDIT_LOGO)
            isEditGif = getBoolean(ARG_IS_EDIT_LOGO_GIF)
        }

        // assets.list returns bare names, so each is turned into an asset URI that Glide can load.
        context?.assets?.list("logo/")?.forEach {
            logoImgList.add("file:///android_asset/logo/$it")
        }

        // Runs before the gif list is filled, so the first screen always shows the image tab.
        populateRecyclerView()

        context?.assets?.list("logo_gif/")?.forEach {
            // Each gif is copied synchronously here; a failed copy returns an empty string, which
            // is still added to the list.
            logoGifList.add(getGifFileFromAssets(it))
        }

        // Switching away from the gif tab resets isEditGif, so the next gif tap counts as a first
        // pick. clearItems notifies, but addItems does not, hence the explicit
        // notifyDataSetChanged.
        requireView().findViewById<TextView>(R.id.logo_img_btn)?.setOnClickListener {
            if(isGif) {
                isEditGif = false
            }
            isGif = false
            requireView().findViewById<TextView>(R.id.logo_img_btn)?.setTextColor(resources.getColor(R.color.audio_text))
            requireView().findViewById<TextView>(R.id.logo_gif_btn)?.setTextColor(resources.getColor(R.color.white))
            mAdapter.clearItems()
            mAdapter.addItems(logoImgList, requireContext())
            mAdapter.notifyDataSetChanged()
            if(logoImgList.isEmpty())  {
                showNoData()
            } else {
                showData()
            }
        }

        requireView().findViewById<TextView>(R.id.logo_gif_btn)?.setOnClickListener {
            // Clears isEdit only when the gif tab is pressed while it is already shown.
            if(isGif) {
                isEdit = false
            }
            isGif = true
            requireView().findViewById<TextView>(R.id.logo_img_btn)?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.logo_gif_btn)?.setTextColor(resources.getColor(R.color.audio_text))
            mAdapter.clearItems()
            mAdapter.addItems(logoGifList, requireContext())
            mAdapter.notifyDataSetChanged()
            if(logoGifList.isEmpty()) {
                showNoData()
            } else {
                showData()
            }
        }

        // This local name shadows the listener field, so the field is reached through
        // this@LogoFragment below.
        val listener: RecyClickListener = object : RecyClickListener {
            override fun onClick(view: View, position: Int) {
                if (isGif) {
                    if(isEditGif) {
                        this@LogoFragment.listener?.replaceLogo(logoGifList[position])
                    } else {
                        isEditGif = true
                        this@LogoFragment.listener?.onFileSelected(logoGifList[position])
                    }
                }else {
                    // Only the file name is passed; copyAssets reopens it under "logo/".
                    copyAssets(logoImgList[position].substringAfterLast("/"), isEdit)
                }
            }

            override fun onLongClick(v: View?, position: Int) {
            }
        }

        // Attached once; each tap reads isGif at tap time to pick the list.
        recyclerView.addOnItemTouchListener(RecyclerTouchListener(requireContext(), recyclerView, listener))
    }

    private fun showData() {
        requireView().findViewById<TextView>(R.id.tv_no_data)?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showNoData() {
        requireView().findViewById<TextView>(R.id.tv_no_data)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_logo)?.visibility = View.GONE
    }

    /**
     * Creates a fresh adapter and applies the image-tab state, like the image tab handler, except
     * that showData is not called when the list is non-empty.
     */
    private fun populateRecyclerView() {
        mAdapter = LogoAdapter()
        recyclerView.adapter = mAdapter
        if(isGif) {
            isEditGif = false
        }

        isGif = false
        requireView().findViewById<TextView>(R.id.logo_img_btn)?.setTextColor(resources.getColor(R.color.audio_text))
        requireView().findViewById<TextView>(R.id.logo_gif_btn)?.setTextColor(resources.getColor(R.color.white))
        mAdapter.clearItems()
        mAdapter.addItems(logoImgList, requireContext())
        mAdapter.notifyDataSetChanged()
        if(logoImgList.isEmpty())  {
            showNoData()
        }
    }

    /**
     * Copies one gif asset into the external files directory and returns its path. An existing
     * file is reused without being copied again. If writing fails, the partial file is deleted so
     * it is not reused later, and the method returns an empty string.
     */
    private fun getGifFileFromAssets(filename: String): String {
        val context = getContext()
        var inputStream: InputStream? = null
        var fileOutputStream: OutputStream? = null
        val assetManager = context!!.assets

        try {
            inputStream = assetManager.open("logo_gif/$filename")
            var dir = File(context.getExternalFilesDir(null), "logo_gif")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val outFile = File(context.getExternalFilesDir(null), "logo_gif/$filename")
            if (!outFile.exists()) {
                fileOutputStream = FileOutputStream(outFile)
                try {
                    copyFile(inputStream, fileOutputStream)
                } catch (e: IOException) {
                    outFile.delete()
                    throw e
                }
            }
            // Reached both when the file was just copied and when it already existed.
            return outFile.path
        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
        } finally {
            // Both streams are closed here, and errors on close are ignored; the output stream is
            // non-null only when a copy took place.
            inputStream?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    // NOOP
                }
            }

            fileOutputStream?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
        }
        return ""
    }

    /**
     * Copies an image asset out the same way, then calls the listener from inside the try block,
     * so an IOException skips the callback entirely.
     */
    private fun copyAssets(filename: String, isEditLogo: Boolean) {
        val context = getContext()
        var inputStream: InputStream? = null
        var fileOutputStream: OutputStream? = null
        val assetManager = context!!.assets

        try {
            inputStream = assetManager.open("logo/$filename")
            var dir = File(context.getExternalFilesDir(null), "logo")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val outFile = File(context.getExternalFilesDir(null), "logo/$filename")
            if (!outFile.exists()) {
                fileOutputStream = FileOutputStream(outFile)
                copyFile(inputStream, fileOutputStream)
            }

            // A first pick sets isEdit, so the next image tap goes to replaceLogo.
            if (isEditLogo) {
                listener?.replaceLogo(outFile.path)
            }else {
                isEdit =  true
                listener?.onFileSelected(outFile.path)
            }

        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
        } finally {
            inputStream?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    // NOOP
                }
            }

            fileOutputStream?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the count actually read. For
     * example, a 2500-byte file is written as 1024, 1024 and then 452 bytes. The streams are not
     * closed here; the callers' finally blocks close them.
     */
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (`in`.read(buffer).also { read = it } != -1) {
            out.write(buffer, 0, read)
        }
    }

    companion object {
        /**
         * The flags travel in arguments and take effect when onViewCreated reads them.
         */
        fun newInstance(isEditLogo: Boolean, isEditLogoGif: Boolean) =
            LogoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_EDIT_LOGO, isEditLogo)
                    putBoolean(ARG_IS_EDIT_LOGO_GIF, isEditLogoGif)
                }
            }

    }

    private val projection = arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA)


    fun setCallBack(listener: LogoItemClickListener) {
        this.listener = listener
    }

    /**
     * Overwrites the flags directly; arguments are read only in onViewCreated, so a call made
     * afterwards governs the next tap.
     */
    fun editClicked(isEditLogo: Boolean, isEditLogoGif: Boolean) {
        isEdit = isEditLogo
        isEditGif = isEditLogoGif
    }
}
