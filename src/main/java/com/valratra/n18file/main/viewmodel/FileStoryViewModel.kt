/*
 * Fetches JSON from the network for a screen and publishes each call's progress through one
 * LiveData as loading, success or error states. Each hit method builds an Rx chain on a service
 * created for this ViewModel, runs the request on the IO scheduler and delivers the result on the
 * main thread. All three methods write the same responseLiveData, so an observer sees whichever
 * call emitted last and cannot tell the calls apart. Pending requests are held in
 * compositeDisposable until onCleared.
 */
package com.valratra.n18file.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonElement
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FileStoryViewModel : ViewModel() {
    val responseLiveData = MutableLiveData<ApiResponse>()
    private val networkService = ApiService.getApiService()
    private val compositeDisposable=CompositeDisposable()
    /**
     * Call this from the main thread: doOnSubscribe runs on the subscribing thread, and setting
     * value from any other thread throws.
     */
    fun hitGetApi(url: String) {
        compositeDisposable.add(networkService.getData(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
            .subscribe(
                { response: JsonElement -> responseLiveData.value = ApiResponse.success(response) },
                { throwable -> responseLiveData.value = ApiResponse.error(throwable) }
            ))
    }

    fun hitSidebarApi() {
        val url = Urls.SIDEBAR
        compositeDisposable.add(networkService.getSidebarData(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
            .subscribe(
                { response: JsonElement -> responseLiveData.value = ApiResponse.success(response) },
                { throwable -> responseLiveData.value = ApiResponse.error(throwable) }
            ))
    }
    fun hitHomePageApi() {
        val url = Urls.HOMEPAGE
        compositeDisposable.add(networkService.getHomeFragmentData(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
            .subscribe(
                { response: JsonElement -> responseLiveData.value = ApiResponse.success(response) },
                { throwable -> responseLiveData.value = ApiResponse.error(throwable) }
            ))
    }
    /**
     * Disposing here stops pending callbacks from writing to the LiveData once the ViewModel is
     * gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
