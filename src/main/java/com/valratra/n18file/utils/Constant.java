/*
 * Holds the app's shared string keys, status and label texts, integer request codes and a few
 * mutable global values, all as static members of one class with no methods. Other code reads the
 * final constants so that a key written in one place matches the key read in another. The
 * non-final fields (isSubmited, the item and file-name lists, FILTERURL, videoDetail,
 * featureImage, socialImage and questionList) live for the whole process and act as state shared
 * by every class that touches them.
 */
package com.valratra.n18file.utils;

import com.valratra.n18file.hyperlocal.model.BulletinConcernModel;
import com.valratra.n18file.hyperlocal.model.VideoDetail;

import java.util.ArrayList;
import java.util.HashMap;

//here static constants are declared

public class Constant {
    public static final String DATA = "DATA";
    /**
     * The three DIM_ values are lowercase and hyphenated, so any exact string match must use these
     * constants rather than retyped text.
     */
    public static final String DIM_DASHBOARD = "dashboard";
    public static final String DIM_FILESTORY = "file-story";
    public static final String DIM_CHATS = "chats";
    public static final long DEFAULT_PRIMARY_KEY = 999;
    public static final String ALLOW_NOTIFICATION_FLAG = "allow_notification";
    public static final String NOTIFICATION_VIBRATE_FLAG = "notification_vibrate";
    public static final String NOTIFICATION_SOUND_FLAG = "notification_sound";
    public static final String DEFAULT_LANG = "default_language";
    public static final String SHARE_CRASH_REPORT = "share_crash_report";
    public static final String CLEAR_APP_DATA = "clear_app_data";
    public static final String IS_APP_LAUNCH_FIRST_TIME = "isFirstTime";
    public static final String TVonly = "Video Story";
    public static final String TVDigital = "Video + Text";
    public static final String DigitalOnly = "Text Story";
    /**
     * Status values mix uppercase words with hyphenated lowercase ones such as
     * "desk-cms-rejected", so an exact comparison only succeeds with the constant itself, not a
     * retyped string.
     */
    public static final String POST_STATUS_SUBMITTED = "SUBMITTED";
    public static final String POST_STATUS_APPROVED = "APPROVED";
    public static final String POST_STATUS_REJECTED = "REJECTED";
    public static final String POST_STATUS_PENDING_CHANGES = "PENDING_CHANGES";
    public static final String POST_STATUS_NOT_SUBMITTED = "NOT_SUBMITTED";
    public static final String POST_STATUS_Awaiting_Moderation_Pick = "Awaiting-Moderation-Pick";
    public static final String POST_STATUS_REJECTED_CMS = "desk-cms-rejected";
    public static final String POST_STATUS_PUBLISH = "PUBLISH";
    public static final String POST_STATUS_UNDER_Moderation = "under-moderation";
    /**
     * Progress labels shown as plain text; the value is what matters, and SUBMITTED holds
     * "Uploading" while SUBMIT_CLICKED holds "Yet to Submit".
     */
    public static final String COMPLETED = "Completed";
    public static final String FAILED = "Failed";
    public static final String UNDER_REVIEW = "Under Review";
    public static final String NOT_STARTED = "Not Started";
    public static final String SUBMITTED = "Uploading";
    public static final String EDITED = "Edited Story";
    public static final String SUBMIT_CLICKED = "Yet to Submit";
    public static final String UPLOAD_SUCCESS = "Success";
    public static final String FILE_DELETED = "File Deleted";
    /**
     * These three callback labels contain spaces, unlike the underscore style of most other keys
     * here.
     */
    public static final String ONSTATECHANGE = "ON STATE CHANGE";
    public static final String ONPROGRESSCHANGE = "ON PROGRESS CHANGE";
    public static final String ONERROR = "ON ERROR";
    public static final String TVonly_Requironment = "Video Story (TV Only) – 20 word script + visual (video)";
    public static final String TVDigital_Requironment = "Video + Text (TV + Digital) - 250 word story + visual (video) + 1-2 pictures";
    public static final String DigitalOnly_Requironment = "Text Story (Digital Only) – 250 word story + 1-2 pictures";
    public static final String QUERY_ANS_YES = "YES";
    public static final String QUERY_ANS_NO = "NO";
    /**
     * Every int request code in this class has a distinct value (1 to 7, 10, 11, 13 to 19, 100,
     * 200, 1001, 1002, 1800), so a result callback can tell its source apart by value alone.
     */
    public static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Mutable global flag that starts false and stays at whatever value was last written, for the
     * life of the process.
     */
    public static boolean isSubmited = false;
    public static final int CUSTOM_TABS_REQUESTCODE = 13;
    public static final String TOTAL_KEYWORDS = "total_keywords";
    public static final String TOTAL_WORDS = "total_words";
    public static final String METADATA_CAT_LIST = "METADATA_CAT_LIST";
    public static final String METADATA_RESULT = "metadata_result";
    public static final String FEATUREIMAGE = "FeatureImage";
    public static final String SOCIALIMAGE = "SocialImage";
    public static final String ADDITIONALIMAGE = "AdditionalImage";
    public static final String APP_FRESH = "APP_FRESH";
    /**
     * COMPRESSION (1001) and UPLOAD (1002) are ints set among String keys and do not clash with
     * the other request codes.
     */
    public static final int COMPRESSION = 1001;
    public static final String COMPRESSED_VIDEO = "COMPRESSED_VIDEO";
    public static final int UPLOAD = 1002;
    public static final String BULLETIN_COMING = "BULLETIN_COMING";
    public static final String BULLETINMEDIA_PATH = "BULLETINMEDIA_PATH";
    public static final String INTRO_FINAL_VIDEO = "INTRO_FINAL_VIDEO";
    public static final String OUTRO_FINAL_VIDEO = "OUTRO_FINAL_VIDEO";
    public static final String VIDEO_TUTORIAL = "video_tutorial";
    public static final String VIDEO_TUTORIAL_DATA = "video_tutorial_data";
    public static final String VIDEO_PLAYLIST = "VIDEO_PLAYLIST";
    public static final String USER_ROLE = "rememberuser";
    public static final String ROLE = "role";
    public static final String ACCESS_TOKEN = "accesstoken";
    public static final String MENU_LOGOUT = "logout";
    public static final String REMEMBER_USER = "rememberuser";
    /**
     * These three hold key names rather than the credentials themselves, while AWS_BUCKET_NAME is
     * a literal bucket name.
     */
    public static final String AWS_BUCKET = "aws_bucket";
    public static final String AWS_KEY = "aws_key";
    public static final String SECRET_AWS_KEY = "aws_secret_key";
    public static final String AWS_BUCKET_NAME = "digitalfirst";
    public static final String TEXT_STORIES = "text stories";
    public static final String TEXT_ALERT_MSG = "TEXT_ALERT_MSG";
    public static final String ROLE_ADMIN = "admin";
    /**
     * Equals the package root of this class, "com.valratra.n18file".
     */
    public static final String LIVEU_WHITE_LISTED_FILE18_PKG = "com.valratra.n18file";
    public static final String LIVEU_PIN_CODE = "YOUR_LIVEU_PIN_CODE";
    public static final String PUSH_NOTIFICATION_TOKEN = "push_notification_token";
    public static final String APP_TOKEN_CALLED = "tokenUpdated";
    public static final String APP_REGISTRATION_CALLED = "appRegistrationCalled";
    public static final String DEVICE_TYPE_ANDROID = "android";
    public static final String LIVEU_STREAMED_DATA = "liveu_streamed_data";
    public static final String LU_DigitalOnly_Requironment = "Digital Only – 250 word story";
    public static final String LU_TVonly_Requironment = "TV Only – 50 word script";
    public static final String LU_TVDigital_Requironment = "TV + Digital - 250 word story";
    /**
     * Trim-related codes and keys: REQUEST_CODE_FOR_VIDEO_TRIM is 11, distinct from the other
     * request codes, and the four string keys separate the item from its position.
     */
    public static final int REQUEST_CODE_FOR_VIDEO_TRIM = 11;
    public static final String TRIMMED_VIDEO_ITEM = "trimmed_video_item";
    public static final String TRIMMED_VIDEO_ITEM_POS = "trimmed_video_item_pos";
    public static final String VIDEO_TO_TRIM_ITEM = "video_to_trim_item";
    public static final String VIDEO_TO_TRIM_POS = "video_to_trim_pos";
    public static final int REQUEST_CODE_BULLETIN_GALLERY = 15;
    public static final int REQUEST_CODE_REPORTSTORY_RICHEDITOR = 10;

    /*Status to Approve or Reject a story*/
    public static final String UPDATE_STATUS_APPROVE = "approved";
    public static final String UPDATE_STATUS_REJECT = "rejected";

    public static final String APPROVER = "approver";
    public static final String CONTRIBUTOR = "contributor";

    //Shared Preference
    public static final String IS_CHECKED="is_checked";
    /**
     * Checkbox state is kept as the strings "true" and "false" rather than a boolean, so reading
     * it back means comparing strings.
     */
    public static final String CHECK_BOX_CHECKED_TRUE="true";
    public static final String CHECK_BOX_CHECKED_FALSE="false";


    // Pagination
    public static final String CURRENT_PAGE = "currentpage";

    // User Details
    public static final String PAGE_TITLE = "page_title";
    /**
     * Key names for passing user and page details; each value is a lowercase snake_case form of
     * its constant name.
     */
    public static final String PAGE_CONTENT = "page_content";
    public static final String PAGE_ENG_HEAD = "page_eng_headline";
    public static final String PAGE_VIDEO_DETAIL = "page_video_detail";
    public static final String USER_ID = "user_id";
    public static final String FULL_NAME = "full_name";
    public static final String EMAIL_ADDRESS = "email_address";
    public static final String FULL_IMAGE_DATA = "full_image_data";
    public static final String CONTACT_NUMBER = "contact_number";
    public static final String STATE = "state";
    public static final String DISTRICT = "district";
    public static final String HT_USER = "ht_user";
    public static final String HT_PASS = "ht_pass";
    public static final String SUB_ID = "sub_id";
    public static final String USER_NAME = "user_name";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String SUB_CATEGORY_NAME = "sub_category_name";
    public static final String MIN_WORDS = "min_words";
    public static final String STORY_TYPE = "story_type";


    // Request Codes
    public static final int UPLOAD_PHOTO_FROM_GALLERY_REQUEST_CODE = 1;
    public static final int CAPTURE_PHOTO_FROM_CAMERA_REQUEST_CODE = 2;
    public static final int CAPTURE_VIDEO_FROM_CAMERA_REQUEST_CODE = 3;
    public static final int UPLOAD_VIDEO_FROM_GALLERY_REQUEST_CODE = 4;
    public static final int UPLOAD_MULTIPLE_PHOTO_FROM_GALLERY_REQUEST_CODE = 5;
    public static final int UPLOAD_MULTIPLE_VIDEO_FROM_GALLERY_REQUEST_CODE = 6;
    public static final int UPLOAD_DOCUMENTS_REQUEST_CODE = 7;
    // Request Codes For Image Upload from Camera and Gallery
    public static final int CAPTURE_PHOTO_FROM_CAMERA_REQUEST_CODE_ALBUM = 100;

    /**
     * Media type tags whose values repeat their constant names exactly.
     */
    public static final String MEDIA_TYPE_VIDEO = "MEDIA_TYPE_VIDEO";
    public static final String MEDIA_TYPE_DOCUMENT = "MEDIA_TYPE_DOCUMENT";
    public static final String MEDIA_TYPE_IMAGE = "MEDIA_TYPE_IMAGE";
    /**
     * Mutable shared lists built once when the class loads; since they are not final, callers may
     * either change them in place or replace them, and every reader sees the result.
     */
    public static ArrayList<ArrayList<HashMap<String, String>>> childItems = new ArrayList<ArrayList<HashMap<String, String>>>();
    public static ArrayList<HashMap<String, String>> parentItems = new ArrayList<HashMap<String, String>>();
    /**
     * Shared file-name lists, kept apart for regular and social uploads; entries stay until some
     * code clears or replaces the list.
     */
    public static ArrayList<String> uploadFileName = new ArrayList<String>();
    public static ArrayList<String> uploadSocialFileName = new ArrayList<String>();
    public static final String LU_CENTRAL_CHANNEL_NAME = "LAM_MUM_MMH_40_B";
    public static final String PREVIOUS_VIDEO_PATH = "PREVIOUS_VIDEO_PATH";
    public static final String PREVIOUS_VIDEO_URI = "PREVIOUS_VIDEO_URI";
    public static final String UPLOADACTIVITY = "UPLOADACTIVITY";
    public static final String PHOTOGALLERY = "PhotoGallery";
    // Metadata Screen
    public static final String METADATA_CATEGORY = "METADATA_CATEGORY";
    public static final String METADATA_KEYWORD = "METADATA_KEYWORD";
    public static final String METADATA_HEADLINE = "METADATA_HEADLINE";
    public static final String METADATA_ENG_HEADLINE = "METADATA_ENG_HEADLINE";
    public static final String METADATA_EXCERPT = "METADATA_EXCERPT";
    public static final String METADATA_VIDEO_BODY = "METADATA_VIDEO_BODY";
    public static final String METADATA_VIDEO_CONTENT = "METADATA_VIDEO_CONTENT";
    public static final String METADATA_URL = "METADATA_URL";
    /**
     * Metadata screen codes take 16 to 19 plus 1800, none of which overlap the codes 1 to 7, 100
     * or 14.
     */
    public static final int CAPTURE_PHOTO_METADATASCREEN_MEDIAIMG = 19;
    public static final int REQUEST_CODE_METADATASCREEN = 16;
    public static final int REQUEST_CODE_METADATASCREEN_MEDIAIMG = 18;
    public static final int REQUEST_CODE_METADATASCREEN_FEATUREIMG = 17;
    public static final int REQUEST_CODE_METADATASCREEN_ALBUM = 1800;
    public static final int REQUEST_CODE_INTRO_OUTRO = 14;
    public static final String PUBLISH_ARTICLE = "PUBLISH_ARTICLE";
    /**
     * Non-final despite its uppercase name, so its value can change at runtime and is shared by
     * all readers.
     */
    public static String FILTERURL = "";
    // Dashboard Categories Types
    public static final String DASHBOARD_CATEGORIES = "DASHBOARD_CATEGORIES";
    public static final String CHANNEL_EXTRA = "CHANNEL_EXTRA";
    public static final String SHOW_ALERT = "SHOW_ALERT";
    public static final String TEXT_ONLY_SHOW_ALERT = "TEXT_ONLY_SHOW_ALERT";
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String SHOW_LOCATION_ALERT = "SHOW_LOCATION_ALERT";
    /**
     * Tab values are lowercase; TAB_REJECTED_CMS holds the same "desk-cms-rejected" as
     * POST_STATUS_REJECTED_CMS, so one string serves as both tab and status.
     */
    public static final String TAB_ALL_BULLETIN = "all";
    public static final String TAB_DUE_BULLETIN = "due";
    public static final String TAB_SEND_BULLETIN = "send";
    public static final String TAB_FAILED_BULLETIN = "failed";
    public static final String TAB_CANCELLED_BULLETIN = "cancelled";
    public static final String TAB_SEARCH = "search";
    public static final String TYPE_PHOTO_GALLERY = "photo_gallery";
    public static final String TAB_DRAFT = "draft";
    public static final String TAB_REJECTED = "rejected";
    public static final String TAB_REJECTED_CMS = "desk-cms-rejected";
    public static final String TAB_UNDER_REVIEW = "under_review";
    public static final String BULLETIN_MODEL = "BULLETIN_MODEL";
    public static final String FINAL_SUBMIT_MODEL = "FINAL_SUBMIT_MODEL";
    /**
     * Starts null, with no initializer, so readers get null until some code assigns it.
     */
    public static VideoDetail videoDetail;
    /**
     * These start as empty strings rather than null, so a read before any assignment still returns
     * a non-null String.
     */
    public static String featureImage = "";
    public static String socialImage = "";
    public static final String BULLETIN_ID = "BULLETIN_ID";
    public static final String BULLETIN_POSTID = "BULLETIN_POSTID";
    public static final String BULLETIN_NOTIFICATION = "BULLETIN_NOTIFICATION";
    public static final String BULLETIN_PREF_MODEL = "BULLETIN_PREF_MODEL";
    public static final String BULLETIN_FINALSUBMIT = "BULLETIN_FINALSUBMIT";
    /**
     * TAB_PUBLISHED is lowercase "publish" while POST_STATUS_PUBLISH is "PUBLISH", so the two
     * differ under a case-sensitive comparison.
     */
    public static final String TAB_PUBLISHED = "publish";
    public static final String TAB_MY_DESK = "my_desk";
    public static final String DASHBOARD_CONCERN = "DASHBOARD_CONCERN";
    public static final String TOKEN_TYPE = "token_type";
    public static final String BULLETINLIST = "BULLETINLIST";
    public static final String MAINACTIVITY = "MAINACTIVITY";
    public static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    public static final String SUCCESS = "success";
    public static final String BULLETIN_USER_VIDEO = "BULLETIN_USER_VIDEO";
    public static final String REJECT_STORY = "REJECT_STORY";
    /**
     * The three view values are short lowercase words, separate from the uppercase intent-style
     * keys around them.
     */
    public static final String VIEW_APP = "app";
    public static final String VIEW_INTERNAL = "internal";
    public static final String VIEW_EXTERNAL = "external";
    public static final String BULLETIN_IMGSOURCE = "BULLETIN_IMG_SOURCE";
    public static final String POSITION = "POSITION";
    public static final String DASHBOARD_APPROVAL_STAUS = "DASHBOARD_APPROVAL_STAUS";
    public static final String META_DATA_COMPLETED = "META_DATA_COMPLETED";
    public static final String IN_PROGRESS = "IN_PROGRESS";
    /**
     * The value is "WAITING", shorter than the constant name, so matching must use the constant.
     */
    public static final String WAITING_FOR_NETWORK = "WAITING";
    public static final String TUTORIAL = "Tutorial";
    public static final String HYPERLOCAL = "HYPERLOCAL";
    public static final String HYPERLOCAL_ADDED = "HYPERLOCAL_ADDED";
    /**
     * Shared question list, created empty once when the class loads and kept across every reader
     * until cleared or replaced.
     */
    public static ArrayList<BulletinConcernModel> questionList = new ArrayList<BulletinConcernModel>();
    /**
     * Last key in the class, holding its own name as its value like most keys in this block.
     */
    public static final String UPDATE_LOGS = "UPDATE_LOGS";
}
