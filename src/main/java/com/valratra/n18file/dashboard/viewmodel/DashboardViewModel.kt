/*
 * Runs the dashboard screen's network calls and hands their results to the UI through LiveData.
 * Each public method builds an RxJava chain that runs the request on the IO scheduler and switches
 * back to the main thread. It publishes loading first, then either success with the result or
 * error with the throwable. Some methods share one LiveData, so observers of that field see
 * whichever call reported last. Every subscription is held in one CompositeDisposable that is
 * cleared when the ViewModel goes away.
 */
package com.valratra.n18file.dashboard.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls
import com.valratra.n18file.preview.model.UpdateStatusModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Each method must be called on the main thread: doOnSubscribe runs on the caller's thread, and it
 * sets LiveData.value, which Android only allows on the main thread.
 */
class DashboardViewModel : ViewModel() {

    private val TAG = DashboardViewModel::class.java.simpleName

    /**
     * Shared by the dashboard, tab and filter calls. If two of them overlap, the observer gets
     * both loading states and then both outcomes in arrival order, and the last one stays as the
     * value.
     */
    val responseLiveData = MutableLiveData<ApiResponse>()
    /**
     * Fed only by the delete call, so the delete outcome is kept apart from list loads on
     * responseLiveData.
     */
    val deleteResponseLiveData = MutableLiveData<ApiResponse>()
    /**
     * Written by both the status update and the resend call, so an observer cannot tell from the
     * value alone which of the two produced it.
     */
    val updateStatusLiveData = MutableLiveData<ApiResponse>()
    val rejectListLiveData = MutableLiveData<ApiResponse>()
    val editLockStatusLiveData = MutableLiveData<ApiResponse>()
    val auditlogLiveData = MutableLiveData<ApiResponse>()
    val faqLiveData = MutableLiveData<ApiResponse>()
    /**
     * Filled by hitServeyApi, which uses the same faqlist request as hitFAQApi but keeps its own
     * field, so survey and FAQ observers never receive each other's results.
     */
    val serveyLiveData = MutableLiveData<ApiResponse>()
    private val networkService = ApiService.getApiService()
    /**
     * Holds every in-flight subscription from the methods below until onCleared clears them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Loads the main dashboard from the fixed Urls.DASHBOARD endpoint. For example, a network
     * failure gives loading then error(throwable) on responseLiveData, and the error lambda keeps
     * RxJava from raising an unhandled-error exception.
     */
    fun hitDashboardApi() {
        compositeDisposable.add(
            networkService.dashboard(Urls.DASHBOARD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        responseLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        responseLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Same flow as hitDashboardApi, but the caller supplies the full tab URL and the request goes
     * through dashboardTab.
     */
    fun hitDashboardTabApi(url: String) {
        compositeDisposable.add(
            networkService.dashboardTab(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        responseLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        responseLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Publishes to auditlogLiveData only, so loading the audit log does not replace the dashboard
     * data on responseLiveData.
     */
    fun hitAuditlogApi(url: String) {
        compositeDisposable.add(
            networkService.auditloglist(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { auditlogLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        auditlogLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        auditlogLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * The URL is passed through unchanged, so the caller picks which FAQ endpoint is queried.
     */
    fun hitFAQApi(url: String) {
        compositeDisposable.add(
            networkService.faqlist(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { faqLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        faqLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        faqLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Issues the faqlist request with the caller's URL and reports loading, success or error only
     * on serveyLiveData.
     */
    fun hitServeyApi(url: String) {
        compositeDisposable.add(
            networkService.faqlist(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { serveyLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        serveyLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        serveyLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Filtered results land in responseLiveData, replacing whatever the dashboard or tab call last
     * published there.
     */
    fun hitApplyFilterApi(url: String) {
        compositeDisposable.add(
            networkService.applyFilter(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        responseLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        responseLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    fun hitDeleteUndereviewStoryApi(url: String) {
        // Writes the request URL to logcat at error level under a literal tag instead of TAG.
        Log.e("hitDelet url: ", url)
        compositeDisposable.add(
            networkService.applyDelete(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { deleteResponseLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        deleteResponseLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        deleteResponseLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    fun hitGetRejectListApi(url: String) {
        compositeDisposable.add(
            networkService.hitGetRejectList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { rejectListLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        rejectListLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        rejectListLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Sends the UpdateStatusModel together with the URL in one request. Its outcome shares
     * updateStatusLiveData with hitResendToYtApi.
     */
    fun hitUpdateStatusApi(url: String, data: UpdateStatusModel) {
        compositeDisposable.add(
            networkService.hitUpdateStatus(url, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateStatusLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        updateStatusLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        updateStatusLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Only the URL goes to resendToYt. The result is reported through the same status LiveData as
     * a status update.
     */
    fun hitResendToYtApi(url: String) {
        compositeDisposable.add(
            networkService.resendToYt(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { updateStatusLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        updateStatusLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        updateStatusLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    /**
     * Passes the caller's dateTime string on to hitEditLock as given, with no parsing or checking
     * here, and reports on editLockStatusLiveData.
     */
    fun hitEditLockApi(url: String, dateTime: String) {
        compositeDisposable.add(
            networkService.hitEditLock(url, dateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { editLockStatusLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result ->
                        editLockStatusLiveData.value = ApiResponse.success(result)
                    },
                    { error ->
                        editLockStatusLiveData.value = ApiResponse.error(error)
                    }
                ))
    }

    override fun onCleared() {
        // Disposes every pending request so none of their callbacks writes to LiveData after the
        // owner is gone. Any request still in flight never reaches success or error, and its
        // LiveData keeps the loading value.
        compositeDisposable.clear()
        super.onCleared()
    }

}
