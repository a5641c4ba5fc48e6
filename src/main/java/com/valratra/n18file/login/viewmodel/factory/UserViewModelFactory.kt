/*
 * Builds a UserViewModel from the stored context and user for whatever class is requested. The
 * cast is unchecked, so the provider must ask for UserViewModel.
 */
package com.valratra.n18file.login.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valratra.n18file.login.model.User
import com.valratra.n18file.login.viewmodel.UserViewModel

class UserViewModelFactory(private val context: Context, private val user: User) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserViewModel(context, user) as T
    }
}
