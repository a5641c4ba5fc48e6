/*
 * Connects a bulletin preview screen to a local bulletin store and to the app's REST service.
 * Local operations forward directly to a SubmittedBulletinRepository built in the init block. Most
 * network methods wrap an ApiService Rx call the same way: subscribe on the io scheduler, observe
 * on the main thread, and push a loading, success or error ApiResponse into one of the LiveData
 * fields. Many requests share responseLiveData, so an observer of it sees results from several
 * different calls. Every subscription is held in compositeDisposable until onCleared, and
 * createRequestHash flattens a BulletinMainModel into the string map that hitfinalSubmitApi sends.
 */
package com.valratra.n18file.hyperlocal.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.valratra.n18file.hyperlocal.database.SubmittedBulletinRepository
import com.valratra.n18file.hyperlocal.model.AlbumStory
import com.valratra.n18file.hyperlocal.model.BulletinMainModel
import com.valratra.n18file.hyperlocal.model.DeletePhotoGallery
import com.valratra.n18file.hyperlocal.model.SubmitPostBulletinModel
import com.valratra.n18file.hyperlocal.model.VideoDetail
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.DeleteMediaModel
import com.valratra.n18file.preview.model.SubmitSuccessModel
import com.valratra.n18file.preview.model.UpdateStatusModel
import com.valratra.n18file.preview.model.UpdateYtStatusModel
import com.valratra.n18file.utils.Constant
import com.valratra.n18file.utils.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BulletinPreviewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built lazily on the first network call and reused afterwards; submitFinalApiPhotoGallery is
     * the one method that fetches its own ApiService instead.
     */
    private val networkService by lazy {
        ApiService.getApiService()
    }
    /**
     * Collects every subscription made here so onCleared can stop them all together, and late
     * responses then no longer write to LiveData.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Shared by seven requests: state/district list, final submit, bulletin edit, photo gallery
     * submit, update status, final submit success and continue edit media, so the last one to
     * finish wins.
     */
    val responseLiveData: MutableLiveData<ApiResponse> by lazy { MutableLiveData() }
    /**
     * Assigned once in the init block; all the local read and write methods below go through it.
     */
    private var repository: SubmittedBulletinRepository
    /**
     * Written by both hitDeleteMedia and hitDeletePhotoGalleryImg.
     */
    val responseDeleteLiveData: MutableLiveData<ApiResponse> by lazy { MutableLiveData() }
    /**
     * Written only by hitGetDueListApi, which uses postValue rather than setting the value.
     */
    val responseLiveDataDueList: MutableLiveData<ApiResponse> by lazy { MutableLiveData() }
    /**
     * Written only by hitContinueEditMediaSingle, which keeps its results apart from
     * responseLiveData even though it calls the same endpoint.
     */
    val editMediaResponseLiveData = SingleLiveEvent<ApiResponse>()
    /**
     * Written only by hitContinueEditMediaMetaSingle.
     */
    val editMediaMetaResponseLiveData = SingleLiveEvent<ApiResponse>()
    val approveResponseLiveData: MutableLiveData<ApiResponse> by lazy { MutableLiveData() }
    /**
     * Written only by hitUpdateYtStatusApi.
     */
    val ytStatusResponseLiveData: MutableLiveData<ApiResponse> by lazy { MutableLiveData() }
    /**
     * Written only by hitGetEditLockApi.
     */
    val getEditLockLiveData: MutableLiveData<ApiResponse> by lazy { MutableLiveData() }

    /**
     * Returns the repository's Long result unchanged; no scheduler is applied here, so the
     * repository work runs on the caller's thread.
     */
    fun insert(data: BulletinMainModel?): Long {
        return repository.insert(data)
    }

    fun upsert(data: BulletinMainModel?) {
        repository.upsert(data)
    }

    fun update(data: BulletinMainModel?) {
        repository.update(data)
    }

    fun delete(previewDataModel: BulletinMainModel) {
        repository.delete(previewDataModel)
    }

    /**
     * The !! throws NullPointerException for a null postID before the repository is reached.
     */
    fun deleteFinal(postID: String?) {
        repository.deletePost(postID!!)
    }

    /**
     * Returns the repository's LiveData directly, so observers receive later changes without
     * calling this again.
     */
    fun getAllBulletin(): LiveData<List<BulletinMainModel>> {
        return repository.getAll()
    }

    fun getAllSubmittedBulletin(): LiveData<List<BulletinMainModel>> {
        return repository.getAllSubmitted()
    }

    fun getDraftBulletin(bulletinid: Int): LiveData<BulletinMainModel> {
        return repository.getAllSubmittedDraft(bulletinid)
    }

    /**
     * Synchronous counterpart of getDraftBulletin: it returns the row or null at once instead of a
     * LiveData.
     */
    fun getDraftBulletinById(bulletinid: Int): BulletinMainModel? {
        return repository.getDraftBulletinById(bulletinid)
    }

    fun getRecord(postID: String): LiveData<BulletinMainModel> {
        return repository.getRecord(postID)
    }

    /**
     * Both bulletinID and create are passed through to the repository, which decides how they
     * filter the count.
     */
    fun getButtletinCount(bulletinID: Int, create: String): Int {
        return repository.getBulletinCount(bulletinID, create)
    }

    fun getButtletinData(bulletinID: Int, create: String): BulletinMainModel? {
        return repository.getBulletinData(bulletinID, create)
    }

    fun getButtletinDataById(bulletinID: Int): BulletinMainModel? {
        return repository.getBulletinDataById(bulletinID)
    }

    fun deleteAllBulletInRecords() {
    }

    fun getAllTextStory(): LiveData<List<BulletinMainModel>> {
        return repository.getAllTextStory()
    }

    /**
     * doOnSubscribe runs on the thread that calls this method, and LiveData.value may only be set
     * on the main thread, so this and the other methods that set .value must be called from the
     * main thread.
     */
    fun hitGetStateDistrictListApi(url: String) {
        compositeDisposable.add(
            networkService.hitGetStateDistrictListApi(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * postValue can be called from any thread, but values posted before the main thread runs can
     * merge, so an observer may see success without ever seeing loading.
     */
    fun hitGetDueListApi(url: String) {
        compositeDisposable.add(
            networkService.hitGetDueListApi(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveDataDueList.postValue(ApiResponse.loading())
                }
                .subscribe({
                    responseLiveDataDueList.postValue(ApiResponse.success(it))
                }, {
                    responseLiveDataDueList.postValue(ApiResponse.error(it))
                })
        )
    }

    /**
     * Logs the whole request map as JSON at info level before sending it; the map is usually built
     * by createRequestHash.
     */
    fun hitfinalSubmitApi(url: String, data: HashMap<String, String>) {
        Log.i("Data-->", Gson().toJson(data))
        compositeDisposable.add(
            networkService.submitBulletin(url, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Same endpoint and same LiveData as hitContinueEditMedia, so observers cannot tell which of
     * the two made a result.
     */
    fun hitBulletinEditApi(url: String) {
        compositeDisposable.add(
            networkService.hitBulletinEditApi(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * The remaining fields come from Constant's static values as they are at call time, and the
     * video detail is fixed to an empty string and zeros.
     */
    fun submitFinalApiPhotoGallery(postID: String, photoGallery: ArrayList<AlbumStory>) {
        val apiService = ApiService.getApiService()
        val submitPostBulletinModel: SubmitPostBulletinModel = SubmitPostBulletinModel(
            postID,
            Constant.featureImage,
            Constant.uploadFileName,
            Constant.socialImage,
            VideoDetail("", 0, 0, 0),
            photoGallery
        )
        // Runs on a new thread instead of io and emits no loading state, so observers of
        // responseLiveData see only success or error from this call.
        compositeDisposable.add(
            apiService.submitSuccessBulletin(Urls.SUBMIT_SUCCESS, submitPostBulletinModel)
                .subscribeOn(
                    Schedulers.newThread()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Sends an UpdateStatusModel body; its result goes to the shared responseLiveData.
     */
    fun hitUpdateStatusApi(url: String, data: UpdateStatusModel) {
        compositeDisposable.add(
            networkService.hitUpdateStatus(url, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Same pattern as hitUpdateStatusApi but reported on ytStatusResponseLiveData, so status
     * updates sent through this method stay apart from the shared stream.
     */
    fun hitUpdateYtStatusApi(url: String, data: UpdateYtStatusModel) {
        compositeDisposable.add(
            networkService.hitUpdateYtStatus(url, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    ytStatusResponseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    ytStatusResponseLiveData.value = ApiResponse.success(it)
                }, {
                    ytStatusResponseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Edit-lock results have their own LiveData, so a lock check does not overwrite other
     * responses.
     */
    fun hitGetEditLockApi(url: String) {
        compositeDisposable.add(
            networkService.hitBulletinGetEditLockApi(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    getEditLockLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    getEditLockLiveData.value = ApiResponse.success(it)
                }, {
                    getEditLockLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * clear disposes all held subscriptions but leaves the container reusable; it runs before the
     * superclass cleanup.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Placed after the members but still runs during construction, before any method can use
     * repository.
     */
    init {
        repository = SubmittedBulletinRepository(application)
    }

    /**
     * Posts to the same SUBMIT_SUCCESS URL as submitFinalApiPhotoGallery, but with a caller-built
     * SubmitSuccessModel and a loading state first.
     */
    fun hitFinalSubmit(data: SubmitSuccessModel) {
        compositeDisposable.add(
            networkService.submitSuccessPost(Urls.SUBMIT_SUCCESS, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Shares responseDeleteLiveData with hitDeletePhotoGalleryImg, so the two deletes overwrite
     * each other's status.
     */
    fun hitDeleteMedia(url: String, data: DeleteMediaModel) {
        compositeDisposable.add(
            networkService.hitDeleteMedia(url, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseDeleteLiveData.value = ApiResponse.loading()
                }

                .subscribe({
                    responseDeleteLiveData.value = ApiResponse.success(it)
                }, {
                    responseDeleteLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Identical to hitBulletinEditApi in endpoint, threading and target LiveData.
     */
    fun hitContinueEditMedia(url: String) {
        compositeDisposable.add(
            networkService.hitBulletinEditApi(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseLiveData.value = ApiResponse.success(it)
                }, {
                    responseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Same request as hitBulletinEditApi, but results go to editMediaResponseLiveData instead of
     * the shared stream.
     */
    fun hitContinueEditMediaSingle(url: String) {
        compositeDisposable.add(
            networkService.hitBulletinEditApi(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    editMediaResponseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    editMediaResponseLiveData.value = ApiResponse.success(it)
                }, {
                    editMediaResponseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Same request again, reported on editMediaMetaResponseLiveData, so media and metadata edits
     * can be observed separately.
     */
    fun hitContinueEditMediaMetaSingle(url: String) {
        compositeDisposable.add(
            networkService.hitBulletinEditApi(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    editMediaMetaResponseLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    editMediaMetaResponseLiveData.value = ApiResponse.success(it)
                }, {
                    editMediaMetaResponseLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Sends a DeletePhotoGallery body and reports on the delete stream shared with hitDeleteMedia.
     */
    fun hitDeletePhotoGalleryImg(url: String, data: DeletePhotoGallery) {
        compositeDisposable.add(
            networkService.hitDeletePhotoGallery(url, data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseDeleteLiveData.value = ApiResponse.loading()
                }
                .subscribe({
                    responseDeleteLiveData.value = ApiResponse.success(it)
                }, {
                    responseDeleteLiveData.value = ApiResponse.error(it)
                })
        )
    }

    /**
     * Each scalar field becomes text through a null-safe toString, so a null model or a null field
     * is sent as the string "null", e.g. a missing title gives title=null. Some keys differ from
     * the model names: hash_tags goes out as hash_tags_s, yt_tags as yt_tags_s,
     * locationAutoDetected as isLocationAutoDetected, metadataFilled as isMetadataFilled.
     */
    fun createRequestHash(bulletinMainModel: BulletinMainModel?): HashMap<String, String> {
        // Typed as MutableMap but created as a HashMap, which is why the cast on return always
        // succeeds.
        val map: MutableMap<String, String> = HashMap()
        map["title"] = bulletinMainModel?.title.toString()
        map["excerpt"] = bulletinMainModel?.excerpt.toString()
        map["chat_count"] = bulletinMainModel?.chat_count.toString()
        map["post_type"] = bulletinMainModel?.post_type.toString()
        map["district"] = bulletinMainModel?.district.toString()
        map["created_at"] = bulletinMainModel?.created_at.toString()
        map["author"] = bulletinMainModel?.author.toString()
        map["tags"] = bulletinMainModel?.tags.toString()
        map["video_content"] = bulletinMainModel?.video_content.toString()
        map["post_id"] = bulletinMainModel?.post_id.toString()
        map["feedback"] = bulletinMainModel?.feedback.toString()
        map["url"] = bulletinMainModel?.url.toString()
        map["bulletin_id"] = bulletinMainModel?.bulletin_id.toString()
        map["setas"] = bulletinMainModel?.setas.toString()
        map["state"] = bulletinMainModel?.state.toString()
        map["bulletin_type"] = bulletinMainModel?.bulletin_type.toString()
        map["bulletin_types"] = bulletinMainModel?.bulletin_types.toString()
        map["video_quality"] = bulletinMainModel?.video_quality.toString()
        map["language"] = bulletinMainModel?.language.toString()
        map["isLocationAutoDetected"] = bulletinMainModel?.locationAutoDetected.toString()
        map["category"] = bulletinMainModel?.category.toString()
        map["english_title"] = bulletinMainModel?.english_title.toString()
        // Escapes line breaks as entities, so "a<br>b" is sent as "a&lt;br&gt;b". A null
        // description still becomes "null" before the replace.
        map["description"] = bulletinMainModel?.description.toString().replace("<br>", "&lt;br&gt;")
        map["location"] = bulletinMainModel?.location.toString()
        map["isMetadataFilled"] = bulletinMainModel?.metadataFilled.toString()
        map["seo_description"] = bulletinMainModel?.seo_description.toString()
        map["hash_tags_s"] = bulletinMainModel?.hash_tags.toString()
        map["yt_tags_s"] = bulletinMainModel?.yt_tags.toString()
        map["send_to_youtube"] = bulletinMainModel?.send_to_youtube.toString()
        map["img_caption"] = bulletinMainModel?.img_caption.toString()
        map["img_source"] = bulletinMainModel?.img_source.toString()
        map["display_headline"] = bulletinMainModel?.display_headline.toString()
        map["project_name"] = bulletinMainModel?.project_name.toString()
        map["aspect_ratio"] = bulletinMainModel?.aspect_ratio.toString()
        // The four nested values below are Gson-encoded to JSON and added only when non-null, so a
        // missing one leaves its key out rather than sending "null".
        if (bulletinMainModel?.concern != null) {
            map["concern"] = Gson().toJson(bulletinMainModel?.concern)
        }
        if (bulletinMainModel?.video_path != null) {
            map["video_path"] = Gson().toJson(bulletinMainModel?.video_path)
        }
        if (bulletinMainModel?.media != null) {
            map["media"] = Gson().toJson(bulletinMainModel?.media)
        }
        if (bulletinMainModel?.cat != null) {
            map["cat"] = Gson().toJson(bulletinMainModel?.cat)
        }

        // Returns the same map instance, not a copy, so the caller may change it further before
        // sending it.
        return map as HashMap<String, String>
    }
}
