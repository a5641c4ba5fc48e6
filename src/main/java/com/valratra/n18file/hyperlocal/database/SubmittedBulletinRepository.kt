/*
 * Wraps SubmittedPreviewDao behind one repository. The constructor takes the DAO from
 * SubmittedPreviewDatabase.getInstance. Writes go through small AsyncTask subclasses so the DAO
 * call runs in doInBackground on a background thread, while reads are forwarded straight to the
 * DAO. insert and upsert wait on their task with get(), so the caller blocks until the write ends.
 * update, delete, deletePost and deleteAllBulletinRecords start their task and return at once.
 * LiveData reads return the DAO's observable, and plain-return reads run on whatever thread calls
 * them.
 */
package com.valratra.n18file.hyperlocal.database

import android.app.Application
import android.os.AsyncTask

import androidx.lifecycle.LiveData

import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.preview.data.SubmittedPreviewDao
import com.valratra.n18file.preview.data.SubmittedPreviewDatabase

class SubmittedBulletinRepository(application: Application) {

    /**
     * Set once in init; every repository method delegates to this DAO.
     */
    private var submittedPreviewDao: SubmittedPreviewDao

    private var data: LiveData<List<BulletinMainModel>>? = null

    init {
        // The !! makes construction throw if getInstance returns null, so a repository never
        // exists without a DAO.
        val databaseGeneric: SubmittedPreviewDatabase = SubmittedPreviewDatabase.getInstance(application.applicationContext)!!
        submittedPreviewDao = databaseGeneric.submittedPreviewDao()
    }

    /**
     * Returns the InsertDataAsyncTask result: the DAO's insert value, or -1 when the model is null
     * or the DAO throws. Because get() waits for the task, a call from the main thread blocks it
     * for the whole insert.
     */
    fun insert(bulletinDataModel: BulletinMainModel?): Long {
        return InsertDataAsyncTask(
                submittedPreviewDao
        ).execute(bulletinDataModel).get()
    }

    /**
     * Waits like insert, so the upsert has finished when this returns; a null model is skipped and
     * DAO errors are only printed.
     */
    fun upsert(bulletinDataModel: BulletinMainModel?) {
        UpsertDataAsyncTask(
                submittedPreviewDao
        ).execute(bulletinDataModel).get()
    }

    /**
     * Does not wait, so a read made right after this call may still see the row as it was before
     * the update.
     */
    fun update(bulletinDataModel: BulletinMainModel?) {
        UpdateDataAsyncTask(
                submittedPreviewDao
        ).execute(bulletinDataModel)
    }

    fun delete(bulletinDataModel: BulletinMainModel) {
        DeleteDataAsyncTask(
                submittedPreviewDao
        ).execute(bulletinDataModel)
    }

    /**
     * The post id reaches the task through its constructor because this task is executed with no
     * arguments.
     */
    fun deletePost(postid: String) {
        DeletePostAsyncTask(
                submittedPreviewDao,
                postid
        ).execute()
    }

    fun getAll(): LiveData<List<BulletinMainModel>> {
        return submittedPreviewDao.getAllBulletinData()
    }

    fun getAllSubmitted(): LiveData<List<BulletinMainModel>> {
        return submittedPreviewDao.getAllSubmittedBulletinData(true)
    }

    fun getAllSubmittedDraft(bulletinid: Int): LiveData<BulletinMainModel> {
        return submittedPreviewDao.getDraftBulletinById(bulletinid)
    }

    /**
     * This and the other non-LiveData getters below call the DAO directly on the caller's thread
     * rather than through a task.
     */
    fun getDraftBulletinById(bulletinid: Int): BulletinMainModel? {
        return submittedPreviewDao.getBulletinByIdDraft(bulletinid)
    }

    fun getRecord(postid: String): LiveData<BulletinMainModel> {
        return submittedPreviewDao.getRecord(postid)
    }

    fun getLocalMedia(postid: String): String? {
        return submittedPreviewDao.getLocalMediaData(postid)
    }

    fun getBulletinData(bulletinid: Int, creation: String): BulletinMainModel? {
        return submittedPreviewDao.getBulletinDraft(bulletinid, creation)
    }

    fun getBulletinDataById(bulletinid: Int): BulletinMainModel? {
        return submittedPreviewDao.getBulletinById(bulletinid)
    }

    fun getBulletinCount(bulletinid: Int, creation: String): Int {
        return submittedPreviewDao.getBulletinDraftCount(bulletinid, creation)
    }

    fun deleteAllBulletinRecords() {
        DeleteAllRecordAsyncTask(
                submittedPreviewDao
        ).execute()
    }

    companion object {
        /**
         * A null params[0] makes the !! throw inside the try, so the catch prints it and the
         * method falls through to -1.
         */
        private class InsertDataAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<BulletinMainModel?, Unit?, Long>() {
            override fun doInBackground(vararg params: BulletinMainModel?): Long? {
                try {
                    return submittedPreviewDao.insertBulletin(params[0]!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Failure value seen by insert's caller; for example, insert(null) returns -1.
                return -1
            }
        }

        private class UpsertDataAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<BulletinMainModel?, Unit?, Unit?>() {
            override fun doInBackground(vararg params: BulletinMainModel?) {
                // The null check comes first, so the !! below never throws here and a null upsert
                // does nothing.
                if (params[0] != null) {
                    try {
                        submittedPreviewDao.upsertBulletin(params[0]!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        private class UpdateDataAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<BulletinMainModel?, Unit?, Unit?>() {
            override fun doInBackground(vararg params: BulletinMainModel?) {
                if (params[0] != null) {
                    try {
                        submittedPreviewDao.updateBulletin(params[0]!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        private class GetAllDataAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<BulletinMainModel?, Unit?, LiveData<List<BulletinMainModel>>?>() {
            override fun doInBackground(vararg params: BulletinMainModel?): LiveData<List<BulletinMainModel>>? {
                return submittedPreviewDao.getAllBulletinData()
            }
        }

        private class DeleteDataAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<BulletinMainModel?, Unit?, Unit>() {
            override fun doInBackground(vararg params: BulletinMainModel?) {
                try {
                    submittedPreviewDao.deleteBulletin(params[0]!!)
                } catch (e: Exception) {

                }
            }
        }

        /**
         * Takes Unit? parameters because the post id it needs is already held in its postid field.
         */
        private class DeletePostAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao, private val postid: String) : AsyncTask< Unit?, Unit?, Unit>() {
            override fun doInBackground(vararg params: Unit?) {
                try {
                    submittedPreviewDao.deleteBulletinPost(postid)
                } catch (e: Exception) {

                }
            }
        }

        private class DeleteAllRecordAsyncTask internal constructor(private val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<BulletinMainModel?, Unit?, Unit>() {
            override fun doInBackground(vararg params: BulletinMainModel?) {
                try {
                    submittedPreviewDao.nukeTable()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Passes a fixed true flag and an empty string as the DAO query's two arguments.
     */
    fun getAllTextStory(): LiveData<List<BulletinMainModel>> {
        return submittedPreviewDao.getAllTextStoryData(true, "")
    }

    /**
     * Returns the repository's own DAO instance, so calls made through it bypass the background
     * tasks above and run on the caller's thread.
     */
    fun getSubmittedBulletinDaoObj(): SubmittedPreviewDao {
        return submittedPreviewDao
    }
}
