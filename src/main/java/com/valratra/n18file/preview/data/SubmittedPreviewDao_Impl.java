package com.valratra.n18file.preview.data;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valratra.n18file.db.entity.MediaUpload;
import com.valratra.n18file.hyperlocal.model.BulletinMainModel;
import com.valratra.n18file.preview.model.PreviewDataModel;
import com.valratra.n18file.preview.model.UploadDataModel;

/**
 * Room implementation of SubmittedPreviewDao over four tables: media_upload,
 * submitted_story_table, uploaded_media_table and bulletin_table. It holds one adapter or reusable
 * statement per operation, all tied to the same RoomDatabase.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

  /**
   * Each insertion adapter has its own conflict policy: ABORT for media_upload, REPLACE for
   * previews and bulletins, IGNORE for uploaded media.
   */
  private final EntityInsertionAdapter<MediaUpload> __insertionAdapterOfMediaUpload;

  private final EntityInsertionAdapter<PreviewDataModel> __insertionAdapterOfPreviewDataModel;

  private final EntityInsertionAdapter<UploadDataModel> __insertionAdapterOfUploadDataModel;

  private final EntityInsertionAdapter<BulletinMainModel> __insertionAdapterOfBulletinMainModel;

  /**
   * Deletion and update adapters share one type and differ only in their SQL. Previews match on
   * timestamp and bulletins on _id.
   */
  private final EntityDeletionOrUpdateAdapter<PreviewDataModel> __deletionAdapterOfPreviewDataModel;

  private final EntityDeletionOrUpdateAdapter<BulletinMainModel> __deletionAdapterOfBulletinMainModel;

  private final EntityDeletionOrUpdateAdapter<PreviewDataModel> __updateAdapterOfPreviewDataModel;

  private final EntityDeletionOrUpdateAdapter<BulletinMainModel> __updateAdapterOfBulletinMainModel;

  /**
   * Fixed-text statements, each compiled once and reused across calls, bound fresh each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadedMediaStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadMediaLog;

  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBulletinPost;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Builds the adapters and statements only; no SQL runs here. Each statement is compiled when
   * first used and then reused on later calls.
   */
  public SubmittedPreviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Inserts one media_upload row. The id slot passes through nullif so that 0 means "let SQLite
    // assign".
    this.__insertionAdapterOfMediaUpload = new EntityInsertionAdapter<MediaUpload>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a constraint makes the insert throw, and only this
        // statement's changes are undone. Earlier statements in an enclosing transaction stay
        // until that transaction ends.
        return "INSERT OR ABORT INTO `media_upload` (`fileUri`,`status`,`post_id`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaUpload value) {
        // Null text is bound as SQL NULL and other text as given. The same pattern runs through
        // every nullable String field below.
        if (value.getFileUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFileUri());
        }
        stmt.bindLong(2, value.getStatus());
        if (value.getPost_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_id());
        }
        // Bound as is, but the SQL wraps this slot in nullif(?, 0). An id of 0 is written as NULL,
        // and any other id, such as 7, is written as 7. When id is the table's INTEGER PRIMARY
        // KEY, a NULL there makes SQLite pick the next rowid, so 0 acts as "no id yet".
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfPreviewDataModel = new EntityInsertionAdapter<PreviewDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that collides with an existing key is deleted and written again in
        // full. Every one of the 36 columns is bound, so no old value survives the replace.
        return "INSERT OR REPLACE INTO `submitted_story_table` (`timestamp`,`title`,`sub_title`,`body`,`tags`,`location`,`news_type`,`category`,`language`,`author`,`source`,`channel`,`stream`,`credits`,`flag`,`media`,`placeholder`,`localMedia`,`uploadedMedia`,`updated_at`,`post_id`,`fromPage`,`excerpt`,`description`,`post_published`,`created_at`,`img_url`,`message`,`post_status`,`feedback`,`comment_status`,`chat_count`,`status`,`permalink`,`submitStatus`,`fileto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewDataModel value) {
        // Indexes are 1-based and follow the column list in createQuery. A new column needs its
        // name, one more "?", and a shift of every later index. The update adapter's bind must be
        // changed the same way.
        stmt.bindLong(1, value.getTimestamp());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSub_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_title());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getNews_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNews_type());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthor());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannel());
        }
        if (value.getStream() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStream());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCredits());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFlag());
        }
        // The converter's text is stored as given. A null result becomes SQL NULL, so a null list
        // and a list the converter maps to null look the same when read back.
        final String _tmp = ProductTypeConverters.listToString(value.getMedia());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = ProductTypeConverters.listToString(value.getPlaceholder());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // localMedia goes through UploadMediaToString, not listToString. Bulletin localMedia (slot
        // 40) uses the same converter, so both tables hold this field in one text format.
        final String _tmp_2 = ProductTypeConverters.UploadMediaToString(value.getLocalMedia());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = ProductTypeConverters.listToString(value.getUploadedMedia());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdated_at());
        }
        if (value.getPost_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPost_id());
        }
        if (value.getFromPage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFromPage());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExcerpt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescription());
        }
        // post_published is a nullable number: null is stored as NULL, otherwise as an integer.
        if (value.getPost_published() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPost_published());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreated_at());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImg_url());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMessage());
        }
        if (value.getPost_status() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPost_status());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFeedback());
        }
        if (value.getComment_status() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getComment_status());
        }
        // chat_count and status are primitives, so 0 is stored as 0 and never as NULL.
        stmt.bindLong(32, value.getChat_count());
        stmt.bindLong(33, value.getStatus());
        // Uses the same PermalinkToString converter as bulletin slot 80, so a permalink is stored
        // in one format in both tables.
        final String _tmp_4 = ProductTypeConverters.PermalinkToString(value.getPermalink());
        if (_tmp_4 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_4);
        }
        if (value.getSubmitStatus() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSubmitStatus());
        }
        if (value.getFileto() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFileto());
        }
      }
    };
    // Insert for uploaded_media_table. No nullif is used, so every bound value, including NULL, is
    // stored as given.
    this.__insertionAdapterOfUploadDataModel = new EntityInsertionAdapter<UploadDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that collides with an existing key or UNIQUE value is skipped without
        // error, so the first stored copy wins. SQLite reports -1 as the row id for a skipped row.
        return "INSERT OR IGNORE INTO `uploaded_media_table` (`post_id`,`fileName`,`uploadedFilePath`,`mediaType`,`mCompressedVideoPath`,`path`,`mediaid`,`compressFail`,`uploadFail`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadDataModel value) {
        if (value.getPost_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPost_id());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getUploadedFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUploadedFilePath());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediaType());
        }
        if (value.getMCompressedVideoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMCompressedVideoPath());
        }
        if (value.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPath());
        }
        // mediaid is nullable: null is stored as NULL, otherwise as an integer.
        if (value.getMediaid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getMediaid());
        }
        // These flags are primitive and always written, true as 1 and false as 0. They are never
        // NULL.
        final int _tmp = value.getCompressFail() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getUploadFail() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // Insert for bulletin_table covering all 80 columns, with _id handled through nullif.
    this.__insertionAdapterOfBulletinMainModel = new EntityInsertionAdapter<BulletinMainModel>(__db) {
      @Override
      public String createQuery() {
        // 80 columns and 80 placeholders, the first wrapped in nullif. The number of "?" must
        // equal the number of columns, or SQLite rejects the statement when it is compiled.
        return "INSERT OR REPLACE INTO `bulletin_table` (`_id`,`author`,`bulletin_id`,`bulletin_type`,`bulletin_types`,`categories`,`category`,`chat_count`,`cms_auto_id`,`concern`,`created_at`,`credits`,`description`,`english_title`,`excerpt`,`seo_description`,`feedback`,`state`,`district`,`fileto`,`flag`,`tags`,`locationAutoDetected`,`language`,`location`,`news_type`,`parent_category`,`post_id`,`post_status`,`post_type`,`setas`,`source`,`title`,`updated_at`,`url`,`video_content`,`video_quality`,`video_path`,`media`,`localMedia`,`metadataFilled`,`status`,`message`,`img_url`,`user`,`edited_by`,`hash_tags`,`hash_tags_s`,`yt_tags`,`yt_tags_s`,`bulletin_time`,`cat`,`creation_time`,`feature_img`,`isTextStory`,`img_caption`,`img_source`,`display_headline`,`send_to_youtube`,`editlock_user_id`,`editlock_datetime`,`addmore_media`,`violation_count`,`modration_web_url`,`orchestrator_response_video_t`,`project_name`,`aspect_ratio`,`social_img_s`,`videoDetail_filename`,`videoDetail_duration`,`videoDetail_width`,`videoDetail_height`,`isSubmitted`,`errorResponse`,`processStatus`,`isAlbumStory`,`photo_gallery_json_ss`,`photo_gallery`,`isFinalSubmitCalled`,`permalink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BulletinMainModel value) {
        // Slot 1 sits inside nullif(?, 0) in the insert SQL. An _id of 0 is stored as NULL, which
        // lets SQLite choose the key when _id is an INTEGER PRIMARY KEY. An _id of 12 is stored as
        // 12 and replaces any row already holding 12.
        stmt.bindLong(1, value.get_id());
        // author, bulletin_id and post_id are primitives and are always written as integers. An
        // unset value arrives as 0, not NULL.
        stmt.bindLong(2, value.getAuthor());
        stmt.bindLong(3, value.getBulletin_id());
        if (value.getBulletin_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBulletin_type());
        }
        if (value.getBulletin_types() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBulletin_types());
        }
        final String _tmp = ProductTypeConverters.BulletinCategoryToString(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        stmt.bindLong(8, value.getChat_count());
        if (value.getCms_auto_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCms_auto_id());
        }
        final String _tmp_1 = ProductTypeConverters.BulletinConcernToString(value.getConcern());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCredits());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getEnglish_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnglish_title());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExcerpt());
        }
        if (value.getSeo_description() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeo_description());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFeedback());
        }
        if (value.getState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getState());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDistrict());
        }
        if (value.getFileto() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFileto());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFlag());
        }
        if (value.getTags() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTags());
        }
        stmt.bindLong(23, value.getLocationAutoDetected());
        if (value.getLanguage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLanguage());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocation());
        }
        if (value.getNews_type() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNews_type());
        }
        if (value.getParent_category() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getParent_category());
        }
        // Bound as an integer here, while submitted_story_table binds its post_id as text (slot
        // 21). The same post can carry a different value type in each table.
        stmt.bindLong(28, value.getPost_id());
        if (value.getPost_status() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPost_status());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPost_type());
        }
        if (value.getSetas() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSetas());
        }
        if (value.getSource() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSource());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTitle());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdated_at());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUrl());
        }
        if (value.getVideo_content() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_content());
        }
        if (value.getVideo_quality() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_quality());
        }
        final String _tmp_2 = ProductTypeConverters.BulletinVideoPathToString(value.getVideo_path());
        if (_tmp_2 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_2);
        }
        final String _tmp_3 = ProductTypeConverters.listToString(value.getMedia());
        if (_tmp_3 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_3);
        }
        final String _tmp_4 = ProductTypeConverters.UploadMediaToString(value.getLocalMedia());
        if (_tmp_4 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_4);
        }
        stmt.bindLong(41, value.getMetadataFilled());
        // Unlike submitted_story_table, where status is primitive and always written, status here
        // is nullable and may be stored as NULL.
        if (value.getStatus() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMessage());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getImg_url());
        }
        final String _tmp_5 = ProductTypeConverters.BulletinUserToString(value.getUser());
        if (_tmp_5 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_5);
        }
        if (value.getEdited_by() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEdited_by());
        }
        if (value.getHash_tags() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getHash_tags());
        }
        if (value.getHash_tags_s() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getHash_tags_s());
        }
        if (value.getYt_tags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getYt_tags());
        }
        if (value.getYt_tags_s() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getYt_tags_s());
        }
        if (value.getBulletin_time() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBulletin_time());
        }
        final String _tmp_6 = ProductTypeConverters.SelectedCategoryToString(value.getCat());
        if (_tmp_6 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_6);
        }
        if (value.getCreation_time() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCreation_time());
        }
        if (value.getFeature_img() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFeature_img());
        }
        // A nullable Boolean keeps three states: true is stored as 1, false as 0, null as NULL. A
        // NULL read back must not be taken for false.
        final Integer _tmp_7;
        if (value.isTextStory() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isTextStory() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, _tmp_7);
        }
        if (value.getImg_caption() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getImg_caption());
        }
        if (value.getImg_source() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getImg_source());
        }
        if (value.getDisplay_headline() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getDisplay_headline());
        }
        if (value.getSend_to_youtube() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSend_to_youtube());
        }
        if (value.getEditlock_user_id() == null) {
          // A nullable numeric id: null is stored as NULL, otherwise as an integer.
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, value.getEditlock_user_id());
        }
        if (value.getEditlock_datetime() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getEditlock_datetime());
        }
        final String _tmp_8 = ProductTypeConverters.MultiMediaToString(value.getAddmore_media());
        if (_tmp_8 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_8);
        }
        if (value.getViolation_count() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, value.getViolation_count());
        }
        if (value.getModration_web_url() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getModration_web_url());
        }
        if (value.getOrchestrator_response_video_t() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getOrchestrator_response_video_t());
        }
        if (value.getProject_name() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getProject_name());
        }
        if (value.getAspect_ratio() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getAspect_ratio());
        }
        if (value.getSocial_img_s() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getSocial_img_s());
        }
        if (value.getVideoDetail_filename() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getVideoDetail_filename());
        }
        if (value.getVideoDetail_duration() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindLong(70, value.getVideoDetail_duration());
        }
        if (value.getVideoDetail_width() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, value.getVideoDetail_width());
        }
        if (value.getVideoDetail_height() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindLong(72, value.getVideoDetail_height());
        }
        final Integer _tmp_9;
        if (value.isSubmitted() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isSubmitted() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindLong(73, _tmp_9);
        }
        final String _tmp_10 = ProductTypeConverters.BulletinErrorRespToString(value.getErrorResponse());
        if (_tmp_10 == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, _tmp_10);
        }
        final String _tmp_11 = ProductTypeConverters.BulletinProcessStatusToString(value.getProcessStatus());
        if (_tmp_11 == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.isAlbumStory() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isAlbumStory() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, _tmp_12);
        }
        // photo_gallery_json_ss and photo_gallery (slot 78) use the same converter. Each is stored
        // independently, so they can differ.
        final String _tmp_13 = ProductTypeConverters.AlbumStoryToString(value.getPhoto_gallery_json_ss());
        if (_tmp_13 == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, _tmp_13);
        }
        final String _tmp_14 = ProductTypeConverters.AlbumStoryToString(value.getPhoto_gallery());
        if (_tmp_14 == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.isFinalSubmitCalled() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.isFinalSubmitCalled() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, _tmp_15);
        }
        final String _tmp_16 = ProductTypeConverters.PermalinkToString(value.getPermalink());
        if (_tmp_16 == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, _tmp_16);
        }
      }
    };
    // Entity delete for previews. Only the timestamp is bound; every other field of the model is
    // ignored.
    this.__deletionAdapterOfPreviewDataModel = new EntityDeletionOrUpdateAdapter<PreviewDataModel>(__db) {
      @Override
      public String createQuery() {
        // timestamp is the only match key for both delete and update of previews. Any stored row
        // with the same timestamp is treated as this model.
        return "DELETE FROM `submitted_story_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewDataModel value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    // Entity delete for bulletins. Only _id is bound.
    this.__deletionAdapterOfBulletinMainModel = new EntityDeletionOrUpdateAdapter<BulletinMainModel>(__db) {
      @Override
      public String createQuery() {
        // Matches _id exactly, with no nullif. No row inserted through the adapter above is stored
        // with _id 0. So deleting a model whose _id is still 0 removes nothing until the caller
        // has set the key SQLite assigned.
        return "DELETE FROM `bulletin_table` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BulletinMainModel value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    // Entity update for previews. It rewrites all 36 columns of the row found by timestamp.
    this.__updateAdapterOfPreviewDataModel = new EntityDeletionOrUpdateAdapter<PreviewDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: if the new values break a UNIQUE or NOT NULL constraint, the row is left as
        // it was and no error is raised. The only sign of it is a count of zero changed rows.
        return "UPDATE OR IGNORE `submitted_story_table` SET `timestamp` = ?,`title` = ?,`sub_title` = ?,`body` = ?,`tags` = ?,`location` = ?,`news_type` = ?,`category` = ?,`language` = ?,`author` = ?,`source` = ?,`channel` = ?,`stream` = ?,`credits` = ?,`flag` = ?,`media` = ?,`placeholder` = ?,`localMedia` = ?,`uploadedMedia` = ?,`updated_at` = ?,`post_id` = ?,`fromPage` = ?,`excerpt` = ?,`description` = ?,`post_published` = ?,`created_at` = ?,`img_url` = ?,`message` = ?,`post_status` = ?,`feedback` = ?,`comment_status` = ?,`chat_count` = ?,`status` = ?,`permalink` = ?,`submitStatus` = ?,`fileto` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewDataModel value) {
        // Slot 1 sets timestamp and slot 37 below matches it with the same value. This update
        // never changes a row's timestamp, so the row must already exist under it.
        stmt.bindLong(1, value.getTimestamp());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSub_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_title());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTags());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getNews_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNews_type());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthor());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannel());
        }
        if (value.getStream() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStream());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCredits());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFlag());
        }
        final String _tmp = ProductTypeConverters.listToString(value.getMedia());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
        final String _tmp_1 = ProductTypeConverters.listToString(value.getPlaceholder());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        final String _tmp_2 = ProductTypeConverters.UploadMediaToString(value.getLocalMedia());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final String _tmp_3 = ProductTypeConverters.listToString(value.getUploadedMedia());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdated_at());
        }
        if (value.getPost_id() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPost_id());
        }
        if (value.getFromPage() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFromPage());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExcerpt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDescription());
        }
        if (value.getPost_published() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPost_published());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreated_at());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getImg_url());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMessage());
        }
        if (value.getPost_status() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPost_status());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFeedback());
        }
        if (value.getComment_status() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getComment_status());
        }
        stmt.bindLong(32, value.getChat_count());
        stmt.bindLong(33, value.getStatus());
        final String _tmp_4 = ProductTypeConverters.PermalinkToString(value.getPermalink());
        if (_tmp_4 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_4);
        }
        if (value.getSubmitStatus() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSubmitStatus());
        }
        if (value.getFileto() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFileto());
        }
        stmt.bindLong(37, value.getTimestamp());
      }
    };
    // Entity update for bulletins. It rewrites all 80 columns of the row found by _id.
    this.__updateAdapterOfBulletinMainModel = new EntityDeletionOrUpdateAdapter<BulletinMainModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values collide with another row's PRIMARY KEY or UNIQUE value,
        // SQLite deletes that other row and then applies this update. One call can therefore
        // remove a second bulletin.
        return "UPDATE OR REPLACE `bulletin_table` SET `_id` = ?,`author` = ?,`bulletin_id` = ?,`bulletin_type` = ?,`bulletin_types` = ?,`categories` = ?,`category` = ?,`chat_count` = ?,`cms_auto_id` = ?,`concern` = ?,`created_at` = ?,`credits` = ?,`description` = ?,`english_title` = ?,`excerpt` = ?,`seo_description` = ?,`feedback` = ?,`state` = ?,`district` = ?,`fileto` = ?,`flag` = ?,`tags` = ?,`locationAutoDetected` = ?,`language` = ?,`location` = ?,`news_type` = ?,`parent_category` = ?,`post_id` = ?,`post_status` = ?,`post_type` = ?,`setas` = ?,`source` = ?,`title` = ?,`updated_at` = ?,`url` = ?,`video_content` = ?,`video_quality` = ?,`video_path` = ?,`media` = ?,`localMedia` = ?,`metadataFilled` = ?,`status` = ?,`message` = ?,`img_url` = ?,`user` = ?,`edited_by` = ?,`hash_tags` = ?,`hash_tags_s` = ?,`yt_tags` = ?,`yt_tags_s` = ?,`bulletin_time` = ?,`cat` = ?,`creation_time` = ?,`feature_img` = ?,`isTextStory` = ?,`img_caption` = ?,`img_source` = ?,`display_headline` = ?,`send_to_youtube` = ?,`editlock_user_id` = ?,`editlock_datetime` = ?,`addmore_media` = ?,`violation_count` = ?,`modration_web_url` = ?,`orchestrator_response_video_t` = ?,`project_name` = ?,`aspect_ratio` = ?,`social_img_s` = ?,`videoDetail_filename` = ?,`videoDetail_duration` = ?,`videoDetail_width` = ?,`videoDetail_height` = ?,`isSubmitted` = ?,`errorResponse` = ?,`processStatus` = ?,`isAlbumStory` = ?,`photo_gallery_json_ss` = ?,`photo_gallery` = ?,`isFinalSubmitCalled` = ?,`permalink` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BulletinMainModel value) {
        // Binds in the same order and with the same converters as the bulletin insert, so a row
        // written by either adapter reads back alike.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getAuthor());
        stmt.bindLong(3, value.getBulletin_id());
        if (value.getBulletin_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBulletin_type());
        }
        if (value.getBulletin_types() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBulletin_types());
        }
        final String _tmp = ProductTypeConverters.BulletinCategoryToString(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategory());
        }
        stmt.bindLong(8, value.getChat_count());
        if (value.getCms_auto_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCms_auto_id());
        }
        final String _tmp_1 = ProductTypeConverters.BulletinConcernToString(value.getConcern());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCredits());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getEnglish_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEnglish_title());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getExcerpt());
        }
        if (value.getSeo_description() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeo_description());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFeedback());
        }
        if (value.getState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getState());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDistrict());
        }
        if (value.getFileto() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFileto());
        }
        if (value.getFlag() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFlag());
        }
        if (value.getTags() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTags());
        }
        stmt.bindLong(23, value.getLocationAutoDetected());
        if (value.getLanguage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLanguage());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLocation());
        }
        if (value.getNews_type() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNews_type());
        }
        if (value.getParent_category() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getParent_category());
        }
        stmt.bindLong(28, value.getPost_id());
        if (value.getPost_status() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPost_status());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPost_type());
        }
        if (value.getSetas() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSetas());
        }
        if (value.getSource() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSource());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTitle());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUpdated_at());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUrl());
        }
        if (value.getVideo_content() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getVideo_content());
        }
        if (value.getVideo_quality() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideo_quality());
        }
        final String _tmp_2 = ProductTypeConverters.BulletinVideoPathToString(value.getVideo_path());
        if (_tmp_2 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_2);
        }
        final String _tmp_3 = ProductTypeConverters.listToString(value.getMedia());
        if (_tmp_3 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_3);
        }
        final String _tmp_4 = ProductTypeConverters.UploadMediaToString(value.getLocalMedia());
        if (_tmp_4 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_4);
        }
        stmt.bindLong(41, value.getMetadataFilled());
        if (value.getStatus() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getStatus());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMessage());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getImg_url());
        }
        final String _tmp_5 = ProductTypeConverters.BulletinUserToString(value.getUser());
        if (_tmp_5 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_5);
        }
        if (value.getEdited_by() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEdited_by());
        }
        if (value.getHash_tags() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getHash_tags());
        }
        if (value.getHash_tags_s() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getHash_tags_s());
        }
        if (value.getYt_tags() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getYt_tags());
        }
        if (value.getYt_tags_s() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getYt_tags_s());
        }
        if (value.getBulletin_time() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getBulletin_time());
        }
        final String _tmp_6 = ProductTypeConverters.SelectedCategoryToString(value.getCat());
        if (_tmp_6 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, _tmp_6);
        }
        if (value.getCreation_time() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCreation_time());
        }
        if (value.getFeature_img() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFeature_img());
        }
        final Integer _tmp_7;
        if (value.isTextStory() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isTextStory() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindLong(55, _tmp_7);
        }
        if (value.getImg_caption() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getImg_caption());
        }
        if (value.getImg_source() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getImg_source());
        }
        if (value.getDisplay_headline() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getDisplay_headline());
        }
        if (value.getSend_to_youtube() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getSend_to_youtube());
        }
        if (value.getEditlock_user_id() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, value.getEditlock_user_id());
        }
        if (value.getEditlock_datetime() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getEditlock_datetime());
        }
        final String _tmp_8 = ProductTypeConverters.MultiMediaToString(value.getAddmore_media());
        if (_tmp_8 == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, _tmp_8);
        }
        if (value.getViolation_count() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindLong(63, value.getViolation_count());
        }
        if (value.getModration_web_url() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getModration_web_url());
        }
        if (value.getOrchestrator_response_video_t() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getOrchestrator_response_video_t());
        }
        if (value.getProject_name() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getProject_name());
        }
        if (value.getAspect_ratio() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getAspect_ratio());
        }
        if (value.getSocial_img_s() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getSocial_img_s());
        }
        if (value.getVideoDetail_filename() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getVideoDetail_filename());
        }
        if (value.getVideoDetail_duration() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindLong(70, value.getVideoDetail_duration());
        }
        if (value.getVideoDetail_width() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, value.getVideoDetail_width());
        }
        if (value.getVideoDetail_height() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindLong(72, value.getVideoDetail_height());
        }
        final Integer _tmp_9;
        if (value.isSubmitted() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.isSubmitted() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindLong(73, _tmp_9);
        }
        final String _tmp_10 = ProductTypeConverters.BulletinErrorRespToString(value.getErrorResponse());
        if (_tmp_10 == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, _tmp_10);
        }
        final String _tmp_11 = ProductTypeConverters.BulletinProcessStatusToString(value.getProcessStatus());
        if (_tmp_11 == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.isAlbumStory() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.isAlbumStory() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindLong(76, _tmp_12);
        }
        final String _tmp_13 = ProductTypeConverters.AlbumStoryToString(value.getPhoto_gallery_json_ss());
        if (_tmp_13 == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, _tmp_13);
        }
        final String _tmp_14 = ProductTypeConverters.AlbumStoryToString(value.getPhoto_gallery());
        if (_tmp_14 == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, _tmp_14);
        }
        final Integer _tmp_15;
        if (value.isFinalSubmitCalled() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.isFinalSubmitCalled() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, _tmp_15);
        }
        final String _tmp_16 = ProductTypeConverters.PermalinkToString(value.getPermalink());
        if (_tmp_16 == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, _tmp_16);
        }
        // The same _id fills slot 1 (SET) and slot 81 (WHERE), so this update never moves a
        // bulletin to another _id.
        stmt.bindLong(81, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties submitted_story_table only. bulletin_table is cleared by a separate statement
        // below. media_upload and uploaded_media_table are cleared by neither.
        final String _query = "DELETE FROM submitted_story_table";
        return _query;
      }
    };
    // Prepared once; each call binds post_id as parameter 1 and fileUri as parameter 2.
    this.__preparedStmtOfUpdateUploadedMediaStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both post_id and fileUri must match, so one call marks a single file of a single post.
        // Only the literal 1 is ever written. A NULL argument matches nothing, because "= NULL" is
        // never true in SQL.
        final String _query = "UPDATE media_upload SET status = 1 WHERE post_id = ? AND  fileUri= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMediaRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every media_upload row of one post. A NULL post_id matches no row.
        final String _query = "DELETE FROM  media_upload WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadMediaLog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every uploaded_media_table row of one post. Rows of the same post in other
        // tables need their own statements.
        final String _query = "DELETE FROM  uploaded_media_table WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by post_id, whereas the entity delete adapter matches on timestamp. Every
        // preview sharing the post_id is removed.
        final String _query = "DELETE FROM  submitted_story_table WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBulletinPost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every bulletin row with this post_id, not just one _id. A NULL argument matches
        // nothing.
        final String _query = "DELETE FROM  bulletin_table WHERE post_id = ?";
        return _query;
      }
    };
    // Kept apart from DeleteBulletinPost so that clearing all bulletins needs no argument.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties bulletin_table only. Previews and media rows are not named here.
        final String _query = "DELETE FROM bulletin_table";
        return _query;
      }
    };
  }

}
