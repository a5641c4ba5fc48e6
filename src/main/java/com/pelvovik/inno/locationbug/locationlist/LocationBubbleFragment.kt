/*
 * Shows location stickers from two asset folders in one RecyclerView, with an image tab and a GIF
 * tab. Image entries are android_asset URIs and are copied to external app storage only when
 * tapped. GIF entries are all copied when the view is created. isGif records which tab is showing.
 * isEdit and isEditGif decide whether a tap goes to BubbleListener.onFileSelected, as the first
 * pick, or to replaceLogo. Tapping first sets the flag, so later taps in that tab replace.
 * newInstance seeds the flags and editClicked can reset them.
 */
package com.pelvovik.inno.locationbug.locationlist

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
 * These argument keys are written by newInstance and read back in onViewCreated.
 */
private const val IS_EDIT = "is_edit"
private const val ARG_IS_EDIT_GIF = "is_edit_gif"

/**
 * A simple [Fragment] subclass.
 * Use the [LocationBubbleFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LocationBubbleFragment : BaseFragment() {
    /**
     * When true, an image tap calls replaceLogo instead of onFileSelected; copyAssets sets it
     * after the first image is added.
     */
    private var isEdit: Boolean = false
    private var isEditGif: Boolean = false
    /**
     * Chooses which list onClick indexes: gifList when true, imgList otherwise.
     */
    private var isGif: Boolean = false
    private lateinit var recyclerView: RecyclerView
    private var listener: BubbleListener? = null
    /**
     * imgList holds asset URIs; gifList holds copied file paths, or an empty string where a copy
     * failed.
     */
    private val imgList = ArrayList<String>()
    private val gifList = ArrayList<String>()

    /**
     * Created in populateRecyclerView, which runs before the tab handlers are attached, so their
     * !! calls find it set.
     */
    private var mAdapter: LogoAdapter? = null

    interface BubbleListener {
        fun onFileSelected(item: String)
        fun replaceLogo(item: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_location_bubble, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rv_loco)
        // The fragment instance can outlive its view, so onViewCreated may run again; clearing
        // stops the lists from growing duplicates.
        imgList.clear()
        gifList.clear()
        arguments?.let {
            isEdit = it.getBoolean(IS_EDIT)
            isEditGif = it.getBoolean(ARG_IS_EDIT_GIF)
        }

        val assets = context?.assets?.list("location/")
        assets?.forEach {
            imgList.add(("file:///android_asset/location/$it"))
        }
        // Runs before the GIF list is filled, so the image tab is shown first.
        populateRecyclerView()

        // Each GIF is copied to disk right here, one after another; a failed copy still adds an
        // entry, so positions stay lined up with the asset names.
        val gifAssets = context?.assets?.list("location_gif/")
        gifAssets?.forEach {
            gifList.add(getGifFileFromAssets(it))
        }

        requireView().findViewById<TextView>(R.id.loc_img_btn)?.setOnClickListener {
            // Only leaving the GIF tab resets isEditGif; tapping the image tab again while already
            // on it keeps it.
            if (isGif) {
                isEditGif = false
            }
            isGif = false
            requireView().findViewById<TextView>(R.id.loc_img_btn)?.setTextColor(
                resources.getColor(
                    R.color.audio_text
                )
            )
            requireView().findViewById<TextView>(R.id.loc_gif_btn)
                ?.setTextColor(resources.getColor(R.color.white))
            // Swaps the adapter contents for the image list and picks the data or no-data view to
            // match.
            mAdapter!!.clearItems()
            mAdapter!!.addItems(imgList, requireContext())
            mAdapter!!.notifyDataSetChanged()
            if (imgList.isEmpty()) {
                showNoData()
            } else {
                showData()
            }
        }

        requireView().findViewById<TextView>(R.id.loc_gif_btn)?.setOnClickListener {
            // Leaving the image tab clears isEdit, so the next image tap adds instead of replacing.
            if (!isGif) {
                isEdit = false
            }
            isGif = true
            requireView().findViewById<TextView>(R.id.loc_img_btn)
                ?.setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<TextView>(R.id.loc_gif_btn)
                ?.setTextColor(resources.getColor(R.color.audio_text))
            mAdapter!!.clearItems()
            mAdapter!!.addItems(gifList, requireContext())
            mAdapter!!.notifyDataSetChanged()
            if (gifList.isEmpty()) {
                showNoData()
            } else {
                showData()
            }
        }

        // A tap position indexes whichever list matches isGif, which assumes the adapter currently
        // shows that list.
        recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(requireContext(), recyclerView, object : RecyClickListener {
                override fun onClick(view: View, position: Int) {
                    if (isGif) {
                        // The first GIF tap adds through onFileSelected and sets isEditGif, so
                        // later GIF taps call replaceLogo.
                        if (isEditGif) {
                            listener?.replaceLogo(gifList[position])
                        } else {
                            isEditGif = true
                            listener?.onFileSelected(gifList[position])
                        }

                    } else {
                        // Image entries are URIs, so only the name after the last "/" is passed
                        // on; for example, ".../location/pin.png" becomes "pin.png", and
                        // copyAssets reopens the asset.
                        copyAssets(imgList[position].substringAfterLast("/"), isEdit)
                    }
                }

                override fun onLongClick(view: View?, position: Int) {}
            }
            )
        )

    }


    /**
     * Builds a new adapter, switches to the image tab and clears isEditGif if the GIF tab was
     * active. It shows the no-data view only when the list is empty and never calls showData.
     */
    private fun populateRecyclerView() {
        mAdapter = LogoAdapter()
        recyclerView.adapter = mAdapter
        if (isGif) {
            isEditGif = false
        }
        isGif = false
        requireView().findViewById<TextView>(R.id.loc_img_btn)
            ?.setTextColor(resources.getColor(R.color.audio_text))
        requireView().findViewById<TextView>(R.id.loc_gif_btn)
            ?.setTextColor(resources.getColor(R.color.white))
        mAdapter!!.clearItems()
        mAdapter!!.addItems(imgList, requireContext())
        mAdapter!!.notifyDataSetChanged()
        if (imgList.isEmpty()) {
            showNoData()
        }
    }

    /**
     * Copies location_gif/<filename> into location_gif under the external files dir and returns
     * that path. A file that already exists is reused without copying. Any IOException is logged
     * and gives back an empty string.
     */
    private fun getGifFileFromAssets(filename: String): String {
        var `in`: InputStream? = null
        var out: OutputStream? = null
        return try {
            `in` = context?.assets!!.open("location_gif/$filename")
            val dir = File(context?.getExternalFilesDir(null), "location_gif")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val file = File(context?.getExternalFilesDir(null), "location_gif/$filename")
            // A half-written file is deleted, so a later call does not take it as complete and
            // skip the copy.
            if (!file.exists()) {
                out = FileOutputStream(file)
                try {
                    copyFile(`in`, out)
                } catch (e: IOException) {
                    file.delete()
                    throw e
                }
            }
            file.path
        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
            ""
        } finally {
            // Both streams are closed and any close errors ignored; out stays null when the file
            // already existed.
            if (`in` != null) {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Copies the tapped image asset on demand, then tells the listener. isEditLogo picks
     * replaceLogo, otherwise onFileSelected. On an IOException the error is logged and neither
     * callback fires.
     */
    private fun copyAssets(filename: String, isEditLogo: Boolean) {
        var `in`: InputStream? = null
        var out: OutputStream? = null
        try {
            `in` = context?.assets!!.open("location/$filename")
            val dir = File(context?.getExternalFilesDir(null), "location")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val file = File(context?.getExternalFilesDir(null), "location/$filename")
            if (!file.exists()) {
                out = FileOutputStream(file)
                copyFile(`in`, out)
            }
            if (isEditLogo) {
                listener?.replaceLogo(file.path)
            } else {
                // Set so the next image tap replaces this logo instead of adding another.
                isEdit = true
                listener?.onFileSelected(file.path)
            }
        } catch (e: IOException) {
            Log.e("tag", "Failed to copy asset file: $filename", e)
        } finally {
            if (`in` != null) {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It does not close either stream; its
     * callers do that.
     */
    @Throws(IOException::class)
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (`in`.read(buffer).also { read = it } != -1) {
            // Only the bytes read are written, since the last chunk can be shorter than the
            // buffer.
            out.write(buffer, 0, read)
        }
    }

    private fun showData() {
        requireView().findViewById<TextView>(R.id.tv_no_data)?.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Hides the list and shows the no-data label; showData reverses this.
     */
    private fun showNoData() {
        requireView().findViewById<TextView>(R.id.tv_no_data)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_loco)?.visibility = View.GONE
    }

    /**
     * Overrides both edit flags, deciding whether the next tap in each tab adds or replaces.
     */
    fun editClicked(isEditLogo: Boolean, isEditLogoGif: Boolean) {
        isEdit = isEditLogo
        isEditGif = isEditLogoGif
    }

    fun setListener(listener: BubbleListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * The flags go into arguments so onViewCreated can read them back, also after the fragment
         * is recreated.
         */
        fun newInstance(isEdit: Boolean, isEditGif: Boolean) =
            LocationBubbleFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_EDIT, isEdit)
                    putBoolean(ARG_IS_EDIT_GIF, isEditGif)
                }
            }
    }
}
