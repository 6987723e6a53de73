package com.renneno.ecommerce.ui.base

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Base of another version's returns view models (declared nowhere; written from their calls): [launch] in its scope. */
abstract class BaseViewModelHolder : BaseViewModel() {

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
