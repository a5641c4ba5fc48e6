/*
 * Sends one chat message to the server and publishes the request's progress through
 * responseLiveData. The caller sets the post id first and then calls hitMessageApi. That method
 * builds the endpoint from the given base url and that id, then runs the network call on an io
 * thread. Loading is set when the subscription starts, and success or error is delivered on the
 * main thread.
 */
package com.valratra.n18file.chatroom

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel

import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import com.valratra.n18file.utils.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatMessageViewModel(context: Context,val chatMessagePojo: ChatMessagePojo) :
    ViewModel() {
    /**
     * Only the application context is kept, so the ViewModel does not hold on to an Activity.
     */
    val context: Context = context.applicationContext
    private var postId: String? = null
    val responseLiveData = SingleLiveEvent<ApiResponse>()

    private val networkService = ApiService.getApiService()
    private val compositeDisposable = CompositeDisposable()

    fun getpostId(): String? {
        return postId
    }

    fun setpostId(postId: String) {
        this.postId = postId
    }

    /**
     * postId must be set beforehand; if it is still null, string concatenation inserts the text
     * null into the url. Example: base url chat/ and id 42 give chat/42/insert.
     */
    fun hitMessageApi(data: SubmitChatMessage,url:String) {
        var url = url+postId+"/insert"
        compositeDisposable.add(
            networkService.message(url,data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
                .subscribe(
                    { result -> responseLiveData.value = ApiResponse.success(result) },
                    { throwable -> responseLiveData.value = ApiResponse.error(throwable) }
                ))
        Log.d("SUBMIT CHAT",data.toString())
    }

    /**
     * Clearing disposes any request still in flight, so its callbacks no longer update
     * responseLiveData.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()

    }


}
