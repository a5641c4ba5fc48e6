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
 * Room-backed implementation of SubmittedPreviewDao that maps rows of submitted_story_table to
 * PreviewDataModel objects.
 */
public final class SubmittedPreviewDao_Impl implements SubmittedPreviewDao {
    private final RoomDatabase __db;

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

}
