/*
 * Holds the profile form fields as LiveData and sends a profile update through ApiService,
 * publishing loading, success or error states on responseLiveData for the screen to observe. The
 * request runs on the io scheduler and its result is delivered on the main thread. Each
 * subscription is kept in a CompositeDisposable that is cleared when the ViewModel is cleared, so
 * a pending request no longer writes to the LiveData.
 */
package com.valratra.n18file.editProfile

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UpdateDetailsViewModel : ViewModel() {
    var firstname: MutableLiveData<String> = MutableLiveData()
    var lastname: MutableLiveData<String> = MutableLiveData()
    var dob: MutableLiveData<String> = MutableLiveData()
    var mobile: MutableLiveData<String> = MutableLiveData()
    var email: MutableLiveData<String> = MutableLiveData()
    var address: MutableLiveData<String> = MutableLiveData()
    var gstin: MutableLiveData<String> = MutableLiveData()
    val responseLiveData: MutableLiveData<ApiResponse> = MutableLiveData()
    private val networkService = ApiService.Companion.getApiService()
    private val compositeDisposable: CompositeDisposable
    /**
     * Call this from the main thread: the loading state is set with setValue inside doOnSubscribe,
     * which runs on the thread that subscribes, not on the io or main scheduler.
     */
    fun updateDetails(data: OnUpdateDetailsPojo) {
        compositeDisposable.add(
            networkService.updateDetails(Urls.UPDATEPROFILE, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onDisposable -> responseLiveData.setValue(ApiResponse.loading()) }
                .subscribe(
                    { result -> responseLiveData.setValue(ApiResponse.success(result)) },
                    { throwable -> responseLiveData.setValue(ApiResponse.error(throwable)) }
                )
        )
        Log.d("SUBMIT CHAT", data.toString())
    }

    init {
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Clearing disposes every request still in flight, so no success or error value is posted
     * after the owning screen is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
