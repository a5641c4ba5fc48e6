package com.valratra.n18file.preview.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.valratra.n18file.hyperlocal.model.BulletinMainModel;
import java.util.concurrent.Callable;

/**
 * Reads bulletin rows through __db. Every query in this class targets bulletin_table and maps the
 * row onto BulletinMainModel.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

  /*
   * Observes a single draft bulletin by its id, reading its row from bulletin_table
   * and mapping the columns onto a BulletinMainModel (null when no row matches).
   */
  @Override
  public LiveData<BulletinMainModel> getDraftBulletinById(final int bulletinId) {
    // SELECT * makes the result follow the table's current columns. The index lookups below tie
    // this method to the exact names used here.
    final String _sql = "SELECT * FROM bulletin_table WHERE _id = ?";
    // The query has one bind slot, and it is filled below before the LiveData is created. Every
    // later run re-executes with the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices start at 1, matching the single ? in the SQL.
    int _argIndex = 1;
    // The int id is widened to long for binding, so every int value binds exactly.
    _statement.bindLong(_argIndex, bulletinId);
    // The tracker watches the whole bulletin_table, so a write to any row re-runs this query, not
    // only writes to the row with this id. The false argument means the query is not wrapped in a
    // transaction. Only one table is listed, so changes elsewhere never trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bulletin_table"}, false, new Callable<BulletinMainModel>() {
      @Override
      public BulletinMainModel call() throws Exception {
        // The query runs against __db on each LiveData refresh, with no cancellation signal
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indices are resolved before moveToFirst. If a named column is missing from
          // bulletin_table, getColumnIndexOrThrow throws even when no row matches the id. Renaming
          // or dropping any of these columns breaks this read. Extra columns picked up by SELECT *
          // are simply ignored.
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
          final int _cursorIndexOfSeodescription = CursorUtil.getColumnIndexOrThrow(_cursor, "seo_description");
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
          final int _cursorIndexOfTextStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isTextStory");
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
          // Declared final and assigned exactly once on each branch, so the method returns either
          // a fully populated model or null.
          final BulletinMainModel _result;
          // Only the first row is read. If no row has this _id, the LiveData emits null rather
          // than an empty model, so observers must handle null.
          if(_cursor.moveToFirst()) {
            _result = new BulletinMainModel();
            // Plain int fields such as _id, author, bulletin_id, chat_count, post_id,
            // locationAutoDetected and metadataFilled are read with getInt and no null check. Only
            // the Integer and Boolean fields below can come back as null.
            _result.set_id(_cursor.getInt(_cursorIndexOfId));
            _result.setAuthor(_cursor.getInt(_cursorIndexOfAuthor));
            _result.setBulletin_id(_cursor.getInt(_cursorIndexOfBulletinId));
            _result.setBulletin_type(_cursor.getString(_cursorIndexOfBulletinType));
            _result.setBulletin_types(_cursor.getString(_cursorIndexOfBulletinTypes));
            // Structured fields are stored as text and rebuilt through ProductTypeConverters. Each
            // setter here must use the converter that matches the one used when the column was
            // written.
            _result.setCategories(ProductTypeConverters.stringToBulletinCategory(_cursor.getString(_cursorIndexOfCategories)));
            _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _result.setChat_count(_cursor.getInt(_cursorIndexOfChatCount));
            _result.setCms_auto_id(_cursor.getString(_cursorIndexOfCmsAutoId));
            _result.setConcern(ProductTypeConverters.stringToBulletinConcern(_cursor.getString(_cursorIndexOfConcern)));
            _result.setCreated_at(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setCredits(_cursor.getString(_cursorIndexOfCredits));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setEnglish_title(_cursor.getString(_cursorIndexOfEnglishTitle));
            _result.setExcerpt(_cursor.getString(_cursorIndexOfExcerpt));
            _result.setSeo_description(_cursor.getString(_cursorIndexOfSeodescription));
            _result.setFeedback(_cursor.getString(_cursorIndexOfFeedback));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
            _result.setFileto(_cursor.getString(_cursorIndexOfFileto));
            _result.setFlag(_cursor.getString(_cursorIndexOfFlag));
            _result.setTags(_cursor.getString(_cursorIndexOfTags));
            _result.setLocationAutoDetected(_cursor.getInt(_cursorIndexOfLocationAutoDetected));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _result.setNews_type(_cursor.getString(_cursorIndexOfNewsType));
            _result.setParent_category(_cursor.getString(_cursorIndexOfParentCategory));
            _result.setPost_id(_cursor.getInt(_cursorIndexOfPostId));
            _result.setPost_status(_cursor.getString(_cursorIndexOfPostStatus));
            _result.setPost_type(_cursor.getString(_cursorIndexOfPostType));
            _result.setSetas(_cursor.getString(_cursorIndexOfSetas));
            _result.setSource(_cursor.getString(_cursorIndexOfSource));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setUpdated_at(_cursor.getString(_cursorIndexOfUpdatedAt));
            _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
            _result.setVideo_content(_cursor.getString(_cursorIndexOfVideoContent));
            _result.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
            _result.setVideo_path(ProductTypeConverters.stringToBulletinVideoPath(_cursor.getString(_cursorIndexOfVideoPath)));
            _result.setMedia(ProductTypeConverters.stringToList(_cursor.getString(_cursorIndexOfMedia)));
            _result.setLocalMedia(ProductTypeConverters.stringToUploadMedia(_cursor.getString(_cursorIndexOfLocalMedia)));
            _result.setMetadataFilled(_cursor.getInt(_cursorIndexOfMetadataFilled));
            // Status is read as a nullable Integer. Calling getInt on a NULL column would return a
            // number, making "no status" look like a real value. The same isNull guard is applied
            // below to editlock_user_id, violation_count and the videoDetail size fields.
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _result.setImg_url(_cursor.getString(_cursorIndexOfImgUrl));
            _result.setUser(ProductTypeConverters.stringToBulletinUser(_cursor.getString(_cursorIndexOfUser)));
            _result.setEdited_by(_cursor.getString(_cursorIndexOfEditedBy));
            _result.setHash_tags(_cursor.getString(_cursorIndexOfHashTags));
            _result.setHash_tags_s(_cursor.getString(_cursorIndexOfHashTagsS));
            _result.setYt_tags(_cursor.getString(_cursorIndexOfYtTags));
            _result.setYt_tags_s(_cursor.getString(_cursorIndexOfYtTagsS));
            _result.setBulletin_time(_cursor.getString(_cursorIndexOfBulletinTime));
            _result.setCat(ProductTypeConverters.stringToSelectedCategory(_cursor.getString(_cursorIndexOfCat)));
            _result.setCreation_time(_cursor.getString(_cursorIndexOfCreationTime));
            _result.setFeature_img(_cursor.getString(_cursorIndexOfFeatureImg));
            final Boolean _tmpTextStory;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTextStory)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTextStory);
            }
            // Booleans are stored as integers and keep three states. NULL becomes null, 0 becomes
            // false, and any other value becomes true, so both 1 and 2 read as true. The same
            // mapping is used for isSubmitted, isAlbumStory and isFinalSubmitCalled.
            _tmpTextStory = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setTextStory(_tmpTextStory);
            _result.setImg_caption(_cursor.getString(_cursorIndexOfImgCaption));
            _result.setImg_source(_cursor.getString(_cursorIndexOfImgSource));
            _result.setDisplay_headline(_cursor.getString(_cursorIndexOfDisplayHeadline));
            _result.setSend_to_youtube(_cursor.getString(_cursorIndexOfSendToYoutube));
            final Integer _tmpEditlock_user_id;
            if (_cursor.isNull(_cursorIndexOfEditlockUserId)) {
              _tmpEditlock_user_id = null;
            } else {
              _tmpEditlock_user_id = _cursor.getInt(_cursorIndexOfEditlockUserId);
            }
            _result.setEditlock_user_id(_tmpEditlock_user_id);
            _result.setEditlock_datetime(_cursor.getString(_cursorIndexOfEditlockDatetime));
            _result.setAddmore_media(ProductTypeConverters.stringToMultiMedia(_cursor.getString(_cursorIndexOfAddmoreMedia)));
            final Integer _tmpViolation_count;
            if (_cursor.isNull(_cursorIndexOfViolationCount)) {
              _tmpViolation_count = null;
            } else {
              _tmpViolation_count = _cursor.getInt(_cursorIndexOfViolationCount);
            }
            _result.setViolation_count(_tmpViolation_count);
            _result.setModration_web_url(_cursor.getString(_cursorIndexOfModrationWebUrl));
            _result.setOrchestrator_response_video_t(_cursor.getString(_cursorIndexOfOrchestratorResponseVideoT));
            _result.setProject_name(_cursor.getString(_cursorIndexOfProjectName));
            _result.setAspect_ratio(_cursor.getString(_cursorIndexOfAspectRatio));
            _result.setSocial_img_s(_cursor.getString(_cursorIndexOfSocialImgS));
            _result.setVideoDetail_filename(_cursor.getString(_cursorIndexOfVideoDetailFilename));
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
            final Boolean _tmpIsSubmitted;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSubmitted)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfSubmitted);
            }
            _tmpIsSubmitted = _tmp_9 == null ? null : _tmp_9 != 0;
            _result.setSubmitted(_tmpIsSubmitted);
            _result.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_cursor.getString(_cursorIndexOfErrorResponse)));
            _result.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_cursor.getString(_cursorIndexOfProcessStatus)));
            final Boolean _tmpIsAlbumStory;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAlbumStory)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfAlbumStory);
            }
            _tmpIsAlbumStory = _tmp_12 == null ? null : _tmp_12 != 0;
            _result.setAlbumStory(_tmpIsAlbumStory);
            // Both photo_gallery_json_ss and photo_gallery go through the same stringToAlbumStory
            // converter, so both columns hold the same serialized form.
            _result.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGalleryJsonSs)));
            _result.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGallery)));
            final Boolean _tmpIsFinalSubmitCalled;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFinalSubmitCall)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfFinalSubmitCall);
            }
            _tmpIsFinalSubmitCalled = _tmp_15 == null ? null : _tmp_15 != 0;
            _result.setFinalSubmitCalled(_tmpIsFinalSubmitCalled);
            // The permalink column is decoded with stringToPermalink1, not a generic string read.
            _result.setPermalink(ProductTypeConverters.stringToPermalink1(_cursor.getString(_cursorIndexOfPermalink)));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is garbage collected, not after each
        // query. The LiveData runs call() again every time bulletin_table changes and reuses the
        // same bound statement. Releasing it earlier would hand it back to Room's pool while later
        // runs still need it.
        _statement.release();
      }
    });
  }
}
