package com.valratra.n18file.preview.data;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.valratra.n18file.hyperlocal.model.BulletinMainModel;

/**
 * Room DAO implementation that maps one bulletin_table row onto a BulletinMainModel. Every column
 * of the table is read, and JSON-like columns go through ProductTypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  // Database that every query in this DAO runs against.
  private final RoomDatabase __db;

  // Returns the first row whose creation_time and bulletin_id both match, or null if no row
  // matches. A null createdat never matches any row, so it also returns null.
  @Override
  public BulletinMainModel getBulletinDraft(int bulletinId, String createdat) {
    // The placeholder order is creation_time then bulletin_id, the reverse of the parameter order.
    // The bind indexes below must keep to this order, or each value is compared against the wrong
    // column.
    final String _sql = "SELECT * FROM bulletin_table WHERE creation_time = ? AND bulletin_id = ?";
    // The statement comes from a shared pool and is sized for exactly two arguments. It is handed
    // back in the finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null createdat binds SQL NULL. "creation_time = NULL" is never true in SQLite, so a null
    // argument finds no row rather than rows with a NULL creation_time.
    if (createdat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdat);
    }
    _argIndex = 2;
    // The int id is widened to a long for binding. Any int value binds without loss.
    _statement.bindLong(_argIndex, bulletinId);
    // This query blocks the calling thread. Room rejects it when the caller is inside a suspending
    // transaction, so coroutine callers need a non-transactional context.
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, so once started it can't be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before any row is read. If a column is renamed or missing,
      // this throws IllegalArgumentException even when no row would have matched. The finally
      // block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfBulletinId = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_id");
      final int _cursorIndexOfBulletinType = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_type");
      final int _cursorIndexOfBulletinTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_types");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
      final int _cursorIndexOfCmsAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_auto_id");
      final int _cursorIndexOfConcern = CursorUtil.getColumnIndexOrThrow(_cursor, "concern");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEnglishTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "english_title");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
      final int _cursorIndexOfSeoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "seo_description");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLocationAutoDetected = CursorUtil.getColumnIndexOrThrow(_cursor, "locationAutoDetected");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
      final int _cursorIndexOfParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfSetas = CursorUtil.getColumnIndexOrThrow(_cursor, "setas");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfVideoContent = CursorUtil.getColumnIndexOrThrow(_cursor, "video_content");
      final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "video_quality");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
      final int _cursorIndexOfMetadataFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "metadataFilled");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfEditedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "edited_by");
      final int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tags");
      final int _cursorIndexOfHashTagsS = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tags_s");
      final int _cursorIndexOfYtTags = CursorUtil.getColumnIndexOrThrow(_cursor, "yt_tags");
      final int _cursorIndexOfYtTagsS = CursorUtil.getColumnIndexOrThrow(_cursor, "yt_tags_s");
      final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
      final int _cursorIndexOfCat = CursorUtil.getColumnIndexOrThrow(_cursor, "cat");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfFeatureImg = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_img");
      final int _cursorIndexOfIsTextStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isTextStory");
      final int _cursorIndexOfImgCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "img_caption");
      final int _cursorIndexOfImgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "img_source");
      final int _cursorIndexOfDisplayHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "display_headline");
      final int _cursorIndexOfSendToYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "send_to_youtube");
      final int _cursorIndexOfEditlockUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "editlock_user_id");
      final int _cursorIndexOfEditlockDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "editlock_datetime");
      final int _cursorIndexOfAddmoreMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "addmore_media");
      final int _cursorIndexOfViolationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_count");
      final int _cursorIndexOfModrationWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "modration_web_url");
      final int _cursorIndexOfOrchestratorResponseVideoT = CursorUtil.getColumnIndexOrThrow(_cursor, "orchestrator_response_video_t");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "project_name");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "aspect_ratio");
      final int _cursorIndexOfSocialImgS = CursorUtil.getColumnIndexOrThrow(_cursor, "social_img_s");
      final int _cursorIndexOfVideoDetailFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDetail_filename");
      final int _cursorIndexOfVideoDetailDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDetail_duration");
      final int _cursorIndexOfVideoDetailWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDetail_width");
      final int _cursorIndexOfVideoDetailHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDetail_height");
      final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitted");
      final int _cursorIndexOfErrorResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "errorResponse");
      final int _cursorIndexOfProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "processStatus");
      final int _cursorIndexOfAlbumStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlbumStory");
      final int _cursorIndexOfPhotoGalleryJsonSs = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_json_ss");
      final int _cursorIndexOfPhotoGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery");
      final int _cursorIndexOfFinalSubmitCall = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalSubmitCalled");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      // Declared final with no initialiser, so both branches below must assign it exactly once.
      final BulletinMainModel _result;
      // Only the first row is read. If several rows share the same creation_time and bulletin_id,
      // the rest are ignored. With no ORDER BY, which of them comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new BulletinMainModel();
        // Primitive int columns such as _id, author, bulletin_id, chat_count, post_id,
        // locationAutoDetected and metadataFilled have no isNull check. A NULL stored there is
        // read through getInt and can't come back as null.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final int _tmpAuthor;
        _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final int _tmpBulletin_id;
        _tmpBulletin_id = _cursor.getInt(_cursorIndexOfBulletinId);
        _result.setBulletin_id(_tmpBulletin_id);
        final String _tmpBulletin_type;
        _tmpBulletin_type = _cursor.getString(_cursorIndexOfBulletinType);
        _result.setBulletin_type(_tmpBulletin_type);
        final String _tmpBulletin_types;
        _tmpBulletin_types = _cursor.getString(_cursorIndexOfBulletinTypes);
        _result.setBulletin_types(_tmpBulletin_types);
        // Raw column text goes to a converter unchanged, and may be null when the column is NULL.
        // Each converter decides what a null or unparsable string becomes.
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCategories);
        _result.setCategories(ProductTypeConverters.stringToBulletinCategory(_tmp_2));
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final int _tmpChat_count;
        _tmpChat_count = _cursor.getInt(_cursorIndexOfChatCount);
        _result.setChat_count(_tmpChat_count);
        final String _tmpCms_auto_id;
        _tmpCms_auto_id = _cursor.getString(_cursorIndexOfCmsAutoId);
        _result.setCms_auto_id(_tmpCms_auto_id);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfConcern);
        _result.setConcern(ProductTypeConverters.stringToBulletinConcern(_tmp_3));
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpCredits;
        _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
        _result.setCredits(_tmpCredits);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpEnglish_title;
        _tmpEnglish_title = _cursor.getString(_cursorIndexOfEnglishTitle);
        _result.setEnglish_title(_tmpEnglish_title);
        final String _tmpExcerpt;
        _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
        _result.setExcerpt(_tmpExcerpt);
        final String _tmpSeo_description;
        _tmpSeo_description = _cursor.getString(_cursorIndexOfSeoDescription);
        _result.setSeo_description(_tmpSeo_description);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _result.setFeedback(_tmpFeedback);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _result.setDistrict(_tmpDistrict);
        final String _tmpFileto;
        _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
        _result.setFileto(_tmpFileto);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final int _tmpLocationAutoDetected;
        _tmpLocationAutoDetected = _cursor.getInt(_cursorIndexOfLocationAutoDetected);
        _result.setLocationAutoDetected(_tmpLocationAutoDetected);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final String _tmpNews_type;
        _tmpNews_type = _cursor.getString(_cursorIndexOfNewsType);
        _result.setNews_type(_tmpNews_type);
        final String _tmpParent_category;
        _tmpParent_category = _cursor.getString(_cursorIndexOfParentCategory);
        _result.setParent_category(_tmpParent_category);
        final int _tmpPost_id;
        _tmpPost_id = _cursor.getInt(_cursorIndexOfPostId);
        _result.setPost_id(_tmpPost_id);
        final String _tmpPost_status;
        _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
        _result.setPost_status(_tmpPost_status);
        final String _tmpPost_type;
        _tmpPost_type = _cursor.getString(_cursorIndexOfPostType);
        _result.setPost_type(_tmpPost_type);
        final String _tmpSetas;
        _tmpSetas = _cursor.getString(_cursorIndexOfSetas);
        _result.setSetas(_tmpSetas);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdated_at(_tmpUpdated_at);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpVideo_content;
        _tmpVideo_content = _cursor.getString(_cursorIndexOfVideoContent);
        _result.setVideo_content(_tmpVideo_content);
        final String _tmpVideo_quality;
        _tmpVideo_quality = _cursor.getString(_cursorIndexOfVideoQuality);
        _result.setVideo_quality(_tmpVideo_quality);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfVideoPath);
        _result.setVideo_path(ProductTypeConverters.stringToBulletinVideoPath(_tmp_4));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMedia);
        _result.setMedia(ProductTypeConverters.stringToList(_tmp_5));
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLocalMedia);
        _result.setLocalMedia(ProductTypeConverters.stringToUploadMedia(_tmp_6));
        final int _tmpMetadataFilled;
        _tmpMetadataFilled = _cursor.getInt(_cursorIndexOfMetadataFilled);
        _result.setMetadataFilled(_tmpMetadataFilled);
        // Nullable integer columns are checked with isNull first, so a stored NULL stays null and
        // is never confused with 0. The same pattern is used for editlock_user_id, violation_count
        // and the three videoDetail size columns.
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.setMessage(_tmpMessage);
        final String _tmpImg_url;
        _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
        _result.setImg_url(_tmpImg_url);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfUser);
        _result.setUser(ProductTypeConverters.stringToBulletinUser(_tmp_7));
        final String _tmpEdited_by;
        _tmpEdited_by = _cursor.getString(_cursorIndexOfEditedBy);
        _result.setEdited_by(_tmpEdited_by);
        final String _tmpHash_tags;
        _tmpHash_tags = _cursor.getString(_cursorIndexOfHashTags);
        _result.setHash_tags(_tmpHash_tags);
        final String _tmpHash_tags_s;
        _tmpHash_tags_s = _cursor.getString(_cursorIndexOfHashTagsS);
        _result.setHash_tags_s(_tmpHash_tags_s);
        final String _tmpYt_tags;
        _tmpYt_tags = _cursor.getString(_cursorIndexOfYtTags);
        _result.setYt_tags(_tmpYt_tags);
        final String _tmpYt_tags_s;
        _tmpYt_tags_s = _cursor.getString(_cursorIndexOfYtTagsS);
        _result.setYt_tags_s(_tmpYt_tags_s);
        final String _tmpBulletin_time;
        _tmpBulletin_time = _cursor.getString(_cursorIndexOfBulletinTime);
        _result.setBulletin_time(_tmpBulletin_time);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfCat);
        _result.setCat(ProductTypeConverters.stringToSelectedCategory(_tmp_8));
        final String _tmpCreation_time;
        _tmpCreation_time = _cursor.getString(_cursorIndexOfCreationTime);
        _result.setCreation_time(_tmpCreation_time);
        final String _tmpFeature_img;
        _tmpFeature_img = _cursor.getString(_cursorIndexOfFeatureImg);
        _result.setFeature_img(_tmpFeature_img);
        // Boolean flags are stored as integers and read in three states. NULL gives null, 0 gives
        // false, and any other value gives true. For example, a stored 2 or -1 reads as true.
        final Boolean _tmpIsTextStory;
        // The Integer step keeps a NULL column as null instead of letting it collapse to false.
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsTextStory)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsTextStory);
        }
        _tmpIsTextStory = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setTextStory(_tmpIsTextStory);
        final String _tmpImg_caption;
        _tmpImg_caption = _cursor.getString(_cursorIndexOfImgCaption);
        _result.setImg_caption(_tmpImg_caption);
        final String _tmpImg_source;
        _tmpImg_source = _cursor.getString(_cursorIndexOfImgSource);
        _result.setImg_source(_tmpImg_source);
        final String _tmpDisplay_headline;
        _tmpDisplay_headline = _cursor.getString(_cursorIndexOfDisplayHeadline);
        _result.setDisplay_headline(_tmpDisplay_headline);
        final String _tmpSend_to_youtube;
        _tmpSend_to_youtube = _cursor.getString(_cursorIndexOfSendToYoutube);
        _result.setSend_to_youtube(_tmpSend_to_youtube);
        // The edit-lock owner is kept as Integer so that "no lock holder" (NULL) stays distinct
        // from a user id of 0.
        final Integer _tmpEditlock_user_id;
        if (_cursor.isNull(_cursorIndexOfEditlockUserId)) {
          _tmpEditlock_user_id = null;
        } else {
          _tmpEditlock_user_id = _cursor.getInt(_cursorIndexOfEditlockUserId);
        }
        _result.setEditlock_user_id(_tmpEditlock_user_id);
        final String _tmpEditlock_datetime;
        _tmpEditlock_datetime = _cursor.getString(_cursorIndexOfEditlockDatetime);
        _result.setEditlock_datetime(_tmpEditlock_datetime);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfAddmoreMedia);
        _result.setAddmore_media(ProductTypeConverters.stringToMultiMedia(_tmp_10));
        // A NULL violation_count stays null rather than reading as zero, so callers can tell
        // "unknown" from "none".
        final Integer _tmpViolation_count;
        if (_cursor.isNull(_cursorIndexOfViolationCount)) {
          _tmpViolation_count = null;
        } else {
          _tmpViolation_count = _cursor.getInt(_cursorIndexOfViolationCount);
        }
        _result.setViolation_count(_tmpViolation_count);
        final String _tmpModration_web_url;
        _tmpModration_web_url = _cursor.getString(_cursorIndexOfModrationWebUrl);
        _result.setModration_web_url(_tmpModration_web_url);
        final String _tmpOrchestrator_response_video_t;
        _tmpOrchestrator_response_video_t = _cursor.getString(_cursorIndexOfOrchestratorResponseVideoT);
        _result.setOrchestrator_response_video_t(_tmpOrchestrator_response_video_t);
        final String _tmpProject_name;
        _tmpProject_name = _cursor.getString(_cursorIndexOfProjectName);
        _result.setProject_name(_tmpProject_name);
        final String _tmpAspect_ratio;
        _tmpAspect_ratio = _cursor.getString(_cursorIndexOfAspectRatio);
        _result.setAspect_ratio(_tmpAspect_ratio);
        final String _tmpSocial_img_s;
        _tmpSocial_img_s = _cursor.getString(_cursorIndexOfSocialImgS);
        _result.setSocial_img_s(_tmpSocial_img_s);
        final String _tmpVideoDetail_filename;
        _tmpVideoDetail_filename = _cursor.getString(_cursorIndexOfVideoDetailFilename);
        _result.setVideoDetail_filename(_tmpVideoDetail_filename);
        // The duration, width and height columns are each nullable on their own. A row can carry a
        // filename with some or all of these still null.
        final Integer _tmpVideoDetail_duration;
        if (_cursor.isNull(_cursorIndexOfVideoDetailDuration)) {
          _tmpVideoDetail_duration = null;
        } else {
          _tmpVideoDetail_duration = _cursor.getInt(_cursorIndexOfVideoDetailDuration);
        }
        _result.setVideoDetail_duration(_tmpVideoDetail_duration);
        final Integer _tmpVideoDetail_width;
        if (_cursor.isNull(_cursorIndexOfVideoDetailWidth)) {
          _tmpVideoDetail_width = null;
        } else {
          _tmpVideoDetail_width = _cursor.getInt(_cursorIndexOfVideoDetailWidth);
        }
        _result.setVideoDetail_width(_tmpVideoDetail_width);
        final Integer _tmpVideoDetail_height;
        if (_cursor.isNull(_cursorIndexOfVideoDetailHeight)) {
          _tmpVideoDetail_height = null;
        } else {
          _tmpVideoDetail_height = _cursor.getInt(_cursorIndexOfVideoDetailHeight);
        }
        _result.setVideoDetail_height(_tmpVideoDetail_height);
        // isSubmitted follows the same three-state rule as isTextStory: NULL is null, 0 is false,
        // anything else is true.
        final Boolean _tmpIsSubmitted;
        final Integer _tmp_11;
        if (_cursor.isNull(_cursorIndexOfSubmitted)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfSubmitted);
        }
        _tmpIsSubmitted = _tmp_11 == null ? null : _tmp_11 != 0;
        _result.setSubmitted(_tmpIsSubmitted);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfErrorResponse);
        _result.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_tmp_12));
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfProcessStatus);
        _result.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_tmp_13));
        // isAlbumStory follows the same three-state rule: NULL is null, 0 is false, anything else
        // is true.
        final Boolean _tmpIsAlbumStory;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAlbumStory)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfAlbumStory);
        }
        _tmpIsAlbumStory = _tmp_14 == null ? null : _tmp_14 != 0;
        _result.setAlbumStory(_tmpIsAlbumStory);
        // photo_gallery_json_ss and photo_gallery both go through stringToAlbumStory, so the two
        // columns must hold text in the same format.
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfPhotoGalleryJsonSs);
        _result.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_tmp_15));
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfPhotoGallery);
        _result.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_tmp_16));
        // isFinalSubmitCalled follows the same three-state rule: NULL is null, 0 is false,
        // anything else is true.
        final Boolean _tmpIsFinalSubmitCalled;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfFinalSubmitCall)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfFinalSubmitCall);
        }
        _tmpIsFinalSubmitCalled = _tmp_17 == null ? null : _tmp_17 != 0;
        _result.setFinalSubmitCalled(_tmpIsFinalSubmitCalled);
        // The permalink column is decoded with stringToPermalink1.
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfPermalink);
        _result.setPermalink(ProductTypeConverters.stringToPermalink1(_tmp_18));
      } else {
        // No matching row gives null rather than an empty model, so every caller must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
