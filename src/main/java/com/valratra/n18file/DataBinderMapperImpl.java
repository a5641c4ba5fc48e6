/*
 * Maps this app's layout resource ids to binding classes for AndroidX data binding. A resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal id from 1 to 116.
 * getDataBinder then picks one of three switch methods by (internalId - 1) / 50, and that method
 * compares the root view's tag with the expected "layout/<name>_0" string before building the
 * matching BindingImpl. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names through
 * InnerBrLookup. The constants, the lookup tables and the switch cases must agree with each other
 * for any layout to resolve.
 */
package com.valratra.n18file;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valratra.n18file.databinding.Activity2BulletinMetadataBindingImpl;
import com.valratra.n18file.databinding.ActivityAuditLogBindingImpl;
import com.valratra.n18file.databinding.ActivityBulletinDashboardPreviewBindingImpl;
import com.valratra.n18file.databinding.ActivityBulletinMetadataBindingImpl;
import com.valratra.n18file.databinding.ActivityBulletinPreviewBindingImpl;
import com.valratra.n18file.databinding.ActivityBulletinQueryBindingImpl;
import com.valratra.n18file.databinding.ActivityBulletinSubmittedBindingImpl;
import com.valratra.n18file.databinding.ActivityEditorBindingImpl;
import com.valratra.n18file.databinding.ActivityFaqactivityBindingImpl;
import com.valratra.n18file.databinding.ActivityFileStoryBindingImpl;
import com.valratra.n18file.databinding.ActivityHyperLocalMainBindingImpl;
import com.valratra.n18file.databinding.ActivityInternalWebViewBindingImpl;
import com.valratra.n18file.databinding.ActivityLoginBindingImpl;
import com.valratra.n18file.databinding.ActivityLoginMenuBindingImpl;
import com.valratra.n18file.databinding.ActivityMainBindingImpl;
import com.valratra.n18file.databinding.ActivityNewProjectBindingImpl;
import com.valratra.n18file.databinding.ActivitySearchBindingImpl;
import com.valratra.n18file.databinding.ActivityServeyBindingImpl;
import com.valratra.n18file.databinding.ActivityServeyDetailBindingImpl;
import com.valratra.n18file.databinding.ActivitySplashBindingImpl;
import com.valratra.n18file.databinding.ActivityTrimmerBindingImpl;
import com.valratra.n18file.databinding.ActivityUploadStatusBindingImpl;
import com.valratra.n18file.databinding.ActivityVideoTutorialBindingImpl;
import com.valratra.n18file.databinding.ActivityVideoWebViewBindingImpl;
import com.valratra.n18file.databinding.ActivityViewUploadStatusBindingImpl;
import com.valratra.n18file.databinding.AddVideotoBulletinBindingImpl;
import com.valratra.n18file.databinding.AllBulletinItemBindingImpl;
import com.valratra.n18file.databinding.AuditlogItemBindingImpl;
import com.valratra.n18file.databinding.ChatFragmentBindingImpl;
import com.valratra.n18file.databinding.CompressviewVideoItemBindingImpl;
import com.valratra.n18file.databinding.CreateBulletinBindingImpl;
import com.valratra.n18file.databinding.CreateBulletinCellBindingImpl;
import com.valratra.n18file.databinding.CreateLocalDraftListBindingImpl;
import com.valratra.n18file.databinding.DashboardDraftItemBindingImpl;
import com.valratra.n18file.databinding.DashboardFilterItemBindingImpl;
import com.valratra.n18file.databinding.DashboardPlaceItemBindingImpl;
import com.valratra.n18file.databinding.DialogFeatureimageSizeBindingImpl;
import com.valratra.n18file.databinding.DialogPopUpFilebulletinBindingImpl;
import com.valratra.n18file.databinding.DialogPopUpGalleryCameraBindingImpl;
import com.valratra.n18file.databinding.DialogPopUpItemBindingImpl;
import com.valratra.n18file.databinding.DialogPopUpLocationAlertBindingImpl;
import com.valratra.n18file.databinding.DialogPopUpMessageBindingImpl;
import com.valratra.n18file.databinding.DialogPopUpStoryTypeBindingImpl;
import com.valratra.n18file.databinding.DraftBulletinItemBindingImpl;
import com.valratra.n18file.databinding.DrawerLayoutBindingImpl;
import com.valratra.n18file.databinding.EditCompressionsBindingImpl;
import com.valratra.n18file.databinding.EditProfileActivityBindingImpl;
import com.valratra.n18file.databinding.EditorToolbarHeaderBindingImpl;
import com.valratra.n18file.databinding.FaqItemAdapterBindingImpl;
import com.valratra.n18file.databinding.FragmentBulletinDashboardBindingImpl;
import com.valratra.n18file.databinding.FragmentBulletinPreviewBindingImpl;
import com.valratra.n18file.databinding.FragmentBulletinQueryBindingImpl;
import com.valratra.n18file.databinding.FragmentBulletinTabBindingImpl;
import com.valratra.n18file.databinding.FragmentChatRoomBindingImpl;
import com.valratra.n18file.databinding.FragmentCreateBindingImpl;
import com.valratra.n18file.databinding.FragmentDashboardBindingImpl;
import com.valratra.n18file.databinding.FragmentDueListBindingImpl;
import com.valratra.n18file.databinding.FragmentNetworkErrorBindingImpl;
import com.valratra.n18file.databinding.FragmentStoryPreviewBindingImpl;
import com.valratra.n18file.databinding.FragmentTextStoryDraftBindingImpl;
import com.valratra.n18file.databinding.FragmentUnderDraftBindingImpl;
import com.valratra.n18file.databinding.FragmentUnderReviewBindingImpl;
import com.valratra.n18file.databinding.FullScreenImageActivityBindingImpl;
import com.valratra.n18file.databinding.HomeFragmentBindingImpl;
import com.valratra.n18file.databinding.HyperlocalMainLayoutBindingImpl;
import com.valratra.n18file.databinding.IntroOutroCellBindingImpl;
import com.valratra.n18file.databinding.IntroOutroScreenBindingImpl;
import com.valratra.n18file.databinding.ItemBulletinQueryBindingImpl;
import com.valratra.n18file.databinding.ListAlbumStoriesBindingImpl;
import com.valratra.n18file.databinding.ListAlbumStoriesViewBindingImpl;
import com.valratra.n18file.databinding.LiveuFragmentStoryPreviewBindingImpl;
import com.valratra.n18file.databinding.MainBulletinBindingImpl;
import com.valratra.n18file.databinding.MenuItemBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorCaptionBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorDisplayheadlineBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorExcerptBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorHashtagBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorHeadlineBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorSeokeywordsBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorTitleBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorVideocontentBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorVideodetailBindingImpl;
import com.valratra.n18file.databinding.MetadataRichEditorYttagBindingImpl;
import com.valratra.n18file.databinding.NavHeaderBindingImpl;
import com.valratra.n18file.databinding.NavigationDrawerListBindingImpl;
import com.valratra.n18file.databinding.PreviewDocumentsItemBindingImpl;
import com.valratra.n18file.databinding.PreviewPhotosItemBindingImpl;
import com.valratra.n18file.databinding.PreviewVideosItemBindingImpl;
import com.valratra.n18file.databinding.RecentVideosBindingImpl;
import com.valratra.n18file.databinding.RecentVideosCellBindingImpl;
import com.valratra.n18file.databinding.RejectErrorIconDialogBindingImpl;
import com.valratra.n18file.databinding.RejectReasonDialogBindingImpl;
import com.valratra.n18file.databinding.RejectStoryDialogBindingImpl;
import com.valratra.n18file.databinding.ReportStoryLayoutBindingImpl;
import com.valratra.n18file.databinding.ReportStoryLivuLayoutBindingImpl;
import com.valratra.n18file.databinding.ReportStoryRichEditorSectionsBindingImpl;
import com.valratra.n18file.databinding.ReportStorySourceFlagCreditBindingImpl;
import com.valratra.n18file.databinding.ReportstoryDocumentItemBindingImpl;
import com.valratra.n18file.databinding.ReportstoryPhotosItemBindingImpl;
import com.valratra.n18file.databinding.ReportstorySpinnerSubsectionsBindingImpl;
import com.valratra.n18file.databinding.ReportstoryVideosItemBindingImpl;
import com.valratra.n18file.databinding.ResetPasswordActivityBindingImpl;
import com.valratra.n18file.databinding.RteditorToolbarBindingImpl;
import com.valratra.n18file.databinding.ServeyItemAdapterBindingImpl;
import com.valratra.n18file.databinding.TestActvivityBindingImpl;
import com.valratra.n18file.databinding.ToolBarBackBindingImpl;
import com.valratra.n18file.databinding.ToolBarBindingImpl;
import com.valratra.n18file.databinding.ToolBarNextBindingImpl;
import com.valratra.n18file.databinding.UploadListLayoutBindingImpl;
import com.valratra.n18file.databinding.UploadMediaBottomsheetLayoutBindingImpl;
import com.valratra.n18file.databinding.VideoActivityBindingImpl;
import com.valratra.n18file.databinding.VideoTutorialListItemBindingImpl;
import com.valratra.n18file.databinding.ViewTextStoryListBindingImpl;
import com.valratra.n18file.databinding.ViewUploadErrorListBindingImpl;
import com.valratra.n18file.databinding.ViewUploadStatusListBindingImpl;
import com.valratra.n18file.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the AndroidX DataBinderMapper that answers the three questions the data binding
 * runtime can ask: which binding belongs to a layout id and root view, which layout id belongs to
 * a tag string, and which name belongs to a variable id. All tables are static and filled in class
 * initialisers, so instances carry no state of their own and every instance answers identically.
 * After initialisation the tables are only read, never written.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder relies on that: a result of 0 means "not one of ours". If any layout were given
   * the internal id 0, it would be indistinguishable from an unknown layout and would never get a
   * binding.
   */
  private static final int LAYOUT_ACTIVITY2BULLETINMETADATA = 1;

  /**
   * The internal ids run 1, 2, 3 … 116 with no gaps and no repeats. Each value is used twice: as a
   * value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in one of the switch methods. Two
   * constants with the same value would make those case labels collide, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYAUDITLOG = 2;

  private static final int LAYOUT_ACTIVITYBULLETINDASHBOARDPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYBULLETINMETADATA = 4;

  private static final int LAYOUT_ACTIVITYBULLETINPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYBULLETINQUERY = 6;

  private static final int LAYOUT_ACTIVITYBULLETINSUBMITTED = 7;

  /**
   * Each constant is named after its layout file with underscores removed and letters upper-cased,
   * so activity_editor becomes LAYOUT_ACTIVITYEDITOR. The name only has to be unique inside this
   * class. The value is what ties it to a put in the static block and to a switch case.
   */
  private static final int LAYOUT_ACTIVITYEDITOR = 8;

  private static final int LAYOUT_ACTIVITYFAQACTIVITY = 9;

  private static final int LAYOUT_ACTIVITYFILESTORY = 10;

  private static final int LAYOUT_ACTIVITYHYPERLOCALMAIN = 11;

  private static final int LAYOUT_ACTIVITYINTERNALWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYLOGINMENU = 14;

  /**
   * activity_main gets the internal id 15. Tracing it: (15 - 1) / 50 = 14 / 50 = 0 in integer
   * division, so its binding is created in internalGetViewDataBinding0, which has a matching
   * LAYOUT_ACTIVITYMAIN case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYNEWPROJECT = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSERVEY = 18;

  private static final int LAYOUT_ACTIVITYSERVEYDETAIL = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYTRIMMER = 21;

  private static final int LAYOUT_ACTIVITYUPLOADSTATUS = 22;

  private static final int LAYOUT_ACTIVITYVIDEOTUTORIAL = 23;

  private static final int LAYOUT_ACTIVITYVIDEOWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYVIEWUPLOADSTATUS = 25;

  /**
   * Ids continue in alphabetical order of layout file name past the activity_ block:
   * add_videoto_bulletin follows activity_view_upload_status at 26. The order has no effect on
   * lookup speed or results. Only the agreement between value, put and switch case matters, so
   * inserting a layout means renumbering everything after it consistently.
   */
  private static final int LAYOUT_ADDVIDEOTOBULLETIN = 26;

  private static final int LAYOUT_ALLBULLETINITEM = 27;

  private static final int LAYOUT_AUDITLOGITEM = 28;

  private static final int LAYOUT_CHATFRAGMENT = 29;

  private static final int LAYOUT_COMPRESSVIEWVIDEOITEM = 30;

  private static final int LAYOUT_CREATEBULLETIN = 31;

  private static final int LAYOUT_CREATEBULLETINCELL = 32;

  private static final int LAYOUT_CREATELOCALDRAFTLIST = 33;

  private static final int LAYOUT_DASHBOARDDRAFTITEM = 34;

  private static final int LAYOUT_DASHBOARDFILTERITEM = 35;

  private static final int LAYOUT_DASHBOARDPLACEITEM = 36;

  /**
   * The dialog_ layouts occupy ids 37 to 43. All fall in bucket 0, since (43 - 1) / 50 = 0, so all
   * their cases live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGFEATUREIMAGESIZE = 37;

  private static final int LAYOUT_DIALOGPOPUPFILEBULLETIN = 38;

  private static final int LAYOUT_DIALOGPOPUPGALLERYCAMERA = 39;

  private static final int LAYOUT_DIALOGPOPUPITEM = 40;

  private static final int LAYOUT_DIALOGPOPUPLOCATIONALERT = 41;

  private static final int LAYOUT_DIALOGPOPUPMESSAGE = 42;

  private static final int LAYOUT_DIALOGPOPUPSTORYTYPE = 43;

  private static final int LAYOUT_DRAFTBULLETINITEM = 44;

  private static final int LAYOUT_DRAWERLAYOUT = 45;

  private static final int LAYOUT_EDITCOMPRESSIONS = 46;

  private static final int LAYOUT_EDITPROFILEACTIVITY = 47;

  private static final int LAYOUT_EDITORTOOLBARHEADER = 48;

  private static final int LAYOUT_FAQITEMADAPTER = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0: (50 - 1) / 50 = 49 / 50 = 0. Any
   * layout moved to a higher number must also have its switch case moved into the method that
   * covers the new bucket.
   */
  private static final int LAYOUT_FRAGMENTBULLETINDASHBOARD = 50;

  /**
   * Id 51 is the first one in bucket 1: (51 - 1) / 50 = 50 / 50 = 1. It is therefore handled by
   * internalGetViewDataBinding1, whose first case is this constant.
   */
  private static final int LAYOUT_FRAGMENTBULLETINPREVIEW = 51;

  private static final int LAYOUT_FRAGMENTBULLETINQUERY = 52;

  private static final int LAYOUT_FRAGMENTBULLETINTAB = 53;

  private static final int LAYOUT_FRAGMENTCHATROOM = 54;

  private static final int LAYOUT_FRAGMENTCREATE = 55;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 56;

  private static final int LAYOUT_FRAGMENTDUELIST = 57;

  private static final int LAYOUT_FRAGMENTNETWORKERROR = 58;

  private static final int LAYOUT_FRAGMENTSTORYPREVIEW = 59;

  private static final int LAYOUT_FRAGMENTTEXTSTORYDRAFT = 60;

  private static final int LAYOUT_FRAGMENTUNDERDRAFT = 61;

  private static final int LAYOUT_FRAGMENTUNDERREVIEW = 62;

  /**
   * full_screen_image_activity sorts among the f names rather than the activity_ names because
   * ordering follows the file name from its first letter. That is why its constant sits between
   * the fragment_ group and home_fragment.
   */
  private static final int LAYOUT_FULLSCREENIMAGEACTIVITY = 63;

  private static final int LAYOUT_HOMEFRAGMENT = 64;

  private static final int LAYOUT_HYPERLOCALMAINLAYOUT = 65;

  private static final int LAYOUT_INTROOUTROCELL = 66;

  private static final int LAYOUT_INTROOUTROSCREEN = 67;

  private static final int LAYOUT_ITEMBULLETINQUERY = 68;

  private static final int LAYOUT_LISTALBUMSTORIES = 69;

  private static final int LAYOUT_LISTALBUMSTORIESVIEW = 70;

  private static final int LAYOUT_LIVEUFRAGMENTSTORYPREVIEW = 71;

  private static final int LAYOUT_MAINBULLETIN = 72;

  private static final int LAYOUT_MENUITEM = 73;

  /**
   * The metadata_rich_editor_ layouts take ids 74 to 83. As a worked case, caption is 74: (74 - 1)
   * / 50 = 73 / 50 = 1, so it is built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_METADATARICHEDITORCAPTION = 74;

  private static final int LAYOUT_METADATARICHEDITORDISPLAYHEADLINE = 75;

  private static final int LAYOUT_METADATARICHEDITOREXCERPT = 76;

  private static final int LAYOUT_METADATARICHEDITORHASHTAG = 77;

  private static final int LAYOUT_METADATARICHEDITORHEADLINE = 78;

  private static final int LAYOUT_METADATARICHEDITORSEOKEYWORDS = 79;

  private static final int LAYOUT_METADATARICHEDITORTITLE = 80;

  private static final int LAYOUT_METADATARICHEDITORVIDEOCONTENT = 81;

  private static final int LAYOUT_METADATARICHEDITORVIDEODETAIL = 82;

  private static final int LAYOUT_METADATARICHEDITORYTTAG = 83;

  private static final int LAYOUT_NAVHEADER = 84;

  private static final int LAYOUT_NAVIGATIONDRAWERLIST = 85;

  private static final int LAYOUT_PREVIEWDOCUMENTSITEM = 86;

  private static final int LAYOUT_PREVIEWPHOTOSITEM = 87;

  private static final int LAYOUT_PREVIEWVIDEOSITEM = 88;

  private static final int LAYOUT_RECENTVIDEOS = 89;

  private static final int LAYOUT_RECENTVIDEOSCELL = 90;

  private static final int LAYOUT_REJECTERRORICONDIALOG = 91;

  private static final int LAYOUT_REJECTREASONDIALOG = 92;

  private static final int LAYOUT_REJECTSTORYDIALOG = 93;

  /**
   * report_story_ names (94 to 97) come before reportstory_ names (98 to 101). In character order
   * the underscore sorts before the letter s, so "report_story" precedes "reportstory". The two
   * groups are distinct layouts with distinct ids and binding classes.
   */
  private static final int LAYOUT_REPORTSTORYLAYOUT = 94;

  private static final int LAYOUT_REPORTSTORYLIVULAYOUT = 95;

  private static final int LAYOUT_REPORTSTORYRICHEDITORSECTIONS = 96;

  private static final int LAYOUT_REPORTSTORYSOURCEFLAGCREDIT = 97;

  private static final int LAYOUT_REPORTSTORYDOCUMENTITEM = 98;

  private static final int LAYOUT_REPORTSTORYPHOTOSITEM = 99;

  /**
   * Id 100 closes bucket 1: (100 - 1) / 50 = 99 / 50 = 1. It is the last case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_REPORTSTORYSPINNERSUBSECTIONS = 100;

  /**
   * Id 101 opens bucket 2: (101 - 1) / 50 = 100 / 50 = 2. That is why reportstory_videos_item is
   * handled in internalGetViewDataBinding2 while the other three reportstory_ layouts are handled
   * in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_REPORTSTORYVIDEOSITEM = 101;

  private static final int LAYOUT_RESETPASSWORDACTIVITY = 102;

  private static final int LAYOUT_RTEDITORTOOLBAR = 103;

  private static final int LAYOUT_SERVEYITEMADAPTER = 104;

  private static final int LAYOUT_TESTACTVIVITY = 105;

  /**
   * tool_bar is 106, and tool_bar_back and tool_bar_next follow at 107 and 108. The shorter file
   * name sorts first, even though the imported binding classes are listed as ToolBarBack before
   * ToolBar.
   */
  private static final int LAYOUT_TOOLBAR = 106;

  private static final int LAYOUT_TOOLBARBACK = 107;

  private static final int LAYOUT_TOOLBARNEXT = 108;

  private static final int LAYOUT_UPLOADLISTLAYOUT = 109;

  private static final int LAYOUT_UPLOADMEDIABOTTOMSHEETLAYOUT = 110;

  private static final int LAYOUT_VIDEOACTIVITY = 111;

  private static final int LAYOUT_VIDEOTUTORIALLISTITEM = 112;

  private static final int LAYOUT_VIEWTEXTSTORYLIST = 113;

  private static final int LAYOUT_VIEWUPLOADERRORLIST = 114;

  private static final int LAYOUT_VIEWUPLOADSTATUSLIST = 115;

  /**
   * 116 is the highest id and also the count of layouts. It matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Bucket 2 currently holds 16 ids
   * (101 to 116). A layout numbered 151 or above would need a fourth bucket method and a case 3 in
   * getDataBinder.
   */
  private static final int LAYOUT_WEBACTIVITY = 116;

  /**
   * Maps app resource ids (R.layout values) to the dense internal ids above. SparseIntArray keeps
   * its keys sorted and answers get by binary search, returning 0 when a key is absent. The
   * capacity of 116 equals the number of puts, so the static block fills it without growing the
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Runs once, when the class is initialised and before any getDataBinder call can read the
    // table. Each put pairs a layout's resource id with its internal id. A put for the same
    // resource id a second time would replace the earlier value rather than add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity2_bulletin_metadata, LAYOUT_ACTIVITY2BULLETINMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_audit_log, LAYOUT_ACTIVITYAUDITLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_bulletin_dashboard_preview, LAYOUT_ACTIVITYBULLETINDASHBOARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_bulletin_metadata, LAYOUT_ACTIVITYBULLETINMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_bulletin_preview, LAYOUT_ACTIVITYBULLETINPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_bulletin_query, LAYOUT_ACTIVITYBULLETINQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_bulletin_submitted, LAYOUT_ACTIVITYBULLETINSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_faqactivity, LAYOUT_ACTIVITYFAQACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_file_story, LAYOUT_ACTIVITYFILESTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_hyper_local_main, LAYOUT_ACTIVITYHYPERLOCALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_internal_web_view, LAYOUT_ACTIVITYINTERNALWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_login_menu, LAYOUT_ACTIVITYLOGINMENU);
    // Example entry: the resource id of activity_main maps to 15. getDataBinder will later route
    // 15 to bucket 0 and compare the tag with "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_new_project, LAYOUT_ACTIVITYNEWPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_servey, LAYOUT_ACTIVITYSERVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_servey_detail, LAYOUT_ACTIVITYSERVEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_trimmer, LAYOUT_ACTIVITYTRIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_upload_status, LAYOUT_ACTIVITYUPLOADSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_video_tutorial, LAYOUT_ACTIVITYVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_video_web_view, LAYOUT_ACTIVITYVIDEOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.activity_view_upload_status, LAYOUT_ACTIVITYVIEWUPLOADSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.add_videoto_bulletin, LAYOUT_ADDVIDEOTOBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.all_bulletin_item, LAYOUT_ALLBULLETINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.auditlog_item, LAYOUT_AUDITLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.compressview_video_item, LAYOUT_COMPRESSVIEWVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.create_bulletin, LAYOUT_CREATEBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.create_bulletin_cell, LAYOUT_CREATEBULLETINCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.create_local_draft_list, LAYOUT_CREATELOCALDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dashboard_draft_item, LAYOUT_DASHBOARDDRAFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dashboard_filter_item, LAYOUT_DASHBOARDFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dashboard_place_item, LAYOUT_DASHBOARDPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_featureimage_size, LAYOUT_DIALOGFEATUREIMAGESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_pop_up_filebulletin, LAYOUT_DIALOGPOPUPFILEBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_pop_up_gallery_camera, LAYOUT_DIALOGPOPUPGALLERYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_pop_up_item, LAYOUT_DIALOGPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_pop_up_location_alert, LAYOUT_DIALOGPOPUPLOCATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_pop_up_message, LAYOUT_DIALOGPOPUPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.dialog_pop_up_story_type, LAYOUT_DIALOGPOPUPSTORYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.draft_bulletin_item, LAYOUT_DRAFTBULLETINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.edit_compressions, LAYOUT_EDITCOMPRESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.edit_profile_activity, LAYOUT_EDITPROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.editor_toolbar_header, LAYOUT_EDITORTOOLBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.faq_item_adapter, LAYOUT_FAQITEMADAPTER);
    // Last entry for bucket 0 (internal id 50). The puts are in the same order as the constants.
    // The order is only for readability: SparseIntArray sorts its keys itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_bulletin_dashboard, LAYOUT_FRAGMENTBULLETINDASHBOARD);
    // First entry for bucket 1 (internal id 51). A layout whose put is missing here gets 0 back
    // from the lookup, so getDataBinder returns null for it, even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_bulletin_preview, LAYOUT_FRAGMENTBULLETINPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_bulletin_query, LAYOUT_FRAGMENTBULLETINQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_bulletin_tab, LAYOUT_FRAGMENTBULLETINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_chat_room, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_due_list, LAYOUT_FRAGMENTDUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_network_error, LAYOUT_FRAGMENTNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_story_preview, LAYOUT_FRAGMENTSTORYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_text_story_draft, LAYOUT_FRAGMENTTEXTSTORYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_under_draft, LAYOUT_FRAGMENTUNDERDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.fragment_under_review, LAYOUT_FRAGMENTUNDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.full_screen_image_activity, LAYOUT_FULLSCREENIMAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.hyperlocal_main_layout, LAYOUT_HYPERLOCALMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.intro_outro_cell, LAYOUT_INTROOUTROCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.intro_outro_screen, LAYOUT_INTROOUTROSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.item_bulletin_query, LAYOUT_ITEMBULLETINQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.list_album_stories, LAYOUT_LISTALBUMSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.list_album_stories_view, LAYOUT_LISTALBUMSTORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.liveu_fragment_story_preview, LAYOUT_LIVEUFRAGMENTSTORYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.main_bulletin, LAYOUT_MAINBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.menu_item, LAYOUT_MENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_caption, LAYOUT_METADATARICHEDITORCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_displayheadline, LAYOUT_METADATARICHEDITORDISPLAYHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_excerpt, LAYOUT_METADATARICHEDITOREXCERPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_hashtag, LAYOUT_METADATARICHEDITORHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_headline, LAYOUT_METADATARICHEDITORHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_seokeywords, LAYOUT_METADATARICHEDITORSEOKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_title, LAYOUT_METADATARICHEDITORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_videocontent, LAYOUT_METADATARICHEDITORVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_videodetail, LAYOUT_METADATARICHEDITORVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.metadata_rich_editor_yttag, LAYOUT_METADATARICHEDITORYTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.nav_header, LAYOUT_NAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.navigation_drawer_list, LAYOUT_NAVIGATIONDRAWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.preview_documents_item, LAYOUT_PREVIEWDOCUMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.preview_photos_item, LAYOUT_PREVIEWPHOTOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.preview_videos_item, LAYOUT_PREVIEWVIDEOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.recent_videos, LAYOUT_RECENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.recent_videos_cell, LAYOUT_RECENTVIDEOSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reject_error_icon_dialog, LAYOUT_REJECTERRORICONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reject_reason_dialog, LAYOUT_REJECTREASONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reject_story_dialog, LAYOUT_REJECTSTORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.report_story_layout, LAYOUT_REPORTSTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.report_story_livu_layout, LAYOUT_REPORTSTORYLIVULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.report_story_rich_editor_sections, LAYOUT_REPORTSTORYRICHEDITORSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.report_story_source_flag_credit, LAYOUT_REPORTSTORYSOURCEFLAGCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reportstory_document_item, LAYOUT_REPORTSTORYDOCUMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reportstory_photos_item, LAYOUT_REPORTSTORYPHOTOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reportstory_spinner_subsections, LAYOUT_REPORTSTORYSPINNERSUBSECTIONS);
    // reportstory_videos_item maps to 101, the only reportstory_ layout routed to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reportstory_videos_item, LAYOUT_REPORTSTORYVIDEOSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.reset_password_activity, LAYOUT_RESETPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.rteditor_toolbar, LAYOUT_RTEDITORTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.servey_item_adapter, LAYOUT_SERVEYITEMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.test_actvivity, LAYOUT_TESTACTVIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.tool_bar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.tool_bar_back, LAYOUT_TOOLBARBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.tool_bar_next, LAYOUT_TOOLBARNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.upload_list_layout, LAYOUT_UPLOADLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.upload_media_bottomsheet_layout, LAYOUT_UPLOADMEDIABOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.video_tutorial_list_item, LAYOUT_VIDEOTUTORIALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.view_text_story_list, LAYOUT_VIEWTEXTSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.view_upload_error_list, LAYOUT_VIEWUPLOADERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.view_upload_status_list, LAYOUT_VIEWUPLOADSTATUSLIST);
    // Final put, internal id 116. With all 116 puts done the table is complete, and nothing in
    // this class modifies it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valratra.n18file.R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the ids getDataBinder sends to bucket 0. Each case
   * accepts only the exact tag string for its layout and throws otherwise. This means a view
   * inflated from one layout can never be bound with another layout's binding class through this
   * method.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id, not on the resource id. Internal ids are compile-time constants
    // and usable as case labels, whereas the resource ids are read from R.layout.
    switch(internalId) {
      case  LAYOUT_ACTIVITY2BULLETINMETADATA: {
        // The literal is the receiver of equals, so a null or non-String tag simply compares false
        // instead of throwing a NullPointerException. An Integer tag, for example, falls through
        // to the IllegalArgumentException below.
        if ("layout/activity2_bulletin_metadata_0".equals(tag)) {
          // The binding class receives the component and the root view. getDataBinder returns its
          // result unchanged, as the ViewDataBinding.
          return new Activity2BulletinMetadataBindingImpl(component, view);
        }
        // Reached when the layout id is known but the root view's tag differs. For example, a root
        // tagged "layout/activity_audit_log_0" passed with the activity2_bulletin_metadata id ends
        // here, and the message includes the received tag to show which layout the view really
        // came from.
        throw new IllegalArgumentException("The tag for activity2_bulletin_metadata is invalid. Received: " + tag);
      }
      // Same pattern as every other case: expected tag "layout/activity_audit_log_0", success
      // builds ActivityAuditLogBindingImpl, and any other tag throws.
      case  LAYOUT_ACTIVITYAUDITLOG: {
        if ("layout/activity_audit_log_0".equals(tag)) {
          return new ActivityAuditLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audit_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINDASHBOARDPREVIEW: {
        if ("layout/activity_bulletin_dashboard_preview_0".equals(tag)) {
          return new ActivityBulletinDashboardPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_dashboard_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINMETADATA: {
        if ("layout/activity_bulletin_metadata_0".equals(tag)) {
          return new ActivityBulletinMetadataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_metadata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINPREVIEW: {
        if ("layout/activity_bulletin_preview_0".equals(tag)) {
          return new ActivityBulletinPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINQUERY: {
        if ("layout/activity_bulletin_query_0".equals(tag)) {
          return new ActivityBulletinQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINSUBMITTED: {
        if ("layout/activity_bulletin_submitted_0".equals(tag)) {
          return new ActivityBulletinSubmittedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_submitted is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITOR: {
        if ("layout/activity_editor_0".equals(tag)) {
          return new ActivityEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQACTIVITY: {
        if ("layout/activity_faqactivity_0".equals(tag)) {
          return new ActivityFaqactivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faqactivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILESTORY: {
        if ("layout/activity_file_story_0".equals(tag)) {
          return new ActivityFileStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHYPERLOCALMAIN: {
        if ("layout/activity_hyper_local_main_0".equals(tag)) {
          return new ActivityHyperLocalMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hyper_local_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERNALWEBVIEW: {
        if ("layout/activity_internal_web_view_0".equals(tag)) {
          return new ActivityInternalWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_internal_web_view is invalid. Received: " + tag);
      }
      // A login view must carry "layout/activity_login_0". A view tagged
      // "layout/activity_login_menu_0" does not match, because equals compares whole strings, not
      // prefixes, so the two login layouts cannot be confused.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMENU: {
        if ("layout/activity_login_menu_0".equals(tag)) {
          return new ActivityLoginMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_menu is invalid. Received: " + tag);
      }
      // Worked example for internal id 15. The tag "layout/activity_main_0" creates
      // ActivityMainBindingImpl. A tag such as "layout/activity_main_1" fails the equality test
      // and throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPROJECT: {
        if ("layout/activity_new_project_0".equals(tag)) {
          return new ActivityNewProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVEY: {
        if ("layout/activity_servey_0".equals(tag)) {
          return new ActivityServeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_servey is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVEYDETAIL: {
        if ("layout/activity_servey_detail_0".equals(tag)) {
          return new ActivityServeyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_servey_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIMMER: {
        if ("layout/activity_trimmer_0".equals(tag)) {
          return new ActivityTrimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADSTATUS: {
        if ("layout/activity_upload_status_0".equals(tag)) {
          return new ActivityUploadStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOTUTORIAL: {
        if ("layout/activity_video_tutorial_0".equals(tag)) {
          return new ActivityVideoTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOWEBVIEW: {
        if ("layout/activity_video_web_view_0".equals(tag)) {
          return new ActivityVideoWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWUPLOADSTATUS: {
        if ("layout/activity_view_upload_status_0".equals(tag)) {
          return new ActivityViewUploadStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_upload_status is invalid. Received: " + tag);
      }
      // First non-activity layout in bucket 0. Cases follow the same alphabetical order as the
      // constants, but the switch matches by value, so their order within the method does not
      // affect which case runs.
      case  LAYOUT_ADDVIDEOTOBULLETIN: {
        if ("layout/add_videoto_bulletin_0".equals(tag)) {
          return new AddVideotoBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_videoto_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLBULLETINITEM: {
        if ("layout/all_bulletin_item_0".equals(tag)) {
          return new AllBulletinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_bulletin_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDITLOGITEM: {
        if ("layout/auditlog_item_0".equals(tag)) {
          return new AuditlogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auditlog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENT: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPRESSVIEWVIDEOITEM: {
        if ("layout/compressview_video_item_0".equals(tag)) {
          return new CompressviewVideoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for compressview_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEBULLETIN: {
        if ("layout/create_bulletin_0".equals(tag)) {
          return new CreateBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEBULLETINCELL: {
        if ("layout/create_bulletin_cell_0".equals(tag)) {
          return new CreateBulletinCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_bulletin_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATELOCALDRAFTLIST: {
        if ("layout/create_local_draft_list_0".equals(tag)) {
          return new CreateLocalDraftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_local_draft_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDDRAFTITEM: {
        if ("layout/dashboard_draft_item_0".equals(tag)) {
          return new DashboardDraftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_draft_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFILTERITEM: {
        if ("layout/dashboard_filter_item_0".equals(tag)) {
          return new DashboardFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDPLACEITEM: {
        if ("layout/dashboard_place_item_0".equals(tag)) {
          return new DashboardPlaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_place_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEATUREIMAGESIZE: {
        if ("layout/dialog_featureimage_size_0".equals(tag)) {
          return new DialogFeatureimageSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_featureimage_size is invalid. Received: " + tag);
      }
      // Dialog layout bindings are checked exactly like screen layouts. Each one needs its own
      // "layout/<name>_0" tag on the root view, or this case throws.
      case  LAYOUT_DIALOGPOPUPFILEBULLETIN: {
        if ("layout/dialog_pop_up_filebulletin_0".equals(tag)) {
          return new DialogPopUpFilebulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up_filebulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPGALLERYCAMERA: {
        if ("layout/dialog_pop_up_gallery_camera_0".equals(tag)) {
          return new DialogPopUpGalleryCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up_gallery_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPITEM: {
        if ("layout/dialog_pop_up_item_0".equals(tag)) {
          return new DialogPopUpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPLOCATIONALERT: {
        if ("layout/dialog_pop_up_location_alert_0".equals(tag)) {
          return new DialogPopUpLocationAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up_location_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPMESSAGE: {
        if ("layout/dialog_pop_up_message_0".equals(tag)) {
          return new DialogPopUpMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up_message is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOPUPSTORYTYPE: {
        if ("layout/dialog_pop_up_story_type_0".equals(tag)) {
          return new DialogPopUpStoryTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pop_up_story_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAFTBULLETINITEM: {
        if ("layout/draft_bulletin_item_0".equals(tag)) {
          return new DraftBulletinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for draft_bulletin_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERLAYOUT: {
        if ("layout/drawer_layout_0".equals(tag)) {
          return new DrawerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITCOMPRESSIONS: {
        if ("layout/edit_compressions_0".equals(tag)) {
          return new EditCompressionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_compressions is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROFILEACTIVITY: {
        if ("layout/edit_profile_activity_0".equals(tag)) {
          return new EditProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITORTOOLBARHEADER: {
        if ("layout/editor_toolbar_header_0".equals(tag)) {
          return new EditorToolbarHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editor_toolbar_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQITEMADAPTER: {
        if ("layout/faq_item_adapter_0".equals(tag)) {
          return new FaqItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_item_adapter is invalid. Received: " + tag);
      }
      // Last case of bucket 0 (id 50). Adding a case for an id above 50 here would never be
      // reached, because getDataBinder sends such ids to a later bucket method.
      case  LAYOUT_FRAGMENTBULLETINDASHBOARD: {
        if ("layout/fragment_bulletin_dashboard_0".equals(tag)) {
          return new FragmentBulletinDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulletin_dashboard is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this method. getDataBinder calls this method
    // only for ids 1 to 50, all of which have a case, so in that path it does not occur. The
    // return also satisfies Java's requirement that the method end with a value.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100 (bucket 1), using the same tag-check-then-construct
   * pattern as internalGetViewDataBinding0. Any id outside this range reaching it falls through to
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of bucket 1. internal id 51 passes (51 - 1) / 50 = 1 in getDataBinder to reach
      // here.
      case  LAYOUT_FRAGMENTBULLETINPREVIEW: {
        if ("layout/fragment_bulletin_preview_0".equals(tag)) {
          return new FragmentBulletinPreviewBindingImpl(component, view);
        }
        // Thrown when a view is bound with fragment_bulletin_preview's id but is tagged for
        // another layout, for instance "layout/fragment_bulletin_query_0".
        throw new IllegalArgumentException("The tag for fragment_bulletin_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULLETINQUERY: {
        if ("layout/fragment_bulletin_query_0".equals(tag)) {
          return new FragmentBulletinQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulletin_query is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULLETINTAB: {
        if ("layout/fragment_bulletin_tab_0".equals(tag)) {
          return new FragmentBulletinTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulletin_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATROOM: {
        if ("layout/fragment_chat_room_0".equals(tag)) {
          return new FragmentChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATE: {
        if ("layout/fragment_create_0".equals(tag)) {
          return new FragmentCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDUELIST: {
        if ("layout/fragment_due_list_0".equals(tag)) {
          return new FragmentDueListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_due_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKERROR: {
        if ("layout/fragment_network_error_0".equals(tag)) {
          return new FragmentNetworkErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYPREVIEW: {
        if ("layout/fragment_story_preview_0".equals(tag)) {
          return new FragmentStoryPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEXTSTORYDRAFT: {
        if ("layout/fragment_text_story_draft_0".equals(tag)) {
          return new FragmentTextStoryDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_story_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNDERDRAFT: {
        if ("layout/fragment_under_draft_0".equals(tag)) {
          return new FragmentUnderDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_under_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNDERREVIEW: {
        if ("layout/fragment_under_review_0".equals(tag)) {
          return new FragmentUnderReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_under_review is invalid. Received: " + tag);
      }
      // full_screen_image_activity (63) is handled here, not with the activity_ layouts in bucket
      // 0, because its number is placed by alphabetical file name: (63 - 1) / 50 = 1.
      case  LAYOUT_FULLSCREENIMAGEACTIVITY: {
        if ("layout/full_screen_image_activity_0".equals(tag)) {
          return new FullScreenImageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_image_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HYPERLOCALMAINLAYOUT: {
        if ("layout/hyperlocal_main_layout_0".equals(tag)) {
          return new HyperlocalMainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hyperlocal_main_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROOUTROCELL: {
        if ("layout/intro_outro_cell_0".equals(tag)) {
          return new IntroOutroCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_outro_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INTROOUTROSCREEN: {
        if ("layout/intro_outro_screen_0".equals(tag)) {
          return new IntroOutroScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intro_outro_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBULLETINQUERY: {
        if ("layout/item_bulletin_query_0".equals(tag)) {
          return new ItemBulletinQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bulletin_query is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTALBUMSTORIES: {
        if ("layout/list_album_stories_0".equals(tag)) {
          return new ListAlbumStoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_album_stories is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTALBUMSTORIESVIEW: {
        if ("layout/list_album_stories_view_0".equals(tag)) {
          return new ListAlbumStoriesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_album_stories_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEUFRAGMENTSTORYPREVIEW: {
        if ("layout/liveu_fragment_story_preview_0".equals(tag)) {
          return new LiveuFragmentStoryPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for liveu_fragment_story_preview is invalid. Received: " + tag);
      }
      // main_bulletin (72) requires "layout/main_bulletin_0". The tag comes from the root view as
      // set when the layout was inflated, so a mismatch usually means the view and the layout id
      // passed in belong to different layouts.
      case  LAYOUT_MAINBULLETIN: {
        if ("layout/main_bulletin_0".equals(tag)) {
          return new MainBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEM: {
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      // Ten metadata_rich_editor_ cases follow, one per layout, each with its own binding class
      // and tag. A tag for one of them passed with another's id throws instead of crossing over.
      case  LAYOUT_METADATARICHEDITORCAPTION: {
        if ("layout/metadata_rich_editor_caption_0".equals(tag)) {
          return new MetadataRichEditorCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_caption is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORDISPLAYHEADLINE: {
        if ("layout/metadata_rich_editor_displayheadline_0".equals(tag)) {
          return new MetadataRichEditorDisplayheadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_displayheadline is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITOREXCERPT: {
        if ("layout/metadata_rich_editor_excerpt_0".equals(tag)) {
          return new MetadataRichEditorExcerptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_excerpt is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORHASHTAG: {
        if ("layout/metadata_rich_editor_hashtag_0".equals(tag)) {
          return new MetadataRichEditorHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_hashtag is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORHEADLINE: {
        if ("layout/metadata_rich_editor_headline_0".equals(tag)) {
          return new MetadataRichEditorHeadlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_headline is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORSEOKEYWORDS: {
        if ("layout/metadata_rich_editor_seokeywords_0".equals(tag)) {
          return new MetadataRichEditorSeokeywordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_seokeywords is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORTITLE: {
        if ("layout/metadata_rich_editor_title_0".equals(tag)) {
          return new MetadataRichEditorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_title is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORVIDEOCONTENT: {
        if ("layout/metadata_rich_editor_videocontent_0".equals(tag)) {
          return new MetadataRichEditorVideocontentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_videocontent is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORVIDEODETAIL: {
        if ("layout/metadata_rich_editor_videodetail_0".equals(tag)) {
          return new MetadataRichEditorVideodetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_videodetail is invalid. Received: " + tag);
      }
      case  LAYOUT_METADATARICHEDITORYTTAG: {
        if ("layout/metadata_rich_editor_yttag_0".equals(tag)) {
          return new MetadataRichEditorYttagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metadata_rich_editor_yttag is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADER: {
        if ("layout/nav_header_0".equals(tag)) {
          return new NavHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONDRAWERLIST: {
        if ("layout/navigation_drawer_list_0".equals(tag)) {
          return new NavigationDrawerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_drawer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWDOCUMENTSITEM: {
        if ("layout/preview_documents_item_0".equals(tag)) {
          return new PreviewDocumentsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_documents_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWPHOTOSITEM: {
        if ("layout/preview_photos_item_0".equals(tag)) {
          return new PreviewPhotosItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_photos_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWVIDEOSITEM: {
        if ("layout/preview_videos_item_0".equals(tag)) {
          return new PreviewVideosItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_videos_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTVIDEOS: {
        if ("layout/recent_videos_0".equals(tag)) {
          return new RecentVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTVIDEOSCELL: {
        if ("layout/recent_videos_cell_0".equals(tag)) {
          return new RecentVideosCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_videos_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_REJECTERRORICONDIALOG: {
        if ("layout/reject_error_icon_dialog_0".equals(tag)) {
          return new RejectErrorIconDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reject_error_icon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REJECTREASONDIALOG: {
        if ("layout/reject_reason_dialog_0".equals(tag)) {
          return new RejectReasonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reject_reason_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REJECTSTORYDIALOG: {
        if ("layout/reject_story_dialog_0".equals(tag)) {
          return new RejectStoryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reject_story_dialog is invalid. Received: " + tag);
      }
      // report_story_layout and report_story_livu_layout are separate cases with separate tags, so
      // "layout/report_story_layout_0" does not satisfy the livu case.
      case  LAYOUT_REPORTSTORYLAYOUT: {
        if ("layout/report_story_layout_0".equals(tag)) {
          return new ReportStoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_story_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTORYLIVULAYOUT: {
        if ("layout/report_story_livu_layout_0".equals(tag)) {
          return new ReportStoryLivuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_story_livu_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTORYRICHEDITORSECTIONS: {
        if ("layout/report_story_rich_editor_sections_0".equals(tag)) {
          return new ReportStoryRichEditorSectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_story_rich_editor_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTORYSOURCEFLAGCREDIT: {
        if ("layout/report_story_source_flag_credit_0".equals(tag)) {
          return new ReportStorySourceFlagCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_story_source_flag_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTORYDOCUMENTITEM: {
        if ("layout/reportstory_document_item_0".equals(tag)) {
          return new ReportstoryDocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reportstory_document_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTORYPHOTOSITEM: {
        if ("layout/reportstory_photos_item_0".equals(tag)) {
          return new ReportstoryPhotosItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reportstory_photos_item is invalid. Received: " + tag);
      }
      // Last case of bucket 1 (id 100): (100 - 1) / 50 = 1. The next layout,
      // reportstory_videos_item, is in internalGetViewDataBinding2.
      case  LAYOUT_REPORTSTORYSPINNERSUBSECTIONS: {
        if ("layout/reportstory_spinner_subsections_0".equals(tag)) {
          return new ReportstorySpinnerSubsectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reportstory_spinner_subsections is invalid. Received: " + tag);
      }
    }
    // As in bucket 0, getDataBinder only routes ids 51 to 100 here, and each has a case, so this
    // null is not reached through getDataBinder.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 116 (bucket 2), the remaining 16 layouts. The pattern
   * is the same as the other bucket methods, and there is room for up to 150 before a new bucket
   * would be needed.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // reportstory_videos_item is the single reportstory_ layout in this bucket. Its id 101 gives
      // (101 - 1) / 50 = 2.
      case  LAYOUT_REPORTSTORYVIDEOSITEM: {
        if ("layout/reportstory_videos_item_0".equals(tag)) {
          return new ReportstoryVideosItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reportstory_videos_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RESETPASSWORDACTIVITY: {
        if ("layout/reset_password_activity_0".equals(tag)) {
          return new ResetPasswordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RTEDITORTOOLBAR: {
        if ("layout/rteditor_toolbar_0".equals(tag)) {
          return new RteditorToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rteditor_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVEYITEMADAPTER: {
        if ("layout/servey_item_adapter_0".equals(tag)) {
          return new ServeyItemAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for servey_item_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTACTVIVITY: {
        if ("layout/test_actvivity_0".equals(tag)) {
          return new TestActvivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_actvivity is invalid. Received: " + tag);
      }
      // The plain tool_bar layout maps to ToolBarBindingImpl. Its tag "layout/tool_bar_0" differs
      // from "layout/tool_bar_back_0" and "layout/tool_bar_next_0", so each toolbar variant only
      // binds with its own id.
      case  LAYOUT_TOOLBAR: {
        if ("layout/tool_bar_0".equals(tag)) {
          return new ToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARBACK: {
        if ("layout/tool_bar_back_0".equals(tag)) {
          return new ToolBarBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar_back is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARNEXT: {
        if ("layout/tool_bar_next_0".equals(tag)) {
          return new ToolBarNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar_next is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADLISTLAYOUT: {
        if ("layout/upload_list_layout_0".equals(tag)) {
          return new UploadListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADMEDIABOTTOMSHEETLAYOUT: {
        if ("layout/upload_media_bottomsheet_layout_0".equals(tag)) {
          return new UploadMediaBottomsheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_media_bottomsheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITY: {
        if ("layout/video_activity_0".equals(tag)) {
          return new VideoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOTUTORIALLISTITEM: {
        if ("layout/video_tutorial_list_item_0".equals(tag)) {
          return new VideoTutorialListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_tutorial_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTSTORYLIST: {
        if ("layout/view_text_story_list_0".equals(tag)) {
          return new ViewTextStoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_story_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUPLOADERRORLIST: {
        if ("layout/view_upload_error_list_0".equals(tag)) {
          return new ViewUploadErrorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_error_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUPLOADSTATUSLIST: {
        if ("layout/view_upload_status_list_0".equals(tag)) {
          return new ViewUploadStatusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_status_list is invalid. Received: " + tag);
      }
      // Final case, id 116: (116 - 1) / 50 = 115 / 50 = 2. A view tagged anything other than
      // "layout/web_activity_0" throws here.
      case  LAYOUT_WEBACTIVITY: {
        if ("layout/web_activity_0".equals(tag)) {
          return new WebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
    }
    // No shown caller passes an id outside 101 to 116 to this method, since
    // INTERNAL_LAYOUT_ID_LOOKUP holds no value above 116. This return is the fall-through after
    // the switch.
    return null;
  }

  /**
   * Entry point for a single root view. Resolves layoutId to an internal id, requires the root
   * view to have a tag, then delegates to the bucket method that contains that id. The result is
   * null when the layout id is not in the table. Both a missing tag and a wrong tag end in an
   * exception rather than null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Starts at 0 and is immediately replaced by the table lookup. 0 remains the meaning of
    // "unknown", since that is what SparseIntArray.get returns for an absent key.
    int internalId = 0;
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in INTERNAL_LAYOUT_ID_LOOKUP (1 to 116) go further. Any other layoutId,
    // including resource ids of layouts outside this table, skips to the final return null without
    // reading the view's tag.
    if(internalId > 0) {
      // The tag is read only after the layout id is known to be one of ours, so views from foreign
      // layouts are never required to carry a tag.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view is treated as an error and not as "no
        // binding". The plain RuntimeException is thrown before any bucket method runs.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into blocks of 50. Examples: id 1 gives 0 / 50 = 0; id 50
      // gives 49 / 50 = 0; id 51 gives 50 / 50 = 1; id 74 gives 73 / 50 = 1; id 101 gives 100 / 50
      // = 2; id 116 gives 115 / 50 = 2. Subtracting 1 first is what puts 50 in bucket 0 and 100 in
      // bucket 1.
      switch((internalId - 1) / 50) {
        case 0: {
          // Bucket 0 covers ids 1 to 50. The bucket method's result, or its exception, is passed
          // straight through.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Bucket 1 covers ids 51 to 100.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Bucket 2 covers ids 101 to 116. There is no case 3, so an internal id of 151 or more
          // would fall out of this switch and return null.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids this table does not contain. Returning null here instead of throwing
    // lets a lookup for an unfamiliar layout end quietly.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array.
   * For a known layout it requires the first view to have a tag. After that check it returns null
   * for every layout in this table, because none of them has a multi-root case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = 0;
    // Same resource-id-to-internal-id translation as the single-view method. 0 again means "not
    // one of ours".
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined. Any further views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout id was known.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, used for the same "layout/<name>_0"
   * strings the bucket methods compare against. Example: "layout/activity_main_0" gives
   * R.layout.activity_main, while "layout/activity_main_1" or "activity_main" gives 0, because
   * only exact keys match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 immediately. The map holds no null key, so the lookup below would also
    // have produced 0, but the early return avoids reading the table at all.
    if (tag == null) {
      return 0;
    }
    // The first call triggers initialisation of InnerLayoutIdLookup, which fills all 116 entries.
    // Later calls only read the finished map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a tag that is not a key. That null is turned into 0 here, because
    // unboxing a null Integer into an int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a variable id, using InnerBrLookup. Ids 0 to 7 return a name.
   * Any other id returns null, because SparseArray.get gives null for an absent key. For example,
   * 4 gives "menuViewModel" and 8 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Accessing sKeys here is what first initialises InnerBrLookup, so the name table is built
    // only if a name is ever asked for.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists other mappers that should be consulted alongside this one. The list always holds exactly
   * one new instance of the baseAdapters mapper from the androidx.databinding library, and a fresh
   * list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added. Callers receive a new mutable ArrayList each
    // time, so changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class. Java initialises a nested class only
   * when it is first used, so these eight entries are built on the first convertBrIdToString call
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight puts below, so the static block fills it without growing. Keys
     * are the variable ids 0 to 7 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is reserved for "_all" rather than a real variable. The named variables follow from 1
      // in alphabetical order: activity, bulletinMenuViewModel, fileStoryViewModel, menuViewModel,
      // model, userDetailsViewmodel, userViewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bulletinMenuViewModel");
      sKeys.put(3, "fileStoryViewModel");
      sKeys.put(4, "menuViewModel");
      // "model" sorts after "menuViewModel" because comparison goes letter by letter and "me"
      // precedes "mo", which is why it holds id 5.
      sKeys.put(5, "model");
      // The lower-case "m" in "userDetailsViewmodel" is kept exactly as written, because the name
      // returned here must match the variable name as spelled elsewhere, not a tidied form of it.
      sKeys.put(6, "userDetailsViewmodel");
      sKeys.put(7, "userViewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId, inside a nested class so it is built
   * on the first getLayoutId call with a non-null tag. It is the inverse of the tag checks in the
   * bucket methods: the same 116 "layout/<name>_0" strings, each pointing at the R.layout id of
   * the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the full tag string. Lookups need the exact string, including the "layout/"
     * prefix and the "_0" suffix, and a key not present yields null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Each entry's key matches the string that the corresponding switch case compares with the
      // view tag. Changing a tag in one place without the other would make getLayoutId and
      // getDataBinder disagree about the same layout.
      sKeys.put("layout/activity2_bulletin_metadata_0", com.valratra.n18file.R.layout.activity2_bulletin_metadata);
      sKeys.put("layout/activity_audit_log_0", com.valratra.n18file.R.layout.activity_audit_log);
      sKeys.put("layout/activity_bulletin_dashboard_preview_0", com.valratra.n18file.R.layout.activity_bulletin_dashboard_preview);
      sKeys.put("layout/activity_bulletin_metadata_0", com.valratra.n18file.R.layout.activity_bulletin_metadata);
      sKeys.put("layout/activity_bulletin_preview_0", com.valratra.n18file.R.layout.activity_bulletin_preview);
      sKeys.put("layout/activity_bulletin_query_0", com.valratra.n18file.R.layout.activity_bulletin_query);
      sKeys.put("layout/activity_bulletin_submitted_0", com.valratra.n18file.R.layout.activity_bulletin_submitted);
      sKeys.put("layout/activity_editor_0", com.valratra.n18file.R.layout.activity_editor);
      sKeys.put("layout/activity_faqactivity_0", com.valratra.n18file.R.layout.activity_faqactivity);
      sKeys.put("layout/activity_file_story_0", com.valratra.n18file.R.layout.activity_file_story);
      sKeys.put("layout/activity_hyper_local_main_0", com.valratra.n18file.R.layout.activity_hyper_local_main);
      sKeys.put("layout/activity_internal_web_view_0", com.valratra.n18file.R.layout.activity_internal_web_view);
      sKeys.put("layout/activity_login_0", com.valratra.n18file.R.layout.activity_login);
      sKeys.put("layout/activity_login_menu_0", com.valratra.n18file.R.layout.activity_login_menu);
      // "layout/activity_main_0" maps to R.layout.activity_main. Feeding that id to getDataBinder
      // gives internal id 15 and, with a matching tag, an ActivityMainBindingImpl, so the two
      // directions round-trip.
      sKeys.put("layout/activity_main_0", com.valratra.n18file.R.layout.activity_main);
      sKeys.put("layout/activity_new_project_0", com.valratra.n18file.R.layout.activity_new_project);
      sKeys.put("layout/activity_search_0", com.valratra.n18file.R.layout.activity_search);
      sKeys.put("layout/activity_servey_0", com.valratra.n18file.R.layout.activity_servey);
      sKeys.put("layout/activity_servey_detail_0", com.valratra.n18file.R.layout.activity_servey_detail);
      sKeys.put("layout/activity_splash_0", com.valratra.n18file.R.layout.activity_splash);
      sKeys.put("layout/activity_trimmer_0", com.valratra.n18file.R.layout.activity_trimmer);
      sKeys.put("layout/activity_upload_status_0", com.valratra.n18file.R.layout.activity_upload_status);
      sKeys.put("layout/activity_video_tutorial_0", com.valratra.n18file.R.layout.activity_video_tutorial);
      sKeys.put("layout/activity_video_web_view_0", com.valratra.n18file.R.layout.activity_video_web_view);
      sKeys.put("layout/activity_view_upload_status_0", com.valratra.n18file.R.layout.activity_view_upload_status);
      sKeys.put("layout/add_videoto_bulletin_0", com.valratra.n18file.R.layout.add_videoto_bulletin);
      sKeys.put("layout/all_bulletin_item_0", com.valratra.n18file.R.layout.all_bulletin_item);
      sKeys.put("layout/auditlog_item_0", com.valratra.n18file.R.layout.auditlog_item);
      sKeys.put("layout/chat_fragment_0", com.valratra.n18file.R.layout.chat_fragment);
      sKeys.put("layout/compressview_video_item_0", com.valratra.n18file.R.layout.compressview_video_item);
      sKeys.put("layout/create_bulletin_0", com.valratra.n18file.R.layout.create_bulletin);
      sKeys.put("layout/create_bulletin_cell_0", com.valratra.n18file.R.layout.create_bulletin_cell);
      sKeys.put("layout/create_local_draft_list_0", com.valratra.n18file.R.layout.create_local_draft_list);
      sKeys.put("layout/dashboard_draft_item_0", com.valratra.n18file.R.layout.dashboard_draft_item);
      sKeys.put("layout/dashboard_filter_item_0", com.valratra.n18file.R.layout.dashboard_filter_item);
      sKeys.put("layout/dashboard_place_item_0", com.valratra.n18file.R.layout.dashboard_place_item);
      sKeys.put("layout/dialog_featureimage_size_0", com.valratra.n18file.R.layout.dialog_featureimage_size);
      sKeys.put("layout/dialog_pop_up_filebulletin_0", com.valratra.n18file.R.layout.dialog_pop_up_filebulletin);
      sKeys.put("layout/dialog_pop_up_gallery_camera_0", com.valratra.n18file.R.layout.dialog_pop_up_gallery_camera);
      sKeys.put("layout/dialog_pop_up_item_0", com.valratra.n18file.R.layout.dialog_pop_up_item);
      sKeys.put("layout/dialog_pop_up_location_alert_0", com.valratra.n18file.R.layout.dialog_pop_up_location_alert);
      sKeys.put("layout/dialog_pop_up_message_0", com.valratra.n18file.R.layout.dialog_pop_up_message);
      sKeys.put("layout/dialog_pop_up_story_type_0", com.valratra.n18file.R.layout.dialog_pop_up_story_type);
      sKeys.put("layout/draft_bulletin_item_0", com.valratra.n18file.R.layout.draft_bulletin_item);
      sKeys.put("layout/drawer_layout_0", com.valratra.n18file.R.layout.drawer_layout);
      sKeys.put("layout/edit_compressions_0", com.valratra.n18file.R.layout.edit_compressions);
      sKeys.put("layout/edit_profile_activity_0", com.valratra.n18file.R.layout.edit_profile_activity);
      sKeys.put("layout/editor_toolbar_header_0", com.valratra.n18file.R.layout.editor_toolbar_header);
      sKeys.put("layout/faq_item_adapter_0", com.valratra.n18file.R.layout.faq_item_adapter);
      // Last tag of the ids that getDataBinder routes to bucket 0. This map has no notion of
      // buckets: it maps straight to resource ids, and the order of puts has no effect on HashMap
      // lookups.
      sKeys.put("layout/fragment_bulletin_dashboard_0", com.valratra.n18file.R.layout.fragment_bulletin_dashboard);
      // First tag of bucket 1. Its resource id maps to internal id 51 in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_bulletin_preview_0", com.valratra.n18file.R.layout.fragment_bulletin_preview);
      sKeys.put("layout/fragment_bulletin_query_0", com.valratra.n18file.R.layout.fragment_bulletin_query);
      sKeys.put("layout/fragment_bulletin_tab_0", com.valratra.n18file.R.layout.fragment_bulletin_tab);
      sKeys.put("layout/fragment_chat_room_0", com.valratra.n18file.R.layout.fragment_chat_room);
      sKeys.put("layout/fragment_create_0", com.valratra.n18file.R.layout.fragment_create);
      sKeys.put("layout/fragment_dashboard_0", com.valratra.n18file.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_due_list_0", com.valratra.n18file.R.layout.fragment_due_list);
      sKeys.put("layout/fragment_network_error_0", com.valratra.n18file.R.layout.fragment_network_error);
      sKeys.put("layout/fragment_story_preview_0", com.valratra.n18file.R.layout.fragment_story_preview);
      sKeys.put("layout/fragment_text_story_draft_0", com.valratra.n18file.R.layout.fragment_text_story_draft);
      sKeys.put("layout/fragment_under_draft_0", com.valratra.n18file.R.layout.fragment_under_draft);
      sKeys.put("layout/fragment_under_review_0", com.valratra.n18file.R.layout.fragment_under_review);
      sKeys.put("layout/full_screen_image_activity_0", com.valratra.n18file.R.layout.full_screen_image_activity);
      sKeys.put("layout/home_fragment_0", com.valratra.n18file.R.layout.home_fragment);
      sKeys.put("layout/hyperlocal_main_layout_0", com.valratra.n18file.R.layout.hyperlocal_main_layout);
      sKeys.put("layout/intro_outro_cell_0", com.valratra.n18file.R.layout.intro_outro_cell);
      sKeys.put("layout/intro_outro_screen_0", com.valratra.n18file.R.layout.intro_outro_screen);
      sKeys.put("layout/item_bulletin_query_0", com.valratra.n18file.R.layout.item_bulletin_query);
      sKeys.put("layout/list_album_stories_0", com.valratra.n18file.R.layout.list_album_stories);
      sKeys.put("layout/list_album_stories_view_0", com.valratra.n18file.R.layout.list_album_stories_view);
      sKeys.put("layout/liveu_fragment_story_preview_0", com.valratra.n18file.R.layout.liveu_fragment_story_preview);
      sKeys.put("layout/main_bulletin_0", com.valratra.n18file.R.layout.main_bulletin);
      sKeys.put("layout/menu_item_0", com.valratra.n18file.R.layout.menu_item);
      sKeys.put("layout/metadata_rich_editor_caption_0", com.valratra.n18file.R.layout.metadata_rich_editor_caption);
      sKeys.put("layout/metadata_rich_editor_displayheadline_0", com.valratra.n18file.R.layout.metadata_rich_editor_displayheadline);
      sKeys.put("layout/metadata_rich_editor_excerpt_0", com.valratra.n18file.R.layout.metadata_rich_editor_excerpt);
      sKeys.put("layout/metadata_rich_editor_hashtag_0", com.valratra.n18file.R.layout.metadata_rich_editor_hashtag);
      sKeys.put("layout/metadata_rich_editor_headline_0", com.valratra.n18file.R.layout.metadata_rich_editor_headline);
      sKeys.put("layout/metadata_rich_editor_seokeywords_0", com.valratra.n18file.R.layout.metadata_rich_editor_seokeywords);
      sKeys.put("layout/metadata_rich_editor_title_0", com.valratra.n18file.R.layout.metadata_rich_editor_title);
      sKeys.put("layout/metadata_rich_editor_videocontent_0", com.valratra.n18file.R.layout.metadata_rich_editor_videocontent);
      sKeys.put("layout/metadata_rich_editor_videodetail_0", com.valratra.n18file.R.layout.metadata_rich_editor_videodetail);
      sKeys.put("layout/metadata_rich_editor_yttag_0", com.valratra.n18file.R.layout.metadata_rich_editor_yttag);
      sKeys.put("layout/nav_header_0", com.valratra.n18file.R.layout.nav_header);
      sKeys.put("layout/navigation_drawer_list_0", com.valratra.n18file.R.layout.navigation_drawer_list);
      sKeys.put("layout/preview_documents_item_0", com.valratra.n18file.R.layout.preview_documents_item);
      sKeys.put("layout/preview_photos_item_0", com.valratra.n18file.R.layout.preview_photos_item);
      sKeys.put("layout/preview_videos_item_0", com.valratra.n18file.R.layout.preview_videos_item);
      sKeys.put("layout/recent_videos_0", com.valratra.n18file.R.layout.recent_videos);
      sKeys.put("layout/recent_videos_cell_0", com.valratra.n18file.R.layout.recent_videos_cell);
      sKeys.put("layout/reject_error_icon_dialog_0", com.valratra.n18file.R.layout.reject_error_icon_dialog);
      sKeys.put("layout/reject_reason_dialog_0", com.valratra.n18file.R.layout.reject_reason_dialog);
      sKeys.put("layout/reject_story_dialog_0", com.valratra.n18file.R.layout.reject_story_dialog);
      // report_story_ and reportstory_ tags are distinct keys. A lookup for
      // "layout/reportstory_layout_0" is not one of them and returns 0.
      sKeys.put("layout/report_story_layout_0", com.valratra.n18file.R.layout.report_story_layout);
      sKeys.put("layout/report_story_livu_layout_0", com.valratra.n18file.R.layout.report_story_livu_layout);
      sKeys.put("layout/report_story_rich_editor_sections_0", com.valratra.n18file.R.layout.report_story_rich_editor_sections);
      sKeys.put("layout/report_story_source_flag_credit_0", com.valratra.n18file.R.layout.report_story_source_flag_credit);
      sKeys.put("layout/reportstory_document_item_0", com.valratra.n18file.R.layout.reportstory_document_item);
      sKeys.put("layout/reportstory_photos_item_0", com.valratra.n18file.R.layout.reportstory_photos_item);
      sKeys.put("layout/reportstory_spinner_subsections_0", com.valratra.n18file.R.layout.reportstory_spinner_subsections);
      sKeys.put("layout/reportstory_videos_item_0", com.valratra.n18file.R.layout.reportstory_videos_item);
      sKeys.put("layout/reset_password_activity_0", com.valratra.n18file.R.layout.reset_password_activity);
      sKeys.put("layout/rteditor_toolbar_0", com.valratra.n18file.R.layout.rteditor_toolbar);
      sKeys.put("layout/servey_item_adapter_0", com.valratra.n18file.R.layout.servey_item_adapter);
      // The key keeps the layout file name exactly as spelled, "test_actvivity", since the view's
      // tag is built from that file name and must match character for character.
      sKeys.put("layout/test_actvivity_0", com.valratra.n18file.R.layout.test_actvivity);
      sKeys.put("layout/tool_bar_0", com.valratra.n18file.R.layout.tool_bar);
      sKeys.put("layout/tool_bar_back_0", com.valratra.n18file.R.layout.tool_bar_back);
      sKeys.put("layout/tool_bar_next_0", com.valratra.n18file.R.layout.tool_bar_next);
      sKeys.put("layout/upload_list_layout_0", com.valratra.n18file.R.layout.upload_list_layout);
      sKeys.put("layout/upload_media_bottomsheet_layout_0", com.valratra.n18file.R.layout.upload_media_bottomsheet_layout);
      sKeys.put("layout/video_activity_0", com.valratra.n18file.R.layout.video_activity);
      sKeys.put("layout/video_tutorial_list_item_0", com.valratra.n18file.R.layout.video_tutorial_list_item);
      sKeys.put("layout/view_text_story_list_0", com.valratra.n18file.R.layout.view_text_story_list);
      sKeys.put("layout/view_upload_error_list_0", com.valratra.n18file.R.layout.view_upload_error_list);
      sKeys.put("layout/view_upload_status_list_0", com.valratra.n18file.R.layout.view_upload_status_list);
      // Last of the 116 entries, mirroring the last put in INTERNAL_LAYOUT_ID_LOOKUP and the last
      // case in internalGetViewDataBinding2. A new layout needs an entry in all three places.
      sKeys.put("layout/web_activity_0", com.valratra.n18file.R.layout.web_activity);
    }
  }
}
