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
 * Room DAO for submitted_story_table. Both queries return LiveData that re-runs the SELECT
 * whenever the table changes, so callers get a fresh list on every write.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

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

}
