/*
 * Loads the message list for the current post and exposes loading, success or error states through
 * responseLiveData. setpostId must run before hitMsgListApi, which appends postId to url, runs the
 * call on the IO scheduler and delivers results on the main thread.
 */
package com.pelvovik.chatroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvovik.network.ApiService
import com.pelvovik.utils.network.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatRoomViewModel : ViewModel() {

    private val networkService = ApiService.apiService

    private val compositeDisposable = CompositeDisposable()

    val responseLiveData = MutableLiveData<ApiResponse>()

    private var postId:String ? =null

    fun getpostId(): String? {
        return postId
    }

    fun setpostId(postId: String) {
        this.postId = postId
    }

    fun hitMsgListApi(url: String) {

        // No separator is added, so url must end where the id belongs; a null postId becomes
        // "null".
        val UPDATED_URL = url+postId


        compositeDisposable.add(
            networkService.getMsgList(UPDATED_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on the caller's thread, so hitMsgListApi must be called on the main
                    // thread.
                    responseLiveData.setValue(ApiResponse.loading())
                }
                .subscribe(
                    {
                        responseLiveData.setValue(ApiResponse.success(it))
                    },
                    {
                        responseLiveData.setValue(ApiResponse.error(it))
                    }
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // dispose cancels any request in flight and makes later adds dispose at once, which suits
        // a ViewModel that is finished.
        compositeDisposable.dispose()
    }

}
