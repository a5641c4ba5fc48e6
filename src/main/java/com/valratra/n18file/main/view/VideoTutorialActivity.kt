/*
 * Lists the video tutorials passed in the intent and opens the chosen one in VideoWebViewActivity.
 * getIntentValues must run before setToolbar and setDataInRecyclerView, because those read the
 * pageTitle and videoTutorialDataList fields it fills. The list appears in a vertical
 * RecyclerView; a missing or empty list hides the view instead. A click is checked for
 * connectivity and a usable title and url before the player is launched with page_title and
 * VIDEO_URL extras. Back and up both end the activity.
 */
package com.valratra.n18file.main.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.valratra.n18file.R
import com.valratra.n18file.databinding.ActivityVideoTutorialBinding
import com.valratra.n18file.main.adapter.VideoTutorialAdapter
import com.valratra.n18file.main.model.Menu_subdata
import com.valratra.n18file.network.Utils
import com.valratra.n18file.webView.VideoWebViewActivity

class VideoTutorialActivity : AppCompatActivity() {
    private var binding: ActivityVideoTutorialBinding? = null
    private lateinit var toolbar: Toolbar
    /**
     * Stays null when the intent has no "video_tutorial_data" extra. setDataInRecyclerView treats
     * that case the same as an empty list.
     */
    private var videoTutorialDataList: ArrayList<Menu_subdata>? = null
    private var adapter: VideoTutorialAdapter? = null
    private var pageTitle: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_video_tutorial)
        getIntentValues()
        setToolbar()
        setDataInRecyclerView()
    }


    private fun setDataInRecyclerView() {
        if (videoTutorialDataList != null) {
            // The !! on size cannot throw, because of the null check just above. A list of size 0
            // falls through to GONE, just like null.
            if (videoTutorialDataList?.size!! > 0) {
                binding?.mainRecyclerview?.visibility = View.VISIBLE
                binding?.mainRecyclerview?.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                binding?.mainRecyclerview?.adapter =
                    VideoTutorialAdapter(videoTutorialDataList,
                        { position: Int?, title: String?, url: String? ->
                            val internetConnected = Utils.checkInternetConnection(this@VideoTutorialActivity)
                            // When there is no connection, a toast appears whatever the title and
                            // url are.
                            if (internetConnected) {
                                // The player opens only for a non-null title and a non-empty url;
                                // any other click does nothing. The position argument is not read.
                                if (title != null && url != null && url.isNotEmpty()) {
                                    val intent =
                                        Intent(this@VideoTutorialActivity, VideoWebViewActivity::class.java)
                                    intent.putExtra("page_title", title)
                                    intent.putExtra("VIDEO_URL", url)
                                    startActivity(intent)
                                }
                            } else {
                                Toast.makeText(
                                    this@VideoTutorialActivity,
                                    resources.getString(R.string.noInternetString),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        })
            } else {
                binding?.mainRecyclerview?.visibility = View.GONE
            }
        } else {
            binding?.mainRecyclerview?.visibility = View.GONE
        }
    }

    private fun getIntentValues() {
        val intent = intent
        // hasExtra is reached through a safe call, so a null intent makes the !! throw a
        // NullPointerException here.
        if (intent?.hasExtra("page_title")!!) {
            pageTitle = intent?.getStringExtra("page_title")
        }
        if (intent != null && intent.hasExtra("video_tutorial_data")) {
            if (videoTutorialDataList == null) {
                videoTutorialDataList = ArrayList()
            } else {
                videoTutorialDataList!!.clear()
            }
            // The extra's list replaces the field outright, so afterwards the field holds exactly
            // the intent's list, or null if the extra can't be read as one.
            videoTutorialDataList = intent.getParcelableArrayListExtra("video_tutorial_data")
        }
    }

    private fun setToolbar() {
        // Casting to the non-null Toolbar throws if the binding or its included toolbar is null.
        toolbar = binding?.toolbar?.toolbar as Toolbar
        toolbar?.title = pageTitle
        binding?.toolbar?.toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)


        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed, so the up arrow and the back key share one
        // exit path.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called unconditionally, so back closes this screen even when super only pops a
        // fragment back-stack entry.
        finish()
    }

}
