package com.valratra.n18file.preview.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valratra.n18file.dashboard.model.PermaLinkModel;
import com.valratra.n18file.preview.model.PreviewDataModel;
import com.valratra.n18file.preview.model.UploadDataModel;
import com.valratra.n18file.reportstory.model.UploadMediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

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
}
