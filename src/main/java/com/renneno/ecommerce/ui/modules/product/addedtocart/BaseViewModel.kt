package com.renneno.ecommerce.ui.modules.product.addedtocart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A view model of one UI state (declared nowhere; written from the older added-to-cart dialog's view model): [state],
 * [loadData] (run by [onInit]), the add's [errorState] and the older screens' [navigationEvent]; directions set on
 * either are followed.
 */
abstract class BaseViewModel<S>(initialState: S) : com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel() {

    val state = MutableStateFlow(initialState)

    val navigationEvent: MutableLiveData<Any?> = navigating()

    val errorState: MutableLiveData<Any?> = navigating()

    open suspend fun loadData() = Unit

    override fun onInit() {
        viewModelScope.launch { loadData() }
    }

    private fun navigating() = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) { super.setValue(value); (value as? NavDirections)?.let(::postCommand) }
    }
}
