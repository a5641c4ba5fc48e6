/*
 * Sends one new chat message for the current post and reports progress through responseLiveData. A
 * caller sets postId with setpostId, then calls hitMessageApi, which builds the insert URL, runs
 * the request on the IO scheduler and posts loading, then success or error, on the main thread.
 * Each request's subscription is held in compositeDisposable until onCleared.
 */
package com.pelvovik.chatroom

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.pelvovik.network.ApiService
import com.pelvovik.utils.network.ApiResponse
import com.valratra.n18file.utils.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatMessageViewModel (val context: Context,val chatMessagePojo: ChatMessagePojo) : ViewModel() {

    val responseLiveData = SingleLiveEvent<ApiResponse>()

    private val networkService = ApiService.apiService

    private val compositeDisposable = CompositeDisposable()

    private var postId:String ?= null

    fun getpostId(): String? {
        return postId
    }

    fun setpostId(postId: String) {
        this.postId = postId
    }

    fun hitMessageApi(data: SubmitChatMessage,url : String) {

        // postId is appended as is, so if setpostId was never called Kotlin concatenation inserts
        // "null". Example: url "a/" and postId "7" give "a/7/insert".
        val UPDATED_URL = url+postId+"/insert"
        compositeDisposable.add(
            networkService.message(UPDATED_URL,data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs on the calling thread during subscribe, so hitMessageApi must be
                    // called on the main thread for setValue to work.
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
        Log.d("SUBMIT CHAT",data.toString())
    }

    override fun onCleared() {
        // clear disposes pending requests but leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
