/*
 * Links the preview screens to local storage and to the server. Most methods pass straight through
 * to SubmittedStoryRepository for preview posts and media-upload records. Three methods start
 * RxJava calls on ApiService. submitPostApi and submitPostLiveUApi both publish loading, then
 * success or error, into the same responseLiveData, so an observer cannot tell which call a value
 * belongs to. submitFinalApi publishes nothing and only deletes the post's media record on
 * success. Every subscription is kept in compositeDisposable until onCleared.
 */
package com.valratra.n18file.preview.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.valratra.n18file.db.entity.MediaUpload
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.data.SubmittedPreviewDao
import com.valratra.n18file.preview.data.SubmittedStoryRepository
import com.valratra.n18file.preview.model.LiveUPostStreamModel
import com.valratra.n18file.preview.model.PreviewDataModel
import com.valratra.n18file.preview.model.SubmitPostModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.model.UploadDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PreviewViewModel(application: Application) : AndroidViewModel(application) {
    private var repository: SubmittedStoryRepository = SubmittedStoryRepository(application)

    /**
     * Written with setValue, which must run on the main thread. doOnSubscribe sits after
     * subscribeOn and observeOn, so its loading update runs on the thread that calls submitPostApi
     * or submitPostLiveUApi. Those two methods must therefore be called from the main thread.
     */
    val responseLiveData = MutableLiveData<ApiResponse>()

    private val networkService: ApiService = ApiService.getApiService()

    /**
     * Holds every network subscription started here, so onCleared can cancel any still pending.
     */
    private val compositeDisposable = CompositeDisposable()

    fun insert(previewDataModel: PreviewDataModel) {
        repository.insert(previewDataModel)
    }

    fun insertMedia(uploadDataModel: UploadDataModel){
        repository.insertMediUpload(uploadDataModel)
    }

    fun upsert(previewDataModel: PreviewDataModel) {
        repository.upsert(previewDataModel)
    }

    fun update(previewDataModel: PreviewDataModel) {
        repository.update(previewDataModel)
    }

    fun delete(previewDataModel: PreviewDataModel) {
        repository.delete(previewDataModel)
    }

    fun getAllData(): LiveData<List<PreviewDataModel>> {
        return repository.getAll()
    }

    fun getFilterData(newsType: String, category: String,language: String): LiveData<List<PreviewDataModel>> {
        return repository.getFilter(newsType, category,language)
    }

    fun deleteAllData() {
        repository.deleteData()
    }

    fun insertInMediaUpload(mediaUpload: Iterable<MediaUpload>) {
        repository.insertInMediaUpload(mediaUpload)
    }

    fun updateUploadedMediaStatus(postid: String, fileUri: String) {
        repository.updateUploadedMediaStatus(postid, fileUri)
    }

    /**
     * Hands the DAO to callers, letting them query it directly instead of going through the
     * repository methods above.
     */
    fun getSubmittedPreviewDaoObj(): SubmittedPreviewDao{
        return repository.getSubmittedPreviewDaoObj()
    }

    fun deleteRecord(postid: String){
        repository.deleteMediaRecord(postid)
    }

    fun deletePost(postid: String){
        repository.deletePost(postid)
    }

    /*
    Network Call
    * */
    fun submitPostApi(data: SubmitPostModel) {
        val url = Urls.SUBMIT
        compositeDisposable.add(
            networkService.submitPost(url, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {responseLiveData.value = ApiResponse.loading() }
                .subscribe({ result: JsonElement ->
                    responseLiveData.value = ApiResponse.success(result)

                }) { throwable: Throwable ->
                    responseLiveData.value = ApiResponse.error(throwable)
                }
        )

    }


    /**
     * Confirms to the server that a post's uploads are done. It takes a new thread per call rather
     * than the io pool, and leaves responseLiveData untouched.
     */
    fun submitFinalApi(data: SubmitSuccessModel){
        val url = Urls.SUBMIT_SUCCESS
        compositeDisposable.add(
            networkService.submitSuccessPost(url,data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .subscribe({ result ->
                    deleteRecord(data.post_id!!)
                }) { throwable ->
                    // failures are ignored; the media record stays for a later retry
                }
        )
    }

    /**
     * Same loading, success and error flow as submitPostApi, but against the live-stream endpoint.
     * Its results land in the same shared responseLiveData.
     */
    fun submitPostLiveUApi(data: LiveUPostStreamModel) {
        val url = Urls.POST_LIVEULIST
        compositeDisposable.add(
            networkService.postLiveUStreaming(url, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
                .subscribe({ result: JsonElement ->
                    responseLiveData.value = ApiResponse.success(result)

                }) { throwable: Throwable ->
                    responseLiveData.value = ApiResponse.error(throwable)
                }
        )

    }

    override fun onCleared() {
        // Disposing the pending calls stops their callbacks from writing to responseLiveData or
        // the repository after the ViewModel is gone. clear, unlike dispose, still lets the
        // container accept new calls.
        compositeDisposable.clear()
        super.onCleared()
    }


}
