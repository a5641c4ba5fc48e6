/*
 * Makes the profile, logout and password-reset network calls with RxJava on the io scheduler and
 * returns results on the Android main thread. The profile and reset calls publish loading, success
 * or error into one shared responseLiveData, so an observer cannot tell which request a value came
 * from. postId must be set through setpostId before EditProfileApi is called, because it is
 * appended to the request URL. Subscriptions for those two calls are held in compositeDisposable,
 * which onCleared disposes.
 */
package com.valratra.n18file.editProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditProfileViewModel : ViewModel() {
    val responseLiveData = MutableLiveData<ApiResponse>()
    private var postId : String? = null
    private val networkService = ApiService.getApiService()
    private val compositeDisposable = CompositeDisposable()

    fun getpostId(): String? = postId

    fun setpostId(postId: String) {
        this.postId = postId
    }

    /**
     * Requests Urls.EDITPROFILE with postId appended, so setpostId has to run first.
     */
    fun EditProfileApi(){
        compositeDisposable.add(networkService.userDetails(Urls.EDITPROFILE + postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.setValue(ApiResponse.loading()) }
            .subscribe(
                { responseLiveData.value = ApiResponse.success(it) },
                { responseLiveData.value = ApiResponse.error(it) })
        )
    }
    /**
     * The logout result is never published; success and failure are both ignored. It stays out of
     * compositeDisposable, so the request still goes out when the screen finishes right after.
     */
    fun LogoutClickApi(url: String){
        networkService.logoutApi(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(
                { },
                { })
    }

    /**
     * Sends the three password fields in data to Urls.RESET_PASSWORD, and reports the result
     * through the same responseLiveData as the profile call.
     */
    fun ResetPasswordApi(data: ResetPasswordPojo){
        compositeDisposable.add(networkService.resetPassword(Urls.RESET_PASSWORD,data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.setValue(ApiResponse.loading()) }
            .subscribe(
                { responseLiveData.value = ApiResponse.success(it) },
                { responseLiveData.value = ApiResponse.error(it) })
        )
    }

    /**
     * Disposing cancels pending requests, so no result is posted after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
