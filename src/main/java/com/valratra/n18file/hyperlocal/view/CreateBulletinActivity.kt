/*
 * Hosts the bulletin creation flow. onCreate reads the bulletin list, type, district, set-as
 * options, editing flags, post id and an existing bulletin from the intent. It then either shows a
 * creation fragment or, for a non-fresh story, prepares the bulletin and launches the video or
 * metadata activity at once. Fragments reached through the HyperlocalFragmentsCallBack methods are
 * cached in fields, created once, and added to the container under their tag on the back stack.
 * The two launch methods share one step that stamps, defaults, saves and inserts the model before
 * starting the next screen with request code 2020, and any RESULT_OK coming back closes this
 * activity.
 */
package com.valratra.n18file.hyperlocal.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.valratra.n18file.R
import com.valratra.n18file.databinding.MainBulletinBinding
import com.valratra.n18file.hyperlocal.data.HyperlocalFragmentsCallBack
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.CreateBulletinModel
import com.valratra.n18file.hyperlocal.viewinno.AddVideoBulletinActivity
import com.valratra.n18file.hyperlocal.viewinno.CreateTime
import com.valratra.n18file.hyperlocal.viewinno.TextStoryDraftFragment
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.utils.PreferenceHelper

const val ARG_CREATE_TIME = "time"

class CreateBulletinActivity : AppCompatActivity(), HyperlocalFragmentsCallBack {
    private var binding: MainBulletinBinding? = null
    private var toolbar: Toolbar? = null
    private var bulletinData: ArrayList<CreateBulletinModel>? = null
    private var bulletinType: String? = null
    private var setAs: ArrayList<String>? = null
    private var district: String? = null
    private var isEditing = false
    /**
     * Stays 0 when BULLETIN_ID is absent, and is forwarded as postID to whichever screen is
     * launched.
     */
    private var postId = 0
    private var bulletinItem: BulletinMainModel? = null
    private var gotoMeta = false
    /**
     * Each tag is used both as the fragment tag and as its back stack entry name in
     * buildFragmentsList.
     */
    private val addVideoBulletinTag = "AddVideoInBulletinFragment"
    private var videoBulletinFragment: AddVideoInBulletinFragment? = null
    private val createBulletinTag = "CreateBulletinFragment"
    private var createBulletinFragment: CreateBulletinFragment? = null
    private val previwBulletinTag = "BulletinPreviewFragment"
    private var previewBulletinFragment: BulletinPreviewFragment? = null
    private val queryBulletinTag = "BulletinQueryFragment"
    private var queryBulletinFragment: BulletinQueryFragment? = null
    private var isFromPreview = false
    private val textStoryTag = "TextStoryDraftFragment"
    private var textStoryDraftFragment: TextStoryDraftFragment? = null
    private var isFreshStory = true
    private var preferenceHelper : PreferenceHelper? = null
    private var viewModel: BulletinPreviewViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.main_bulletin)
        preferenceHelper = PreferenceHelper(this)
        //getting list for bulletin model
        if (intent.hasExtra("BULLETIN_DATA")) {
            bulletinData = intent.getParcelableArrayListExtra("BULLETIN_DATA")
        }
        // getting common values between all the items of the list
        if (intent.hasExtra("BULLETIN_TYPE")) {
            bulletinType = intent.getStringExtra("BULLETIN_TYPE")
        }
        if (intent.hasExtra("DISTRICT")) {
            district = intent.getStringExtra("DISTRICT")
        }
        if (intent.hasExtra("BULLETIN_SET_AS")) {
            setAs = intent.getStringArrayListExtra("BULLETIN_SET_AS")
        }
        // The two defaults differ: a missing extra makes the story non-fresh, so callers must pass
        // isFreshStory=true to get the creation fragment.
        isFreshStory = if (intent.hasExtra("isFreshStory")) {
            intent.getBooleanExtra("isFreshStory", true)
        } else {
            false
        }
        isEditing = if (intent.hasExtra("isEditing")) {
            intent.getBooleanExtra("isEditing", false)
        } else {
            false
        }
        if (intent.hasExtra("BULLETIN_ID")) {
            postId = intent.getIntExtra("BULLETIN_ID", 0)
        }
        if (intent.hasExtra("BULLETIN_ITEM")) {
            bulletinItem = intent.getParcelableExtra("BULLETIN_ITEM")
        }
        if (intent.hasExtra("META")) {
            gotoMeta = intent.getBooleanExtra("META", false)
        }
        setUpToolbar()
        // Non-fresh stories add no fragment and go straight to another activity, with an empty pos
        // and isFreshStory false. Their set-as list is read from preferences rather than the
        // BULLETIN_SET_AS extra. gotoMeta selects the metadata screen only when an existing
        // bulletin was passed; without one, a null model goes to the video screen.
        if (isFreshStory) {
            createBulletinFragment =
                CreateBulletinFragment.newInstance(bulletinData, bulletinType, district, setAs)
            buildFragmentsList(createBulletinTag, createBulletinFragment)
        } else {
            if (bulletinItem != null) {
                if (gotoMeta) {
                    callMataDataPage("",bulletinItem,preferenceHelper?.getStringArrayList("BULLETIN_SET_AS"),false,postId,isEditing)
                } else {
                    callFileExplorerActivity("",bulletinItem,preferenceHelper?.getStringArrayList("BULLETIN_SET_AS"),false,postId,isEditing)

                }
            }else {
                callFileExplorerActivity("",null,preferenceHelper?.getStringArrayList("BULLETIN_SET_AS"),false,postId,isEditing)
            }
        }
    }

    private fun setUpToolbar() {
        toolbar = binding?.toolbar?.toolbar as Toolbar
        toolbar?.title =
            resources?.getString(R.string.create_bulletin_text)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Adds a fragment that is not yet attached into R.id.container under its tag and pushes a back
     * stack entry of the same name. The commit is allowed after state is saved. When the fragment
     * is null or already added, only the video tag reacts: its entry and everything above it are
     * popped, and other tags are left as they are.
     */
    private fun buildFragmentsList(fragmentName: String, fragment: Fragment?) {
        if (fragment != null && !fragment.isAdded) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.container, fragment, fragmentName)
            ft.addToBackStack(fragmentName)
            ft.commitAllowingStateLoss()
        } else {
            if (fragmentName == addVideoBulletinTag) {
                supportFragmentManager.popBackStack(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

        }
    }

    /**
     * Up navigation goes through onBackPressed, so it also finishes the whole activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Back always closes the activity instead of popping fragments, so back stack entries matter
     * only for the check in onResume and the video pop.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // An empty back stack means no fragment is showing, as on the non-fresh path that only
        // launches another activity, so resuming closes this screen.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun callAddBulletinFragment(
        pos: String,
        bulletinModel: BulletinMainModel?,
        setAs: ArrayList<String>?,
        isFreshStory: Boolean,
        postID: Int,
        isEditing: Boolean
    ) {
        // The fragment is built once with the first call's arguments, and later calls reuse it and
        // ignore new arguments. Because it is then already added, a repeat call pops it off the
        // back stack.
        if (videoBulletinFragment == null) {
            videoBulletinFragment = AddVideoInBulletinFragment.newInstance(
                pos, bulletinModel, setAs, isFreshStory, postID, isEditing
            )
            buildFragmentsList(addVideoBulletinTag, videoBulletinFragment)
        } else {
            buildFragmentsList(addVideoBulletinTag, videoBulletinFragment)
        }
    }

    override fun callFileExplorerActivity(
        pos: String,
        bulletinModel: BulletinMainModel?,
        setAs: ArrayList<String>?,
        isFreshStory: Boolean,
        postID: Int,
        isEditing: Boolean
    ) {
        // With a null model every ?. step below is skipped, and null is saved to preferences and
        // inserted.
        bulletinModel?.creation_time = CreateTime.creationTime
        // A blank setas is filled from the first offered option: setas null with setAs ["X","Y"]
        // gives "X". An empty or null setAs leaves it blank.
        if (bulletinModel?.setas ==  null || bulletinModel.setas?.length == 0){
            if (setAs != null && setAs.isNotEmpty()){
                bulletinModel?.setas = setAs[0]
            }
        }
        val videoResolution = resources.getStringArray(R.array.resolutions)
        // The first entry of the resolutions array becomes the default quality.
        bulletinModel?.video_quality = videoResolution[0]
        // The full model goes to preferences under BULLETIN_PREF_MODEL, while the intent below
        // carries only its id and a few fields.
        PreferenceHelper(this).putBulletinModel("BULLETIN_PREF_MODEL", bulletinModel)
        // The row id returned by the insert is narrowed to Int and sent as db_id; it is 0 only
        // when no view model exists.
        val dbId: Int = if (viewModel != null) {
            val lastVal: Long? = viewModel?.insert(bulletinModel)

            lastVal!!.toInt()
        } else {
            0
        }
        val intent = Intent(
            this,
            AddVideoBulletinActivity::class.java
        ).also {
            // Despite the key name, only bulletin_id is sent, not the model.
            it.putExtra("bulletinModel", bulletinModel?.bulletin_id)
            it.putExtra("isFreshStory", isFreshStory)
            it.putExtra("postID", postID)
            it.putExtra("isEditing", isEditing)
            it.putExtra(ARG_CREATE_TIME, bulletinModel?.creation_time)
            it.putExtra("db_id", dbId)
        }
        // Request code 2020 is shared with callMataDataPage, and onActivityResult does not check
        // it.
        startActivityForResult(intent, 2020)
    }

    /**
     * Uses the same create-once caching as callAddBulletinFragment. A repeat call on an added
     * fragment does nothing, since only the video tag is popped.
     */
    override fun callBulletinPreviewFragment(bulletinModel: BulletinMainModel?) {
        if (previewBulletinFragment == null) {
            previewBulletinFragment = BulletinPreviewFragment.newInstance(bulletinModel)
            buildFragmentsList(previwBulletinTag, previewBulletinFragment)
        } else {
            buildFragmentsList(previwBulletinTag, previewBulletinFragment)
        }
    }

    override fun callBulletinQueryFragment(bulletinModel: BulletinMainModel?, isEditing: Boolean) {
        if (queryBulletinFragment == null) {
            queryBulletinFragment = BulletinQueryFragment.newInstance(bulletinModel, isEditing)
            buildFragmentsList(queryBulletinTag, queryBulletinFragment)
        } else {
            buildFragmentsList(queryBulletinTag, queryBulletinFragment)
        }
    }

    override fun callMataDataPage(
        pos: String,
        bulletinModel: BulletinMainModel?,
        setAs: ArrayList<String>?,
        isFreshStory: Boolean,
        postID: Int,
        isEditing: Boolean
    ) {
        // Same preparation as callFileExplorerActivity: creation time, default setas, first
        // resolution, a preference copy and a database insert.
        bulletinModel?.creation_time = CreateTime.creationTime
        if (bulletinModel?.setas ==  null || bulletinModel.setas?.length == 0){
            if (setAs != null && setAs.isNotEmpty()){
                bulletinModel?.setas = setAs[0]
            }
        }
        val videoResolution = resources.getStringArray(R.array.resolutions)
        bulletinModel?.video_quality = videoResolution[0]
        PreferenceHelper(this).putBulletinModel("BULLETIN_PREF_MODEL", bulletinModel)
        val dbId: Int = if (viewModel != null) {
            val lastVal: Long? = viewModel?.insert(bulletinModel)

            lastVal!!.toInt()
        } else {
            0
        }
        val intent = Intent(
            this,
            BulletinMetadataActivity::class.java
        ).also {
            it.putExtra("bulletinModel", bulletinModel?.bulletin_id)
            it.putExtra("isFreshStory", isFreshStory)
            it.putExtra("postID", postID)
            it.putExtra("isEditing", isEditing)
            it.putExtra(ARG_CREATE_TIME, bulletinModel?.creation_time)
            // This path sends fixed values: empty export_path and aspect_ratio, draft_id -1 and
            // BULLETIN_COMING false.
            it.putExtra("export_path", "")
            it.putExtra("draft_id", -1)
            it.putExtra("aspect_ratio", "")
            it.putExtra("db_id", dbId)
            it.putExtra("BULLETIN_COMING",false)
        }
        startActivityForResult(intent, 2020)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result from either launched activity closes this one. Any other result
        // keeps it open, and onResume then closes it if no fragment is stacked.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun callTextStoryDraftPage() {
        // The title is changed before the fragment is shown and is not reset afterwards.
        binding?.toolbar?.toolbar?.title = "Local Drafts : Stories"
        if (textStoryDraftFragment == null) {
            textStoryDraftFragment = TextStoryDraftFragment.newInstance()
            buildFragmentsList(textStoryTag, textStoryDraftFragment)
        } else {
            buildFragmentsList(textStoryTag, textStoryDraftFragment)
        }
    }
}
