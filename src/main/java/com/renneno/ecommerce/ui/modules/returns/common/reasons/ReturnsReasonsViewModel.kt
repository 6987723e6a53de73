package com.renneno.ecommerce.ui.modules.returns.common.reasons

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.RmaDictionary
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import reasonslist.ReasonRow

/**
 * The reasons step's view model (declared nowhere; written from its callers): the order lines given under `items`,
 * each with its quantity and the reason picked from the stand-in's dictionary (`/rma/rmaDictionary`).
 */
class ReturnsReasonsViewModel(private val repository: RmaRepository, savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val items: List<OrderItem> = savedStateHandle.get<List<OrderItem>>("items").orEmpty()

    private var dictionary = RmaDictionary()

    var state = ReturnsReasonsState(0, emptyMap(), emptyMap())

    val reasons = MutableLiveData<List<ReasonRow>>()

    init {
        launchInViewModelScope("load_dictionary") {
            runCatching { repository.getDictionary() }.onSuccess { dictionary = it }.onFailure { handleError(it) }
            updateUI()
        }
    }

    private fun updateUI() {
        reasons.value = items.mapIndexed { index, item ->
            ReasonRow(
                item,
                state.quantities[index] ?: item.quantity,
                dictionary.reasons.firstOrNull { it.id == state.reasons[index]?.reasonId }?.name,
            )
        }
    }

    /** The line at [index] is the one whose quantity or reason is asked next. */
    fun updateItemDictionary(index: Int) {
        state = state.copy(itemIndex = index)
    }

    fun updateItemReason(item: OrderItem) = updateItemDictionary(items.indexOf(item))

    fun onSelectQuantity(bundle: Bundle) {
        state = state.copy(quantities = state.quantities + (state.itemIndex to bundle.getInt("quantity")))
        updateUI()
    }

    fun onSelectReason(bundle: Bundle) {
        val item = items.getOrNull(state.itemIndex) ?: return
        val reason = ReturnsReason(bundle.getInt("reason"), state.quantities[state.itemIndex] ?: item.quantity, item.itemId, item.sku)
        state = state.copy(reasons = state.reasons + (state.itemIndex to reason))
        updateUI()
    }

    fun onBackPressed() = navigateBack()
}
