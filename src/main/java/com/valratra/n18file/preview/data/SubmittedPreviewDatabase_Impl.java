/*
 * Defines and opens the on-device SQLite schema behind SubmittedPreviewDatabase: four data tables,
 * a schema version, and a stored hash that Room checks on every open. createOpenHelper wires a
 * RoomOpenHelper delegate into the configured SQLite helper factory. Room calls that delegate to
 * create, drop, validate and open the schema, either while opening the file or while migrating it.
 * createInvalidationTracker names the same four tables so observers hear about their changes,
 * clearAllTables empties them in one transaction and then compacts the file, and
 * submittedPreviewDao hands out one lazily built DAO bound to this database. The table list is
 * repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so a table added or renamed must change in all five places together.
 */
package com.valratra.n18file.preview.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmittedPreviewDatabase_Impl extends SubmittedPreviewDatabase {
  // Cached DAO, built at most once by submittedPreviewDao. It is volatile so that a thread which
  // reads it as non-null outside the lock also sees a fully constructed object.
  private volatile SubmittedPreviewDao _submittedPreviewDao;

  // Builds the open helper that Room uses for every connection. The callback carries all the
  // schema logic, while the factory taken from the configuration picks the concrete SQLite
  // implementation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is bound to schema version 37. The first string after the delegate must equal
    // the value createAllTables writes into room_master_table, because on open Room compares the
    // stored value with it and rejects a file that does not match. The second string is accepted
    // as an alternative stored value. Changing any table without also changing the version and
    // these strings makes existing files fail that check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(37) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by timestamp alone, so two stories saved with the same timestamp collide
        // on the primary key. post_id is required text here, while bulletin_table stores post_id
        // as an integer, and no foreign key links the tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `submitted_story_table` (`timestamp` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `body` TEXT, `tags` TEXT, `location` TEXT, `news_type` TEXT, `category` TEXT, `language` TEXT, `author` TEXT, `source` TEXT, `channel` TEXT, `stream` TEXT, `credits` TEXT, `flag` TEXT, `media` TEXT, `placeholder` TEXT, `localMedia` TEXT, `uploadedMedia` TEXT, `updated_at` TEXT, `post_id` TEXT NOT NULL, `fromPage` TEXT, `excerpt` TEXT, `description` TEXT, `post_published` INTEGER, `created_at` TEXT, `img_url` TEXT, `message` TEXT, `post_status` TEXT, `feedback` TEXT, `comment_status` TEXT, `chat_count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `permalink` TEXT, `submitStatus` TEXT, `fileto` TEXT, PRIMARY KEY(`timestamp`))");
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted.
        // fileUri, status and post_id must all be present on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_upload` (`fileUri` TEXT NOT NULL, `status` INTEGER NOT NULL, `post_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The table is keyed by post_id alone, so it holds at most one row per post_id.
        // compressFail and uploadFail are required integers, while mediaid may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploaded_media_table` (`post_id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `uploadedFilePath` TEXT, `mediaType` TEXT, `mCompressedVideoPath` TEXT, `path` TEXT, `mediaid` INTEGER, `compressFail` INTEGER NOT NULL, `uploadFail` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bulletin_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author` INTEGER NOT NULL, `bulletin_id` INTEGER NOT NULL, `bulletin_type` TEXT, `bulletin_types` TEXT, `categories` TEXT, `category` TEXT, `chat_count` INTEGER NOT NULL, `cms_auto_id` TEXT, `concern` TEXT, `created_at` TEXT, `credits` TEXT, `description` TEXT, `english_title` TEXT, `excerpt` TEXT, `seo_description` TEXT, `feedback` TEXT, `state` TEXT, `district` TEXT, `fileto` TEXT, `flag` TEXT, `tags` TEXT, `locationAutoDetected` INTEGER NOT NULL, `language` TEXT, `location` TEXT, `news_type` TEXT, `parent_category` TEXT, `post_id` INTEGER NOT NULL, `post_status` TEXT, `post_type` TEXT, `setas` TEXT, `source` TEXT, `title` TEXT, `updated_at` TEXT, `url` TEXT, `video_content` TEXT, `video_quality` TEXT, `video_path` TEXT, `media` TEXT, `localMedia` TEXT, `metadataFilled` INTEGER NOT NULL, `status` INTEGER, `message` TEXT, `img_url` TEXT, `user` TEXT, `edited_by` TEXT, `hash_tags` TEXT, `hash_tags_s` TEXT, `yt_tags` TEXT, `yt_tags_s` TEXT, `bulletin_time` TEXT, `cat` TEXT, `creation_time` TEXT, `feature_img` TEXT, `isTextStory` INTEGER, `img_caption` TEXT, `img_source` TEXT, `display_headline` TEXT, `send_to_youtube` TEXT, `editlock_user_id` INTEGER, `editlock_datetime` TEXT, `addmore_media` TEXT, `violation_count` INTEGER, `modration_web_url` TEXT, `orchestrator_response_video_t` TEXT, `project_name` TEXT, `aspect_ratio` TEXT, `social_img_s` TEXT, `videoDetail_filename` TEXT, `videoDetail_duration` INTEGER, `videoDetail_width` INTEGER, `videoDetail_height` INTEGER, `isSubmitted` INTEGER, `errorResponse` TEXT, `processStatus` TEXT, `isAlbumStory` INTEGER, `photo_gallery_json_ss` TEXT, `photo_gallery` TEXT, `isFinalSubmitCalled` INTEGER, `permalink` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row always uses id 42 with INSERT OR REPLACE, so running creation again
        // overwrites the single row instead of adding a second one. Its hash matches the first
        // hash passed to RoomOpenHelper above.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '043cbba4bc83628d700490e961e7a86a')");
      }

      // Used for a destructive migration. It drops the four data tables but leaves
      // room_master_table, whose row createAllTables later replaces. Callbacks are told only after
      // every drop has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `submitted_story_table`");
        _db.execSQL("DROP TABLE IF EXISTS `media_upload`");
        _db.execSQL("DROP TABLE IF EXISTS `uploaded_media_table`");
        _db.execSQL("DROP TABLE IF EXISTS `bulletin_table`");
        // mCallbacks may be null, so each loop in this delegate checks it before iterating by
        // index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database, passing the fresh file to each registered
      // callback in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here. mDatabase is set first so the database object holds this connection.
      // Next the invalidation tracker installs its change tracking on that connection. Only then
      // do callbacks run, so any work they start already has change tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes FTS sync triggers. onPostMigrate below recreates none,
      // which fits a schema with no FTS tables and an empty shadow-table map.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected shape of each table with what TableInfo.read finds in the file. It
      // returns a failed result at the first mismatch, so only one table is reported per failure.
      // Room treats a failed result as a fatal error on open or after a migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 36 matches the number of columns put below. Each Column takes the name,
        // declared type, whether it is NOT NULL, its position in the primary key (0 for none) and
        // a default value. For example, timestamp is INTEGER, NOT NULL and at position 1, matching
        // PRIMARY KEY(`timestamp`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSubmittedStoryTable = new HashMap<String, TableInfo.Column>(36);
        _columnsSubmittedStoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("news_type", new TableInfo.Column("news_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("stream", new TableInfo.Column("stream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("localMedia", new TableInfo.Column("localMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("uploadedMedia", new TableInfo.Column("uploadedMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The NOT NULL flag here must mirror the CREATE statement. A nullable flag checked against
        // a NOT NULL column in the file fails validation.
        _columnsSubmittedStoryTable.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("fromPage", new TableInfo.Column("fromPage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("post_published", new TableInfo.Column("post_published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("post_status", new TableInfo.Column("post_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("feedback", new TableInfo.Column("feedback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("comment_status", new TableInfo.Column("comment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chat_count and status are the only required integers in this table besides the timestamp
        // key, matching their NOT NULL declarations.
        _columnsSubmittedStoryTable.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("submitStatus", new TableInfo.Column("submitStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubmittedStoryTable.put("fileto", new TableInfo.Column("fileto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so empty sets are compared against what the
        // file reports.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubmittedStoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubmittedStoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubmittedStoryTable = new TableInfo("submitted_story_table", _columnsSubmittedStoryTable, _foreignKeysSubmittedStoryTable, _indicesSubmittedStoryTable);
        // Reads the live definition of the table from the open connection, so the comparison
        // reflects the actual file and not the create statements above.
        final TableInfo _existingSubmittedStoryTable = TableInfo.read(_db, "submitted_story_table");
        if (!_infoSubmittedStoryTable.equals(_existingSubmittedStoryTable)) {
          // The message carries both the expected and the found descriptions, so a mismatch shows
          // which column differs. The class named in parentheses is the model the table is mapped
          // from.
          return new RoomOpenHelper.ValidationResult(false, "submitted_story_table(com.valratra.n18file.preview.model.PreviewDataModel).\n"
                  + " Expected:\n" + _infoSubmittedStoryTable + "\n"
                  + " Found:\n" + _existingSubmittedStoryTable);
        }
        // Four columns. id is at primary-key position 1 and NOT NULL, matching its AUTOINCREMENT
        // declaration.
        final HashMap<String, TableInfo.Column> _columnsMediaUpload = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaUpload.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaUpload.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaUpload.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaUpload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaUpload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaUpload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaUpload = new TableInfo("media_upload", _columnsMediaUpload, _foreignKeysMediaUpload, _indicesMediaUpload);
        final TableInfo _existingMediaUpload = TableInfo.read(_db, "media_upload");
        if (!_infoMediaUpload.equals(_existingMediaUpload)) {
          return new RoomOpenHelper.ValidationResult(false, "media_upload(com.valratra.n18file.db.entity.MediaUpload).\n"
                  + " Expected:\n" + _infoMediaUpload + "\n"
                  + " Found:\n" + _existingMediaUpload);
        }
        // Nine columns. post_id is the only primary-key column, so each row is found by post_id.
        final HashMap<String, TableInfo.Column> _columnsUploadedMediaTable = new HashMap<String, TableInfo.Column>(9);
        _columnsUploadedMediaTable.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("uploadedFilePath", new TableInfo.Column("uploadedFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("mCompressedVideoPath", new TableInfo.Column("mCompressedVideoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("mediaid", new TableInfo.Column("mediaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("compressFail", new TableInfo.Column("compressFail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadedMediaTable.put("uploadFail", new TableInfo.Column("uploadFail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadedMediaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadedMediaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadedMediaTable = new TableInfo("uploaded_media_table", _columnsUploadedMediaTable, _foreignKeysUploadedMediaTable, _indicesUploadedMediaTable);
        final TableInfo _existingUploadedMediaTable = TableInfo.read(_db, "uploaded_media_table");
        if (!_infoUploadedMediaTable.equals(_existingUploadedMediaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "uploaded_media_table(com.valratra.n18file.preview.model.UploadDataModel).\n"
                  + " Expected:\n" + _infoUploadedMediaTable + "\n"
                  + " Found:\n" + _existingUploadedMediaTable);
        }
        // Eighty columns, checked the same way. status is nullable here, unlike the NOT NULL
        // status in submitted_story_table and media_upload, so each entry must mirror its own
        // table's CREATE statement rather than a same-named column elsewhere.
        final HashMap<String, TableInfo.Column> _columnsBulletinTable = new HashMap<String, TableInfo.Column>(80);
        _columnsBulletinTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("bulletin_id", new TableInfo.Column("bulletin_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("bulletin_type", new TableInfo.Column("bulletin_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("bulletin_types", new TableInfo.Column("bulletin_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("chat_count", new TableInfo.Column("chat_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("cms_auto_id", new TableInfo.Column("cms_auto_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("concern", new TableInfo.Column("concern", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("credits", new TableInfo.Column("credits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("english_title", new TableInfo.Column("english_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("seo_description", new TableInfo.Column("seo_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("feedback", new TableInfo.Column("feedback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("fileto", new TableInfo.Column("fileto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("locationAutoDetected", new TableInfo.Column("locationAutoDetected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("news_type", new TableInfo.Column("news_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("parent_category", new TableInfo.Column("parent_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // post_id is INTEGER and NOT NULL in this table, while the other three tables store
        // post_id as TEXT.
        _columnsBulletinTable.put("post_id", new TableInfo.Column("post_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("post_status", new TableInfo.Column("post_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("setas", new TableInfo.Column("setas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("video_content", new TableInfo.Column("video_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("video_quality", new TableInfo.Column("video_quality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("video_path", new TableInfo.Column("video_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("localMedia", new TableInfo.Column("localMedia", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // metadataFilled and locationAutoDetected are required integers, whereas the other
        // flag-like columns such as isTextStory, isSubmitted and isAlbumStory may be null.
        _columnsBulletinTable.put("metadataFilled", new TableInfo.Column("metadataFilled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("edited_by", new TableInfo.Column("edited_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("hash_tags", new TableInfo.Column("hash_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("hash_tags_s", new TableInfo.Column("hash_tags_s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("yt_tags", new TableInfo.Column("yt_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("yt_tags_s", new TableInfo.Column("yt_tags_s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("bulletin_time", new TableInfo.Column("bulletin_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("cat", new TableInfo.Column("cat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("creation_time", new TableInfo.Column("creation_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("feature_img", new TableInfo.Column("feature_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("isTextStory", new TableInfo.Column("isTextStory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("img_caption", new TableInfo.Column("img_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("img_source", new TableInfo.Column("img_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("display_headline", new TableInfo.Column("display_headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("send_to_youtube", new TableInfo.Column("send_to_youtube", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("editlock_user_id", new TableInfo.Column("editlock_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("editlock_datetime", new TableInfo.Column("editlock_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("addmore_media", new TableInfo.Column("addmore_media", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("violation_count", new TableInfo.Column("violation_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("modration_web_url", new TableInfo.Column("modration_web_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("orchestrator_response_video_t", new TableInfo.Column("orchestrator_response_video_t", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("project_name", new TableInfo.Column("project_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("aspect_ratio", new TableInfo.Column("aspect_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("social_img_s", new TableInfo.Column("social_img_s", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("videoDetail_filename", new TableInfo.Column("videoDetail_filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("videoDetail_duration", new TableInfo.Column("videoDetail_duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("videoDetail_width", new TableInfo.Column("videoDetail_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("videoDetail_height", new TableInfo.Column("videoDetail_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("isSubmitted", new TableInfo.Column("isSubmitted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("errorResponse", new TableInfo.Column("errorResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("processStatus", new TableInfo.Column("processStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("isAlbumStory", new TableInfo.Column("isAlbumStory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("photo_gallery_json_ss", new TableInfo.Column("photo_gallery_json_ss", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("photo_gallery", new TableInfo.Column("photo_gallery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("isFinalSubmitCalled", new TableInfo.Column("isFinalSubmitCalled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBulletinTable.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBulletinTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBulletinTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBulletinTable = new TableInfo("bulletin_table", _columnsBulletinTable, _foreignKeysBulletinTable, _indicesBulletinTable);
        final TableInfo _existingBulletinTable = TableInfo.read(_db, "bulletin_table");
        if (!_infoBulletinTable.equals(_existingBulletinTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bulletin_table(com.valratra.n18file.hyperlocal.model.BulletinMainModel).\n"
                  + " Expected:\n" + _infoBulletinTable + "\n"
                  + " Found:\n" + _existingBulletinTable);
        }
        // Reached only when all four tables matched. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Does nothing after a migration has run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "043cbba4bc83628d700490e961e7a86a", "837b15960fb8bbe19d947108f47a4a0e");
    // configuration.name selects the database file, and a null name gives an in-memory database
    // under the SupportSQLiteOpenHelper contract. The callback is the RoomOpenHelper above, which
    // drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration builds the helper, so the SQLite implementation
    // can change without touching the schema code here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly the four data tables by name. Both maps are empty because there
  // are no shadow tables and no views to map onto base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "submitted_story_table","media_upload","uploaded_media_table","bulletin_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the database was built to allow them, because the
    // deletes, checkpoint and VACUUM below all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The four DELETEs share one transaction, so either every table is emptied or, if one
    // statement throws, all of them are rolled back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `submitted_story_table`");
      _db.execSQL("DELETE FROM `media_upload`");
      _db.execSQL("DELETE FROM `uploaded_media_table`");
      _db.execSQL("DELETE FROM `bulletin_table`");
      // Success is marked only after every DELETE has run. If one throws, this line is skipped and
      // endTransaction rolls the work back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even when a DELETE
      // throws.
      super.endTransaction();
      // A full WAL checkpoint copies the committed deletes into the main database file. The cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open,
      // the step is skipped and the freed space is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the one shared DAO, creating it on first use with double-checked locking. The unlocked
  // read keeps later calls cheap, and the second check inside synchronized stops two threads that
  // both saw null from each building their own instance.
  @Override
  public SubmittedPreviewDao submittedPreviewDao() {
    if (_submittedPreviewDao != null) {
      return _submittedPreviewDao;
    } else {
      synchronized(this) {
        if(_submittedPreviewDao == null) {
          _submittedPreviewDao = new SubmittedPreviewDao_Impl(this);
        }
        return _submittedPreviewDao;
      }
    }
  }
}
