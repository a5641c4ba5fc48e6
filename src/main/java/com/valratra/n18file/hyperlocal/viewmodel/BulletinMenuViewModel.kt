/*
 * Loads sidebar and reporter-name data through RxJava into responseLiveData, and category lists
 * through coroutines into a replaying shared flow. Both Rx calls share one pipeline and one
 * LiveData, so observers see whichever response arrives last. The category calls emit Success with
 * the requested state, or Error with the exception message. onCleared disposes the subscriptions
 * and cancels the scope.
 */
package com.valratra.n18file.hyperlocal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonElement
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class BulletinMenuViewModel : ViewModel() {

    val responseLiveData = MutableLiveData<ApiResponse>()
    private val networkService = ApiService.getApiService()
    private val compositeDisposable = CompositeDisposable()
    /**
     * SupervisorJob stops one failed launch from cancelling the others, and each launch also
     * catches its own exceptions.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * replay = 1 hands the latest result to a collector that subscribes later. The extra buffer
     * lets emit return without waiting for slow collectors until 16 items queue up.
     */
    private val categoryFlow = MutableSharedFlow<UIState>(replay = 1, extraBufferCapacity = 16)
    val stateCategory: Flow<UIState> = categoryFlow

    fun hitSidebarApi() {
        observe(networkService.getSidebarData(Urls.BULLETIN_SIDEBAR))
    }

    fun hitReporterName() {
        observe(networkService.hitGetReporterName(Urls.REPORTER_NAME))
    }

    fun hitCategoryApi(state: String) {
        ioScope.launch {
            try {
                // The state argument travels with the result so that a collector can tell which
                // request a Success answers.
                categoryFlow.emit(UIState.Success(networkService.cmsCategory(Urls.BULLLETIN_CATEGORY), state))
            } catch (e: Exception) {
                categoryFlow.emit(UIState.Error(e.message))
            }
        }
    }

    fun hitCategoryMultipleStatesApi(state: String) {
        ioScope.launch {
            try {
                categoryFlow.emit(UIState.Success(networkService.cmsCategoryMultipleStates(Urls.BULLLETIN_CATEGORY, state), state))
            } catch (e: Exception) {
                categoryFlow.emit(UIState.Error(e.message))
            }
        }
    }

    /**
     * Must be called on the main thread, since doOnSubscribe sets LiveData.value on the
     * subscribing thread.
     */
    private fun observe(call: Observable<JsonElement>) {
        compositeDisposable.add(
            call.subscribeOn(Schedulers.io())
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
        compositeDisposable.clear()
        ioScope.cancel()
        super.onCleared()
    }

    sealed class UIState {
        class Success(val data: Response<JsonElement>, val state: String) : UIState()
        class Error(val message: String?) : UIState()
    }
}
