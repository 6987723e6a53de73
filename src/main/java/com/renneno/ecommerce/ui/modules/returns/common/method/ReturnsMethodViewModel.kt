/*
 * Loads the return methods for the returns screen. loadData awaits the mapped RMA types in the
 * view model scope and keeps the refund type's options in a state object. isLoading stays true
 * while the request runs.
 */
package com.renneno.ecommerce.ui.modules.returns.common.method

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

@HiltViewModel
class ReturnsMethodViewModel @Inject constructor(
    private val apiDependency: ApiDependency
): BaseViewModelHolder() {

    val items = MutableLiveData<List<ReturnMethod>>()

    private val isLoading = MutableLiveData(true)

    /**
     * The state is replaced through copy and never changed in place.
     */
    private var state = ReturnsMethodState()

    private fun updateUI() {
    }

    fun loadData() = viewModelScope.launch {
        isLoading.value = true
        runCatching { apiDependency.service.getRmaTypes().map(ResponseMappers.RMA_TYPE_ITEMS).await() }
            .onFailure { handleError(it) }
            .onSuccess { result ->

                val rmaType = result.single { it.code == "refund" }

                // single requires exactly one type with the code refund; with none or several, it
                // throws.
                state = state.copy(rmaType = rmaType.options)
                updateUI()

            }
        // runCatching keeps request errors from escaping, so this line runs after both success and
        // failure.
        isLoading.value = false
    }

    private fun hideItems() {
        state = state.copy(
            removed = true
        )


        updateUI()
    }



    private fun selectMethod(item: ReturnMethod) {
        state = state.copy(
            selectedMethod = item,
            removed = false
        )
        updateUI()
    }



}
