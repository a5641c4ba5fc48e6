/*
 * Gathers a project name and an aspect ratio, then hands off to the media editor. onStart copies
 * the launch extras into fields, and onClick keeps selectedAspect in step with the highlighted
 * tile. Tapping next saves the name to preferences and to the bulletin record found by dbId, then
 * loadEditor runs. With no file path passed in, loadEditor opens FileSelectorActivity and forwards
 * every field; otherwise it launches EditActivity with that one file. An OK result from the
 * selector is passed back to this screen's caller.
 */
package com.valratra.n18file.videoeditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelvovik.activity.EditActivity
import com.valratra.n18file.R
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.utils.showToast
import com.alvaza.VirtualVideo
import com.alvaza.models.Scene
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Intent extra key for a media path; when it is present, the editor opens straight away with that
 * file instead of the selector.
 */
const val ARG_FILE="file_path"

class NewProjectActivity : AppCompatActivity(),View.OnClickListener {

    private var toolbar: Toolbar? = null
    /**
     * The fields from here to dbId come from launch extras in onStart and are forwarded unchanged
     * to the selector or editor.
     */
    var bulletinModel:Int? = null
    var isFreshStory = true
    var postID:Int? = null
    var isEditing = false
    var time:String = ""
    var dbId = 0
    var dataModel: BulletinMainModel? = null
    var viewModel: BulletinPreviewViewModel? = null
    /**
     * Used if the user taps no tile; it must match one of the three strings set in onClick.
     */
    private var selectedAspect : String = "16:9"
    private var selectedFilePath:String = ""

    /**
     * Runs after onCreate and again on each return to the foreground, so the fields are re-read
     * each time. A missing key gives 0 or false from the Bundle, and null extras give the defaults
     * shown.
     */
    override fun onStart() {
        super.onStart()
        val extras = intent.extras
        bulletinModel = extras?.getInt("bulletinModel")
        isFreshStory = extras?.getBoolean("isFreshStory") ?: true
        postID = extras?.getInt("postID")
        isEditing = extras?.getBoolean("isEditing") ?: false
        time = extras?.getString("time") ?: ""
        dbId = extras?.getInt("db_id") ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_project)
        setUpToolbar()
        viewModel =
            ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)

        findViewById<LinearLayout>(R.id.aspect_16_9)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.aspect_9_16)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.aspect_1_1)?.setOnClickListener(this)

        // Empty when the extra is absent, which makes loadEditor take the file-selector branch.
        selectedFilePath = intent?.extras?.getString(ARG_FILE) ?: ""

        toolbar?.findViewById<TextView>(R.id.menu_right)?.visibility = View.GONE
        toolbar?.findViewById<TextView>(R.id.menu_right2)?.visibility = View.GONE

        toolbar?.findViewById<TextView>(R.id.tool_next_btn)?.setOnClickListener {

            // A blank name stops here with a toast and nothing is saved.
            if (findViewById<EditText>(R.id.etProjectName)?.text.isNullOrEmpty()) {
                toolbar?.let {
                    it.showToast("Please provide project name")
                }

            } else {

                val projectName = findViewById<EditText>(R.id.etProjectName)?.text.toString()
                SharedPrefManager(this).setProjectName(projectName)
                uiScope.launch {
                    // The record lookup and update run on the IO dispatcher. withContext returns
                    // before loadEditor runs on the main thread, so the rename is stored before
                    // the next screen opens.
                    withContext(Dispatchers.IO) {
                        dataModel = viewModel?.getButtletinDataById(dbId)
                        // If no record exists for dbId, the rename is skipped.
                        dataModel?.let {
                            it.project_name = projectName
                        }
                        if (viewModel!=null){
                            viewModel?.update(dataModel)
                        }
                    }
                    if (viewModel!=null){
                        loadEditor()
                    }
                }

            }

        }

        toolbar?.setNavigationOnClickListener {
            finish()
        }

    }

    private fun loadEditor() {

        // Empty path: let the user pick media first and carry every launch field along.
        if (selectedFilePath.isNullOrEmpty()){

            val intent = Intent(this, FileSelectorActivity::class.java)
            intent.apply {
                putExtra("multi_media",true)
                putExtra("aspect_ratio", selectedAspect)
                putExtra("bulletinModel",bulletinModel)
                putExtra("isFreshStory",isFreshStory)
                putExtra("postID",postID)
                putExtra("isEditing",isEditing)
                putExtra("time",time)
                putExtra("db_id",dbId)
            }
            // The matching request code is checked in onActivityResult.
            startActivityForResult(intent, 2020)

        }else{

            // Wraps the single given file as one scene so the editor receives a list.
            val scene = VirtualVideo.createScene()
            scene.addMedia(selectedFilePath)
            val mediaList: MutableList<Scene> = ArrayList()
            mediaList.add(scene)

            EditActivity.selectMediaWithParam(this, false, mediaList, 987, selectedAspect, bulletinModel,isFreshStory,postID,0,isEditing,time,null,PreferenceHelper(this).getString("accesstoken"),"https://api.example/api/v1/",PreferenceHelper(this).getString("role"),findViewById<EditText>(R.id.etProjectName)?.text.toString(),dbId,false)
                    // This screen closes right after the editor starts, so Back from the editor
                    // skips it and the caller sees OK.
                    setResult(Activity.RESULT_OK)
                    finish()

        }

    }

    /**
     * Each tile sets its ratio string and switches its own background to selected and the other
     * two to unselected, so exactly one is highlighted.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.aspect_16_9 -> {
                selectedAspect = "16:9"

                findViewById<LinearLayout>(R.id.aspect_16_9)?.setBackgroundResource(R.drawable.shape_rectangle_ar_select)
                findViewById<LinearLayout>(R.id.aspect_9_16)?.setBackgroundResource(R.drawable.shape_rectangle_ar_unselect)
                findViewById<LinearLayout>(R.id.aspect_1_1)?.setBackgroundResource(R.drawable.shape_rectangle_ar_unselect)
            }

            R.id.aspect_9_16 -> {
                selectedAspect = "9:16"

                findViewById<LinearLayout>(R.id.aspect_9_16)?.setBackgroundResource(R.drawable.shape_rectangle_ar_select)
                findViewById<LinearLayout>(R.id.aspect_16_9)?.setBackgroundResource(R.drawable.shape_rectangle_ar_unselect)
                findViewById<LinearLayout>(R.id.aspect_1_1)?.setBackgroundResource(R.drawable.shape_rectangle_ar_unselect)
            }

            R.id.aspect_1_1 -> {
                selectedAspect = "1:1"

                findViewById<LinearLayout>(R.id.aspect_1_1)?.setBackgroundResource(R.drawable.shape_rectangle_ar_select)
                findViewById<LinearLayout>(R.id.aspect_9_16)?.setBackgroundResource(R.drawable.shape_rectangle_ar_unselect)
                findViewById<LinearLayout>(R.id.aspect_16_9)?.setBackgroundResource(R.drawable.shape_rectangle_ar_unselect)
            }

        }

    }

    private fun setUpToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.title = getString(R.string.new_project_title)
        toolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the selector request closes this screen; a cancel leaves
        // the user here to choose again.
        if (resultCode == Activity.RESULT_OK && requestCode == 2020) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        // Cancels coroutines in uiScope, so a pending save cannot call loadEditor after destroy.
        viewModelJob.cancel()
        super.onDestroy()
    }

    /**
     * Declared last but initialized at construction, before uiScope, which depends on it.
     */
    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
}
