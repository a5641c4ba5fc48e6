/*
 * Holds the REST endpoint paths the app calls. Only CONFIG_URL is built from BASE_URL. The other
 * paths are relative strings without a base, except BULLETIN_NOTIFICATION, which is a full URL on
 * a separate host. Most fields are non-final statics, so any code can reassign them at runtime,
 * and every later reader sees the new value.
 */
package com.valratra.n18file.network;

public class Urls {

    /**
     * Ends in a slash so relative paths join without an extra separator; for example, CONFIG_URL
     * becomes BASE_URL followed directly by config.
     */
    public static final String BASE_URL = "https://api.example/api/v1/";

    public static final String CONFIG_URL = BASE_URL + "config";

    public static String NOTIFICATION_BACKEND_URL = "notification_backend";

    public static String SIDEBAR = "sidebar";
    public static String HOMEPAGE = "post/add";
    public static String DASHBOARD = "dashboard";
    public static String SUBMIT = "post/insert";
    public static String SUBMIT_SUCCESS = "media-upload";
    /**
     * Ends in a question mark so query parameters can be appended directly.
     */
    public static String AUDITLOG = "audit-log-list?";
    public static String CMS_CATEGORY = "bulletin-cms-categories";

    public static String BULLETIN_INSERT = "bulletin/insert";
    /**
     * Paths with a trailing slash leave room for a segment appended directly after them.
     */
    public static String BULLETIN_EDIT = "bulletin/edit/";
    public static String BULLETIN_UPDATE = "bulletin/update/";
    public static String BULLETIN_CHECK_EDITLOCK = "bulletin/geteditlock/";
    public static String BULLETIN_EDITLOCK = "bulletin/editlock/";
    public static String BULLETIN_YT_STATUS_UPDATE = "youtube-status-update/";


    public static String BULLETIN_RESEND_YT = "post/publish-to-yt/";
    public static String BULLETIN_UPDATE_STATUS = "bulletin-post/update-status/";
    public static String BULLETIN_LOGIN = "user/login";
    public static String BULLETIN_LOGOUT = "logout";
    public static String BULLETIN_DASHBOARD = "bulletin-dashboard";
    public static String BULLETIN_ADDMESSAGE = "comment-approver/";
    /**
     * Absolute URL, unlike its neighbours, so no base should be prefixed to it.
     */
    public static String BULLETIN_NOTIFICATION = "http://notifications.example/notifications/device/add-token";
    public static String BULLETIN_SIDEBAR = "sidebar";

    public static String BULLETIN_APPROVAL = "bulletin-status-approval/all";
    public static String BULLETIN_APPROVAL_REJECTED = "bulletin-status-approval/rejected";
    public static String BULLETIN_REJECTED = "bulletin-status/rejected";
    public static String BULLETIN_CHATLIST = "chats";
    public static String BULLETIN_CHATMSGLIST = "comments/";
    /**
     * Ends in the s= parameter, so a search term appended directly becomes its value.
     */
    public static String BULLETIN_SEARCH_PUBLISH = "post-status/publish?s=";
    public static String BULLLETIN_UNDERREVIEW_PUBLISH = "post-status/under-review?s=";
    public static String BULLLETIN_CATEGORY = "bulletin-cms-categories";
    public static String BULLETIN_STATE_DISTRICT = "bulletin-district-state";
    public static String BULLETIN_REJECT_REASON_LIST = "reject-reason-list";
    public static String BULLETIN_DUE_LIST = "bulletin-due-list";

    public static String CHATLIST = "chats";
    public static String CHATMSGLIST = "comments/";
    public static String ADDMESSAGE = "comments/";
    public static String LOGIN = "user/login";
    public static String SEARCH_PUBLISH = "post-status/publish?s=";
    public static String UPDATE_TOKEN = "user/update-token";
    public static String UNDERREVIEW_PUBLISH = "post-status/under-review?s=";
    public static String REPORTER_NAME = "admin/hyperlocal-users-list";
    public static String LOGOUT = "logout";
    public static String UPDATEPROFILE = "user/update-profile";
    public static String EDITPROFILE = "user/details/";
    public static String SERVEYLIST = "get-user-servey-list";
    public static String FAQLIST = "get-all-faqs";
    public static String POST_FEEDBACK = "post-feedback";
    public static String RESET_PASSWORD = "reset-password";
    public static String BULLLETIN_MEDIA_DELETE = "delete/media";
    public static String BULLLETIN_PHOTO_GALLERY_DELETE = "delete/photo-gallery";

    public static String DELETE_POST = "post/delete/";
    public static String POST_LIVEULIST = "media/liveulist";
    public static String DRAFT_POSTID = "process/media";


    /**
     * Copied from CHATLIST once, when the class loads; reassigning CHATLIST later does not change
     * it, and this field can be reassigned on its own.
     */
    public static String FINAL_CHAT_URL = CHATLIST;
}
