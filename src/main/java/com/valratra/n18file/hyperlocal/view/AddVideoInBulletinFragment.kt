/*
 * Lets the user build a video bulletin around one main video, which is picked from a strip of
 * recent device videos or from a gallery screen, with optional intro and outro clips, a video
 * quality, a "set as" option and metadata. All of it is held in bulletinMainModel, which comes
 * from the arguments or, for a story that is not fresh and has no model, from the edit API.
 * Changes are saved through viewModel.upsert, and proceeding hands the model to the host through
 * HyperlocalFragmentsCallBack. onAttach must read the arguments before onCreateView, and initViews
 * and initClicks run only once a model exists. Undo and redo keep the previous video in
 * PreferenceHelper. Other screens report back through request codes 14, 15 and 16.
 */
package com.valratra.n18file.hyperlocal.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valratra.n18file.R
import com.valratra.n18file.databinding.AddVideotoBulletinBinding
import com.valratra.n18file.exoplayer.PlayerVisibilityListener
import com.valratra.n18file.exoplayer.VideoActivity
import com.valratra.n18file.hyperlocal.adapter.AddBulletinVideosAdapter
import com.valratra.n18file.hyperlocal.data.HyperlocalFragmentsCallBack
import com.valratra.n18file.hyperlocal.model.AppInfoModel
import com.valratra.n18file.hyperlocal.model.BulletinDataNodeModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.BulletinVideoPathModel
import com.valratra.n18file.hyperlocal.model.RecentVideoModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.Status
import com.valratra.n18file.network.Urls
import com.valratra.n18file.network.Utils
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.selectMultipleMedia.galleries.Gallery
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.PreferenceHelper
import java.io.File
import java.io.FileNotFoundException
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date

class AddVideoInBulletinFragment : Fragment(), PlayerVisibilityListener, View.OnClickListener {

    /**
     * Null until onCreateView; every access goes through ?. so calls made before inflation, or
     * after the view is gone, change nothing.
     */
    private var binding: AddVideotoBulletinBinding? = null
    private var viewModel: BulletinPreviewViewModel? = null
    /**
     * Set only from the "Editing" extra of the metadata screen's result; it is separate from
     * isEditing, which comes from the arguments.
     */
    private var Editing: Boolean = false
    /**
     * Null until the first scan; afterwards holds at most 10 recent videos whose files still
     * exist, newest first by DATE_TAKEN.
     */
    private var recentVideosList: ArrayList<RecentVideoModel>? = null
    /**
     * True only after a scan finishes without an exception, so the gallery button scans once
     * before opening the picker and retries after a failed scan.
     */
    private var isRecentVideosFetched: Boolean = false
    private var selectedVideoQuality: String? = ""
    /**
     * String form of the chosen main video's Uri, or "" when nothing is chosen; preview, undo and
     * the proceed check read it.
     */
    private var userSelectedVideoUrl: String? = ""
    /**
     * Intro and outro URLs of the selected nodes; an empty value leaves that clip out of the
     * preview playlist.
     */
    private var introVideoUrl: String? = ""
    private var outroVideoUrl: String? = ""
    /**
     * Positions returned by IntroOutroActivity and sent back to it on the next change, so its
     * earlier choice shows as selected.
     */
    private var defaultIntroPosition = 0
    private var defaultOutroPosition = 0
    private var videoList = ArrayList<String>()
    /**
     * Tags passed as the corners argument of loadImageUsingURL; they choose which side of the
     * thumbnail gets rounded corners.
     */
    private var introText = "intro"
    private var outroText = "outro"
    private var preferenceHelper: PreferenceHelper? = null
    private var fragmentCallback: HyperlocalFragmentsCallBack? = null
    private var setAsValue = ""
    private var setAsList = ArrayList<String>()
    private var bulletinMainModel: BulletinMainModel? = null
    /**
     * 0 means the metadata is incomplete and shows the metadataStatus warning; proceeding needs
     * exactly 1.
     */
    private var isMetaDataCompleted = 0
    /**
     * Fragment-side list of the model's video_path entries, filled in onAttach or after the edit
     * fetch; it is the list handed to IntroOutroActivity.
     */
    private var videoPath = ArrayList<BulletinVideoPathModel>()
    private var mediaList = ArrayList<String>()
    private var mAdapter: AddBulletinVideosAdapter? = null
    private var adapterItemCount: Int = 0
    /**
     * Working list reused whenever localMedia is rebuilt; it is cleared, refilled and then
     * assigned to the model's localMedia.
     */
    private var mMediaArrayList = ArrayList<UploadMediaModel>()
    /**
     * False makes onCreateView show the passed model, or fetch one by dashboardPostID, instead of
     * starting a new story.
     */
    private var isFreshStory = true
    private var isTextStory: Boolean = false
    private var isEditing = false
    /**
     * Post id appended to the edit URL; the retry button on the error layout uses it again.
     */
    private var dashboardPostID = 0

    companion object {
        /**
         * Packs every parameter into the argument bundle under fixed keys; onAttach reads back
         * DATA, SET_AS, IS_FRESH_STORY, IS_EDITING and BULLETIN_ID.
         */
        fun newInstance(
            pos: String?, data: BulletinMainModel?, setAs: ArrayList<String>?,
            isFreshStory: Boolean, postID: Int, isEditing: Boolean
        ): AddVideoInBulletinFragment {
            val fragment = AddVideoInBulletinFragment()
            val args = Bundle()
            args.putString("POSITION", pos)
            args.putParcelable("DATA", data)
            args.putStringArrayList("SET_AS", setAs)
            args.putBoolean("IS_FRESH_STORY", isFreshStory)
            args.putBoolean("IS_EDITING", isEditing)
            args.putInt("BULLETIN_ID", postID)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The host activity must implement HyperlocalFragmentsCallBack, because the cast throws
     * ClassCastException otherwise. Reading the arguments here sets the model, videoPath and flags
     * before onCreateView branches on them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentCallback = context as HyperlocalFragmentsCallBack
        if (arguments != null) {
            if (arguments?.getParcelable<BulletinMainModel>("DATA") != null) {
                bulletinMainModel = arguments?.getParcelable("DATA")
                if (bulletinMainModel?.video_path != null) {
                    videoPath.clear()
                    // Only the references are copied into videoPath, so its entries are the same
                    // objects as those in the model's video_path list.
                    videoPath.addAll(bulletinMainModel?.video_path!!)
                }
            }
            if (arguments?.getStringArrayList("SET_AS") != null) {
                setAsList.clear()
                setAsList.addAll(arguments?.getStringArrayList("SET_AS")!!)
            }
            // requireArguments cannot fail inside this null check; a missing key gives false or 0.
            isFreshStory = requireArguments().getBoolean("IS_FRESH_STORY")
            isEditing = requireArguments().getBoolean("IS_EDITING")
            dashboardPostID = requireArguments().getInt("BULLETIN_ID")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden when the screen opens, because nothing on it needs typing.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        // Created here, before onCreateView, because resetVideoLayout in initViews writes through
        // it.
        preferenceHelper = PreferenceHelper(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_videoto_bulletin, container, false)
        viewModel = ViewModelProvider(this).get(BulletinPreviewViewModel::class.java)

        // There are three paths: a fresh story shows its views at once; a story that is not fresh
        // but has a model is restored from it; a story that is not fresh and has no model shows a
        // spinner and fetches by post id, or shows the error layout when offline. On the fetch
        // path, consumeResponse calls initViews and initClicks later.
        if (!isFreshStory) {
            if (bulletinMainModel != null) {
                binding?.errorLayout?.visibility = View.GONE
                binding?.allViews?.visibility = View.VISIBLE
                initViews()
                initClicks()
            } else {
                binding?.addVideoProgress?.visibility = View.VISIBLE
                if (Utils.checkInternetConnection(activity)) {
                    hitEditApi(dashboardPostID)
                } else {
                    showErrorLayout(dashboardPostID)
                }
            }
        } else {
            binding?.errorLayout?.visibility = View.GONE
            binding?.allViews?.visibility = View.VISIBLE
            initViews()
            initClicks()

            // The text-only notice appears only for a fresh text story, and only until the user
            // ticks "do not show" in it; the stored flag is asserted non-null.
            if (bulletinMainModel != null && bulletinMainModel!!.isTextStory != null) {
                val textStory = bulletinMainModel!!.isTextStory!!
                if (textStory) {
                    val showAlert = PreferenceHelper(context).getDialogBoolean("TEXT_ONLY_SHOW_ALERT")!!
                    if (showAlert)
                        showTextOnlyDialog()
                }
            }
        }
        // binding was assigned at the top of this method, so the assertion holds.
        return binding?.root!!
    }

    private fun showTextOnlyDialog() {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.textonly_alert_dialog_ll)
        var settingMsgText = ""
        var settingmsg: AppInfoModel? = null
        // The alert text is an AppInfoModel stored in preferences and read twice; when none is
        // stored, both TextViews keep the layout's own text.
        if (PreferenceHelper(context).getAlertMsg("TEXT_ALERT_MSG") != null) {
            settingmsg =
                PreferenceHelper(context).getAlertMsg("TEXT_ALERT_MSG")
        }
        val dialogMsg = dialog.findViewById<TextView>(R.id.textonly_dialog_msg_text)
        val dialogMsg1 = dialog.findViewById<TextView>(R.id.textonly_dialog_msg)

        // message1 goes into one TextView; message2 is used only when message1 is null or empty,
        // and it goes into the other TextView, so at most one of the two is changed.
        if (settingmsg?.message1 != null && settingmsg.message1 != "") {
            settingMsgText = settingmsg.message1!!
            dialogMsg.text = settingMsgText
        } else if (settingmsg?.message2 != null && settingmsg.message2 != "") {
            settingMsgText = settingmsg.message2!!
            dialogMsg1.text = settingMsgText
        }
        val img_dialogCloseBtn = dialog.findViewById<ImageView>(R.id.textonly_close_btn)
        img_dialogCloseBtn.setOnClickListener {
            dialog.dismiss()
        }
        val notshowbtn = dialog.findViewById<CheckBox>(R.id.textonly_chk_notshow)
        // Each toggle writes the preference at once, so ticking and then unticking before closing
        // leaves the alert enabled.
        notshowbtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PreferenceHelper(context).putDialogBoolean(
                    "TEXT_ONLY_SHOW_ALERT",
                    false
                )
            } else {
                PreferenceHelper(context).putDialogBoolean(
                    "TEXT_ONLY_SHOW_ALERT",
                    true
                )
            }
        }
        val button_no = dialog.findViewById<MaterialButton>(R.id.textonly_no_btn)
        button_no.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Replaces the content with the error layout and sets a new retry listener on each call; retry
     * calls the edit API again with the same id when online, and otherwise only shows a toast.
     */
    private fun showErrorLayout(postID: Int) {
        binding?.addVideoProgress?.visibility = View.GONE
        binding?.errorLayout?.visibility = View.VISIBLE
        binding?.allViews?.visibility = View.GONE
        Toast.makeText(requireActivity(),
            resources.getString(R.string.no_data_available),
            Toast.LENGTH_SHORT).show()
        binding?.errorRetryBtn?.setOnClickListener {
            if (Utils.checkInternetConnection(activity)) {
                hitEditApi(postID)
            } else {
                Toast.makeText(requireActivity(),
                    resources.getString(R.string.error_no_internet),
                    Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun hitEditApi(postID: Int) {
        // LiveData hands its latest value to an observer when it is added, so a result posted
        // before the observe call below still reaches consumeResponse.
        viewModel?.hitBulletinEditApi(Urls.BULLETIN_EDIT + postID)
        // The observer is bound to the fragment view's lifecycle, and only one is kept. Results
        // arrive in consumeResponse, and the URL is BULLETIN_EDIT followed by the post id; for
        // example, id 42 appends "42".
        viewModel?.responseLiveData?.removeObservers(viewLifecycleOwner)
        viewModel?.responseLiveData?.observe(viewLifecycleOwner, Observer {
            it.let { consumeResponse(it) }
        })
    }

    /**
     * Resets the video area and then, in order, sets up the quality spinner, starts the
     * recent-video scan (through the permission check), shows the metadata status, restores an
     * edited story's video, fills a default "set as" value and shows the intro and outro
     * thumbnails. It runs again after every successful edit fetch.
     */
    private fun initViews() {

        // ******** Reset video layout ********
        resetVideoLayout()

        // ******** Video Quality *********
        val videoQuality = resources.getStringArray(R.array.resolutions)
        if (videoQuality.isNotEmpty()) {
            val spinner_dropdown_adapter = ArrayAdapter(
                requireActivity(),
                android.R.layout.simple_spinner_item,
                videoQuality
            )
            spinner_dropdown_adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )
            binding?.videoQualitySpinner?.setAdapter(spinner_dropdown_adapter)
            // A fresh story takes the first resolution as its default and writes it into the
            // model. An edited story looks for its stored quality by exact match; for example, a
            // stored value equal to the third array entry gives index 2. A value not in the array
            // leaves the spinner and the model as they were.
            if (isFreshStory) {
                binding?.videoQualitySpinner?.setSelection(0)
                selectedVideoQuality = videoQuality[0]
                bulletinMainModel?.video_quality = selectedVideoQuality!!
            } else {
                val storedVideoQuality = bulletinMainModel?.video_quality
                if (storedVideoQuality != null && storedVideoQuality.isNotEmpty()) {
                    val index = videoQuality.indexOf(storedVideoQuality)
                    if (index >= 0) {
                        binding?.videoQualitySpinner?.setSelection(index)
                        selectedVideoQuality = videoQuality[index]
                        bulletinMainModel?.video_quality = selectedVideoQuality!!
                    }
                }
            }
            // Every selection the spinner reports, including one made when it first lays out,
            // overwrites the model's video_quality with the array entry at that position.
            binding?.videoQualitySpinner?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?, position: Int,
                        id: Long
                    ) {
                        selectedVideoQuality = videoQuality[position]
                        if (bulletinMainModel != null && selectedVideoQuality != null) {
                            bulletinMainModel?.video_quality = selectedVideoQuality!!
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
        }

        // ****** Recent Videos from gallery *********
        grantUserPermissionForGallery(resources.getString(R.string.lbl_recent))

        // ******* Meta data fill status ********
        if (isFreshStory) {
            // A fresh story uses the field, which starts at 0; an edited story copies the model's
            // metadataFilled into the field, and a null metadataFilled throws at the assertion.
            if (isMetaDataCompleted == 0) {
                binding?.metadataStatus?.visibility = View.VISIBLE
            } else {
                binding?.metadataStatus?.visibility = View.GONE
            }
        } else {
            bulletinMainModel?.let {
                val metaDataStatus = it.metadataFilled
                if (metaDataStatus == 0) {
                    binding?.metadataStatus?.visibility = View.VISIBLE
                } else {
                    binding?.metadataStatus?.visibility = View.GONE
                }
                isMetaDataCompleted = metaDataStatus!!
            }
        }

        // ******** User selected video ********
        if (!isFreshStory) {
            // Only the first entry whose type Utils reports as MEDIA_TYPE_VIDEO is restored:
            // server media are searched first, and local media only when media is null or empty.
            // Passing false keeps localMedia unchanged, and the empty path stored here means redo
            // cannot bring this video back.
            val mediaList = bulletinMainModel?.media
            if (mediaList != null && mediaList.isNotEmpty()) {
                for (k in mediaList.indices) {
                    val mediaFileType = Utils.getFileTypeFromPath(mediaList[k])
                    if (mediaFileType.equals("MEDIA_TYPE_VIDEO")) {
                        val userSelectedVideoUri = mediaList[k]
                        val userSelectedVideoPath = ""
                        setUserSelectedVideo(
                            Uri.parse(userSelectedVideoUri),
                            userSelectedVideoPath,
                            false
                        )
                        break
                    }
                }
            } else {
                val localmediaList = bulletinMainModel?.localMedia
                if (localmediaList != null && localmediaList.isNotEmpty()) {
                    for (k in localmediaList.indices) {
                        val fileType =
                            Utils.getFileTypeFromPath(localmediaList[k].mCustomFileUri!!)
                        if (fileType.equals("MEDIA_TYPE_VIDEO")) {
                            val userSelectedVideoUri = localmediaList[k].mCustomFileUri
                            val userSelectedVideoPath = ""
                            setUserSelectedVideo(
                                Uri.parse(userSelectedVideoUri),
                                userSelectedVideoPath,
                                false
                            )
                            break
                        }
                    }
                }
            }
        }

        // ******** Set As Menu Options **************
        bulletinMainModel?.let { storyData ->
            if (storyData.setas.isNullOrEmpty()) {
                // Defaults the model's setas to the first option passed in, only when the model
                // has no value yet.
                if (setAsList != null && setAsList.isNotEmpty()) {
                    storyData.setas = setAsList[0]
                }
            }
        }

        // ****** Intro Outro Videos *********
        if (videoPath != null && videoPath.isNotEmpty()) {
            // Each entry's type is matched against the intro and outro labels, ignoring case. The
            // first node with selected == true sets that side's URL and thumbnail and makes its
            // section visible. When no node is selected, that section keeps its current
            // visibility.
            for (j in videoPath.indices) {
                val model = videoPath[j]
                if (model.type != null && model.node != null) {
                    val nodes = model.node
                    val type = model.type
                    if (nodes!!.size > 0) {
                        if (type!!.equals(resources.getString(R.string.lbl_intro), ignoreCase = true)) {
                            val introOutroNode = model.node
                            for (x in introOutroNode!!.indices) {
                                if (introOutroNode[x]?.selected == true) {
                                    binding?.introLl?.visibility = View.VISIBLE
                                    val defaultVideoUrl = introOutroNode[x]?.url
                                    introVideoUrl = defaultVideoUrl
                                    val thumbnail = introOutroNode[x]?.thumbnail
                                    loadImageUsingURL(thumbnail, binding?.introImage!!, introText)
                                    break
                                }
                            }
                        }
                        if (type.equals(resources.getString(R.string.lbl_outro), ignoreCase = true)) {
                            val introOutroNode = model.node
                            for (x in introOutroNode!!.indices) {
                                if (introOutroNode[x]?.selected == true) {
                                    binding?.outroLl?.visibility = View.VISIBLE
                                    val defaultVideoUrl = introOutroNode[x]?.url
                                    outroVideoUrl = defaultVideoUrl
                                    val thumbnail = introOutroNode[x]?.thumbnail
                                    loadImageUsingURL(thumbnail, binding?.outroImage!!, outroText)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With no video_path at all, both the intro and outro sections are hidden.
            binding?.introLl?.visibility = View.GONE
            binding?.outroLl?.visibility = View.GONE
        }
    }

    /**
     * Taps go to onClick. A long press on the main thumbnail opens the dialog with the remove and
     * "set as" actions, and a long press on the intro or outro image opens it with only the change
     * action.
     */
    private fun initClicks() {
        binding?.undoText?.setOnClickListener(this)
        binding?.redoText?.setOnClickListener(this)
        binding?.previewText?.setOnClickListener(this)
        binding?.addVideoImg?.setOnClickListener(this)
        binding?.addMetadataTxt?.setOnClickListener(this)
        binding?.videoThumbnailLl?.setOnClickListener(this)
        binding?.introImage?.setOnClickListener(this)
        binding?.outroImage?.setOnClickListener(this)
        binding?.videoThumbnailLl?.setOnLongClickListener {
            showDialog(resources.getString(R.string.lbl_set_as))
            return@setOnLongClickListener true
        }
        binding?.introImage?.setOnLongClickListener {
            showDialog(resources.getString(R.string.lbl_change))
            return@setOnLongClickListener true
        }
        binding?.outroImage?.setOnLongClickListener {
            showDialog(resources.getString(R.string.lbl_change))
            return@setOnLongClickListener true
        }
        binding?.proceedTxt?.setOnClickListener(this)
    }

    /**
     * A label equal to lbl_remove or lbl_set_as, ignoring case, shows the remove/"set as" row; any
     * other label shows only the change button. The dialog cannot be cancelled, so one of its
     * buttons must close it.
     */
    private fun showDialog(from: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg)
        dialog.setContentView(R.layout.bulletin_video_save_remove)
        val removeSetAsLayout = dialog.findViewById<LinearLayout>(R.id.setas_remove_ll)
        val remove = dialog.findViewById<TextView>(R.id.remove)
        val setAs = dialog.findViewById<TextView>(R.id.set_as)
        val changeBtn = dialog.findViewById<TextView>(R.id.change)
        if (from.equals(resources.getString(R.string.lbl_remove), ignoreCase = true) || from.equals(
                resources.getString(R.string.lbl_set_as), ignoreCase = true
            ))
        {
            removeSetAsLayout.visibility = View.VISIBLE
            changeBtn.visibility = View.GONE
        } else {
            removeSetAsLayout.visibility = View.GONE
            changeBtn.visibility = View.VISIBLE
        }
        // Clears the main video from the screen and from preferences, then keeps only the
        // non-video local media and saves; for example, [video, photo, photo] becomes [photo,
        // photo]. When localMedia is null or empty, nothing is saved.
        remove.setOnClickListener {
            resetVideoLayout()
            bulletinMainModel?.let { model ->
                if (model.localMedia != null) {
                    val localmediaList = model.localMedia!!
                    if (localmediaList.isNotEmpty()) {
                        mMediaArrayList.clear()
                        for (k in localmediaList.indices) {
                            val fileType =
                                Utils.getFileTypeFromPath(localmediaList[k].mCustomFileUri!!)
                            if (!fileType.equals("MEDIA_TYPE_VIDEO")) {
                                mMediaArrayList.add(localmediaList[k])
                            }
                        }
                        model.localMedia = mMediaArrayList
                        viewModel?.upsert(bulletinMainModel)
                    }
                }
            }
            dialog.dismiss()
        }
        setAs.setOnClickListener {
            dialog.dismiss()
            // The dialog is closed first so that the option list opens on its own; with no options
            // there is only a toast.
            if (setAsList != null && setAsList.isNotEmpty()) {
                showSetAsDialog(setAsList)
            } else {
                Toast.makeText(requireActivity(),
                    resources.getString(R.string.no_data_available),
                    Toast.LENGTH_SHORT).show()
            }
        }
        changeBtn.setOnClickListener {
            // The change action is shared by intro and outro: the whole videoPath goes to
            // IntroOutroActivity with both remembered positions, and onActivityResult handles
            // whichever clips come back.
            if (videoPath.isNotEmpty()) {
                val intent = Intent(requireActivity(), IntroOutroActivity::class.java)
                intent.putParcelableArrayListExtra("VIDEO_PATH", videoPath)
                intent.putExtra("INTRO_POS", defaultIntroPosition)
                intent.putExtra("OUTRO_POS", defaultOutroPosition)
                // Request code 14: intro/outro selection
                startActivityForResult(intent, 14)
            } else {
                showToast(resources.getString(R.string.no_data_available))
            }

            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the recent videos in a horizontal list, or the error view when the list is null or
     * empty. Tapping an item that has both a path and a uri makes it the main video with
     * isChangeinVideo true, so it is also written into localMedia.
     */
    private fun initReyclerview() {
        if (recentVideosList!=null && recentVideosList!!.isNotEmpty()) {
            binding?.recentVideosError?.visibility = View.GONE
            binding?.recentVideosRecycler?.visibility = View.VISIBLE
            if (mAdapter == null) {
                binding?.recentVideosRecycler?.layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
                binding?.recentVideosRecycler?.adapter = AddBulletinVideosAdapter(
                    requireActivity(),
                    recentVideosList!!
                ) { position, videoModel ->
                    if (videoModel != null) {
                        if (videoModel.recent_video_path != null && videoModel.recent_video_path!!.isNotEmpty()
                            && videoModel.recent_video_uri != null
                        ) {
                            setUserSelectedVideo(
                                videoModel.recent_video_uri!!,
                                videoModel.recent_video_path,
                                true
                            )
                        }
                    }
                }
                adapterItemCount = recentVideosList!!.size - 1
            } else {
                mAdapter!!.notifyItemRangeChanged(
                    adapterItemCount,
                    recentVideosList!!.size + 1
                )
            }
        } else {
            binding?.recentVideosRecycler?.visibility = View.GONE
            binding?.recentVideosError?.visibility = View.VISIBLE
        }
    }

    private fun setUserSelectedVideo(
        videoUri: Uri?,
        videoFilepath: String?,
        isChangeinVideo: Boolean
    ) {
        // The outgoing video's URL is stored as PREVIOUS_VIDEO_URI, while PREVIOUS_VIDEO_PATH gets
        // the incoming path; undo and redo read these two keys.
        userSelectedVideoUrl?.let { preferenceHelper?.putString("PREVIOUS_VIDEO_URI", it) }
        preferenceHelper?.putString("PREVIOUS_VIDEO_PATH", videoFilepath)
        userSelectedVideoUrl = videoUri.toString()
        // Switches from the add button to the selected-video state: edit buttons, thumbnail and
        // default row become visible.
        binding?.addBtnLl?.visibility = View.GONE
        binding?.videoEditButtons?.visibility = View.VISIBLE
        binding?.videoThumbnailLl?.visibility = View.VISIBLE
        binding?.defaultLl?.visibility = View.VISIBLE
        val videoUrl = videoUri?.toString()
        if (videoUrl != null) {
            loadImageUsingURL(videoUrl, binding?.selectedVideoThumbnail!!, "")
            // Only new picks pass true and add a media entry; restoring a saved video passes
            // false, so the model is not rewritten.
            if (isChangeinVideo) {
                addEntryInMediaList(
                    resources.getString(R.string.txt_video), null, videoFilepath, videoUri, videoUri
                )
            }
        }
    }

    private fun addEntryInMediaList(
        mediaType: String,
        imgBitmap: Bitmap?,
        mfilePath: String?,
        mUri: Uri?,
        mCustomUri: Uri?
    ) {
        // The generated name is "Media", then the random number, then the media type; for example,
        // 37 with the video label gives "Media37" followed by that label.
        val randomFilePath = getRandomNumber()
        val filetype = mediaType
        val isEdited = false
        val editedVideoPath = ""
        val editedOriginalPath = ""
        val isUploaded = false
        val uploadedUrl = "Default"
        val thumbnail = ""
        val filename = "Media$randomFilePath$filetype"
        val video_quality = ""
        // java.io.File(URI) accepts only absolute file: URIs, so mCustomUri must be such a URI;
        // the gallery, recent-video and redo paths all pass one built by Uri.fromFile or parsed
        // from one.
        val file_name = if (mCustomUri != null) {
            val file = File(URI(mCustomUri.toString()))
            file.name
        } else ""
        // The entry starts out not edited and not uploaded, with uploadedUrl "Default" and empty
        // thumbnail and quality values.
        val uploadMediaModel = UploadMediaModel(
            filetype, null, mfilePath, mUri.toString(), mCustomUri?.toString(), isEdited,
            editedVideoPath, editedOriginalPath, isUploaded, uploadedUrl, thumbnail,
            filename, video_quality, file_name
        )
        // The rebuilt list holds the new video first, followed by every existing entry whose
        // mediaType equals the photo label, ignoring case. Older videos and other types are
        // dropped, so for example [old video, photo A] becomes [new video, photo A]. The list is
        // then saved.
        mMediaArrayList.clear()
        mMediaArrayList.add(uploadMediaModel)
        // Add Photo data if Media File is already prepared
        if (bulletinMainModel?.localMedia != null) {
            val localmediaList = bulletinMainModel?.localMedia
            if (localmediaList!!.isNotEmpty()) {
                for (k in localmediaList.indices) {
                    val fileType = localmediaList[k].mediaType
                    if (fileType?.equals(
                            resources.getString(R.string.txt_photo),
                            ignoreCase = true
                        )!!
                    ) {
                        mMediaArrayList.add(localmediaList[k])
                    }
                }
            }
        }
        bulletinMainModel?.localMedia = mMediaArrayList
        viewModel?.upsert(bulletinMainModel)
    }

    /**
     * Returns the video area to the empty "add" state and clears the selected URL and both
     * previous-video keys. initViews, remove, undo and the redo fallback all call it.
     */
    fun resetVideoLayout() {
        binding?.addBtnLl?.visibility = View.VISIBLE
        binding?.videoEditButtons?.visibility = View.GONE
        binding?.videoThumbnailLl?.visibility = View.GONE
        binding?.defaultLl?.visibility = View.GONE
        userSelectedVideoUrl = ""
        preferenceHelper?.putString("PREVIOUS_VIDEO_URI", "")
        preferenceHelper?.putString("PREVIOUS_VIDEO_PATH", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch matches the request code given when the screen was launched: 15 for the
        // gallery, 16 for metadata and 14 for intro and outro.
        when (requestCode) {
            // Video picked from the gallery
            15 -> {
                if ((resultCode == Activity.RESULT_OK) && data != null) {
                    // The gallery returns file paths under "result". Each path is applied in turn,
                    // so the last one wins; an empty or missing list shows the placeholder
                    // thumbnail.
                    val path = data.getStringArrayListExtra("result")
                    if (path != null && path.size > 0) {
                        for (filepath in path) {
                            try {
                                val mCaptureUri = Uri.fromFile(File(filepath))
                                setUserSelectedVideo(
                                    mCaptureUri,
                                    File(filepath).absolutePath,
                                    true
                                )
                            } catch (e: FileNotFoundException) {
                                binding?.selectedVideoThumbnail?.setImageDrawable(
                                    ResourcesCompat
                                        .getDrawable(
                                            resources,
                                            R.drawable.video_icon_big_placeholder,
                                            null
                                        )
                                )
                                e.printStackTrace()
                            }
                        }
                    } else {
                        binding?.selectedVideoThumbnail?.setImageDrawable(
                            ResourcesCompat
                                .getDrawable(resources, R.drawable.video_icon_big_placeholder, null)
                        )
                    }
                }
            }

            // Metadata screen result
            16 -> {
                if ((resultCode == Activity.RESULT_OK) && data != null) {
                    // The metadata result may update the completion flag, the Editing flag and the
                    // whole model. BULLETIN_MODEL is applied after metadataFilled has been written
                    // to the old model, so a returned model replaces that write; whichever model
                    // remains is then saved.
                    if (data.hasExtra("META_DATA_COMPLETED")) {
                        isMetaDataCompleted = data.getIntExtra("META_DATA_COMPLETED", 0)
                        bulletinMainModel?.metadataFilled = isMetaDataCompleted
                        if (isMetaDataCompleted == 0) {
                            binding?.metadataStatus?.visibility = View.VISIBLE
                        } else {
                            binding?.metadataStatus?.visibility = View.GONE
                        }
                    }
                    if (data.hasExtra("Editing")) {
                        Editing = data.getBooleanExtra("Editing", false)
                    }
                    if (data.hasExtra("BULLETIN_MODEL")) {
                        bulletinMainModel = data.getParcelableExtra("BULLETIN_MODEL")
                    }
                    viewModel?.upsert(bulletinMainModel)
                }
            }

            // Intro/outro selection result
            14 -> {
                if ((resultCode == Activity.RESULT_OK) && data != null) {
                    // The returned position is stored even when the clip's URL is empty. An empty
                    // URL only clears introVideoUrl and leaves the thumbnail and the model's
                    // selection as they were; a non-empty URL also updates the thumbnail and marks
                    // that node as selected in the model.
                    if (data.hasExtra("INTRO_FINAL_VIDEO") && data.getParcelableExtra<BulletinDataNodeModel>(
                            "INTRO_FINAL_VIDEO"
                        ) != null
                    ) {
                        val introDefaultVideoModel =
                            data.getParcelableExtra<BulletinDataNodeModel>("INTRO_FINAL_VIDEO")
                        defaultIntroPosition = data.getIntExtra("INTRO_POS", 0)
                        val position = defaultIntroPosition
                        if (introDefaultVideoModel != null) {
                            val defaultVideoUrl = introDefaultVideoModel.url
                            if (defaultVideoUrl == null || defaultVideoUrl.isEmpty()) {
                                introVideoUrl = ""
                            } else {
                                introVideoUrl = introDefaultVideoModel.url
                                val thumbnail = introDefaultVideoModel.thumbnail
                                loadImageUsingURL(thumbnail, binding?.introImage!!, introText)
                                setDataInModel(resources.getString(R.string.lbl_intro), position)
                            }
                        }
                    }
                    // Works like the intro branch above, but for the outro clip, its position and
                    // the right-rounded thumbnail.
                    if (data.hasExtra("OUTRO_FINAL_VIDEO") && data.getParcelableExtra<BulletinDataNodeModel>(
                            "OUTRO_FINAL_VIDEO"
                        ) != null
                    ) {
                        val outroDefaultVideoModel =
                            data.getParcelableExtra<BulletinDataNodeModel>("OUTRO_FINAL_VIDEO")
                        defaultOutroPosition = data.getIntExtra("OUTRO_POS", 0)
                        val position = defaultOutroPosition
                        if (outroDefaultVideoModel != null) {
                            val defaultVideoUrl = outroDefaultVideoModel.url
                            if (defaultVideoUrl == null || defaultVideoUrl.isEmpty()) {
                                outroVideoUrl = ""
                            } else {
                                outroVideoUrl = outroDefaultVideoModel.url
                                val thumbnail = outroDefaultVideoModel.thumbnail
                                loadImageUsingURL(thumbnail, binding?.outroImage!!, outroText)
                                setDataInModel(resources.getString(R.string.lbl_outro), position)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.undo_text -> {
                // Keeps the current URL and stored path before the reset blanks them, then writes
                // them back, so redo can restore the video that was just removed even though the
                // screen now shows the empty state.
                val undoneVideoUri = userSelectedVideoUrl
                val undoneVideoPath = preferenceHelper?.getString("PREVIOUS_VIDEO_PATH")
                resetVideoLayout()
                preferenceHelper?.putString("PREVIOUS_VIDEO_URI", undoneVideoUri)
                preferenceHelper?.putString("PREVIOUS_VIDEO_PATH", undoneVideoPath)
            }

            R.id.redo_text -> {
                // Redo needs both stored values to be non-empty; it passes true, so the restored
                // video is added to localMedia again. Otherwise the layout is reset.
                if (preferenceHelper != null) {
                    val previousSelectedVideo = preferenceHelper?.getString("PREVIOUS_VIDEO_URI")
                    val previousSelectedVideoPath = preferenceHelper?.getString("PREVIOUS_VIDEO_PATH")
                    if (previousSelectedVideo != null &&
                        previousSelectedVideo.isNotEmpty() && previousSelectedVideoPath != null &&
                        previousSelectedVideoPath.isNotEmpty()) {
                        setUserSelectedVideo(
                            Uri.parse(previousSelectedVideo),
                            previousSelectedVideoPath,
                            true
                        )
                    } else {
                        resetVideoLayout()
                    }
                }
            }

            R.id.preview_text -> {
                // The playlist order is intro, main, outro, and empty slots are skipped; for
                // example, with only a main video and an outro, the player gets two URLs.
                videoList.clear()
                if (!introVideoUrl.isNullOrEmpty()) {
                    videoList.add(introVideoUrl!!)
                }
                if (!userSelectedVideoUrl.isNullOrEmpty()) {
                    videoList.add(userSelectedVideoUrl!!)
                }
                if (!outroVideoUrl.isNullOrEmpty()) {
                    videoList.add(outroVideoUrl!!)
                }
                if (videoList.isNotEmpty()) {
                    val intent = Intent(requireActivity(), VideoActivity::class.java)
                    intent.putStringArrayListExtra("VIDEO_PLAYLIST", videoList)
                    startActivity(intent)
                } else {
                    showToast(resources.getString(R.string.no_data_available))
                }
            }

            R.id.intro_image -> {
                if (!introVideoUrl.isNullOrEmpty()) {
                    launchFullScreenVideo(introVideoUrl)
                } else {
                    showToast(resources.getString(R.string.no_data_available))
                }
            }

            R.id.add_video_img -> {
                // Any label other than lbl_recent makes grantUserPermissionForGallery open the
                // picker after the scan.
                grantUserPermissionForGallery("gallery")
            }

            R.id.video_thumbnail_ll -> {
                if (!userSelectedVideoUrl.isNullOrEmpty()) {
                    launchFullScreenVideo(userSelectedVideoUrl)
                } else {
                    showToast(resources.getString(R.string.no_data_available))
                }
            }

            R.id.outro_image -> {
                if (!outroVideoUrl.isNullOrEmpty()) {
                    launchFullScreenVideo(outroVideoUrl)
                } else {
                    showToast(resources.getString(R.string.no_data_available))
                }
            }

            R.id.add_metadata_txt -> {
                // Sends the current model and the isEditing flag; the metadata screen's result
                // comes back through request code 16.
                val intent = Intent(requireActivity(), BulletinMetadataActivity::class.java)
                intent.putExtra("BULLETIN_MODEL", bulletinMainModel)
                intent.putExtra("IS_EDITING", isEditing)
                // Request code 16: metadata entry
                startActivityForResult(intent, 16)
            }

            R.id.proceed_txt -> {
                // A text story with complete metadata passes straight through. Otherwise the model
                // and its isTextStory must be present, the story must not be a text story, a main
                // video must be chosen and the metadata must be complete. A text story with
                // incomplete metadata is therefore rejected. Only then is the model saved and
                // handed to the host.
                if ((bulletinMainModel?.isTextStory != null && bulletinMainModel?.isTextStory == true &&
                            isMetaDataCompleted == 1)) {
                } else {
                    if (bulletinMainModel == null || bulletinMainModel?.isTextStory == null) {
                        showToast(resources.getString(R.string.prompt_to_enter_all_fields_bfr_proceeding))
                        return
                    }
                    if (bulletinMainModel?.isTextStory == true) {
                        showToast(resources.getString(R.string.prompt_to_enter_all_fields_bfr_proceeding))
                        return
                    }
                    if (userSelectedVideoUrl.isNullOrEmpty() || isMetaDataCompleted != 1) {
                        showToast(resources.getString(R.string.prompt_to_enter_all_fields_bfr_proceeding))
                        return
                    }
                }
                viewModel?.upsert(bulletinMainModel)
                if (fragmentCallback != null && bulletinMainModel != null) {
                    fragmentCallback?.callBulletinQueryFragment(
                        bulletinMainModel!!,
                        isEditing
                    )
                }
            }
        }
    }

    /**
     * Below Android 6.0, storage permission is granted at install, so the check is skipped. The
     * lbl_recent label only scans; any other label scans first if no scan has succeeded yet and
     * then opens the picker.
     */
    private fun grantUserPermissionForGallery(flag: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkForRuntimePermissions(flag)
        } else {
            if (flag.equals(resources.getString(R.string.lbl_recent), ignoreCase = true)) {
                recentVideosFromGallery()
            } else {
                if (!isRecentVideosFetched) {
                    recentVideosFromGallery()
                }
                chooseVideoFromGallary()
            }
        }
    }

    /**
     * Queries MediaStore videos newest first by DATE_TAKEN and keeps up to 10 whose files exist,
     * each dated by its file's last change as dd-MM-yyyy. The cursor is closed in finally. Any
     * exception, including a null cursor at the assertion, shows the error view and clears the
     * fetched flag so that a later gallery tap scans again.
     */
    private fun recentVideosFromGallery() {
        try {
            if (recentVideosList == null) {
                recentVideosList = java.util.ArrayList()
            } else {
                recentVideosList!!.clear()
            }

            val mUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val mCursor = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA
            )

            val sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC"
            val cursor = requireActivity().applicationContext.contentResolver
                .query(mUri, mCursor, null, null, sortOrder)!!
            try {
                val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val columnIndexFolderName =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                // The loop walks the whole cursor; the size check below only limits how many
                // entries are kept.
                while (cursor.moveToNext()) {
                    val absolutePathOfImage = cursor.getString(columnIndexData)
                    val file = File(absolutePathOfImage)
                    if (file.exists()) {
                        val lastModified = file.lastModified()
                        val date = Date(lastModified)
                        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
                        val dateString = dateFormat.format(date)
                        val videoModel = RecentVideoModel()
                        videoModel.recent_video_uri = Uri.fromFile(file)
                        videoModel.recent_video_path = file.absolutePath
                        videoModel.recent_video_date = if (dateString.isNotEmpty()) dateString else ""
                        if (recentVideosList!!.size < 10) {
                            recentVideosList!!.add(videoModel)
                        }
                    }
                }
            } finally {
                cursor.close()
            }
            isRecentVideosFetched = true
            initReyclerview()

        } catch (e: Exception) {
            isRecentVideosFetched = false
            binding?.recentVideosError?.visibility = View.VISIBLE
            binding?.recentVideosRecycler?.visibility = View.GONE
        }
    }

    /**
     * Looks for the first video_path entry whose type equals videoType exactly, which is
     * case-sensitive unlike the match in initViews, and whose node list holds the position. Only
     * that node is marked selected; for example, three nodes and position 1 give false, true,
     * false. A position out of range leaves the model unchanged.
     */
    private fun setDataInModel(videoType: String?, position: Int = 0) {
        val videoPaths = bulletinMainModel?.video_path
        if (videoPaths != null && videoPaths.isNotEmpty()) {
            for (z in videoPaths.indices) {
                val model = videoPaths[z]
                if (model != null) {
                    val node = model.node
                    if (model.type.equals(videoType) && node != null && node.size > 0 && position < node.size) {
                        for (j in node.indices) {
                            val nodeModel = node[j]
                            nodeModel?.selected = j == position
                        }
                        Log.e("", bulletinMainModel.toString())
                        break
                    }
                }
            }
        }
    }

    /**
     * Plays a single clip through the VIDEO_URL extra, while preview sends a list through
     * VIDEO_PLAYLIST.
     */
    private fun launchFullScreenVideo(videoUrl: String?) {
        if (videoUrl != null && videoUrl.isNotEmpty()) {
            val intent = Intent(requireActivity(), VideoActivity::class.java)
            intent.putExtra("VIDEO_URL", videoUrl)
            startActivity(intent)
        } else {
            showToast(resources.getString(R.string.no_data_available))
        }
    }

    private fun chooseVideoFromGallary() {
        try {
            // Opens the app's own gallery screen for a single selection with its tab bar hidden;
            // the result comes back through request code 15, and a failure to launch shows an
            // upload error toast.
            val intent = Intent(requireActivity(), Gallery::class.java)
            intent.putExtra("title", "Select media")
            intent.putExtra("mode", 3)
            intent.putExtra("maxSelection", 1)
            intent.putExtra("tabBarHidden", true)
            // Request code 15: gallery video pick
            startActivityForResult(intent, 15)
        } catch (e: Exception) {
            showToast("" + resources.getString(R.string.upload_video_error_response))
        }
    }

    private fun checkForRuntimePermissions(flag: String) {
        // Once permission is granted, this branches the same way as the pre-6.0 path. Otherwise it
        // asks for permission, and the result handler then only scans recent videos, so opening
        // the picker takes a second tap.
        if (checkRuntimePermissions()) {
            if (flag.equals(resources.getString(R.string.lbl_recent), ignoreCase = true)) {
                recentVideosFromGallery()
            } else {
                if (!isRecentVideosFetched) {
                    recentVideosFromGallery()
                }
                chooseVideoFromGallary()
            }
        } else {
            requestRuntimePermissions()
        }
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked; a grant of any other permission does not count.
     */
    private fun checkRuntimePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestRuntimePermissions() {
        requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), Constant.PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 200: storage read permission
        if (requestCode == Constant.PERMISSION_REQUEST_CODE) {
            // When granted, the recent videos are scanned. When denied and Android would show a
            // rationale, a dialog offers to ask again; when denied and it would not, a Snackbar
            // offers a Settings action that opens this app's details screen.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recentVideosFromGallery()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        val msg = resources.getString(R.string.prompt_to_allow_read_storage_permission)
                        showOKCancelMessage(msg
                        ) { _, _ ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    Constant.PERMISSION_REQUEST_CODE
                                )
                            }
                        }
                    } else {
                        val snackbar: Snackbar =
                            Snackbar.make(
                                requireActivity().findViewById(android.R.id.content),
                                resources.getString(R.string.prompt_to_allow_read_storage_permission),
                                Snackbar.LENGTH_LONG
                            )
                                .setAction("Settings") {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.valratra.n18file"))
                                    startActivity(intent)
                                }
                        val snackbarView = snackbar.view
                        val textView =
                            snackbarView.findViewById<TextView>(R.id.snackbar_text)
                        // Allows up to five lines so that the long permission prompt is not cut
                        // off.
                        textView.maxLines = 5
                        snackbar.show()
                    }
                }
            }
        }
    }

    /**
     * A single-button dialog: the no button is hidden, the close icon only closes it, and the OK
     * button closes it and asks for storage permission again on Android 6.0 and later.
     */
    private fun showOKCancelMessage(msg: String?, okListener: DialogInterface.OnClickListener) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.validation_dialog_ll)
        val dialogMsg = dialog.findViewById<TextView>(R.id.dialog_msg_text)
        dialogMsg.text = msg
        val button_yes = dialog.findViewById<MaterialButton>(R.id.yes_btn)
        val button_no = dialog.findViewById<MaterialButton>(R.id.no_btn)
        button_yes.text = resources.getString(R.string.txt_ok)
        button_no.visibility = View.GONE
        val img_dialogCloseBtn = dialog.findViewById<ImageView>(R.id.close_btn)
        img_dialogCloseBtn.setOnClickListener {
            dialog.dismiss()
        }
        button_yes.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.dismiss()
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    Constant.PERMISSION_REQUEST_CODE
                )
            }
            dialog.dismiss()
        }
        button_no.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showToast(msg: String?) {
        // A null message shows nothing.
        if (msg != null) {
            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The corners tag chooses the style. An intro thumbnail gets its top-left and bottom-left
     * corners rounded by 20 pixels, and an outro thumbnail its top-right and bottom-right corners.
     * Any other tag loads a local URI or path as it is, while a URL containing "http" shows only
     * the placeholder. A null or empty URL shows the placeholder too.
     */
    private fun loadImageUsingURL(url: String?, imgView: ImageView, corners: String) {
        if (url != null && url.isNotEmpty()) {
            when {
                corners.equals(introText, true) -> {
                    Glide.with(requireActivity())
                        .load(url)
                        .transform(
                            CenterInside(),
                            GranularRoundedCorners(20f, 0f, 0f, 20f)
                        )
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.video_icon_big_placeholder,
                                null
                            )
                        )
                        .into(imgView)
                }

                corners.equals(outroText, true) -> {
                    Glide.with(requireActivity())
                        .load(url)
                        .transform(
                            CenterInside(), GranularRoundedCorners(
                                0f, 20f,
                                20f, 0f
                            )
                        )
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.video_icon_big_placeholder,
                                null
                            )
                        )
                        .into(imgView)
                }

                else -> {
                    if (url.contains("http") || url.contains("https")) {
                        imgView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.video_icon_big_placeholder,
                                null
                            )
                        )
                    } else {
                        Glide.with(requireActivity())
                            .load(url)
                            .placeholder(
                                ResourcesCompat.getDrawable(
                                    resources,
                                    R.drawable.video_icon_big_placeholder,
                                    null
                                )
                            )
                            .into(imgView)
                    }
                }
            }
        } else {
            imgView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.video_icon_big_placeholder,
                    null
                )
            )
        }
    }

    /**
     * The player-listener callbacks are empty, so player events do not change this screen.
     */
    override fun onAudioMute(isMute: Boolean) {

    }

    override fun showProgressBar(isVisible: Boolean) {

    }

    override fun onPlayError() {

    }

    override fun onChannelClicked(pos: Int) {

    }

    /**
     * Does nothing when called.
     */
    fun onBackPressed() {
    }

    /**
     * Tapping an option sets setAsValue and the model's setas in memory only; it reaches storage
     * at the next upsert, for example when the metadata result arrives or when the user proceeds.
     */
    private fun showSetAsDialog(storyTypeList: ArrayList<String>) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_bg_white)
        dialog.setContentView(R.layout.dialog_pop_up_story_type)
        val listView = dialog.findViewById<ListView>(R.id.lst_dialog)
        val adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.dialog_pop_up_item,
            R.id.textView_item,
            storyTypeList
        )
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val selected = storyTypeList[position]
            setAsValue = selected
            bulletinMainModel?.setas = setAsValue
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getRandomNumber(): Int {
        return try {
            // Math.random() gives a value in [0, 1), so the result falls between 1 and 500; for
            // example, 0.9999 gives 499.95, which truncates to 499, and adding 1 gives 500.
            val num = (Math.random() * 500).toInt() + 1
            num
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                (System.currentTimeMillis() / 10000).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                467
            }
        }
    }

    private fun consumeResponse(apiResponse: ApiResponse) {
        // LOADING shows the spinner. SUCCESS parses the data into a new model with Gson, copies
        // its video_path and builds the views for the edited story; null data, or a parse that
        // gives null, shows the error layout instead. ERROR shows the error layout.
        when (apiResponse.status) {
            Status.LOADING -> {
                binding?.addVideoProgress?.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding?.addVideoProgress?.visibility = View.GONE
                binding?.errorLayout?.visibility = View.GONE
                binding?.allViews?.visibility = View.VISIBLE
                if (apiResponse.data != null) {
                    bulletinMainModel =
                        Gson().fromJson(apiResponse.data, BulletinMainModel::class.java)

                    if (bulletinMainModel != null) {
                        if (bulletinMainModel?.video_path != null) {
                            videoPath.clear()
                            // videoPath is refilled here because onAttach had no model to copy
                            // from on this path, and initViews reads the list right after.
                            videoPath.addAll(bulletinMainModel?.video_path!!)
                        }
                        initViews()
                        initClicks()
                    } else {
                        showErrorLayout(dashboardPostID)
                    }
                } else {
                    showErrorLayout(dashboardPostID)
                }
            }
            Status.ERROR -> {
                showErrorLayout(dashboardPostID)
            }
        }
    }
}
