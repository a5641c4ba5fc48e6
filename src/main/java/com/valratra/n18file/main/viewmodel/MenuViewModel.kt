/*
 * Loads a JSON payload from a URL the caller gives and exposes its loading, success and error
 * states through responseLiveData, with the request on the IO scheduler and the result on the main
 * thread.
 */
package com.valratra.n18file.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonElement
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MenuViewModel : ViewModel() {
    val responseLiveData = MutableLiveData<ApiResponse>()
    private val networkService = ApiService.getApiService()
    private val compositeDisposable=CompositeDisposable()

    /**
     * Call this from the main thread, because the loading value is set synchronously when
     * subscribing.
     */
    fun hitMenuApi(url: String) {
        compositeDisposable.add(networkService.getData(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
            .subscribe(
                { response: JsonElement -> responseLiveData.value = ApiResponse.success(response) },
                { throwable -> responseLiveData.value = ApiResponse.error(throwable) }
            ))
    }

    /**
     * Cancels any request still in flight.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
