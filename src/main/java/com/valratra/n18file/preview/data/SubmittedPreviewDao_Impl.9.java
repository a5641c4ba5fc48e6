package com.valratra.n18file.preview.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.valratra.n18file.hyperlocal.model.BulletinMainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads bulletin rows from the database and maps each column onto a BulletinMainModel
 * for live observers.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  /**
   * This one database handle supplies both the invalidation tracker that drives re-runs and the
   * connection the query runs on.
   */
  private final RoomDatabase __db;

  @Override
  public LiveData<List<BulletinMainModel>> getAllBulletinData() {
    // SELECT * has no WHERE and no ORDER BY, so every row is returned, in whatever order SQLite
    // yields them. Callers must not rely on any particular order.
    final String _sql = "SELECT * FROM bulletin_table";
    // The query has zero bind arguments. The statement is taken from the pool once, when the
    // LiveData is built, and is shared by every later call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming bulletin_table here makes the LiveData re-run the query whenever that table changes.
    // Any table the query reads must be listed, or observers miss updates from it. The false
    // argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bulletin_table"}, false, new Callable<List<BulletinMainModel>>() {
      @Override
      public List<BulletinMainModel> call() throws Exception {
        // The cursor is not copied into a separate window first, and no cancellation signal is
        // passed. A running query can't be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column is resolved by name once per run, before any row is read. A name that is
          // not in bulletin_table makes this throw, so the first emission fails. Renaming a column
          // in the table therefore needs the same rename here.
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
          final int _cursorIndexOfIsSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmitted");
          final int _cursorIndexOfErrorResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "errorResponse");
          final int _cursorIndexOfProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "processStatus");
          final int _cursorIndexOfIsAlbumStory = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlbumStory");
          final int _cursorIndexOfPhotoGalleryJsonSs = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery_json_ss");
          final int _cursorIndexOfPhotoGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_gallery");
          final int _cursorIndexOfIsFinalSubmitCalled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFinalSubmitCalled");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          // The list is sized to the row count up front. An empty table yields an empty list,
          // never null.
          final List<BulletinMainModel> _result = new ArrayList<BulletinMainModel>(_cursor.getCount());
          // The cursor starts before the first row, so the loop reads every row and stops after
          // the last.
          while(_cursor.moveToNext()) {
            final BulletinMainModel _item;
            _item = new BulletinMainModel();
            final int _tmp;
            // Primitive int columns are read without a null check. A NULL in _id, author,
            // bulletin_id, chat_count, locationAutoDetected, post_id or metadataFilled does not
            // reach the model as null.
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final int _tmp_1;
            // Author is read as a plain int, so NULL is not kept apart from 0 for this column.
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
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCategories);
            // Structured columns are stored as text and turned back into objects by
            // ProductTypeConverters. The converter chosen here has to match the one used when the
            // row was written.
            _item.setCategories(ProductTypeConverters.stringToBulletinCategory(_tmp_6));
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfChatCount);
            _item.setChat_count(_tmp_8);
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfCmsAutoId);
            _item.setCms_auto_id(_tmp_9);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfConcern);
            _item.setConcern(ProductTypeConverters.stringToBulletinConcern(_tmp_11));
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmp_12);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfCredits);
            _item.setCredits(_tmp_13);
            final String _tmp_14;
            _tmp_14 = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmp_14);
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfEnglishTitle);
            _item.setEnglish_title(_tmp_15);
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfExcerpt);
            _item.setExcerpt(_tmp_16);
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfSeoDescription);
            _item.setSeo_description(_tmp_17);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfFeedback);
            _item.setFeedback(_tmp_18);
            final String _tmp_19;
            _tmp_19 = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmp_19);
            final String _tmp_20;
            _tmp_20 = _cursor.getString(_cursorIndexOfDistrict);
            _item.setDistrict(_tmp_20);
            final String _tmp_21;
            _tmp_21 = _cursor.getString(_cursorIndexOfFileto);
            _item.setFileto(_tmp_21);
            final String _tmp_22;
            _tmp_22 = _cursor.getString(_cursorIndexOfFlag);
            _item.setFlag(_tmp_22);
            final String _tmp_23;
            _tmp_23 = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmp_23);
            final int _tmp_24;
            _tmp_24 = _cursor.getInt(_cursorIndexOfLocationAutoDetected);
            _item.setLocationAutoDetected(_tmp_24);
            final String _tmp_25;
            _tmp_25 = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmp_25);
            final String _tmp_26;
            _tmp_26 = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmp_26);
            final String _tmp_27;
            _tmp_27 = _cursor.getString(_cursorIndexOfNewsType);
            _item.setNews_type(_tmp_27);
            final String _tmp_28;
            _tmp_28 = _cursor.getString(_cursorIndexOfParentCategory);
            _item.setParent_category(_tmp_28);
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfPostId);
            _item.setPost_id(_tmp_29);
            final String _tmp_30;
            _tmp_30 = _cursor.getString(_cursorIndexOfPostStatus);
            _item.setPost_status(_tmp_30);
            final String _tmp_31;
            _tmp_31 = _cursor.getString(_cursorIndexOfPostType);
            _item.setPost_type(_tmp_31);
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfSetas);
            _item.setSetas(_tmp_32);
            final String _tmp_33;
            _tmp_33 = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmp_33);
            final String _tmp_34;
            _tmp_34 = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmp_34);
            final String _tmp_35;
            _tmp_35 = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmp_35);
            final String _tmp_36;
            _tmp_36 = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmp_36);
            final String _tmp_37;
            _tmp_37 = _cursor.getString(_cursorIndexOfVideoContent);
            _item.setVideo_content(_tmp_37);
            final String _tmp_38;
            _tmp_38 = _cursor.getString(_cursorIndexOfVideoQuality);
            _item.setVideo_quality(_tmp_38);
            final String _tmp_40;
            // The video path column is decoded by its own converter, stringToBulletinVideoPath,
            // not by the generic list converter used for media below.
            _tmp_40 = _cursor.getString(_cursorIndexOfVideoPath);
            _item.setVideo_path(ProductTypeConverters.stringToBulletinVideoPath(_tmp_40));
            final String _tmp_42;
            _tmp_42 = _cursor.getString(_cursorIndexOfMedia);
            // Media goes through the generic stringToList converter, while localMedia below uses
            // stringToUploadMedia. The two columns are stored and decoded differently.
            _item.setMedia(ProductTypeConverters.stringToList(_tmp_42));
            final String _tmp_44;
            _tmp_44 = _cursor.getString(_cursorIndexOfLocalMedia);
            _item.setLocalMedia(ProductTypeConverters.stringToUploadMedia(_tmp_44));
            final int _tmp_45;
            _tmp_45 = _cursor.getInt(_cursorIndexOfMetadataFilled);
            _item.setMetadataFilled(_tmp_45);
            // Nullable Integer columns check isNull first. That keeps a missing value as null
            // instead of collapsing it to 0, so status 0 and no status stay distinct.
            final Integer _tmp_46;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getInt(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmp_46);
            final String _tmp_47;
            _tmp_47 = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmp_47);
            final String _tmp_48;
            _tmp_48 = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImg_url(_tmp_48);
            final String _tmp_50;
            // The user column is decoded by stringToBulletinUser and stored on the model as an
            // object, not as an id.
            _tmp_50 = _cursor.getString(_cursorIndexOfUser);
            _item.setUser(ProductTypeConverters.stringToBulletinUser(_tmp_50));
            final String _tmp_51;
            _tmp_51 = _cursor.getString(_cursorIndexOfEditedBy);
            _item.setEdited_by(_tmp_51);
            final String _tmp_52;
            _tmp_52 = _cursor.getString(_cursorIndexOfHashTags);
            _item.setHash_tags(_tmp_52);
            final String _tmp_53;
            _tmp_53 = _cursor.getString(_cursorIndexOfHashTagsS);
            _item.setHash_tags_s(_tmp_53);
            final String _tmp_54;
            _tmp_54 = _cursor.getString(_cursorIndexOfYtTags);
            _item.setYt_tags(_tmp_54);
            final String _tmp_55;
            _tmp_55 = _cursor.getString(_cursorIndexOfYtTagsS);
            _item.setYt_tags_s(_tmp_55);
            final String _tmp_56;
            _tmp_56 = _cursor.getString(_cursorIndexOfBulletinTime);
            _item.setBulletin_time(_tmp_56);
            final String _tmp_58;
            _tmp_58 = _cursor.getString(_cursorIndexOfCat);
            _item.setCat(ProductTypeConverters.stringToSelectedCategory(_tmp_58));
            final String _tmp_59;
            _tmp_59 = _cursor.getString(_cursorIndexOfCreationTime);
            _item.setCreation_time(_tmp_59);
            final String _tmp_60;
            _tmp_60 = _cursor.getString(_cursorIndexOfFeatureImg);
            _item.setFeature_img(_tmp_60);
            // Booleans are stored as integers. NULL maps to null, 0 maps to false, and any other
            // value maps to true; for example, 1 and 2 both give true.
            final Boolean _tmp_61;
            final Integer _tmp_62;
            if (_cursor.isNull(_cursorIndexOfTextStory)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getInt(_cursorIndexOfTextStory);
            }
            if (_tmp_62 == null) {
              _tmp_61 = null;
            } else {
              _tmp_61 = _tmp_62 != 0;
            }
            _item.setTextStory(_tmp_61);
            final String _tmp_63;
            _tmp_63 = _cursor.getString(_cursorIndexOfImgCaption);
            _item.setImg_caption(_tmp_63);
            final String _tmp_64;
            _tmp_64 = _cursor.getString(_cursorIndexOfImgSource);
            _item.setImg_source(_tmp_64);
            final String _tmp_65;
            _tmp_65 = _cursor.getString(_cursorIndexOfDisplayHeadline);
            _item.setDisplay_headline(_tmp_65);
            final String _tmp_66;
            _tmp_66 = _cursor.getString(_cursorIndexOfSendToYoutube);
            _item.setSend_to_youtube(_tmp_66);
            final Integer _tmp_67;
            // The edit-lock user id keeps null when no lock holder is recorded. A row without one
            // is not read as user 0.
            if (_cursor.isNull(_cursorIndexOfEditlockUserId)) {
              _tmp_67 = null;
            } else {
              _tmp_67 = _cursor.getInt(_cursorIndexOfEditlockUserId);
            }
            _item.setEditlock_user_id(_tmp_67);
            final String _tmp_68;
            _tmp_68 = _cursor.getString(_cursorIndexOfEditlockDatetime);
            _item.setEditlock_datetime(_tmp_68);
            final String _tmp_70;
            _tmp_70 = _cursor.getString(_cursorIndexOfAddmoreMedia);
            // The addmore_media column uses stringToMultiMedia, separate from the media and
            // localMedia converters above.
            _item.setAddmore_media(ProductTypeConverters.stringToMultiMedia(_tmp_70));
            final Integer _tmp_71;
            if (_cursor.isNull(_cursorIndexOfViolationCount)) {
              _tmp_71 = null;
            } else {
              _tmp_71 = _cursor.getInt(_cursorIndexOfViolationCount);
            }
            _item.setViolation_count(_tmp_71);
            final String _tmp_72;
            _tmp_72 = _cursor.getString(_cursorIndexOfModrationWebUrl);
            _item.setModration_web_url(_tmp_72);
            final String _tmp_73;
            _tmp_73 = _cursor.getString(_cursorIndexOfOrchestratorResponseVideoT);
            _item.setOrchestrator_response_video_t(_tmp_73);
            final String _tmp_74;
            _tmp_74 = _cursor.getString(_cursorIndexOfProjectName);
            _item.setProject_name(_tmp_74);
            final String _tmp_75;
            _tmp_75 = _cursor.getString(_cursorIndexOfAspectRatio);
            _item.setAspect_ratio(_tmp_75);
            final String _tmp_76;
            _tmp_76 = _cursor.getString(_cursorIndexOfSocialImgS);
            _item.setSocial_img_s(_tmp_76);
            final String _tmp_77;
            _tmp_77 = _cursor.getString(_cursorIndexOfVideoDetailFilename);
            _item.setVideoDetail_filename(_tmp_77);
            // Duration, width and height are each nullable on their own. A row may carry a
            // filename with any of these still missing.
            final Integer _tmp_78;
            if (_cursor.isNull(_cursorIndexOfVideoDetailDuration)) {
              _tmp_78 = null;
            } else {
              _tmp_78 = _cursor.getInt(_cursorIndexOfVideoDetailDuration);
            }
            _item.setVideoDetail_duration(_tmp_78);
            final Integer _tmp_79;
            if (_cursor.isNull(_cursorIndexOfVideoDetailWidth)) {
              _tmp_79 = null;
            } else {
              _tmp_79 = _cursor.getInt(_cursorIndexOfVideoDetailWidth);
            }
            _item.setVideoDetail_width(_tmp_79);
            final Integer _tmp_80;
            if (_cursor.isNull(_cursorIndexOfVideoDetailHeight)) {
              _tmp_80 = null;
            } else {
              _tmp_80 = _cursor.getInt(_cursorIndexOfVideoDetailHeight);
            }
            _item.setVideoDetail_height(_tmp_80);
            final Boolean _tmp_81;
            final Integer _tmp_82;
            // The isSubmitted flag keeps three states: null, false and true. Code that only tests
            // for true treats null the same as false.
            if (_cursor.isNull(_cursorIndexOfIsSubmitted)) {
              _tmp_82 = null;
            } else {
              _tmp_82 = _cursor.getInt(_cursorIndexOfIsSubmitted);
            }
            if (_tmp_82 == null) {
              _tmp_81 = null;
            } else {
              _tmp_81 = _tmp_82 != 0;
            }
            _item.setSubmitted(_tmp_81);
            final String _tmp_84;
            _tmp_84 = _cursor.getString(_cursorIndexOfErrorResponse);
            // The error response and process status are each kept as encoded text and decoded by
            // their own converter.
            _item.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_tmp_84));
            final String _tmp_86;
            _tmp_86 = _cursor.getString(_cursorIndexOfProcessStatus);
            _item.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_tmp_86));
            final Boolean _tmp_87;
            final Integer _tmp_88;
            if (_cursor.isNull(_cursorIndexOfIsAlbumStory)) {
              _tmp_88 = null;
            } else {
              _tmp_88 = _cursor.getInt(_cursorIndexOfIsAlbumStory);
            }
            if (_tmp_88 == null) {
              _tmp_87 = null;
            } else {
              _tmp_87 = _tmp_88 != 0;
            }
            _item.setAlbumStory(_tmp_87);
            final String _tmp_90;
            _tmp_90 = _cursor.getString(_cursorIndexOfPhotoGalleryJsonSs);
            // Both photo gallery columns go through the same converter, stringToAlbumStory. Their
            // stored text must share one format.
            _item.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_tmp_90));
            final String _tmp_92;
            _tmp_92 = _cursor.getString(_cursorIndexOfPhotoGallery);
            _item.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_tmp_92));
            final Boolean _tmp_93;
            final Integer _tmp_94;
            // The isFinalSubmitCalled flag is decoded like the other booleans: NULL gives null, 0
            // gives false, and nonzero gives true.
            if (_cursor.isNull(_cursorIndexOfIsFinalSubmitCalled)) {
              _tmp_94 = null;
            } else {
              _tmp_94 = _cursor.getInt(_cursorIndexOfIsFinalSubmitCalled);
            }
            if (_tmp_94 == null) {
              _tmp_93 = null;
            } else {
              _tmp_93 = _tmp_94 != 0;
            }
            _item.setFinalSubmitCalled(_tmp_93);
            final String _tmp_96;
            _tmp_96 = _cursor.getString(_cursorIndexOfPermalink);
            // The permalink text is turned back into an object by stringToPermalink1, not kept as
            // a plain string.
            _item.setPermalink(ProductTypeConverters.stringToPermalink1(_tmp_96));
            _result.add(_item);
          }
          // A fresh list is built on each run, so every emission hands observers new model
          // objects, not ones changed in place.
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even if a column lookup or a
          // converter throws partway through a row.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage-collected, not after
      // each call. The same statement is reused on every invalidation, so releasing it inside
      // call() would break every later re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
