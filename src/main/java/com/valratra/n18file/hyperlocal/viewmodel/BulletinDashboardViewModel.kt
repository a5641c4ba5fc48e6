/*
 * Fetches the bulletin dashboard on an IO thread and publishes loading, success or error through
 * responseLiveData on the main thread. Each call adds a subscription, and onCleared disposes them
 * all so nothing is posted afterwards.
 */
package com.valratra.n18file.hyperlocal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BulletinDashboardViewModel : ViewModel() {

    val responseLiveData = MutableLiveData<ApiResponse>()
    private val networkService = ApiService.getApiService()
    private val compositeDisposable = CompositeDisposable()

    fun hitDashboardApi() {
        // doOnSubscribe runs on the calling thread and sets LiveData.value directly, so
        // hitDashboardApi must be called from the main thread.
        compositeDisposable.add(
            networkService.dashboard(Urls.BULLETIN_DASHBOARD)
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

    override fun onCleared() {
        // clear disposes pending requests but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
