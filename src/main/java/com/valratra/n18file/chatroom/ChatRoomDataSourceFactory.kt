/*
 * Makes a fresh ChatRoomDataSource each time paging asks for one, passing every instance the same
 * network service and disposable container.
 */
package com.valratra.n18file.chatroom

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import io.reactivex.disposables.CompositeDisposable

class ChatRoomDataSourceFactory(private val compositeDisposable: CompositeDisposable, private val networkService: NetworkService) :DataSource.Factory<Int, Node>() {

    val newsDataSourceLiveData = MutableLiveData<ChatRoomDataSource>()

    override fun create(): DataSource<Int, Node> {
        val newsDataSource = ChatRoomDataSource(networkService, compositeDisposable)
        // Publishing each new instance lets observers reach the current source's state and retry.
        newsDataSourceLiveData.postValue(newsDataSource)
        return  newsDataSource
    }
 }
