/*
 * Owns the paging pipeline for the chat list. A data source factory, built with a shared
 * CompositeDisposable and the API service, feeds LivePagedListBuilder to produce newsList. Load
 * state and retry both go through the data source the factory published most recently, and
 * onCleared disposes the shared CompositeDisposable.
 */
package com.valratra.n18file.chatbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.valratra.n18file.network.ApiService
import io.reactivex.disposables.CompositeDisposable

class ChatListViewModel: ViewModel() {
    private val networkService = ApiService.getApiService()
    private val compositeDisposable = CompositeDisposable()
    private val pageSize = 5

    private val newsDataSourceFactory = ChatListDataSourceFactory(compositeDisposable, networkService)
    var newsList: LiveData<PagedList<ChatListNodeDataPojo>>

    init {
        // The initial load hint equals the page size, so both the first request and later requests
        // ask for 5 items; with placeholders off, the list size is the count actually loaded.
        val config =
            PagedList.Config.Builder().setPageSize(pageSize).setInitialLoadSizeHint(pageSize)
                .setEnablePlaceholders(false).build()
        newsList = LivePagedListBuilder(newsDataSourceFactory, config).build()
    }

    /**
     * switchMap moves to the new data source's state each time the factory publishes one, for
     * example after a refresh invalidation.
     */
    fun getState(): LiveData<State> = Transformations.switchMap(
        newsDataSourceFactory.newsDataSourceLiveData, ChatListDataSource::state
    )

    fun retry() {
        newsDataSourceFactory.newsDataSourceLiveData.value?.retry()
    }

    fun listIsEmpty(): Boolean {
        // Treats a list that has not been emitted yet as empty.
        return newsList.value?.isEmpty() ?: true
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
