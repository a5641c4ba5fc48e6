/*
 * Fetches the message list for one post and exposes the request's loading, success or error result
 * through responseLiveData. setpostId must be called before hitMsgListApi, because the post id is
 * appended to the given url. Requests run on IO threads and results arrive on the main thread.
 * Clearing the ViewModel disposes any pending request.
 */
package com.valratra.n18file.chatroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valratra.n18file.network.ApiResponse
import com.valratra.n18file.network.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChatRoomViewModel : ViewModel() {
    private val networkService: ApiService = ApiService.getApiService()
    private var postId:String?=null;
    private val compositeDisposable : CompositeDisposable
    val responseLiveData: MutableLiveData<ApiResponse> = MutableLiveData()

    init {
        compositeDisposable = CompositeDisposable()
    }

    fun getpostId(): String? {
        return postId
    }

    /**
     * Set this before hitMsgListApi. Otherwise string concatenation appends the text "null" to
     * the url.
     */
    fun setpostId(postId: String) {
        this.postId = postId
    }

    fun hitMsgListApi(url: String) {
        // doOnSubscribe sets the loading value on the calling thread using value, so this must be
        // called from the main thread.
        compositeDisposable.add(networkService.getmsgList(url+postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.value = ApiResponse.loading() }
            .subscribe({ responseObject ->
                responseLiveData.value = ApiResponse.success(responseObject)
            }, { throwable -> responseLiveData.value = ApiResponse.error(throwable) })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops callbacks from writing to responseLiveData after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
    }
}
