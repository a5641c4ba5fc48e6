/*
 * Builds a new ChatListDataSource each time the paging library asks for one and posts it to
 * newsDataSourceLiveData, so callers can reach the current source's state and retry. Every source
 * it creates shares one ApiService and one CompositeDisposable.
 */
package com.valratra.n18file.chatbox

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.valratra.n18file.network.ApiService

import io.reactivex.disposables.CompositeDisposable

class ChatListDataSourceFactory (
    private val compositeDisposable: CompositeDisposable,
    private val service: ApiService
) : DataSource.Factory<Int, ChatListNodeDataPojo>() {

    val newsDataSourceLiveData = MutableLiveData<ChatListDataSource>()

    override fun create(): DataSource<Int, ChatListNodeDataPojo> {

        val dataSource = ChatListDataSource(service, compositeDisposable)
        newsDataSourceLiveData.postValue(dataSource)
        return dataSource

    }
}
