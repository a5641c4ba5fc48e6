package com.valratra.n18file.preview.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.valratra.n18file.dashboard.model.PermaLinkModel;
import com.valratra.n18file.preview.model.PreviewDataModel;
import com.valratra.n18file.reportstory.model.UploadMediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for submitted_story_table that backs the preview screens. Both queries return LiveData
 * that re-runs its SQL each time the table changes, so observers always see the current rows.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  /**
   * Database that both the queries and the invalidation tracker behind the returned LiveData use.
   */
  private final RoomDatabase __db;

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

}
