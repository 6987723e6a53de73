package com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.rma2.ReturnSelectProductsEvent
import app.ui.rma2.ReturnSelectProductsFragmentArgs
import app.ui.rma2.ReturnSelectProductsUiState
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Base of the return product-selection view model: reads the screen's arguments from the saved
 * state and loads the data once the subclass is built.
 */
abstract class BaseReturnSelectProductsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val args = ReturnSelectProductsFragmentArgs(
        rmaReturnData = requireNotNull(savedStateHandle.get<RmaReturnData>("rmaReturnData")),
    )

    abstract val state: StateFlow<ReturnSelectProductsUiState>

    abstract fun onEvent(event: ReturnSelectProductsEvent)

    abstract fun loadData()

    init {
        // Posted, not run at once, so the subclass's state exists when loadData runs.
        viewModelScope.launch(Dispatchers.Main) { loadData() }
    }
}
