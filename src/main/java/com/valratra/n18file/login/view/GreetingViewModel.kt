package com.valratra.n18file.login.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel use to handle data of the Greeting Screen.
 *
 */
class GreetingViewModel : ViewModel() {
    //user name
    private val _userName = MutableLiveData("")
    val userName: LiveData<String> = _userName

    //user name change
    fun onNameChange(input: String) {
        // Assigning value must happen on the main thread; updates from other threads need
        // postValue instead.
        _userName.value = input
    }
}
