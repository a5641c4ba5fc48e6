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
 * Room data access implementation that maps one row of bulletin_table onto a BulletinMainModel.
 * Column names here must match the table exactly, or every read fails at the column lookup below.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<BulletinMainModel> getRecord(String postId) {
    final String _sql = "SELECT * FROM bulletin_table WHERE post_id = ?";
    // The statement has a single argument slot and is bound once. Every later re-run of the query
    // reuses this same bound statement, so it must not be released until the callable below is
    // collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null postId is bound as SQL NULL. "post_id = NULL" is never true in SQL, so a null id
    // always yields a null record rather than the rows whose post_id is NULL.
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    // Only changes to the listed table trigger a re-query. The false flag runs the query outside a
    // transaction. If this query ever reads another table, that table must be added to the list,
    // or updates to it will not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bulletin_table"}, false, new Callable<BulletinMainModel>() {
      @Override
      public BulletinMainModel call() throws Exception {
        // Called on a background thread each time the table is invalidated. A fresh cursor is
        // opened per run and closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name on every run. A missing column throws instead of
          // returning -1, so a schema that lacks any column listed here fails the whole load.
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
          final int _cursorIndexOfIsSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitted");
          final int _cursorIndexOfErrorResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "errorResponse");
          final int _cursorIndexOfProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "processStatus");
          final int _cursorIndexOfIsAlbumStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlbumStory");
          final int _cursorIndexOfPhotoGalleryJsonSs = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_json_ss");
          final int _cursorIndexOfPhotoGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery");
          final int _cursorIndexOfIsFinalSubmitCalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalSubmitCalled");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final BulletinMainModel _result;
          // Only the first row is used. If several rows share a post_id, which one is returned is
          // not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new BulletinMainModel();
            // Primitive int fields are read with getInt and no NULL check, unlike the Integer
            // fields further down, which keep NULL as null.
            _result.set_id(_cursor.getInt(_cursorIndexOfId));
            _result.setAuthor(_cursor.getInt(_cursorIndexOfAuthor));
            _result.setBulletin_id(_cursor.getInt(_cursorIndexOfBulletinId));
            _result.setBulletin_type(_cursor.getString(_cursorIndexOfBulletinType));
            _result.setBulletin_types(_cursor.getString(_cursorIndexOfBulletinTypes));
            // Structured fields are stored as strings and rebuilt through ProductTypeConverters.
            // How a NULL or malformed stored value is treated depends on each converter, and an
            // exception there aborts this load.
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
            _result.setSeo_description(_cursor.getString(_cursorIndexOfSeoDescription));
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
            // post_id is read back as an int, although the lookup binds it as a String.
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
            // status is nullable, so NULL is kept as null instead of collapsing to 0.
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
            // Booleans are stored as integers. NULL maps to null, 0 maps to false, and any other
            // value maps to true. For example, a stored 2 reads back as true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsTextStory)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsTextStory);
            }
            _result.setTextStory(_tmp == null ? null : _tmp != 0);
            _result.setImg_caption(_cursor.getString(_cursorIndexOfImgCaption));
            _result.setImg_source(_cursor.getString(_cursorIndexOfImgSource));
            _result.setDisplay_headline(_cursor.getString(_cursorIndexOfDisplayHeadline));
            _result.setSend_to_youtube(_cursor.getString(_cursorIndexOfSendToYoutube));
            // The edit-lock user id keeps NULL distinct from 0, so an unlocked record can be told
            // apart from user 0.
            final Integer _tmpEditlock_user_id;
            if (_cursor.isNull(_cursorIndexOfEditlockUserId)) {
              _tmpEditlock_user_id = null;
            } else {
              _tmpEditlock_user_id = _cursor.getInt(_cursorIndexOfEditlockUserId);
            }
            _result.setEditlock_user_id(_tmpEditlock_user_id);
            _result.setEditlock_datetime(_cursor.getString(_cursorIndexOfEditlockDatetime));
            _result.setAddmore_media(ProductTypeConverters.stringToMultiMedia(_cursor.getString(_cursorIndexOfAddmoreMedia)));
            // A NULL violation count stays null rather than reading as zero violations.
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
            // The video width, height and duration columns each keep NULL as null. A missing
            // dimension therefore never shows up as 0.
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
            // The same NULL, zero and nonzero mapping as isTextStory applies to isSubmitted.
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsSubmitted)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSubmitted);
            }
            _result.setSubmitted(_tmp_1 == null ? null : _tmp_1 != 0);
            _result.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_cursor.getString(_cursorIndexOfErrorResponse)));
            _result.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_cursor.getString(_cursorIndexOfProcessStatus)));
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsAlbumStory)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlbumStory);
            }
            _result.setAlbumStory(_tmp_2 == null ? null : _tmp_2 != 0);
            // photo_gallery_json_ss and photo_gallery are decoded with the same converter, so both
            // must hold the same serialized shape.
            _result.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGalleryJsonSs)));
            _result.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGallery)));
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsFinalSubmitCalled)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsFinalSubmitCalled);
            }
            // The same NULL, zero and nonzero mapping applies to isFinalSubmitCalled.
            _result.setFinalSubmitCalled(_tmp_3 == null ? null : _tmp_3 != 0);
            _result.setPermalink(ProductTypeConverters.stringToPermalink1(_cursor.getString(_cursorIndexOfPermalink)));
          } else {
            // A missing row becomes a null emission, not an exception, so observers must handle
            // null.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }

      // The shared statement goes back to Room's pool only when this callable is
      // garbage-collected. Releasing it after a single run would break the later re-queries that
      // reuse its bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
