/*
 * Declares the Room data-access interface over four tables: submitted stories (PreviewDataModel),
 * bulletins (BulletinMainModel), uploaded-media records (UploadDataModel) and per-file upload rows
 * (MediaUpload). Room generates the implementation. Methods returning LiveData re-emit whenever
 * the queried table changes. Methods returning plain values run synchronously on the calling
 * thread. Upload progress for a post is tracked by inserting MediaUpload rows, marking each one
 * 'Uploaded' as its file finishes, and counting the rows still 'Pending'.
 */
package com.valratra.n18file.preview.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.valratra.n18file.db.entity.MediaUpload
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.UploadDataModel

@Dao
interface SubmittedPreviewDao {

    /**
     * REPLACE deletes any existing row with the same primary key and inserts this one in its
     * place; the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(previewDataModel: PreviewDataModel): Long

    @Update
    fun update(previewDataModel: PreviewDataModel)

    @Delete
    fun delete(previewDataModel: PreviewDataModel)

    /**
     * Observable form of the full story list, newest creation_on first; getAllDataList returns the
     * same rows once, without observing.
     */
    @Query("SELECT * FROM submitted_story_table ORDER BY creation_on DESC  ")
    fun getAllData(): LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM  submitted_story_table ORDER BY creation_on DESC  ")
    fun getAllDataList() : List<PreviewDataModel>

    /**
     * Each story filter variant fixes a different set of columns from is_draft, category,
     * story_type and language. Every value is matched with plain equality and none acts as a
     * wildcard, so callers choose the variant whose columns they want constrained.
     */
    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND category = :category AND story_type = :newstype AND language= :language ORDER BY creation_on DESC  ")
    fun getFilterData(draft: String,newstype:String,category: String,language:String): LiveData<List<PreviewDataModel>>

    /**
     * Filters on query_type instead of category or story_type.
     */
    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND query_type = :query ORDER BY creation_on DESC  ")
    fun getTestFilterData(draft: String,query:String): LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND story_type = :newstype AND category = :category ORDER BY creation_on DESC  ")
    fun getNewsCatFilterData(draft: String,newstype:String,category: String): LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND category = :category AND language= :language  ORDER BY creation_on DESC ")
    fun getCatLanfFilterData(draft: String,category: String,language: String): LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND story_type = :newstype ORDER BY creation_on DESC  ")
    fun getNewsFilterData(draft: String,newstype:String): LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND category = :category ORDER BY creation_on DESC  ")
    fun getCatFilterData(draft: String,category: String): LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND language = :language ORDER BY creation_on DESC  ")
    fun getlangusgeFilterData(draft: String,language: String): LiveData<List<PreviewDataModel>>

    /**
     * Parameters are bound by name, so their order here (draft, language, newstype) only matters
     * to callers and differs from getFilterData.
     */
    @Query("SELECT * FROM submitted_story_table WHERE is_draft = :draft AND story_type = :newstype AND language= :language ORDER BY creation_on DESC  ")
    fun getlangusgeNewsFilterData(draft: String, language: String, newstype: String):LiveData<List<PreviewDataModel>>

    @Query("SELECT * FROM submitted_story_table WHERE postid = :postid")
    fun getLocalMediaData(postid: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMedia(uploadDataModel: UploadDataModel)

    /**
     * Highest id first, as a one-shot synchronous list.
     */
    @Query("SELECT * FROM uploaded_media_table ORDER BY id DESC  ")
    fun getUploadDataList() : List<UploadDataModel>

    /**
     * Removes only the story row; its uploaded_media_table rows stay until deleteMediaRecord is
     * called with the same postid.
     */
    @Query("DELETE FROM submitted_story_table WHERE postid = :postid")
    fun deletePost(postid: String)

    @Query("DELETE FROM uploaded_media_table WHERE postid = :postid")
    fun deleteMediaRecord(postid: String)

    /**
     * Empties the whole story table; uploaded_media_table is cleared separately by nukeTable.
     */
    @Query("DELETE FROM submitted_story_table")
    fun deleteAllData()

    @Query("DELETE FROM uploaded_media_table")
    fun nukeTable()

    /**
     * Draft bulletins have isSubmitted NULL (see the draft queries below). Comparing NULL with
     * either value is never true, so this query never returns drafts.
     */
    @Query("SELECT * FROM bulletin_table where isSubmitted = :isSubmitted ORDER BY updated_at DESC ")
    fun getAllSubmittedBulletinData(isSubmitted: Boolean): LiveData<List<BulletinMainModel>>

    /**
     * Room emits null when no draft row matches.
     */
    @Query("SELECT * FROM bulletin_table WHERE bulletin_id=:bulletinid AND  isSubmitted IS NULL ORDER BY updated_at DESC ")
    fun getDraftBulletinById(bulletinid: Int):LiveData<BulletinMainModel>

    /**
     * Returns null when no row matches; if several match, the first after ordering by updated_at
     * is returned.
     */
    @Query("SELECT * FROM bulletin_table WHERE bulletin_id=:bulletinid ORDER BY updated_at DESC ")
    fun getBulletinById(bulletinid: Int):BulletinMainModel?

    @Query("SELECT * FROM bulletin_table WHERE bulletin_id=:bulletinid AND isSubmitted IS NULL ORDER BY updated_at DESC ")
    fun getBulletinByIdDraft(bulletinid: Int):BulletinMainModel?

    @Query("SELECT * FROM bulletin_table WHERE bulletin_id=:bulletinid AND isSubmitted IS NULL AND creation_time > :creation ORDER BY updated_at DESC ")
    fun getBulletinDraft(bulletinid: Int,creation:String):BulletinMainModel?

    @Query("SELECT count(*) FROM bulletin_table WHERE bulletin_id=:bulletinid AND isSubmitted IS NULL AND creation_time > :creation ORDER BY updated_at DESC ")
    fun getBulletinDraftCount(bulletinid: Int,creation:String) :Int

    @Query("SELECT * FROM bulletin_table WHERE post_id = :postid ORDER BY updated_at DESC ")
    fun getRecord(postid: String): LiveData<BulletinMainModel>

    @Query("SELECT * FROM bulletin_table ORDER BY updated_at DESC ")
    fun getAllBulletinData(): LiveData<List<BulletinMainModel>>

    @Query("SELECT * FROM bulletin_table WHERE isTextStory = :isTextStory AND project_name = :project ORDER BY updated_at DESC  ")
    fun getAllTextStoryData(isTextStory: Boolean,project: String): LiveData<List<BulletinMainModel>>

    /**
     * Deletes by post_id in bulletin_table, while deleteUploadMediaLog matches the postId column
     * of media_upload; the two tables must be cleared separately.
     */
    @Query("DELETE FROM bulletin_table WHERE post_id=:postid")
    fun deleteBulletinPost(postid: String)

    @Query("DELETE FROM media_upload WHERE postId=:postid")
    fun deleteUploadMediaLog(postid: String)

    /**
     * Matches the row by the entity's primary key; other field values are ignored.
     */
    @Delete
    fun deleteBulletin(bulletinMainModel: BulletinMainModel)

    @Update
    fun updateBulletin(bulletinMainModel: BulletinMainModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBulletin(bulletinMainModel: BulletinMainModel): Long

    /**
     * Writes the row with insert (replacing by primary key), then rewrites the same row with
     * update. The two writes are separate calls, not one transaction.
     */
    fun upsert(previewDataModel: PreviewDataModel) {
        insert(previewDataModel)
        update(previewDataModel)
    }

    fun upsertBulletin(bulletinMainModel: BulletinMainModel) {
        insertBulletin(bulletinMainModel)
        updateBulletin(bulletinMainModel)
    }

    /**
     * Default conflict strategy aborts: a duplicate primary key throws, and Room rolls back the
     * whole batch.
     */
    @Insert
    fun insertInMediaUpload(items: Iterable<MediaUpload>)

    @Query("UPDATE submitted_story_table SET uploaded_Media = :uploaded_Media WHERE postid = :postid")
    fun updateUploadedMedia(postid: String, uploaded_Media: List<String>)

    /**
     * Changes nothing unless both postId and fileUri match a row exactly.
     */
    @Query("UPDATE media_upload SET uploadStatus = 'Uploaded' WHERE postId = :postid AND fileUri = :fileUri")
    fun updateUploadedMediaStatus(postid: String, fileUri: String)

    /**
     * Counts only rows whose status is exactly 'Pending'. For example, 3 rows inserted as Pending
     * with 2 later marked Uploaded gives 1; 0 means none are left pending.
     */
    @Query("SELECT count(*) FROM media_upload WHERE uploadStatus = 'Pending' AND postId = :postid")
    fun getLeftCountUploadedMedia(postid: String): Int

}
