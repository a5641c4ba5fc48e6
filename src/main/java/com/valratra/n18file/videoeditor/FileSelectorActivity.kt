/*
 * Lets the user pick photos or videos from device folders, then returns the picks to the caller or
 * passes them on to the editing screen. onCreate reads the launch extras, builds the thumbnail
 * fetcher and a horizontal strip of picked items, and shows either the photo-folder or the
 * video-folder fragment. Each fragment gets this activity as its callback. Choosing a folder opens
 * a file-list fragment, and choosing a file resolves it to a path and appends it to
 * imagesSelected, allMedia and arrScenes, which share indices. The toolbar's next button uses the
 * launch mode to decide what is returned or started.
 */
package com.valratra.n18file.videoeditor

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvovik.activity.EditActivity
import com.pelvovik.model.ImageItem
import com.pelvovik.utils.AlbumThreadPoolUtils
import com.valratra.n18file.R
import com.valratra.n18file.utils.PreferenceHelper
import com.valratra.n18file.videoeditor.fileexplorer.FileBucketPhotoFragment
import com.valratra.n18file.videoeditor.fileexplorer.FileBucketsVideoFragment
import com.valratra.n18file.videoeditor.fileexplorer.explofiles.ImageListFragment
import com.valratra.n18file.videoeditor.fileexplorer.explofiles.VideoListFragment
import com.valratra.n18file.videoeditor.fileexplorer.explofiles.VideoSelectAdapter
import com.valratra.n18file.videoeditor.fileexplorer.helper.FileExpoCallBack
import com.valratra.n18file.videoeditor.fileexplorer_old.gallery.GalleryFragment
import com.alvaza.VirtualVideo
import com.alvaza.base.cache.GalleryImageFetcher
import com.alvaza.base.cache.ImageCache
import com.alvaza.models.MediaObject
import com.alvaza.models.Scene

class FileSelectorActivity : AppCompatActivity(), GalleryFragment.ItemClickListener, FileExpoCallBack {
    val TAG: String = FileSelectorActivity::class.java.simpleName
    /**
     * Pairs with PHOTO below. `from` holds one of the two values and decides which list fragment
     * onLoadFolder opens and which folder fragment onBackClicked goes back to.
     */
    private var VIDEO = 0
    /**
     * Path of the most recently picked file. An empty string means nothing usable is picked yet,
     * or the last pick failed in onFileSelected.
     */
    private var file = ""
    private var imageFragment: FileBucketPhotoFragment? = null
    private var videoFragment: FileBucketsVideoFragment? = null
    private var isForAlbum = false
    /**
     * The fragment now visible in folderContainer. changeFragment hides it before showing another
     * and compares against it to skip redundant switches.
     */
    private var mCurrentFragment: Fragment? = null
    private lateinit var manager: FragmentManager
    private var isMultiMediaSelection = true
    private var mGifVideoThumbnail: GalleryImageFetcher? = null
    private var selectedAspect: String? = ""
    private var isForReUpload = false
    var bulletinModel: Int? = null
    var isFreshStory: Boolean = true
    var postID: Int? = null
    var time = ""
    var isEditing: Boolean = false
    private val PHOTO = 1
    private var mIsAppend = false
    /**
     * allMedia, arrScenes and imagesSelected are appended together in onFileSelected, so one index
     * refers to the same pick in all three, and onRemoveItem depends on that.
     */
    private val allMedia = ArrayList<MediaObject>()
    private val arrScenes = ArrayList<Scene>()
    /**
     * Backing list for the picked-items strip. It only grows with items whose selected flag is
     * set.
     */
    private var selectedVideoList = ArrayList<ImageItem>()

    private var mediaObject: MediaObject? = null
    private var recyclerViewSelectVideo: RecyclerView? = null
    private var videoSelectAdapter: VideoSelectAdapter? = null
    private var divView: View? = null
    private var toolbar: Toolbar?=null
    lateinit var recyclerView: RecyclerView
    private var misOverlay = false
    private var readFrom = ""
    var dbId: Int = 0
    var from: Int = 0
    var imagesSelected = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {

        // The album thread pool is started before anything can request work from it and is
        // recycled in onDestroy.
        AlbumThreadPoolUtils.getInstance().init()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_file_selector)

        // Must run before the strip adapter is built, because the adapter receives
        // mGifVideoThumbnail.
        initImageFetcher()

        divView = findViewById(R.id.div_view)
        // misOverlay still holds its initial false here, because the OVERLAY extra is read further
        // down.
        if (!misOverlay) {
            (findViewById(R.id.rvCheckedMedia) as RecyclerView).let {
                recyclerView = it
                it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                videoSelectAdapter = VideoSelectAdapter(this, selectedVideoList, mGifVideoThumbnail)
                it.adapter = videoSelectAdapter
            }
        }

        // Each value falls back when the intent has no extras bundle. When the bundle exists but a
        // key is missing, Bundle getters return 0 or false, so bulletinModel and postID become 0
        // rather than null.
        this.bulletinModel = if (this.intent.extras != null) this.intent.extras!!.getInt("bulletinModel") else null
        this.isFreshStory = if (this.intent.extras != null) this.intent.extras!!.getBoolean("isFreshStory") else true
        this.postID = if (this.intent.extras != null) this.intent.extras!!.getInt("postID") else null
        this.isEditing = if (this.intent.extras != null) this.intent.extras!!.getBoolean("isEditing") else false
        this.time = if (this.intent.extras != null) this.intent.extras!!.getString("time") ?: "" else ""
        readFrom = if (this.intent.extras != null) this.intent.extras!!.getString("From") ?: "" else ""
        dbId = if (this.intent.extras != null) this.intent.extras!!.getInt("db_id") else 0
        isForReUpload = if (this.intent.extras != null) this.intent.extras!!.getBoolean("isreupload", false) else false
        isForAlbum = if (this.intent.extras != null) this.intent.extras!!.getBoolean("isForAlbum", false) else false

        // These getters take explicit defaults, so multi-selection stays on unless the caller
        // passes false for "multi_media".
        isMultiMediaSelection = intent.getBooleanExtra("multi_media", true)
        mIsAppend = intent.getBooleanExtra("action_append", false)
        misOverlay = intent.getBooleanExtra("OVERLAY", false)

        if (intent != null && intent.extras != null) {
            selectedAspect = intent.getStringExtra("aspect_ratio")
        }
        setUpToolbar()
        manager = supportFragmentManager
        videoFragment = FileBucketsVideoFragment.newInstance()
        videoFragment?.setCallBack(this)

        imageFragment = FileBucketPhotoFragment.newInstance()
        imageFragment?.setCallBack(this)

        // Launch modes are checked in this order: a non-empty "From" value, then re-upload, then
        // album. The photo modes and the re-upload mode hide the photo/video toggle. The default
        // shows videos first while `from` keeps its initial VIDEO value.
        if (readFrom != "") {
            findViewById<TextView>(R.id.videoBtn)?.visibility = View.GONE
            findViewById<TextView>(R.id.imageBtn)?.visibility = View.GONE
            from = PHOTO
            changeFragment(imageFragment)
        } else if (isForReUpload) {
            toolbar?.findViewById<TextView>(R.id.tool_next_btn)?.text = "Upload"
            findViewById<TextView>(R.id.videoBtn)?.visibility = View.GONE
            findViewById<TextView>(R.id.imageBtn)?.visibility = View.GONE
            changeFragment(videoFragment)
        } else if (isForAlbum) {
            findViewById<TextView>(R.id.videoBtn)?.visibility = View.GONE
            findViewById<TextView>(R.id.imageBtn)?.visibility = View.GONE
            from = PHOTO
            changeFragment(imageFragment)
        } else {
            changeFragment(videoFragment)
        }

        // The toggle restyles both buttons and sets `from` before switching, so a later folder tap
        // opens the matching list type.
        findViewById<TextView>(R.id.imageBtn)?.setOnClickListener {
            findViewById<TextView>(R.id.imageBtn)?.setBackgroundResource(R.drawable.shape_round_select)
            findViewById<TextView>(R.id.imageBtn)?.setTextColor(ContextCompat.getColor(this, R.color.blue))
            findViewById<TextView>(R.id.videoBtn)?.setBackgroundResource(R.drawable.shape_round_unselect)
            findViewById<TextView>(R.id.videoBtn)?.setTextColor(ContextCompat.getColor(this, R.color.white))
            from= PHOTO
            changeFragment(imageFragment)
        }
        findViewById<TextView>(R.id.videoBtn)?.setOnClickListener {
            findViewById<TextView>(R.id.videoBtn)?.setBackgroundResource(R.drawable.shape_round_select)
            findViewById<TextView>(R.id.videoBtn)?.setTextColor(ContextCompat.getColor(this, R.color.blue))
            findViewById<TextView>(R.id.imageBtn)?.setBackgroundResource(R.drawable.shape_round_unselect)
            findViewById<TextView>(R.id.imageBtn)?.setTextColor(ContextCompat.getColor(this, R.color.white))
            from= VIDEO
            changeFragment(videoFragment)
        }

        toolbar?.findViewById<TextView>(R.id.tool_next_btn)?.let {
            it.setOnClickListener {
                // In the "From" mode the result is the whole imagesSelected path list. The other
                // branches first require at least one pick.
                if (this.readFrom != "") {
                    if (imagesSelected.isEmpty())
                        Toast.makeText(this, "Please Select File", Toast.LENGTH_SHORT).show()
                    else {
                        val intent = Intent()
                        intent.putStringArrayListExtra("result", imagesSelected)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else if (file.isEmpty() && allMedia.isEmpty()) {
                    Toast.makeText(this, "Please Select File", Toast.LENGTH_SHORT).show()
                } else if (isForReUpload) {
                    val intent = Intent()
                    intent.putExtra("result", this@FileSelectorActivity.file)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (isForAlbum) {
                    val intent = Intent()
                    intent.putExtra("result", this@FileSelectorActivity.file)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }   else {
                    loadFileToEditScreen()
                }


        }}




    }

    override fun onFileSelected(item: String, pos: Int) {
    }

    /**
     * Thumbnails are decoded at the grid item's pixel size, with a placeholder drawable shown
     * while they load, and are cached under the "video_thumbnails" cache name.
     */
    private fun initImageFetcher() {
        val params = ImageCache.ImageCacheParams(this, "video_thumbnails")
        params.setMemCacheSizePercent(0.1f) // Set memory cache to 10% of app memory

        val imageWidth = resources.getDimensionPixelSize(R.dimen.video_list_grid_item_width)
        val imageHeight = resources.getDimensionPixelSize(R.dimen.video_list_grid_item_height)

        mGifVideoThumbnail = GalleryImageFetcher(this, imageWidth, imageHeight)
        mGifVideoThumbnail!!.setLoadingImage(R.drawable.ve_default)
        mGifVideoThumbnail!!.addImageCache(this, params)


    }


    /**
     * The list fragment gets this activity as its callback too, so its file taps arrive in
     * onFileSelected(ImageItem, Int).
     */
    override fun onLoadFolder(bucketId: String) {
        if (from == VIDEO) {
            val videoFrag = VideoListFragment.newInstance(bucketId, isMultiMediaSelection)
            videoFrag.setCallBack(this)
            changeFragment(videoFrag)
        } else {
            val imageFrag = ImageListFragment.newInstance(bucketId, isMultiMediaSelection)
            imageFrag.setCallBack(this)
            changeFragment(imageFrag)
        }
    }

    override fun onFileSelected(imageItem: ImageItem, position: Int) {
        val uri = Uri.parse(imageItem.image.getDataPath())
        if (uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cursor = contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA),
                null, null, null)!!
            file = if (cursor.moveToFirst()) cursor.getString(0) ?: "" else ""
            cursor.close()
        } else {
            file =  uri.path ?: ""
        }
        // In single-selection mode the three shared lists are cleared before the append, so each
        // ends up holding exactly the one new pick.
        if (!isMultiMediaSelection){
            imagesSelected.clear()
        }
        // If creating the scene or adding the media throws, `file` is reset and the method returns
        // before anything is appended. This keeps the three shared lists the same length.
        try {
            val media = VirtualVideo.createScene()
            mediaObject = media.addMedia(file)

            if (isMultiMediaSelection) {
                if (imageItem.selected) {
                    selectedVideoList.add(imageItem)
                }
                // The strip and divider are shown once the strip list has an entry, and the
                // adapter is refreshed with the current list.
                if (selectedVideoList.size > 0) {
                    divView?.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    recyclerViewSelectVideo?.visibility = View.VISIBLE

                    videoSelectAdapter?.updateAdapter(selectedVideoList, mGifVideoThumbnail)
                    recyclerViewSelectVideo?.smoothScrollToPosition(position)
                }

            }
            else {
                allMedia.clear()
                arrScenes.clear()
                divView?.visibility = View.GONE
                recyclerView.visibility = View.GONE
                recyclerViewSelectVideo?.visibility = View.GONE
            }
            // The same order of appends is used everywhere, so index i stays aligned across
            // imagesSelected, allMedia and arrScenes.
            imagesSelected.add(file)
            allMedia.add(mediaObject!!)
            arrScenes.add(media)

            // Scrolls the strip to the newest entry, which is the last index.
            recyclerView.scrollToPosition(allMedia.size-1)

        } catch (exception: java.lang.Exception) {
            file=""
            exception.printStackTrace()
            Toast.makeText(this@FileSelectorActivity, "Unsupported file...",
                Toast.LENGTH_SHORT).show()
            return
        }




    }

    /**
     * A null fragment, or the one already shown, is a no-op. The current fragment is hidden rather
     * than removed, so the folder fragments keep their state when the user switches back.
     */
    private fun changeFragment(newFragment: Fragment?) {
        if (newFragment == null)
            return
        if (mCurrentFragment === newFragment)
            return
        if (mCurrentFragment != null) {
            // Every transaction uses commitAllowingStateLoss, so a switch made after the state is
            // saved does not throw, but that switch may not survive a restore.
            manager.beginTransaction().hide(mCurrentFragment!!).commitAllowingStateLoss()
        }
        // A fragment not yet added is placed in folderContainer. A fragment already added is only
        // shown again.
        if (!newFragment.isAdded) {
            manager.beginTransaction().remove(newFragment).commitAllowingStateLoss()
            manager.beginTransaction().add(R.id.folderContainer, newFragment).show(newFragment)
                .commitAllowingStateLoss()
        } else {
            manager.beginTransaction().show(newFragment).commitAllowingStateLoss()
        }
        mCurrentFragment = newFragment
    }

    /**
     * Returns from a file list to the folder fragment that matches `from`, and hides the strip if
     * nothing is picked.
     */
    override fun onBackClicked() {
        if (from == VIDEO) {
            changeFragment(videoFragment)
        } else {
            changeFragment(imageFragment)
        }
        hideRecyclerView()
    }

    private fun setUpToolbar() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = getString(R.string.select_file)
        toolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The toolbar's up arrow closes the activity without setting a result.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onBackPressed() {
        if (manager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
            setResult(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Append mode returns allMedia as a parcelable list in a new intent. Overlay mode puts the
     * same list on the launching intent and returns that intent.
     */
    private fun loadFileToEditScreen() {
        val empType = PreferenceHelper(this@FileSelectorActivity).getInteger("EMP_TYPE")
        println("====================emp======================= $empType")
        val empRole = PreferenceHelper(this@FileSelectorActivity).getString("role")
        println("====================role======================= $empType")
        if (mIsAppend) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("extra_media_list", allMedia)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (misOverlay) {
            intent.putParcelableArrayListExtra("extra_media_list", allMedia)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            EditActivity.selectMediaWithParam(this@FileSelectorActivity,
                false,
                arrScenes,
                987,
                selectedAspect,
                bulletinModel,
                isFreshStory,
                postID,
                0,
                isEditing,
                time,
                null,
                PreferenceHelper(this@FileSelectorActivity).getString("accesstoken"),
                "https://media.example/api/v1/",
                PreferenceHelper(this@FileSelectorActivity).getString("role"),
                SharedPrefManager(this@FileSelectorActivity).getProjectName(),
                dbId, false)

            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Releases the thread pool started at the top of onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        AlbumThreadPoolUtils.getInstance().recycler()
    }
    /**
     * Removes the same index from every parallel list and from the strip adapter. The position
     * must be valid in each list or removeAt throws. With three picks, removing 1 leaves the
     * former items 0 and 2 at indices 0 and 1.
     */
    fun onRemoveItem(position: Int){
        allMedia.removeAt(position)
        arrScenes.removeAt(position)
        videoSelectAdapter?.removeAt(position)
        imagesSelected.removeAt(position)
        videoSelectAdapter?.notifyDataSetChanged()
        hideRecyclerView()
    }

    /**
     * The strip and divider are hidden only when allMedia is empty. While any pick remains they
     * stay as they are.
     */
    private fun hideRecyclerView(){
        if (allMedia.isEmpty()) {
            divView?.visibility = View.GONE
            recyclerView.visibility = View.GONE
            recyclerViewSelectVideo?.visibility = View.GONE
        }
    }
}
