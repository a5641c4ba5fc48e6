/*
 * Loads chat posts page by page from the API for the paging library, starting at page 1 and moving
 * forward only. Each load posts LOADING to state, then DONE or ERROR. After a failure it keeps a
 * Completable that repeats the failed load, and retry runs it later. Every subscription goes into
 * the shared CompositeDisposable, so disposing that stops pending loads.
 */
package com.valratra.n18file.chatbox

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.valratra.n18file.network.ApiService
import com.valratra.n18file.network.Urls

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class ChatListDataSource(
    private val networkService: ApiService,
    private val compositeDisposable: CompositeDisposable
) : PageKeyedDataSource<Int, ChatListNodeDataPojo>() {

    var state: MutableLiveData<State> = MutableLiveData()
    private var retryCompletable: Completable? = null


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ChatListNodeDataPojo>
    ) {

        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getData(
                Urls.FINAL_CHAT_URL,
                1,
                params.requestedLoadSize
            )
                .subscribe(
                    {
                        updateState(State.DONE)
                        // Page 1 comes first, so the previous key is null and the next key is 2.
                        // The response's node list must be non-null, or !! throws.
                        callback.onResult(it.node!!, null, 2)
                    },
                    {
                        updateState(State.ERROR)
                        // Keeps the same params and callback, so a later retry delivers its result
                        // to the paging library as if the first attempt had worked.
                        setRetry(Action { loadInitial(params, callback) })
                    }
                )
        )
    }

    private fun updateState(state: State) {
        // postValue allows calls from any thread. Several quick posts made before the main thread
        // runs may collapse into the last one.
        this.state.postValue(state)
    }

    /**
     * Left empty, so the list never pages backward.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ChatListNodeDataPojo>
    ) {
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ChatListNodeDataPojo>
    ) {

        updateState(State.LOADING)
        compositeDisposable.add(
            networkService.getData(
                Urls.FINAL_CHAT_URL,
                params.key,
                params.requestedLoadSize
            )
                .subscribe(
                    {
                        updateState(State.DONE)
                        // The next key is the current key plus one: loading page 3 sets the next
                        // key to 4.
                        callback.onResult(it.node!!, params.key + 1)
                    },
                    {
                        updateState(State.ERROR)
                        setRetry(Action { loadAfter(params, callback) })
                    }
                )
        )
    }

    fun retry() {
        // With no stored failure, retry does nothing.
        if (retryCompletable != null) {
            compositeDisposable.add(
                retryCompletable!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        }
    }

    private fun setRetry(action: Action?) {
        // fromAction runs the action again on each subscription, which here means each call to
        // retry.
        retryCompletable = if (action == null) null else Completable.fromAction(action)
    }


}
