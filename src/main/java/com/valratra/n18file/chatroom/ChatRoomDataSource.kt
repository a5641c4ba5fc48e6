/*
 * Loads comment pages on demand for the paging library, numbering pages from 1 and passing the
 * next page number as the key. Every load posts LOADING, then DONE or ERROR, to the state
 * LiveData. On error it stores a retry that reruns the same load with the same params and
 * callback, and retry replays it on the IO scheduler. Every subscription goes into the shared
 * CompositeDisposable, so disposing it stops pending loads.
 */
package com.valratra.n18file.chatroom

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.valratra.n18file.chatbox.State
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class ChatRoomDataSource(private val networkService: NetworkService,
                         private val compositeDisposable: CompositeDisposable):PageKeyedDataSource<Int, Node>() {

    var state: MutableLiveData<State> = MutableLiveData();
    private var retryCompletable: Completable? = null



    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Node>) {
        updateState(State.LOADING);
        compositeDisposable.add(networkService.getData(1, params.requestedLoadSize).subscribe(
            {
                updateState(State.DONE);
                // getNode must be non-null here. The next key is 2 and there is no previous key.
                callback.onResult(it.getNode()!!,null,2);
                null
            },{

                updateState(State.ERROR);
                setRetry(Action { loadInitial(params, callback) })

                null
            }
        ))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Node>) {
        updateState(State.LOADING);
        compositeDisposable.add(networkService.getData(params.key, params.requestedLoadSize).subscribe(
            {
                updateState(State.DONE);
                // Example: a page 3 load hands 4 on as the next key.
                callback.onResult(it.getNode()!!, params.key+1);
                null
            },{
                updateState(State.ERROR);
                setRetry(Action { loadAfter(params, callback) })
                null
            }
        ))
    }

    /**
     * Pages only grow forward from page 1, so nothing is ever loaded before.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Node>) {
       // Nothing to do here
    }

    private fun updateState(state: State) {
        // postValue lets this run from whatever thread the network callback arrives on.
        this.state.postValue(state)
    }

    fun retry() {
        if (retryCompletable != null) {
            // Does nothing until a load has failed at least once.
            compositeDisposable.add(retryCompletable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }

    private fun setRetry(action: Action?) {
        if (action == null) {
            this.retryCompletable = null;
        } else {
            this.retryCompletable = Completable.fromAction(action)
        }

    }

}
