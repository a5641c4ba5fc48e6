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
 * Implements SubmittedPreviewDao over submitted_story_table. Both queries return LiveData that
 * re-reads every matching row whenever that table changes, and each rebuilds full PreviewDataModel
 * objects from all 36 columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
  private final RoomDatabase __db;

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

}
