/*
 * Builds ChatMessageViewModel from the Context and ChatMessagePojo this factory holds, so a
 * ViewModelProvider can create it with those constructor arguments.
 */
package com.pelvovik.chatroom.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvovik.chatroom.ChatMessagePojo
import com.pelvovik.chatroom.ChatMessageViewModel

class ChatMessageViewModelFactory(
    val context: Context,
    val chatMessagePojo: ChatMessagePojo
): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is asked for, a ChatMessageViewModel comes back; the cast to T is
        // unchecked, so callers must request that class.
        return ChatMessageViewModel(context, chatMessagePojo) as T
    }
}
