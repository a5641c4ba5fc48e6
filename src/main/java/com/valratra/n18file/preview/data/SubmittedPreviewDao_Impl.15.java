package com.valratra.n18file.preview.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valratra.n18file.hyperlocal.model.BulletinMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation. It reads bulletin_table and writes submitted_story_table, all through
 * __db.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;


  @Override
  public LiveData<List<BulletinMainModel>> getAllTextStoryData(boolean isTextStory, String project_name) {
    final String _sql = "SELECT * FROM bulletin_table WHERE isTextStory = ? AND project_name != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isTextStory ? 1 : 0);
    _argIndex = 2;
    // A null project_name binds SQL NULL, and "project_name != NULL" is never true in SQLite, so
    // the LiveData then emits an empty list. For the same reason, rows whose project_name is NULL
    // never match any argument.
    if (project_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, project_name);
    }
    // Room reruns call() off the main thread whenever bulletin_table is invalidated. Only that
    // table is watched, so writes to any other table do not refresh this list. The false flag
    // means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bulletin_table"}, false, new Callable<List<BulletinMainModel>>() {
      @Override
      public List<BulletinMainModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, not once per row. getColumnIndexOrThrow
          // fails the whole query if any named column is absent, so every name string here must
          // match a column of bulletin_table.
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
          // The list is sized to the row count up front. No matching rows gives an empty list,
          // never null.
          final List<BulletinMainModel> _result = new ArrayList<BulletinMainModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BulletinMainModel _item;
            _item = new BulletinMainModel();
            // Plain int fields are read with getInt and no isNull check, so a NULL in these
            // columns is not kept as null.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAuthor);
            _item.setAuthor(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBulletinId);
            _item.setBulletin_id(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfBulletinType);
            _item.setBulletin_type(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBulletinTypes);
            _item.setBulletin_types(_tmp_4);
            // Structured columns are stored as strings and turned back into objects by
            // ProductTypeConverters. What the model receives for a NULL column depends on those
            // converters.
            _item.setCategories(ProductTypeConverters.stringToBulletinCategory(_cursor.getString(_cursorIndexOfCategories)));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmp_6);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfChatCount);
            _item.setChat_count(_tmp_7);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfCmsAutoId);
            _item.setCms_auto_id(_tmp_8);
            _item.setConcern(ProductTypeConverters.stringToBulletinConcern(_cursor.getString(_cursorIndexOfConcern)));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmp_10);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfCredits);
            _item.setCredits(_tmp_11);
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmp_12);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfEnglishTitle);
            _item.setEnglish_title(_tmp_13);
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfExcerpt);
            _item.setExcerpt(_tmp_14);
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfSeoDescription);
            _item.setSeo_description(_tmp_15);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfFeedback);
            _item.setFeedback(_tmp_16);
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmp_17);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfDistrict);
            _item.setDistrict(_tmp_18);
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfFileto);
            _item.setFileto(_tmp_19);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfFlag);
            _item.setFlag(_tmp_20);
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmp_21);
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfLocationAutoDetected);
            _item.setLocationAutoDetected(_tmp_22);
            final String _tmp_23;
            _tmp_23 = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmp_23);
            final String _tmp_24;
            _tmp_24 = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmp_24);
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfNewsType);
            _item.setNews_type(_tmp_25);
            final String _tmp_26;
            _tmp_26 = _cursor.getString(_cursorIndexOfParentCategory);
            _item.setParent_category(_tmp_26);
            final int _tmp_27;
            _tmp_27 = _cursor.getInt(_cursorIndexOfPostId);
            _item.setPost_id(_tmp_27);
            final String _tmp_28;
            _tmp_28 = _cursor.getString(_cursorIndexOfPostStatus);
            _item.setPost_status(_tmp_28);
            final String _tmp_29;
            _tmp_29 = _cursor.getString(_cursorIndexOfPostType);
            _item.setPost_type(_tmp_29);
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfSetas);
            _item.setSetas(_tmp_30);
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmp_31);
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmp_32);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmp_33);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmp_34);
            final String _tmp_35;
            _tmp_35 = _cursor.getString(_cursorIndexOfVideoContent);
            _item.setVideo_content(_tmp_35);
            final String _tmp_36;
            _tmp_36 = _cursor.getString(_cursorIndexOfVideoQuality);
            _item.setVideo_quality(_tmp_36);
            _item.setVideo_path(ProductTypeConverters.stringToBulletinVideoPath(_cursor.getString(_cursorIndexOfVideoPath)));
            _item.setMedia(ProductTypeConverters.stringToList(_cursor.getString(_cursorIndexOfMedia)));
            _item.setLocalMedia(ProductTypeConverters.stringToUploadMedia(_cursor.getString(_cursorIndexOfLocalMedia)));
            final int _tmp_40;
            _tmp_40 = _cursor.getInt(_cursorIndexOfMetadataFilled);
            _item.setMetadataFilled(_tmp_40);
            // Nullable integer columns are checked with isNull first because getInt cannot report
            // NULL. This keeps a NULL apart from a stored 0. The later Integer fields follow the
            // same pattern.
            final Integer _tmp_41;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_41);
            final String _tmp_42;
            _tmp_42 = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmp_42);
            final String _tmp_43;
            _tmp_43 = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImg_url(_tmp_43);
            _item.setUser(ProductTypeConverters.stringToBulletinUser(_cursor.getString(_cursorIndexOfUser)));
            final String _tmp_45;
            _tmp_45 = _cursor.getString(_cursorIndexOfEditedBy);
            _item.setEdited_by(_tmp_45);
            final String _tmp_46;
            _tmp_46 = _cursor.getString(_cursorIndexOfHashTags);
            _item.setHash_tags(_tmp_46);
            final String _tmp_47;
            _tmp_47 = _cursor.getString(_cursorIndexOfHashTagsS);
            _item.setHash_tags_s(_tmp_47);
            final String _tmp_48;
            _tmp_48 = _cursor.getString(_cursorIndexOfYtTags);
            _item.setYt_tags(_tmp_48);
            final String _tmp_49;
            _tmp_49 = _cursor.getString(_cursorIndexOfYtTagsS);
            _item.setYt_tags_s(_tmp_49);
            final String _tmp_50;
            _tmp_50 = _cursor.getString(_cursorIndexOfBulletinTime);
            _item.setBulletin_time(_tmp_50);
            _item.setCat(ProductTypeConverters.stringToSelectedCategory(_cursor.getString(_cursorIndexOfCat)));
            final String _tmp_52;
            _tmp_52 = _cursor.getString(_cursorIndexOfCreationTime);
            _item.setCreation_time(_tmp_52);
            final String _tmp_53;
            _tmp_53 = _cursor.getString(_cursorIndexOfFeatureImg);
            _item.setFeature_img(_tmp_53);
            // Booleans are stored as integers. NULL stays null, 0 becomes false, and any other
            // value becomes true, so a stored 2 also reads as true. isSubmitted, isAlbumStory and
            // isFinalSubmitCalled use the same rule.
            final Boolean _tmp_54;
            final Integer _tmp_55;
            if (_cursor.isNull(_cursorIndexOfIsTextStory)) {
              _tmp_55 = null;
            } else {
              _tmp_55 = _cursor.getInt(_cursorIndexOfIsTextStory);
            }
            if (_tmp_55 == null) {
              _tmp_54 = null;
            } else {
              _tmp_54 = _tmp_55 != 0;
            }
            _item.setTextStory(_tmp_54);
            final String _tmp_56;
            _tmp_56 = _cursor.getString(_cursorIndexOfImgCaption);
            _item.setImg_caption(_tmp_56);
            final String _tmp_57;
            _tmp_57 = _cursor.getString(_cursorIndexOfImgSource);
            _item.setImg_source(_tmp_57);
            final String _tmp_58;
            _tmp_58 = _cursor.getString(_cursorIndexOfDisplayHeadline);
            _item.setDisplay_headline(_tmp_58);
            final String _tmp_59;
            _tmp_59 = _cursor.getString(_cursorIndexOfSendToYoutube);
            _item.setSend_to_youtube(_tmp_59);
            final Integer _tmp_60;
            if (_cursor.isNull(_cursorIndexOfEditlockUserId)) {
              _tmp_60 = null;
            } else {
              _tmp_60 = _cursor.getInt(_cursorIndexOfEditlockUserId);
            }
            _item.setEditlock_user_id(_tmp_60);
            final String _tmp_61;
            _tmp_61 = _cursor.getString(_cursorIndexOfEditlockDatetime);
            _item.setEditlock_datetime(_tmp_61);
            _item.setAddmore_media(ProductTypeConverters.stringToMultiMedia(_cursor.getString(_cursorIndexOfAddmoreMedia)));
            final Integer _tmp_63;
            if (_cursor.isNull(_cursorIndexOfViolationCount)) {
              _tmp_63 = null;
            } else {
              _tmp_63 = _cursor.getInt(_cursorIndexOfViolationCount);
            }
            _item.setViolation_count(_tmp_63);
            final String _tmp_64;
            _tmp_64 = _cursor.getString(_cursorIndexOfModrationWebUrl);
            _item.setModration_web_url(_tmp_64);
            final String _tmp_65;
            _tmp_65 = _cursor.getString(_cursorIndexOfOrchestratorResponseVideoT);
            _item.setOrchestrator_response_video_t(_tmp_65);
            final String _tmp_66;
            _tmp_66 = _cursor.getString(_cursorIndexOfProjectName);
            _item.setProject_name(_tmp_66);
            final String _tmp_67;
            _tmp_67 = _cursor.getString(_cursorIndexOfAspectRatio);
            _item.setAspect_ratio(_tmp_67);
            final String _tmp_68;
            _tmp_68 = _cursor.getString(_cursorIndexOfSocialImgS);
            _item.setSocial_img_s(_tmp_68);
            final String _tmp_69;
            _tmp_69 = _cursor.getString(_cursorIndexOfVideoDetailFilename);
            _item.setVideoDetail_filename(_tmp_69);
            final Integer _tmp_70;
            if (_cursor.isNull(_cursorIndexOfVideoDetailDuration)) {
              _tmp_70 = null;
            } else {
              _tmp_70 = _cursor.getInt(_cursorIndexOfVideoDetailDuration);
            }
            _item.setVideoDetail_duration(_tmp_70);
            final Integer _tmp_71;
            if (_cursor.isNull(_cursorIndexOfVideoDetailWidth)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getInt(_cursorIndexOfVideoDetailWidth);
            }
            _item.setVideoDetail_width(_tmp_71);
            final Integer _tmp_72;
            if (_cursor.isNull(_cursorIndexOfVideoDetailHeight)) {
              _tmp_72 = null;
            } else {
              _tmp_72 = _cursor.getInt(_cursorIndexOfVideoDetailHeight);
            }
            _item.setVideoDetail_height(_tmp_72);
            final Boolean _tmp_73;
            final Integer _tmp_74;
            if (_cursor.isNull(_cursorIndexOfIsSubmitted)) {
              _tmp_74 = null;
            } else {
              _tmp_74 = _cursor.getInt(_cursorIndexOfIsSubmitted);
            }
            if (_tmp_74 == null) {
              _tmp_73 = null;
            } else {
              _tmp_73 = _tmp_74 != 0;
            }
            _item.setSubmitted(_tmp_73);
            _item.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_cursor.getString(_cursorIndexOfErrorResponse)));
            _item.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_cursor.getString(_cursorIndexOfProcessStatus)));
            final Boolean _tmp_77;
            final Integer _tmp_78;
            if (_cursor.isNull(_cursorIndexOfIsAlbumStory)) {
              _tmp_78 = null;
            } else {
              _tmp_78 = _cursor.getInt(_cursorIndexOfIsAlbumStory);
            }
            if (_tmp_78 == null) {
              _tmp_77 = null;
            } else {
              _tmp_77 = _tmp_78 != 0;
            }
            _item.setAlbumStory(_tmp_77);
            _item.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGalleryJsonSs)));
            _item.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGallery)));
            final Boolean _tmp_81;
            final Integer _tmp_82;
            if (_cursor.isNull(_cursorIndexOfIsFinalSubmitCalled)) {
              _tmp_82 = null;
            } else {
              _tmp_82 = _cursor.getInt(_cursorIndexOfIsFinalSubmitCalled);
            }
            if (_tmp_82 == null) {
              _tmp_81 = null;
            } else {
              _tmp_81 = _tmp_82 != 0;
            }
            _item.setFinalSubmitCalled(_tmp_81);
            _item.setPermalink(ProductTypeConverters.stringToPermalink1(_cursor.getString(_cursorIndexOfPermalink)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is held for the life of the LiveData and reused on every rerun of call(), so
      // it is released only when this callable is collected, never after a single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getLocalMediaData(String postId) {
    final String _sql = "SELECT localMedia FROM bulletin_table WHERE post_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    // Room rejects this blocking call while a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateUploadedMedia(String postId, List<String> mediaId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE submitted_story_table SET uploadedMedia = ");
    _stringBuilder.append("");
    // The placeholder count follows the list size. A null list throws here, before any SQL is
    // compiled.
    final int _inputSize = mediaId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("");
    _stringBuilder.append(" WHERE post_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : mediaId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Placeholders for mediaId take indexes 1 to n, so postId goes at n + 1. With three ids they
    // fill 1 to 3 and postId binds at 4. The index is recomputed here rather than taken from the
    // loop counter.
    _argIndex = 1 + _inputSize;
    if (postId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, postId);
    }
    // The update runs in its own transaction. setTransactionSuccessful is reached only if
    // executeUpdateDelete returns, so a thrown error rolls the write back. endTransaction in
    // finally always closes the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
