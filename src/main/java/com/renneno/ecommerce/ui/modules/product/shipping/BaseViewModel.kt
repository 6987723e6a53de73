package com.renneno.ecommerce.ui.modules.product.shipping

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A view model of one UI state (declared nowhere; written from the older shipping screen's view model): [state], [launch], [onError]. */
abstract class BaseViewModel<S>(initialState: S) : com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel() {

    val state = MutableStateFlow(initialState)

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    open fun onError(error: Throwable) = handleError(error)
}
