package com.valratra.n18file.preview.data;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valratra.n18file.dashboard.model.PermaLinkModel;
import com.valratra.n18file.db.entity.MediaUpload;
import com.valratra.n18file.hyperlocal.model.BulletinMainModel;
import com.valratra.n18file.preview.model.PreviewDataModel;
import com.valratra.n18file.preview.model.UploadDataModel;
import com.valratra.n18file.reportstory.model.UploadMediaModel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of SubmittedPreviewDao over four tables: media_upload,
 * submitted_story_table, uploaded_media_table and bulletin_table. It holds one adapter or reusable
 * statement per operation, all tied to the same RoomDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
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

  @Override
  public void insertInMediaUpload(final Iterable<MediaUpload> list) {
    // Guards against calling this blocking write from inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction: if any row throws, none are kept. An empty
    // list inserts nothing and still commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaUpload.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PreviewDataModel previewDataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id produced by the insertion adapter for this entity.
      long _result = __insertionAdapterOfPreviewDataModel.insertAndReturnId(previewDataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMedia(final UploadDataModel uploadDataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadDataModel.insert(uploadDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertBulletin(final BulletinMainModel bulletinMainModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBulletinMainModel.insertAndReturnId(bulletinMainModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PreviewDataModel previewDataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion adapter matches the row by the entity's primary key. If no row matches,
      // nothing is deleted and no error is raised.
      __deletionAdapterOfPreviewDataModel.handle(previewDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBulletin(final BulletinMainModel bulletinMainModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBulletinMainModel.handle(bulletinMainModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PreviewDataModel previewDataModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update adapter matches the row by primary key. If no row matches, nothing changes.
      __updateAdapterOfPreviewDataModel.handle(previewDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBulletin(final BulletinMainModel bulletinMainModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBulletinMainModel.handle(bulletinMainModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other writes, this has no suspending-transaction assertion.
   */
  @Override
  public void upsert(final PreviewDataModel previewDataModel) {
    // Wraps the interface's default upsert logic so its separate DAO calls commit or roll back
    // together. The inner calls open nested transactions inside this one.
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // everything the default logic wrote.
      SubmittedPreviewDao.DefaultImpls.upsert(SubmittedPreviewDao_Impl.this, previewDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertBulletin(final BulletinMainModel bulletinMainModel) {
    __db.beginTransaction();
    try {
      // The same all-or-nothing wrapping applies to the bulletin upsert.
      SubmittedPreviewDao.DefaultImpls.upsertBulletin(SubmittedPreviewDao_Impl.this, bulletinMainModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments, so it runs as-is.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, including when execution
      // throws.
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public void updateUploadedMediaStatus(final String uid, final String completed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadedMediaStatus.acquire();
    // Bind indices are 1-based and follow the placeholder order in the statement: uid binds to 1
    // and completed to 2. Swapping them silently updates the wrong rows.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than as a string.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (completed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, completed);
    }
    // Arguments are bound before the transaction opens. Only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadedMediaStatus.release(_stmt);
    }
  }

  @Override
  public void deleteMediaRecord(final String timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaRecord.acquire();
    int _argIndex = 1;
    // A null timestamp is bound as SQL NULL.
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMediaRecord.release(_stmt);
    }
  }

  @Override
  public void deleteUploadMediaLog(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadMediaLog.acquire();
    int _argIndex = 1;
    // A null id is bound as SQL NULL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadMediaLog.release(_stmt);
    }
  }

  @Override
  public void deletePost(final String timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
    int _argIndex = 1;
    // A null timestamp is bound as SQL NULL.
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePost.release(_stmt);
    }
  }

  @Override
  public void deleteBulletinPost(final String timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBulletinPost.acquire();
    int _argIndex = 1;
    // A null timestamp is bound as SQL NULL.
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBulletinPost.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that re-runs the query whenever submitted_story_table is invalidated by a
   * write, newest timestamp first.
   */
  @Override
  public LiveData<List<PreviewDataModel>> getAllData() {
    final String _sql = "SELECT * FROM submitted_story_table ORDER BY timestamp DESC";
    // The query is acquired once and reused for every re-run, so it must stay alive as long as the
    // LiveData. It is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. Only submitted_story_table is observed, so
    // writes to other tables do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        // Runs on each invalidation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run. A missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTimestamp;
            // timestamp, chat_count and status are read as primitives with no null check. A NULL
            // in those columns is not reported as null.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            // Stored text columns for media, placeholder, localMedia, uploadedMedia and permalink
            // are turned back into lists by ProductTypeConverters.
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPostPublished;
            // post_published is the only nullable numeric column. It is checked for NULL so the
            // model receives null rather than a number.
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermalink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermalink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileto;
            _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
            // The arguments must stay in the PreviewDataModel constructor's positional order. Many
            // are Strings, so a reorder would compile and still mix up fields.
            _result.add(new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermalink,_tmpSubmitStatus,_tmpFileto));
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter or column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because every
      // LiveData refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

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

  @Override
  public List<PreviewDataModel> getAllDataList() {
    // Newest first by timestamp, so a row with timestamp 200 comes before one with 100.
    final String _sql = "SELECT * FROM submitted_story_table ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking query: fails fast if called from within a coroutine-based Room transaction instead
    // of running on a different connection.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter. A renamed or
      // dropped column throws IllegalArgumentException here before any row is read.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfMediaPlaceholderList = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
      final int _cursorIndexOfLocalMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
      final int _cursorIndexOfUploadedMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
      final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
      final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
      final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPermaLinkList = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
      final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
      final int _cursorIndexOfFileTo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PreviewDataModel _item;
        final long _tmpTimestamp;
        // Cursor.getLong returns 0 for a NULL column, so a missing timestamp reads as 0 and sorts
        // last.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpNewsType;
        _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final String _tmpStream;
        _tmpStream = _cursor.getString(_cursorIndexOfStream);
        final String _tmpCredits;
        _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        final List<String> _tmpMediaList;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMediaList);
        // Stored text is turned back into a list by the converter. Null or malformed handling is
        // whatever stringToList does.
        _tmpMediaList = ProductTypeConverters.stringToList(_tmp);
        final List<String> _tmpMediaPlaceholderList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMediaPlaceholderList);
        _tmpMediaPlaceholderList = ProductTypeConverters.stringToList(_tmp_1);
        final ArrayList<UploadMediaModel> _tmpLocalMediaList;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfLocalMediaList);
        _tmpLocalMediaList = ProductTypeConverters.stringToUploadMedia(_tmp_2);
        final List<String> _tmpUploadedMediaList;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMediaList);
        _tmpUploadedMediaList = ProductTypeConverters.stringToList(_tmp_3);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        final String _tmpFromPage;
        _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
        final String _tmpExcerpt;
        _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // post_published is read as a nullable Integer so NULL stays distinct from 0.
        final Integer _tmpPostPublished;
        if (_cursor.isNull(_cursorIndexOfPostPublished)) {
          _tmpPostPublished = null;
        } else {
          _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
        }
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final String _tmpPostStatus;
        _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        final String _tmpCommentStatus;
        _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
        // chat_count and status are read as primitives, so NULL in either reads as 0.
        final int _tmpChatCount;
        _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final List<PermaLinkModel> _tmpPermaLinkList;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPermaLinkList);
        _tmpPermaLinkList = ProductTypeConverters.stringToPermalink(_tmp_4);
        final String _tmpSubmitStatus;
        _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
        final String _tmpFileTo;
        _tmpFileTo = _cursor.getString(_cursorIndexOfFileTo);
        // 36 positional arguments, mostly Strings. They must follow PreviewDataModel's constructor
        // parameter order exactly, since swapping two adjacent String values still compiles.
        _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMediaList,_tmpMediaPlaceholderList,_tmpLocalMediaList,_tmpUploadedMediaList,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermaLinkList,_tmpSubmitStatus,_tmpFileTo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close the cursor before releasing the statement. The statement must not be used after
      // release() returns it to the shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadDataModel> getUploadDataList() {
    // No ORDER BY, so callers must not rely on row order.
    final String _sql = "SELECT * FROM uploaded_media_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfUploadedFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedFilePath");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMCompressedVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mCompressedVideoPath");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfMediaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaid");
      final int _cursorIndexOfCompressFail = CursorUtil.getColumnIndexOrThrow(_cursor, "compressFail");
      final int _cursorIndexOfUploadFail = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFail");
      final List<UploadDataModel> _result = new ArrayList<UploadDataModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UploadDataModel _item;
        final String _tmpPostId;
        _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpUploadedFilePath;
        _tmpUploadedFilePath = _cursor.getString(_cursorIndexOfUploadedFilePath);
        final String _tmpMediaType;
        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        final String _tmpMCompressedVideoPath;
        _tmpMCompressedVideoPath = _cursor.getString(_cursorIndexOfMCompressedVideoPath);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final Integer _tmpMediaid;
        // mediaid is nullable, and the isNull check keeps NULL from turning into 0.
        if (_cursor.isNull(_cursorIndexOfMediaid)) {
          _tmpMediaid = null;
        } else {
          _tmpMediaid = _cursor.getInt(_cursorIndexOfMediaid);
        }
        final boolean _tmpCompressFail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompressFail);
        // Booleans are stored as integers. Any non-zero value, such as 2, reads as true, and NULL
        // reads as 0 and so as false.
        _tmpCompressFail = _tmp != 0;
        final boolean _tmpUploadFail;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadFail);
        _tmpUploadFail = _tmp_1 != 0;
        // Nine positional arguments, six of them adjacent Strings. The order must match
        // UploadDataModel's constructor, or values land in the wrong fields without a compile
        // error.
        _item = new UploadDataModel(_tmpPostId,_tmpFileName,_tmpUploadedFilePath,_tmpMediaType,_tmpMCompressedVideoPath,_tmpPath,_tmpMediaid,_tmpCompressFail,_tmpUploadFail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLeftCountUploadedMedia(final String postID) {
    // Counts rows of media_upload, not uploaded_media_table, whose status is 0 for this post.
    final String _sql = "SELECT COUNT(*) FROM media_upload WHERE status=0 AND post_id = ?";
    // The argument count passed to acquire must equal the number of ? placeholders, here 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null postID is bound as NULL. Because post_id = NULL never matches, the count is then 0.
    if (postID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the zero fallback is only reached if the cursor
      // is unexpectedly empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Arguments are bound once, at call time. To filter on different values, callers must call again
  // and observe the new LiveData.
  @Override
  public LiveData<List<PreviewDataModel>> getFilterData(final String fromPage, final String news,
                                                        final String category, final String key) {
    // SQL equality with NULL is never true, so if any of the four arguments is null the query
    // returns no rows rather than matching rows whose column is NULL. Unlike getAllDataList, there
    // is no ORDER BY, so row order is unspecified.
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND news_type = ? AND category = ? AND language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders are 1-based and bound in order: fromPage, news_type, category, then key against
    // the language column. The indices must stay aligned with the ? order in the SQL.
    int _argIndex = 1;
    if (fromPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromPage);
    }
    _argIndex = 2;
    if (news == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, news);
    }
    _argIndex = 3;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Any write to submitted_story_table re-runs call() and pushes a fresh list. Writes to other
    // tables never trigger it, even if they affect what callers show.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        // Runs on the executor that LiveData uses for Room queries, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfMediaPlaceholderList = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMediaList = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermaLinkList = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileTo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PreviewDataModel _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMediaList;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaList);
            _tmpMediaList = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpMediaPlaceholderList;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMediaPlaceholderList);
            _tmpMediaPlaceholderList = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMediaList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMediaList);
            _tmpLocalMediaList = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMediaList;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMediaList);
            _tmpUploadedMediaList = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPostPublished;
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              // Same nullable handling as getAllDataList: NULL stays null, any other value is
              // boxed.
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermaLinkList;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermaLinkList);
            _tmpPermaLinkList = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileTo;
            _tmpFileTo = _cursor.getString(_cursorIndexOfFileTo);
            // Argument order must stay identical to the constructor call in getAllDataList and to
            // PreviewDataModel's parameters.
            _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMediaList,_tmpMediaPlaceholderList,_tmpLocalMediaList,_tmpUploadedMediaList,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermaLinkList,_tmpSubmitStatus,_tmpFileTo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay alive for the next re-run and
          // is released in finalize().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same statement object is bound once and re-run by call() on every table change, so
        // it can be returned to the pool only when this callable is collected. Releasing it in
        // call() would hand a pooled statement back while later re-runs still need it.
        _statement.release();
      }
    });
  }

  /**
   * Rows whose fromPage and news_type both equal the given values. Emits an empty list, never
   * null, when nothing matches.
   */
  @Override
  public LiveData<List<PreviewDataModel>> getNewsFilterData(String page, String newsType) {
    // Plain "=" is used, so a null argument binds NULL and NULL = NULL is not true in SQL. A null
    // page or newsType therefore matches no rows, not rows with empty columns.
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND news_type = ?";
    // The 2 must equal the number of ? placeholders in the SQL. Adding a filter means raising it
    // and binding the extra index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes are 1-based and follow the order of the ? marks: fromPage first,
    // news_type second.
    int _argIndex = 1;
    // bindString does not take null, so a null argument goes through bindNull.
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    _argIndex = 2;
    if (newsType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsType);
    }
    // The observed tables are listed explicitly, so only writes to submitted_story_table trigger a
    // re-query. False means the query is not wrapped in a transaction. The same bound statement is
    // reused on every re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        // Runs on each invalidation. Passing null means there is no cancellation signal, so a
        // running query cannot be aborted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * ordering follows the table definition.
          // A renamed or dropped column makes this throw on the first emission, not at compile
          // time.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          // Sized from the row count, so a result of 0 rows gives an empty list with no resizing.
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreviewDataModel _item;
            final long _tmpTimestamp;
            // getLong and getInt return 0 for a NULL column, so missing timestamp, chat_count and
            // status values arrive as 0.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            // List-typed columns are stored as text and decoded with ProductTypeConverters. The
            // converter used on read must be the one used on write, or the stored text will not
            // round-trip.
            final List<String> _tmpMedia;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            // localMedia uses a separate converter because it holds UploadMediaModel objects, not
            // strings.
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // post_published is the only nullable number here. isNull is checked first because
            // getInt alone would turn NULL into 0 and lose the difference between unset and 0.
            final Integer _tmpPostPublished;
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermalink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            // permalink is decoded into PermaLinkModel entries by its own converter.
            _tmpPermalink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileto;
            _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
            // Arguments are positional and must follow the PreviewDataModel constructor's
            // parameter order. Most are Strings, so swapping two of them still compiles but stores
            // values in the wrong fields.
            _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermalink,_tmpSubmitStatus,_tmpFileto);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when a column lookup or converter throws,
          // so invalidation re-runs do not leak cursors.
          _cursor.close();
        }
      }

      // The statement lives as long as the Callable, because every re-query reuses it. It is only
      // returned to the pool once the LiveData and this Callable are collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as getNewsFilterData, but filters on category in place of news_type. A null page or cat
   * also matches no rows, because the comparison is "=".
   */
  @Override
  public LiveData<List<PreviewDataModel>> getCatFilterData(String page, String cat) {
    // Two placeholders, matching the 2 in acquire: fromPage binds at index 1 and category at index
    // 2.
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    _argIndex = 2;
    // A null category binds NULL, which the "=" comparison never matches.
    if (cat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cat);
    }
    // This query re-runs whenever submitted_story_table changes, and its result is rebuilt exactly
    // as in getNewsFilterData. Any change to the column list or constructor order has to be made
    // in both methods.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreviewDataModel _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPostPublished;
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermalink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermalink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileto;
            _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
            _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermalink,_tmpSubmitStatus,_tmpFileto);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The reused statement is released only when this Callable is finalized, as in
      // getNewsFilterData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the rows whose fromPage and language both equal the arguments. The comparison is SQL
  // "=", so a null argument never matches anything and the list comes back empty rather than
  // unfiltered.
  @Override
  public LiveData<List<PreviewDataModel>> getlangusgeFilterData(final String fromPage,
      final String language) {
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND language = ?";
    // The statement comes from Room's shared pool and has exactly 2 slots. It is kept alive for as
    // long as the LiveData exists, because every invalidation re-runs it with the same bound
    // values. It goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based and follow the order of the "?" marks in _sql. If the WHERE
    // clause is reordered, these indexes must be reordered with it.
    int _argIndex = 1;
    // bindNull keeps the slot filled. "fromPage = NULL" is never true in SQL, so a null here
    // yields no rows.
    if (fromPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromPage);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Only writes to submitted_story_table trigger a re-query. A write to any other table will not
    // refresh observers even if it matters to them. The false flag means the read is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        // No cancellation signal is passed, so a started read always runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, not assumed from "SELECT *". Each lookup
          // throws if the table lacks that column, so renaming a column in the entity without a
          // matching schema change fails here at read time.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          // Presized to the row count. An empty result gives an empty list, never null.
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreviewDataModel _item;
            final long _tmpTimestamp;
            // Cursor.getLong on a NULL cell yields 0, so a missing timestamp reads back as 0
            // rather than failing.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            final String _tmp;
            // media, placeholder, localMedia, uploadedMedia and permalink are stored as single
            // text cells. They are turned back into collections by ProductTypeConverters, whose
            // handling of a NULL cell decides what these fields hold for such rows.
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPostPublished;
            // post_published is the only numeric column read as a nullable Integer. The isNull
            // check keeps "not set" distinct from 0, which a plain getInt could not do.
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            // chat_count and status are read with getInt, so a NULL in either becomes 0.
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermalink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermalink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileto;
            _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
            // Arguments are positional and must match the PreviewDataModel constructor order
            // exactly. Most are Strings, so swapping two of them still compiles but silently puts
            // values into the wrong fields.
            _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermalink,_tmpSubmitStatus,_tmpFileto);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup or a converter
          // throws partway through the rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns rows matching fromPage, news_type and category all at once. Any null argument matches
  // nothing, so the result is empty. Row mapping, null handling and statement lifetime are the
  // same as in getlangusgeFilterData.
  @Override
  public LiveData<List<PreviewDataModel>> getNewsCatFilterData(final String fromPage,
      final String news_type, final String category) {
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND news_type = ? AND category = ?";
    // Three slots, one per "?" in _sql. The count must change together with the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Positions 1, 2 and 3 map to fromPage, news_type and category in that order.
    int _argIndex = 1;
    if (fromPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromPage);
    }
    _argIndex = 2;
    if (news_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, news_type);
    }
    _argIndex = 3;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Re-runs on any write to submitted_story_table, with the three values bound above fixed for
    // the life of this LiveData. Changing the filter needs a new call, not a rebind.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if any of these columns is missing from the table.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          // Empty result gives an empty list, never null.
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreviewDataModel _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPostPublished;
            // Keeps a NULL post_published as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermalink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermalink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileto;
            _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
            // Positional arguments must keep the PreviewDataModel constructor order.
            _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubtitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermalink,_tmpSubmitStatus,_tmpFileto);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a throwing converter does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Rows whose fromPage, category and language all match the arguments. All three filters must
   * match; none of them is optional.
   */
  @Override
  public LiveData<List<PreviewDataModel>> getCatLanfFilterData(String fromPage,
      String category, String language) {
    // A null argument is bound as SQL NULL, and "column = NULL" is never true in SQLite. Passing
    // null for any filter therefore returns an empty list rather than matching every value.
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND category = ? AND language = ?";
    // The count of 3 must equal the number of "?" placeholders in the SQL; adding a filter means
    // changing both.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices are 1-based and follow placeholder order: fromPage binds to 1, category to 2
    // and language to 3. Reordering the WHERE clause without renumbering silently swaps the
    // filters.
    int _argIndex = 1;
    if (fromPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromPage);
    }
    _argIndex = 2;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 3;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The observed table list decides when the query re-runs; a write to any other table does not
    // refresh this LiveData. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        // This runs once per refresh, off the main thread, and reuses the same bound statement
        // each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per refresh, before the row loop.
          // getColumnIndexOrThrow fails the whole query if a column is renamed or dropped in the
          // table but not here.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileTo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          // Presized to the row count; for example, 5 matching rows give a list of capacity 5.
          // When no row matches, an empty list is returned, never null.
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // isNull is checked first so a NULL post_published stays null. Reading it with getInt
            // alone would turn NULL into 0, and 0 could not be told apart from a stored zero.
            final Integer _tmpPost_published;
            if (_cursor.isNull(_cursorIndexOfPostPublish)) {
              _tmpPost_published = null;
            } else {
              _tmpPost_published = _cursor.getInt(_cursorIndexOfPostPublish);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImg_url;
            _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPost_status;
            _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpComment_status;
            _tmpComment_status = _cursor.getString(_cursorIndexOfCommentStatus);
            // chat_count and status are read as plain int, so a NULL in either column arrives as
            // 0.
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermaLink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermaLink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileTo;
            _tmpFileTo = _cursor.getString(_cursorIndexOfFileTo);
            // Arguments are positional and must follow the PreviewDataModel constructor order
            // exactly. Most of them are Strings, so swapping two still compiles but stores values
            // in the wrong fields.
            _result.add(new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPost_published,_tmpCreatedAt,_tmpImg_url,_tmpMessage,_tmpPost_status,_tmpFeedback,_tmpComment_status,_tmpChatCount,_tmpStatus,_tmpPermaLink,_tmpSubmitStatus,_tmpFileTo));
          }
          return _result;
        } finally {
          // The cursor is closed even when a type converter or a missing column throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // The statement stays acquired for as long as this Callable is reachable, because every
      // refresh reuses it. It is released to the pool only when the Callable is collected;
      // releasing it inside call() would break the next refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same as the category query, but the rows are filtered by fromPage, language and news_type.
   */
  @Override
  public LiveData<List<PreviewDataModel>> getlangusgeNewsFilterData(String fromPage,
      String language, String newsType) {
    // Null arguments bind as SQL NULL here too, so any null filter returns an empty list. The
    // third placeholder compares against news_type, not category.
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND language = ? AND news_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding order is fromPage to 1, language to 2 and newsType to 3. This order matches the
    // placeholders, not the order of the parameters in the category query.
    int _argIndex = 1;
    if (fromPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromPage);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 3;
    if (newsType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsType);
    }
    // The query re-runs only on changes to submitted_story_table, like the category query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Any column missing from the table makes this throw before a single row is read.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceholder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileTo = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceholder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPost_published;
            // NULL post_published is kept as null, not turned into 0.
            if (_cursor.isNull(_cursorIndexOfPostPublish)) {
              _tmpPost_published = null;
            } else {
              _tmpPost_published = _cursor.getInt(_cursorIndexOfPostPublish);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImg_url;
            _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPost_status;
            _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpComment_status;
            _tmpComment_status = _cursor.getString(_cursorIndexOfCommentStatus);
            // NULL chat_count and status both read as 0.
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermaLink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermaLink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileTo;
            _tmpFileTo = _cursor.getString(_cursorIndexOfFileTo);
            // The constructor is positional, so this argument order must match PreviewDataModel's
            // constructor.
            _result.add(new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPost_published,_tmpCreatedAt,_tmpImg_url,_tmpMessage,_tmpPost_status,_tmpFeedback,_tmpComment_status,_tmpChatCount,_tmpStatus,_tmpPermaLink,_tmpSubmitStatus,_tmpFileTo));
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal and the exception path.
          _cursor.close();
        }
      }

      // The bound statement lives as long as the LiveData's Callable and is returned to the pool
      // only when that Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PreviewDataModel>> getTestFilterData(String fromPage,
      String condition) {
    final String _sql = "SELECT * FROM submitted_story_table WHERE fromPage = ? AND ?";
    // The argument count must match the number of placeholders in _sql. Indexes are 1-based,
    // so the bindings use 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null fromPage binds SQL NULL, and "fromPage = NULL" is never true in SQL. A null page
    // therefore yields an empty list rather than all pages.
    if (fromPage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromPage);
    }
    _argIndex = 2;
    if (condition == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, condition);
    }
    // The callable re-runs whenever submitted_story_table is invalidated, and only while the
    // LiveData has active observers. The false flag runs each query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"submitted_story_table"}, false, new Callable<List<PreviewDataModel>>() {
      @Override
      public List<PreviewDataModel> call() throws Exception {
        // Runs without copying the cursor and without a cancellation signal. The cursor
        // must be closed by this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than once per row. Each
          // lookup throws if the column is absent, so renaming a column in the entity
          // without updating these names fails every read.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNewsType = CursorUtil.getColumnIndexOrThrow(_cursor, "news_type");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "placeholder");
          final int _cursorIndexOfLocalMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "localMedia");
          final int _cursorIndexOfUploadedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedMedia");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
          final int _cursorIndexOfFromPage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPage");
          final int _cursorIndexOfExcerpt = CursorUtil.getColumnIndexOrThrow(_cursor, "excerpt");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPostPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "post_published");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
          final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback");
          final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_status");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_count");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfSubmitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "submitStatus");
          final int _cursorIndexOfFileto = CursorUtil.getColumnIndexOrThrow(_cursor, "fileto");
          // Presized to the row count. No match gives an empty list, never null.
          final List<PreviewDataModel> _result = new ArrayList<PreviewDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreviewDataModel _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle;
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpNewsType;
            _tmpNewsType = _cursor.getString(_cursorIndexOfNewsType);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final String _tmpStream;
            _tmpStream = _cursor.getString(_cursorIndexOfStream);
            final String _tmpCredits;
            _tmpCredits = _cursor.getString(_cursorIndexOfCredits);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            final List<String> _tmpMedia;
            // media, placeholder, localMedia, uploadedMedia and permalink are stored
            // as text and rebuilt by ProductTypeConverters. Changing a converter's
            // format makes existing rows read differently.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = ProductTypeConverters.stringToList(_tmp);
            final List<String> _tmpPlaceholder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPlaceHolder);
            _tmpPlaceholder = ProductTypeConverters.stringToList(_tmp_1);
            final ArrayList<UploadMediaModel> _tmpLocalMedia;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLocalMedia);
            _tmpLocalMedia = ProductTypeConverters.stringToUploadMedia(_tmp_2);
            final List<String> _tmpUploadedMedia;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadedMedia);
            _tmpUploadedMedia = ProductTypeConverters.stringToList(_tmp_3);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpPostId;
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
            final String _tmpFromPage;
            _tmpFromPage = _cursor.getString(_cursorIndexOfFromPage);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Integer _tmpPostPublished;
            // post_published maps to a nullable Integer, so NULL must be checked
            // first. chat_count, status and timestamp are read as primitives and
            // cannot report a null.
            if (_cursor.isNull(_cursorIndexOfPostPublished)) {
              _tmpPostPublished = null;
            } else {
              _tmpPostPublished = _cursor.getInt(_cursorIndexOfPostPublished);
            }
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpImgUrl;
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpPostStatus;
            _tmpPostStatus = _cursor.getString(_cursorIndexOfPostStatus);
            final String _tmpFeedback;
            _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
            final String _tmpCommentStatus;
            _tmpCommentStatus = _cursor.getString(_cursorIndexOfCommentStatus);
            final int _tmpChatCount;
            _tmpChatCount = _cursor.getInt(_cursorIndexOfChatCount);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<PermaLinkModel> _tmpPermalink;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPermalink);
            _tmpPermalink = ProductTypeConverters.stringToPermalink(_tmp_4);
            final String _tmpSubmitStatus;
            _tmpSubmitStatus = _cursor.getString(_cursorIndexOfSubmitStatus);
            final String _tmpFileto;
            _tmpFileto = _cursor.getString(_cursorIndexOfFileto);
            // Arguments are positional and must follow the PreviewDataModel
            // constructor order exactly. Two adjacent String fields in the wrong order
            // would compile but swap values.
            _item = new PreviewDataModel(_tmpTimestamp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpTags,_tmpLocation,_tmpNewsType,_tmpCategory,_tmpLanguage,_tmpAuthor,_tmpSource,_tmpChannel,_tmpStream,_tmpCredits,_tmpFlag,_tmpMedia,_tmpPlaceholder,_tmpLocalMedia,_tmpUploadedMedia,_tmpUpdatedAt,_tmpPostId,_tmpFromPage,_tmpExcerpt,_tmpDescription,_tmpPostPublished,_tmpCreatedAt,_tmpImgUrl,_tmpMessage,_tmpPostStatus,_tmpFeedback,_tmpCommentStatus,_tmpChatCount,_tmpStatus,_tmpPermalink,_tmpSubmitStatus,_tmpFileto);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release the pooled statement only when this callable is collected. The LiveData
      // re-runs call() with the same bound statement on every invalidation, so releasing it
      // after the first query would break later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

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

  @Override
  public LiveData<List<BulletinMainModel>> getAllSubmittedBulletinData(boolean isSubmitted) {
    // Booleans are stored as integers, so the flag is bound as 1 or 0 and the query matches only
    // rows holding exactly that value. A row whose isSubmitted is NULL never matches, because NULL
    // = 1 and NULL = 0 are both not true in SQLite, so it is returned for neither argument.
    final String _sql = "SELECT * FROM bulletin_table WHERE isSubmitted = ?";
    // The statement comes from a shared pool and has one argument slot. It is not released after a
    // single run, because the LiveData below re-runs the same bound statement on every refresh. It
    // goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isSubmitted ? 1 : 0);
    // The callable is re-run whenever bulletin_table is invalidated while the LiveData has active
    // observers. Each run builds a new list, so observers never see a list being changed. Reads of
    // any other table do not trigger a refresh. The false argument means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bulletin_table"}, false, new Callable<List<BulletinMainModel>>() {
      @Override
      public List<BulletinMainModel> call() throws Exception {
        // The cursor is used directly rather than copied first, and no cancellation signal is
        // passed. The finally block closes it on every path, including when a column lookup below
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column positions are resolved once, before the loop. Each lookup throws if
          // bulletin_table lacks that column. So every name listed here must exist in the table
          // schema, or every refresh fails before any row is read.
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
          // The list is pre-sized to the row count. When no row matches, the result is an empty
          // list, never null.
          final List<BulletinMainModel> _result = new ArrayList<BulletinMainModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BulletinMainModel _item;
            _item = new BulletinMainModel();
            final int _tmp;
            // Primitive int columns such as _id, author, bulletin_id, chat_count,
            // locationAutoDetected, post_id and metadataFilled are read without a null check. A
            // NULL in one of them cannot reach the model as null.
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
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCategories);
            // Converted columns pass the raw text to ProductTypeConverters unchecked. Each
            // converter therefore receives whatever getString gives for the column, including for
            // NULL.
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
            // As with categories, the concern text goes straight to its converter. The model
            // stores only the converted value.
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
            _tmp_40 = _cursor.getString(_cursorIndexOfVideoPath);
            // video_path, media and localMedia are kept as text in the table. Each is turned back
            // into its model type here, one converter per column.
            _item.setVideo_path(ProductTypeConverters.stringToBulletinVideoPath(_tmp_40));
            final String _tmp_42;
            _tmp_42 = _cursor.getString(_cursorIndexOfMedia);
            _item.setMedia(ProductTypeConverters.stringToList(_tmp_42));
            final String _tmp_44;
            _tmp_44 = _cursor.getString(_cursorIndexOfLocalMedia);
            _item.setLocalMedia(ProductTypeConverters.stringToUploadMedia(_tmp_44));
            final int _tmp_45;
            _tmp_45 = _cursor.getInt(_cursorIndexOfMetadataFilled);
            _item.setMetadataFilled(_tmp_45);
            // status is read as an Integer, with an isNull check first. This keeps a NULL column
            // distinct from a stored 0 in the model.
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
            // This is the tri-state Boolean pattern, repeated for isTextStory, isSubmitted,
            // isAlbumStory and isFinalSubmitCalled. NULL gives null, 0 gives false, and any other
            // integer gives true. For example, 0 → false, 1 → true, 2 → true, NULL → null.
            final Boolean _tmp_61;
            final Integer _tmp_62;
            if (_cursor.isNull(_cursorIndexOfIsTextStory)) {
              _tmp_62 = null;
            } else {
              _tmp_62 = _cursor.getInt(_cursorIndexOfIsTextStory);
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
            // editlock_user_id, violation_count and the three videoDetail integers all use the
            // same null check. An unset value comes through as null, not 0.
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
            // addmore_media has its own converter, separate from the media and localMedia
            // converters above.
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
            // Only rows whose isSubmitted equals the bound 1 or 0 pass the WHERE clause. So within
            // this query the value read here is never null and always equals the method argument.
            final Boolean _tmp_81;
            final Integer _tmp_82;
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
            // photo_gallery_json_ss and photo_gallery are decoded by the same converter. Both
            // therefore hold the same model type.
            _item.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_tmp_90));
            final String _tmp_92;
            _tmp_92 = _cursor.getString(_cursorIndexOfPhotoGallery);
            _item.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_tmp_92));
            final Boolean _tmp_93;
            final Integer _tmp_94;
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
            // permalink is the last column mapped. Its converter decides how a NULL or empty value
            // is represented on the model.
            _item.setPermalink(ProductTypeConverters.stringToPermalink1(_tmp_96));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here, inside the callable, ties its lifetime to a single refresh. A
          // later invalidation opens a new cursor from the same statement.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected. That happens after
      // the LiveData that holds it is no longer referenced, so the pooled statement stays in use
      // for the whole lifetime of the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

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

  /**
   * Loads a single row by its _id primary column, which is a different column from bulletin_id.
   * Returns null when no row matches, so callers must handle a missing draft.
   */
  @Override
  public BulletinMainModel getBulletinByIdDraft(final int bulletinId) {
    final String _sql = "SELECT * FROM bulletin_table WHERE _id = ?";
    // The second argument is the number of "?" placeholders. It must match the SQL, or binding
    // index 2 would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, not 0.
    _statement.bindLong(_argIndex, bulletinId);
    // Room rejects this blocking call when it is made inside a suspending transaction, where it
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    // The false argument means no copy of the cursor is made in memory, so rows are read directly
    // from the open cursor until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and not by position in SELECT *, so reordering the
      // table's columns is harmless. Renaming or dropping any of these columns makes
      // getColumnIndexOrThrow throw before any row is read.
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
      // Only the first row is mapped. Because _id is matched, at most one row is expected.
      if (_cursor.moveToFirst()) {
        _result = new BulletinMainModel();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        // Non-nullable ints such as author, chat_count and post_id are read with plain getInt, so
        // a NULL stored in them comes back as 0.
        _result.setAuthor(_cursor.getInt(_cursorIndexOfAuthor));
        _result.setBulletin_id(_cursor.getInt(_cursorIndexOfBulletinId));
        _result.setBulletin_type(_cursor.getString(_cursorIndexOfBulletinType));
        _result.setBulletin_types(_cursor.getString(_cursorIndexOfBulletinTypes));
        // Structured fields are stored as single text columns and rebuilt through
        // ProductTypeConverters. A converter that fails on a malformed stored string fails the
        // whole lookup.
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
        final Integer _tmpStatus;
        // isNull is checked first because getInt returns 0 for a NULL column, which would make "no
        // status" look the same as a status of 0.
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
        // isTextStory is an integer column that is exposed as a nullable Boolean. The same pattern
        // is used below for isSubmitted, isAlbumStory and isFinalSubmitCalled.
        final Integer _tmpIsTextStory;
        if (_cursor.isNull(_cursorIndexOfIsTextStory)) {
          _tmpIsTextStory = null;
        } else {
          _tmpIsTextStory = _cursor.getInt(_cursorIndexOfIsTextStory);
        }
        // A stored 0 maps to false, and any other integer maps to true (2 also gives true). A NULL
        // column stays null rather than becoming false.
        _result.setTextStory(_tmpIsTextStory == null ? null : _tmpIsTextStory != 0);
        _result.setImg_caption(_cursor.getString(_cursorIndexOfImgCaption));
        _result.setImg_source(_cursor.getString(_cursorIndexOfImgSource));
        _result.setDisplay_headline(_cursor.getString(_cursorIndexOfDisplayHeadline));
        _result.setSend_to_youtube(_cursor.getString(_cursorIndexOfSendToYoutube));
        // editlock_user_id, violation_count and the videoDetail size fields keep NULL as null
        // rather than 0, so a width of 0 and an unknown width stay distinct.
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
        final Integer _tmpIsSubmitted;
        if (_cursor.isNull(_cursorIndexOfIsSubmitted)) {
          _tmpIsSubmitted = null;
        } else {
          _tmpIsSubmitted = _cursor.getInt(_cursorIndexOfIsSubmitted);
        }
        _result.setSubmitted(_tmpIsSubmitted == null ? null : _tmpIsSubmitted != 0);
        _result.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_cursor.getString(_cursorIndexOfErrorResponse)));
        _result.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_cursor.getString(_cursorIndexOfProcessStatus)));
        final Integer _tmpIsAlbumStory;
        if (_cursor.isNull(_cursorIndexOfIsAlbumStory)) {
          _tmpIsAlbumStory = null;
        } else {
          _tmpIsAlbumStory = _cursor.getInt(_cursorIndexOfIsAlbumStory);
        }
        _result.setAlbumStory(_tmpIsAlbumStory == null ? null : _tmpIsAlbumStory != 0);
        // photo_gallery_json_ss and photo_gallery are separate columns, but both go through
        // stringToAlbumStory, so they must be written in the same stored format.
        _result.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGalleryJsonSs)));
        _result.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGallery)));
        final Integer _tmpIsFinalSubmitCalled;
        if (_cursor.isNull(_cursorIndexOfIsFinalSubmitCalled)) {
          _tmpIsFinalSubmitCalled = null;
        } else {
          _tmpIsFinalSubmitCalled = _cursor.getInt(_cursorIndexOfIsFinalSubmitCalled);
        }
        _result.setFinalSubmitCalled(_tmpIsFinalSubmitCalled == null ? null : _tmpIsFinalSubmitCalled != 0);
        _result.setPermalink(ProductTypeConverters.stringToPermalink1(_cursor.getString(_cursorIndexOfPermalink)));
      } else {
        // With no matching row the result is null, not an empty model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows that match both creation_time and bulletin_id. Any count above 0 means a row
   * with that pair already exists.
   */
  @Override
  public int getBulletinDraftCount(final int bulletinId, final String createdAt) {
    // The placeholder order is creation_time first and bulletin_id second, the reverse of the
    // parameter order. The bind steps below must follow the SQL, not the signature.
    final String _sql = "SELECT COUNT(*) FROM bulletin_table WHERE creation_time = ? AND bulletin_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null createdAt is bound as SQL NULL, and "creation_time = NULL" is never true in SQLite,
    // so a null createdAt always yields a count of 0, even for rows whose creation_time is NULL.
    if (createdAt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdAt);
    }
    // Index 2 belongs to bulletin_id. Swapping it with index 1 would compare the id against
    // creation_time.
    _argIndex = 2;
    _statement.bindLong(_argIndex, bulletinId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the else branch only guards against an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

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


  @Override
  public BulletinMainModel getBulletinById(int id) {
    final String _sql = "SELECT * FROM bulletin_table WHERE _id = ?";
    // The statement comes from a shared pool sized for one bound argument, matching the single
    // placeholder. It must be handed back through release() in the finally block, and must not be
    // used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the first and only placeholder is index 1.
    int _argIndex = 1;
    // The int id is widened to long for binding. For example, id 42 binds as 42L and matches _id =
    // 42.
    _statement.bindLong(_argIndex, id);
    // Room throws here if this blocking query is called from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory (false), and no cancellation signal is passed (null),
    // so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up before the row is read. A missing column throws
      // IllegalArgumentException, so renaming or dropping any column in bulletin_table breaks this
      // query even for fields a caller never reads.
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
      // Declared final and assigned in both branches below, so every path sets it exactly once.
      final BulletinMainModel _result;
      // Only the first row is mapped, and any further rows with the same _id are ignored. An empty
      // result skips all mapping and returns null, so callers must handle a missing bulletin.
      if(_cursor.moveToFirst()) {
        _result = new BulletinMainModel();
        final int _tmpId;
        // Primitive int fields read with getInt alone. A NULL in _id, author, bulletin_id,
        // chat_count, locationAutoDetected, post_id or metadataFilled arrives as 0 and cannot be
        // told apart from a stored 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmpId);
        final int _tmpAuthor;
        _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final int _tmpBulletin_id;
        _tmpBulletin_id = _cursor.getInt(_cursorIndexOfBulletinId);
        _result.setBulletin_id(_tmpBulletin_id);
        // String columns pass straight through. getString returns null for a NULL column, so these
        // setters can receive null.
        _result.setBulletin_type(_cursor.getString(_cursorIndexOfBulletinType));
        _result.setBulletin_types(_cursor.getString(_cursorIndexOfBulletinTypes));
        // The categories column holds serialized text. Turning it back into an object is done by
        // ProductTypeConverters, so a change to that stored format has to be matched there.
        _result.setCategories(ProductTypeConverters.stringToBulletinCategory(_cursor.getString(_cursorIndexOfCategories)));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        final int _tmpChat_count;
        _tmpChat_count = _cursor.getInt(_cursorIndexOfChatCount);
        _result.setChat_count(_tmpChat_count);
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
        final int _tmpLocationAutoDetected;
        _tmpLocationAutoDetected = _cursor.getInt(_cursorIndexOfLocationAutoDetected);
        _result.setLocationAutoDetected(_tmpLocationAutoDetected);
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setNews_type(_cursor.getString(_cursorIndexOfNewsType));
        _result.setParent_category(_cursor.getString(_cursorIndexOfParentCategory));
        final int _tmpPost_id;
        _tmpPost_id = _cursor.getInt(_cursorIndexOfPostId);
        _result.setPost_id(_tmpPost_id);
        _result.setPost_status(_cursor.getString(_cursorIndexOfPostStatus));
        _result.setPost_type(_cursor.getString(_cursorIndexOfPostType));
        _result.setSetas(_cursor.getString(_cursorIndexOfSetas));
        _result.setSource(_cursor.getString(_cursorIndexOfSource));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setUpdated_at(_cursor.getString(_cursorIndexOfUpdatedAt));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _result.setVideo_content(_cursor.getString(_cursorIndexOfVideoContent));
        _result.setVideo_quality(_cursor.getString(_cursorIndexOfVideoQuality));
        // video_path, media, localMedia, user, cat, addmore_media, errorResponse, processStatus
        // and permalink are likewise stored as strings and rebuilt by their ProductTypeConverters
        // methods. Each converter must accept whatever its matching write path stored.
        _result.setVideo_path(ProductTypeConverters.stringToBulletinVideoPath(_cursor.getString(_cursorIndexOfVideoPath)));
        _result.setMedia(ProductTypeConverters.stringToList(_cursor.getString(_cursorIndexOfMedia)));
        _result.setLocalMedia(ProductTypeConverters.stringToUploadMedia(_cursor.getString(_cursorIndexOfLocalMedia)));
        final int _tmpMetadataFilled;
        _tmpMetadataFilled = _cursor.getInt(_cursorIndexOfMetadataFilled);
        _result.setMetadataFilled(_tmpMetadataFilled);
        // Nullable Integer fields check isNull first so that NULL stays null instead of collapsing
        // to 0 the way the primitive fields above do.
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
        final Boolean _tmpIsTextStory;
        final Integer _tmp_7;
        // isTextStory is read as a nullable integer first, then turned into a Boolean below.
        if (_cursor.isNull(_cursorIndexOfTextStory)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfTextStory);
        }
        // Booleans are stored as integers and keep three states. NULL gives null, 0 gives false,
        // and any other value gives true, so a stored 2 or -1 also reads as true.
        _tmpIsTextStory = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setTextStory(_tmpIsTextStory);
        _result.setImg_caption(_cursor.getString(_cursorIndexOfImgCaption));
        _result.setImg_source(_cursor.getString(_cursorIndexOfImgSource));
        _result.setDisplay_headline(_cursor.getString(_cursorIndexOfDisplayHeadline));
        _result.setSend_to_youtube(_cursor.getString(_cursorIndexOfSendToYoutube));
        final Integer _tmpEditlock_user_id;
        // editlock_user_id stays null when no lock owner is stored, so callers cannot rely on 0
        // meaning "unlocked".
        if (_cursor.isNull(_cursorIndexOfEditlockUserId)) {
          _tmpEditlock_user_id = null;
        } else {
          _tmpEditlock_user_id = _cursor.getInt(_cursorIndexOfEditlockUserId);
        }
        _result.setEditlock_user_id(_tmpEditlock_user_id);
        _result.setEditlock_datetime(_cursor.getString(_cursorIndexOfEditlockDatetime));
        _result.setAddmore_media(ProductTypeConverters.stringToMultiMedia(_cursor.getString(_cursorIndexOfAddmoreMedia)));
        final Integer _tmpViolation_count;
        // violation_count keeps NULL distinct from a real count of 0.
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
        // The video detail sizes are each nullable. A row can have a filename but no duration,
        // width or height.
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
        if (_cursor.isNull(_cursorIndexOfIsSubmitted)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsSubmitted);
        }
        // Same three-state mapping as isTextStory. A NULL isSubmitted gives null, not false, so
        // callers comparing against false miss unset rows.
        _tmpIsSubmitted = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setSubmitted(_tmpIsSubmitted);
        _result.setErrorResponse(ProductTypeConverters.stringToBulletinErrorResp(_cursor.getString(_cursorIndexOfErrorResponse)));
        _result.setProcessStatus(ProductTypeConverters.stringToBulletinProcessStatus(_cursor.getString(_cursorIndexOfProcessStatus)));
        final Boolean _tmpIsAlbumStory;
        final Integer _tmp_12;
        if (_cursor.isNull(_cursorIndexOfIsAlbumStory)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsAlbumStory);
        }
        // Same three-state integer-to-Boolean mapping as the other flag columns.
        _tmpIsAlbumStory = _tmp_12 == null ? null : _tmp_12 != 0;
        _result.setAlbumStory(_tmpIsAlbumStory);
        // photo_gallery_json_ss and photo_gallery go through the same converter, so both columns
        // must hold the same serialized shape.
        _result.setPhoto_gallery_json_ss(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGalleryJsonSs)));
        _result.setPhoto_gallery(ProductTypeConverters.stringToAlbumStory(_cursor.getString(_cursorIndexOfPhotoGallery)));
        final Boolean _tmpIsFinalSubmitCalled;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfIsFinalSubmitCalled)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfIsFinalSubmitCalled);
        }
        // Same three-state mapping. A stored 0 gives false, a NULL gives null.
        _tmpIsFinalSubmitCalled = _tmp_15 == null ? null : _tmp_15 != 0;
        _result.setFinalSubmitCalled(_tmpIsFinalSubmitCalled);
        _result.setPermalink(ProductTypeConverters.stringToPermalink1(_cursor.getString(_cursorIndexOfPermalink)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // After release() the statement may be reused by another query, so it must be the last use
      // here.
      _statement.release();
    }
  }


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
    // The whole list is stored as one converted text value in a single placeholder. A null list
    // throws here, before any SQL is compiled.
    final int _inputSize = mediaId.size();
    _stringBuilder.append("?");
    _stringBuilder.append("");
    _stringBuilder.append(" WHERE post_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final String _tmp = ProductTypeConverters.listToString(mediaId);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The converted list takes index 1, so postId binds at 2.
    _argIndex = 2;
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
