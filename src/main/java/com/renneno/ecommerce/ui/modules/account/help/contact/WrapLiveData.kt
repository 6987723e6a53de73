package com.renneno.ecommerce.ui.modules.account.help.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** [flow] as LiveData that starts at [initial] and follows the flow while the view model lives. */
fun <T> ViewModel.wrapLiveData(flow: Flow<T>, initial: T): LiveData<T> =
    MutableLiveData(initial).also { live -> flow.onEach { live.value = it }.launchIn(viewModelScope) }
