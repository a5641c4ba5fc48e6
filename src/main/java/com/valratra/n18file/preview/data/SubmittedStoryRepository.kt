/*
 * Wraps one Room-style DAO for submitted previews and their media uploads, so callers never touch
 * the database themselves. Every write is started on an AsyncTask, so each write method returns
 * before the row changes. Each read returns the DAO's LiveData directly, and that LiveData
 * delivers results to its observers later. The DAO is obtained once in init and is the only state
 * every method shares.
 */
package com.valratra.n18file.preview.data

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import com.valratra.n18file.db.entity.MediaUpload
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.UploadDataModel

class SubmittedStoryRepository(application: Application) {

    private val submittedPreviewDao: SubmittedPreviewDao
    private lateinit var data: LiveData<List<PreviewDataModel>>

    init {
        // The database getter's result is forced non-null, so construction throws
        // NullPointerException if it returns null.
        val submittedPreviewDatabase = SubmittedPreviewDatabase.getInstance(application.applicationContext)!!
        submittedPreviewDao = submittedPreviewDatabase.submittedPreviewDao()
    }

    fun insert(previewDataModel: PreviewDataModel?) {
        // A null model reaches the task, whose doInBackground throws NullPointerException on the
        // worker thread, not in the caller.
        InsertDataAsyncTask(submittedPreviewDao).execute(previewDataModel)

    }

    fun insertMediUpload(uploadDataModel: UploadDataModel?) {
        InsertMediaAsyncTask(submittedPreviewDao).execute(uploadDataModel)
    }

    /**
     * Unlike insert and delete, a null model here is skipped without error, because the task uses
     * a safe call.
     */
    fun upsert(previewDataModel: PreviewDataModel?) {
        UpsertDataAsyncTask(submittedPreviewDao).execute(previewDataModel)
    }

    /**
     * Null is skipped the same way as in upsert.
     */
    fun update(previewDataModel: PreviewDataModel?) {
        UpdateDataAsyncTask(submittedPreviewDao).execute(previewDataModel)
    }

    /**
     * Null throws on the worker thread, as in insert.
     */
    fun delete(previewDataModel: PreviewDataModel?) {
        DeleteDataAsyncTask(submittedPreviewDao).execute(previewDataModel)
    }

    fun getAll(): LiveData<List<PreviewDataModel>> {
        return submittedPreviewDao.getAllData()
    }

    /**
     * An empty string means that filter is unset. The two-key branches are checked before the
     * one-key branches, so with newsType = "", category = "a", language = "b" the
     * category-language query runs.
     */
    fun getFilter(newsType: String, category: String, language: String): LiveData<List<PreviewDataModel>> {
        val previewDataModel: LiveData<List<PreviewDataModel>>
        // Filters count as set only when they are not exactly equal to "", so a value of " "
        // counts as a filter. Every filtered branch passes the literal "DRAFT" as the DAO's first
        // argument. The final else calls getAllData, which takes no such argument.
        if (!newsType.equals("") && !category.equals("") && !language.equals("")) {
            previewDataModel = submittedPreviewDao.getFilterData("DRAFT", newsType, category, language)//News,Cat and Language
        } else if (!newsType.equals("") && !category.equals("")) {
            previewDataModel = submittedPreviewDao.getNewsCatFilterData("DRAFT", newsType, category)
        } else if (!category.equals("") && !language.equals("")) {
            previewDataModel = submittedPreviewDao.getCatLanfFilterData("DRAFT", category, language)
        } else if (!language.equals("") && !newsType.equals("")) {
            // The arguments go in the order language then newsType, which is the reverse of the
            // parameter order.
            previewDataModel = submittedPreviewDao.getlangusgeNewsFilterData("DRAFT", language, newsType)
        } else if (!newsType.equals("")) {
            previewDataModel = submittedPreviewDao.getNewsFilterData("DRAFT", newsType)
        } else if (!category.equals("")) {
            previewDataModel = submittedPreviewDao.getCatFilterData("DRAFT", category)
        } else if (!language.equals("")) {
            previewDataModel = submittedPreviewDao.getlangusgeFilterData("DRAFT", language)
        } else {
            previewDataModel = submittedPreviewDao.getAllData()
        }

        return previewDataModel
    }

    // delete all previewDataModels
    fun deleteData() {
        DeleteAllDataAsyncTask(submittedPreviewDao).execute()
    }

    /**
     * The Iterable is stored in the task and handed to the DAO unchanged when the task runs.
     */
    fun insertInMediaUpload(mediaUpload: Iterable<MediaUpload>) {
        InsertMediaUploadAsyncTask(submittedPreviewDao, mediaUpload).execute()
    }


    fun updateUploadedMediaStatus(postid: String, fileUri: String) {
        UpdateMediaUploadStatusAsyncTask(submittedPreviewDao, postid, fileUri).execute()
    }

    /**
     * Callers that use this DAO directly bypass the AsyncTasks, so they choose which thread the
     * query runs on.
     */
    fun getSubmittedPreviewDaoObj() : SubmittedPreviewDao{
        return submittedPreviewDao
    }


    /**
     * This starts three separate tasks: the media record, then the log, then the post.
     * AsyncTask.execute uses a serial executor, so the tasks run one at a time in that order. The
     * method still returns before any of them finishes.
     */
    fun deleteMediaRecord(postid: String){
        DeleteMediaUploadStatusAsyncTask(submittedPreviewDao, postid).execute()
        deleteMediaLog(postid)
        deletePost(postid)
    }

    fun deleteMediaLog(postid: String){
        DeleteMediaUploadLogAsyncTask(submittedPreviewDao, postid).execute()
    }

    fun deletePost(postid: String){
        DeletePostAsyncTask(submittedPreviewDao, postid).execute()
    }

    /**
     * Each task holds the DAO and any fixed arguments as constructor fields. The Unit-typed tasks
     * take everything from those fields and ignore their varargs.
     */
    companion object {

        private class InsertDataAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<PreviewDataModel, Unit, Unit>() {
            /**
             * This reads only the first vararg. The repository always passes exactly one, so p0 is
             * never empty here.
             */
            override fun doInBackground(vararg p0: PreviewDataModel?) {
                submittedPreviewDao.insert(p0[0]!!)
            }
        }

        private class InsertMediaAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<UploadDataModel, Unit, Unit>() {
            override fun doInBackground(vararg p0: UploadDataModel?) {
                submittedPreviewDao.insertMedia(p0[0]!!)
            }
        }

        private class UpsertDataAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<PreviewDataModel, Unit, Unit>() {
            override fun doInBackground(vararg p0: PreviewDataModel?) {
                p0[0]?.let { submittedPreviewDao.upsert(it) }
            }
        }

        private class UpdateDataAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<PreviewDataModel, Unit, Unit>() {
            override fun doInBackground(vararg p0: PreviewDataModel?) {
                p0[0]?.let { submittedPreviewDao.update(it) }
            }
        }

        private class DeleteDataAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<PreviewDataModel, Unit, Unit>() {
            override fun doInBackground(vararg p0: PreviewDataModel?) {
                submittedPreviewDao.delete(p0[0]!!)
            }
        }

        private class DeleteAllDataAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                submittedPreviewDao.deleteAllData()
            }
        }

        private class GetAllDataAsyncTask(val submittedPreviewDao: SubmittedPreviewDao) : AsyncTask<PreviewDataModel, Unit, LiveData<List<PreviewDataModel>>>() {
            override fun doInBackground(vararg p0: PreviewDataModel?): LiveData<List<PreviewDataModel>> {
                return submittedPreviewDao.getAllData()
            }

        }

        private class InsertMediaUploadAsyncTask(val submittedPreviewDao: SubmittedPreviewDao, val mediaUpload: Iterable<MediaUpload>) : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                submittedPreviewDao.insertInMediaUpload(mediaUpload)
            }
        }

        /**
         * Both strings are fixed when the task is built and passed straight to the DAO in
         * doInBackground.
         */
        private class UpdateMediaUploadStatusAsyncTask(val submittedPreviewDao: SubmittedPreviewDao, val postid: String, val fileUri: String) : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                submittedPreviewDao.updateUploadedMediaStatus(postid, fileUri)
            }
        }

        /**
         * This task is the first of the three steps that deleteMediaRecord runs in order.
         */
        private class DeleteMediaUploadStatusAsyncTask(val submittedPreviewDao: SubmittedPreviewDao, val postid: String) : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                submittedPreviewDao.deleteMediaRecord(postid)
            }
        }

        private class DeleteMediaUploadLogAsyncTask(val submittedPreviewDao: SubmittedPreviewDao, val postid: String) : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                submittedPreviewDao.deleteUploadMediaLog(postid)
            }
        }

        /**
         * This task is the last step of deleteMediaRecord, and deletePost also starts it on its
         * own.
         */
        private class DeletePostAsyncTask(val submittedPreviewDao: SubmittedPreviewDao, val postid: String) : AsyncTask<Unit, Unit, Unit>() {
            override fun doInBackground(vararg p0: Unit?) {
                submittedPreviewDao.deletePost(postid)
            }
        }
    }



}
