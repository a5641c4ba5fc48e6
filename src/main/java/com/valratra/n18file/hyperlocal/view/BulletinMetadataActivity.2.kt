package com.valratra.n18file.hyperlocal.view

import android.Manifest
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.valratra.n18file.databinding.ActivityBulletinMetadataBinding
import com.valratra.n18file.databinding.DialogFeatureimageSizeBinding
import com.valratra.n18file.databinding.DialogPopUpGalleryCameraBinding
import com.valratra.n18file.hyperlocal.adapter.CategoriesExpandableListAdapter
import com.valratra.n18file.hyperlocal.adapter.CategorySelectionAdapter
import com.valratra.n18file.hyperlocal.adapter.HyperlocalMediaAdapter
import com.valratra.n18file.hyperlocal.model.BulletinCMSCategoryDataModel
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.viewinno.AddProjectNameDialog
import com.valratra.n18file.hyperlocal.viewinno.AlbumAdapter
import com.valratra.n18file.hyperlocal.viewmodel.BulletinMenuViewModel
import com.valratra.n18file.hyperlocal.viewmodel.BulletinPreviewViewModel
import com.valratra.n18file.main.model.FIleStory
import com.valratra.n18file.reportstory.model.UploadMediaModel
import com.valratra.n18file.utils.PreferenceHelper
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The activity is its own touch listener, checked-change listener, media cross-click listener, and
 * callback for AddProjectNameDialog and AlbumAdapter, so those events all arrive at this instance.
 */
class BulletinMetadataActivity : AppCompatActivity(), View.OnTouchListener,HyperlocalMediaAdapter.OnCrossImgClickListener,CompoundButton.OnCheckedChangeListener,AddProjectNameDialog.CallBack,
    AlbumAdapter.CallBack
{

    private lateinit var binding :ActivityBulletinMetadataBinding
    // Holds a list of string maps per entry. As lateinit, reading it before assignment throws
    // UninitializedPropertyAccessException rather than returning an empty list.
    private lateinit var childItems: java.util.ArrayList<java.util.ArrayList<HashMap<String,String>>>
    private lateinit var parentItems: java.util.ArrayList<HashMap<String,String>>
    private var adapter: CategorySelectionAdapter? = null

    private lateinit var myCategoriesExpandableListAdapter : CategoriesExpandableListAdapter

    private var arCategory:ArrayList<BulletinCMSCategoryDataModel>? = null

    // Public and lateinit, so outside code that touches it before assignment will throw.
    lateinit var featureImageView:ImageView

    private var toolbar: Toolbar? = null

    var dialogBinding:DialogPopUpGalleryCameraBinding? = null

    private var preferenceHelper:PreferenceHelper?=null

    private var textonlyPhotosAdapter:HyperlocalMediaAdapter?=null

    var albumAdapter:AlbumAdapter?=null
    var albumAdapterMain:AlbumAdapter?=null

    var albumPos: Int = 0

    private var dialogBind:DialogFeatureimageSizeBinding?=null


    var imgSourceList = ArrayList<String>()

    private var isImageClick: Boolean=false
    private var isAlbumImageClick: Boolean=false
    private var isFeaturedImageClick: Boolean=false

    private var isSocialDropSelected: Boolean=false

    private var isEditing: Boolean = false

    private var isSocialServerDeleted: Boolean=false
    private var isFeatureServerDeleted: Boolean=false

    internal var viewModel: BulletinPreviewViewModel?=null

    private var bulletinMenuViewModel: BulletinMenuViewModel?=null


    internal var dataModel: BulletinMainModel?=null


    var fileStoryModel:FIleStory?=null
    private var isDigitalStory: Boolean=false


    private var userRole = ""

    private var isDeleted: Boolean=false

    // Null means no deleted position is recorded, which is distinct from position 0.
    private var deletededItemPosition: Int?=null

    private var recentFile: File?=null

    var bulletinModel:Int?=null
    var postId:Int?=null
    var createTime:String?=null
    private var selectedCat:ArrayList<Int>?=null

    private var aspectRatio: String? = null

    // This projection asks for the display name and the DATA file-path column. Lint requires any
    // code that uses it to be limited to KITKAT or later.
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private val projection2 = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)


    private var mainheadline = ""
    private var englishheadline = ""
    private var englishkeywork = ""
    private var videotext = ""
    private var url = ""
    private var excerpt = ""
    private var seoDesc = ""
    private var hashtagDesc = ""
    private var yttagDesc = ""
    private var videocontent = ""
    private var others = ""
    private var value = ""
    private var isCategorySelected : Boolean = false
    private var selcategory = ""
    private var imageCaption = ""
    private var imageSource = ""
    private var displayHeadline = ""
    val gson = Gson()
    internal var dbId = 0
    internal var isFetchFromNet: Boolean=false

    private var isValidate:Boolean = false

    private var mCapturedPhotoFile: File? = null

    private var exportPath = ""
    private var downLocalPath = ""
    // This is a var, but uiScope captured the first Job when it was built. Assigning a new Job
    // here would not change uiScope, and cancelling the new job would leave coroutines already
    // launched in uiScope running.
    private var viewModelJob= Job()

    // Main-thread scope tied to viewModelJob; declared after it so the job exists when the scope is built
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    internal var draftId = -1

    private var adapterItemCount: Int = 0
    private var bodyLength: Int = 0
    private var deleteMediaUrl = ""
    private var maximumImageSizeAllowed = 6
    private var userSelectedVideoUrl=""

    // Read and write external storage are kept together in one list so they can be requested as
    // one group.
    private val permission: ArrayList<String> = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE)


    private var mUploadImageArrayList: ArrayList<UploadMediaModel> = arrayListOf()

}
