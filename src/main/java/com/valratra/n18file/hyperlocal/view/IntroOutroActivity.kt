/*
 * Lets the user pick one intro clip and one outro clip from video groups passed in the launching
 * intent, then returns both choices to the caller as an activity result. getData reads the groups
 * and any earlier positions, then sorts each group's nodes into the intro or outro list by
 * matching its type against two string resources. initRecyclerViews shows each list in a
 * horizontal row, or an error text when the list is empty. Taps in a row update the selected model
 * and position through the adapter callback. Back press and the selectVideos button both send the
 * selection back through returnResult.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valratra.n18file.R
import com.valratra.n18file.databinding.IntroOutroScreenBinding
import com.valratra.n18file.hyperlocal.adapter.IntroOutroAdapter
import com.valratra.n18file.hyperlocal.model.BulletinDataNodeModel
import com.valratra.n18file.hyperlocal.model.BulletinVideoPathModel

class IntroOutroActivity : AppCompatActivity() {
    /**
     * Null until onCreate inflates the layout, so every view access goes through safe calls.
     */
    private var binding: IntroOutroScreenBinding? = null
    /**
     * Filled from the "VIDEO_PATH" extra; each group carries a type label and a list of node
     * items.
     */
    private var videoPath = ArrayList<BulletinVideoPathModel>()
    private var introAdapter: IntroOutroAdapter? = null
    private var outroAdapter: IntroOutroAdapter? = null
    /**
     * Set to the last index of the intro list when its adapter is built, for example 2 for three
     * nodes.
     */
    private var introAdapterItemCount: Int = 0
    private var outroAdapterItemCount: Int = 0
    private var introList = ArrayList<BulletinDataNodeModel>()
    private var outroList = ArrayList<BulletinDataNodeModel>()
    private var selectedIntroModel: BulletinDataNodeModel? = null
    private var selectedOutroModel: BulletinDataNodeModel? = null

    private var introLayoutManager: RecyclerView.LayoutManager? = null
    private var outroLayoutManager: RecyclerView.LayoutManager? = null

    /**
     * Index into introList of the current intro choice. It is seeded from "INTRO_POS" so a
     * reopened screen restores the earlier pick, and it defaults to 0.
     */
    private var selectedIntroPosition: Int = 0

    private var selectedOutroPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.intro_outro_screen)
        // Must run after the binding is set, because it changes the visibility of bound views.
        getData()
        // Leaves through the same path as the back key, so the selection is still returned.
        binding?.selectVideos?.setOnClickListener {
            onBackPressed()
        }
    }

    private fun getData() {
        // The group list is replaced only when the extra is present; otherwise it stays empty.
        if(intent != null && intent.getParcelableArrayListExtra<BulletinVideoPathModel>("VIDEO_PATH")!=null) {
            videoPath.clear()
            videoPath.addAll(intent.getParcelableArrayListExtra<BulletinVideoPathModel>("VIDEO_PATH")!!)
        }
        if (intent != null && intent.hasExtra("INTRO_POS")) {
            selectedIntroPosition = intent.getIntExtra("INTRO_POS",0)!!
        }
        if (intent != null && intent.hasExtra("OUTRO_POS")) {
            selectedOutroPosition = intent.getIntExtra("OUTRO_POS",0)!!
        }
        // With no groups at all, both rows are hidden and both error texts are shown.
        if (videoPath.size > 0){
            introList.clear()
            outroList.clear()
            for (i in 0 until  videoPath.size) {
            val model: BulletinVideoPathModel? = videoPath[i]
                if (model != null && model.type != null && model.node != null) {
                    val nodeList = model.node
                    if (nodeList != null && nodeList.size > 0) {
                        val tabType= model.type
                        // Matching ignores case, and a group matching neither label is skipped.
                        // For example, types "Intro" and "OUTRO" with 2 and 3 nodes give an
                        // introList of 2 and an outroList of 3.
                        if (tabType.equals(resources.getString(R.string.lbl_intro),true))
                             introList.addAll(nodeList)
                        if (tabType.equals(resources.getString(R.string.lbl_outro),true))
                              outroList.addAll(nodeList)
                    }
                }
            }
            initRecyclerViews(introList, outroList)
        } else {
            binding?.introRecycler?.visibility = View.GONE
            binding?.outroRecycler?.visibility = View.GONE
            binding?.introErrorText?.visibility = View.VISIBLE
            binding?.outroErrorText?.visibility = View.VISIBLE
        }
    }

    private fun initRecyclerViews(
        introList: ArrayList<BulletinDataNodeModel>?,
        outroList: ArrayList<BulletinDataNodeModel>?
    ) {
        // Each row gets its own manager, because one LayoutManager can be attached to only one
        // RecyclerView.
        introLayoutManager = LinearLayoutManager(
            this@IntroOutroActivity,
            RecyclerView.HORIZONTAL,
            false
        )

        outroLayoutManager = LinearLayoutManager(this@IntroOutroActivity,
            RecyclerView.HORIZONTAL,
            false)

        if (introList != null && introList.size > 0) {
            binding?.introRecycler?.visibility = View.VISIBLE
            binding?.introErrorText?.visibility = View.GONE
            binding?.introRecycler?.layoutManager = introLayoutManager
            // Preselects the model at the restored index, so it is returned even if the user taps
            // nothing; the index must be within the list's size.
            selectedIntroModel = introList[selectedIntroPosition]
            if (introAdapter == null) {
                // Tapping an item records its position and model, and null models are ignored.
                binding?.introRecycler?.adapter =
                    IntroOutroAdapter(
                        this@IntroOutroActivity,
                        introList,
                        selectedIntroPosition
                    ) { position, model ->
                        if (model != null) {
                            selectedIntroModel = model
                            selectedIntroPosition=position!!
                        }
                    }
                introAdapterItemCount = this.introList.size - 1
            } else {
                introAdapter!!.notifyItemRangeChanged(
                    introAdapterItemCount,
                    this.introList.size + 1
                )
            }
        } else {
            binding?.introRecycler?.visibility = View.GONE
            binding?.introErrorText?.visibility = View.VISIBLE
        }
        // Same steps as the intro row, using the outro list and its own state.
        if (outroList != null && outroList.isNotEmpty()) {
                binding?.outroRecycler?.visibility = View.VISIBLE
                binding?.outroErrorText?.visibility = View.GONE
                binding?.outroRecycler?.layoutManager = outroLayoutManager
                selectedOutroModel = outroList[selectedOutroPosition]
                if (outroAdapter == null) {
                    binding?.outroRecycler?.adapter =
                        IntroOutroAdapter(
                            this@IntroOutroActivity,
                            outroList,
                            selectedOutroPosition
                        ) { position, model ->
                            if (model != null) {
                                selectedOutroModel = model
                                selectedOutroPosition=position!!
                            }
                        }
                    outroAdapterItemCount = this.outroList.size - 1
                } else {
                    outroAdapter!!.notifyItemRangeChanged(outroAdapterItemCount, this.outroList.size + 1)
                }

        } else {
            binding?.outroRecycler?.visibility = View.GONE
            binding?.outroErrorText?.visibility = View.VISIBLE
        }

    }

    override fun onBackPressed() {
        // returnResult sets the result and calls finish before the default back handling runs.
        returnResult()
        super.onBackPressed()
    }

    private fun returnResult() {
        val returnIntent = Intent()
        // A video extra is added only when a model was chosen, but both positions are always
        // added. With an empty outro list, only OUTRO_POS goes back, carrying its incoming value.
        if(selectedIntroModel!=null) {
            returnIntent.putExtra("INTRO_FINAL_VIDEO", selectedIntroModel)
        }
        returnIntent.putExtra("INTRO_POS", selectedIntroPosition)
        if(selectedOutroModel!=null) {
            returnIntent.putExtra("OUTRO_FINAL_VIDEO", selectedOutroModel)
        }
        returnIntent.putExtra("OUTRO_POS", selectedOutroPosition)
        // RESULT_OK is sent even when the user changed nothing.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
