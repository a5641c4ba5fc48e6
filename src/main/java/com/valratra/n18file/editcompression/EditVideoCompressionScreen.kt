/*
 * Takes a draft PreviewDataModel from the "DRAFT_DB_FRESH" intent extra and splits its localMedia
 * into video items and all other items. The video items are shown in a CompressionMediaAdapter
 * list. When done is tapped, the adapter's list is appended after the other items and stored back
 * on the model. The model is then passed under the same extra key to ReportStoryPreviewActivity,
 * and this screen finishes. With no extra, or with empty media, no list is built and done does
 * nothing.
 */
package com.valratra.n18file.editcompression

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.EditCompressionsBinding
import com.valratra.n18file.editcompression.adapter.CompressionMediaAdapter
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.view.ReportStoryPreviewActivity
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper

class EditVideoCompressionScreen : AppCompatActivity(), View.OnClickListener {


    private var binding: EditCompressionsBinding? = null
    private var mediaListAdapter: CompressionMediaAdapter? = null
    private var videoMediaList: ArrayList<UploadMediaModel>? = null
    private var finalMediaList: ArrayList<UploadMediaModel>? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var preferenceHelper: PreferenceHelper? = null

    //data from draft DB
    private var dataModel: PreviewDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_compressions)

        //for toolbar
        setSupportActionBar(binding?.toolbar?.toolbar)
        binding?.toolbar?.toolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        title = "Compress Videos"
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)

        preferenceHelper = PreferenceHelper(this)

        //view on click listeners
        binding?.doneBtn?.setOnClickListener(this)

        //recyclerView
        mLayoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL,
            false
        )

        //getting the datamodel from draft db
        if (intent.hasExtra("DRAFT_DB_FRESH")) {
            // The draft arrives as a Parcelable. setData below only runs when it is present.
            dataModel = intent.getParcelableExtra("DRAFT_DB_FRESH")
        }

        //check if datamodel is not null
        if (dataModel != null) {
            setData()
        }
    }

    /**
     * Up navigation behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * @description this function is used to set the data in views and recyclerviews
     */
    private fun setData() {
        // Both lists are emptied before refilling, so a repeated call does not duplicate items.
        // For example, localMedia of [video, image, video] gives videoMediaList two videos and
        // finalMediaList one image, with the original order kept inside each group.
        if (dataModel?.localMedia != null && dataModel?.localMedia?.size!! > 0) {
            if (videoMediaList == null) {
                videoMediaList = ArrayList()
            } else {
                videoMediaList?.clear()
            }
            if (finalMediaList == null) {
                finalMediaList = ArrayList()
            } else {
                finalMediaList?.clear()
            }
            var i = 0
            val maxValue = dataModel?.localMedia?.size!! - 1
            // maxValue is size minus one, so the inclusive bound visits every index once.
            while (i <= maxValue) {
                val type = dataModel?.localMedia?.get(i)?.mediaType
                // Items are matched against the txt_video string resource. A null mediaType never
                // matches, so that item lands in finalMediaList.
                if (type.equals(resources?.getString(R.string.txt_video))) {
                    videoMediaList?.add(dataModel?.localMedia!![i])
                } else {
                    finalMediaList?.add(dataModel?.localMedia?.get(i)!!)
                }
                i++
            }
            videoMediaList?.let { sendDataToMediaAdapter(it) }
        }
    }

    /**
     * @description this function is used to set the data in recyclerview
     * @param mediaList the video media list; the recyclerview is shown only when it is not empty
     */
    private fun sendDataToMediaAdapter(mediaList: ArrayList<UploadMediaModel>?) {
        // The adapter is built from the videoMediaList field, which is the same list setData
        // passes in. An empty list hides the section instead.
        if (mediaList != null && mediaList.isNotEmpty()) {
            binding?.compressionLl?.visibility = View.VISIBLE
            binding?.compressionRecyclervw?.layoutManager = mLayoutManager
            mediaListAdapter = CompressionMediaAdapter(this, videoMediaList, true)
            binding?.compressionRecyclervw?.adapter = mediaListAdapter
        } else {
            binding?.compressionLl?.visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.done_btn -> {
                // The adapter exists only when there were video items. The merged order is
                // non-video items first, then the adapter's videos. For example, [video, image,
                // video] becomes [image, video, video]. Finishing removes this screen from the
                // back stack.
                if (mediaListAdapter != null && mediaListAdapter?.getMediaList() != null) {
                    finalMediaList?.addAll(mediaListAdapter!!.getMediaList()!!)
                    dataModel?.localMedia = finalMediaList

                    val intent = Intent(this, ReportStoryPreviewActivity::class.java)
                    intent.putExtra("DRAFT_DB_FRESH", dataModel)
                    startActivity(intent)
                    finish()
                }

            }
        }
    }
}
