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
 * Room implementation of SubmittedPreviewDao. Every write runs inside its own transaction, so a
 * failure part way through leaves the tables as they were before the call.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaUpload> __insertionAdapterOfMediaUpload;

  private final EntityInsertionAdapter<PreviewDataModel> __insertionAdapterOfPreviewDataModel;

  private final EntityInsertionAdapter<UploadDataModel> __insertionAdapterOfUploadDataModel;

  private final EntityInsertionAdapter<BulletinMainModel> __insertionAdapterOfBulletinMainModel;

  private final EntityDeletionOrUpdateAdapter<PreviewDataModel> __deletionAdapterOfPreviewDataModel;

  private final EntityDeletionOrUpdateAdapter<BulletinMainModel> __deletionAdapterOfBulletinMainModel;

  private final EntityDeletionOrUpdateAdapter<PreviewDataModel> __updateAdapterOfPreviewDataModel;

  private final EntityDeletionOrUpdateAdapter<BulletinMainModel> __updateAdapterOfBulletinMainModel;

  /**
   * Each shared statement is compiled once and reused across calls. Acquire it before use and
   * release it after, or the next caller gets a fresh copy instead of the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadedMediaStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadMediaLog;

  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBulletinPost;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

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
}
