/*
 * Lets a ViewModelProvider build a ChatMessageViewModel from the stored Context and
 * ChatMessagePojo.
 */
package com.valratra.n18file.chatroom.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valratra.n18file.chatroom.ChatMessagePojo
import com.valratra.n18file.chatroom.ChatMessageViewModel

class ChatMessageViewModelFactory(val context: Context, val chatMessagePojo: ChatMessagePojo): ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request yields a ChatMessageViewModel, and the
        // cast to T is unchecked.
        return ChatMessageViewModel(context, chatMessagePojo) as T
    }
}
