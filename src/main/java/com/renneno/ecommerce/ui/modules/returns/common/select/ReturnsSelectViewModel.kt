package com.renneno.ecommerce.ui.modules.returns.common.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.RmaDictionary
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import returns.ReturnsSelectRow

/** The selection's state (declared nowhere; written from the loader's call): the dictionary and the picked lines. */
data class ReturnsSelectState(val dictionary: RmaDictionary? = null, val selected: Set<OrderItem> = emptySet())

/** The stand-in's return dictionary (`/rma/rmaDictionary`), as the selection's loader names it. */
internal suspend fun RmaRepository.getReturnsDictionary(): RmaDictionary = getDictionary()

/**
 * The product selection's view model (declared nowhere; written from its callers): the order lines given under
 * `items`, a header first; a tapped line is picked or, tapped again, unpicked.
 */
class ReturnsSelectViewModel(val repository: RmaRepository, savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val orderItems: List<OrderItem> = savedStateHandle.get<List<OrderItem>>("items").orEmpty()

    val loading = MutableLiveData(false)

    var state = ReturnsSelectState()

    val items = MutableLiveData<List<ReturnsSelectRow>>()

    init {
        launchInViewModelScope("load_data") { loadDataSuspend() }
    }

    fun updateUI() {
        items.value = listOf(ReturnsSelectRow(ReturnsSelectItemType.HEADER, null, false)) +
            orderItems.map { ReturnsSelectRow(ReturnsSelectItemType.ITEM, it, it in state.selected) }
    }

    fun updateItem(item: OrderItem) {
        state = state.copy(selected = if (item in state.selected) state.selected - item else state.selected + item)
        updateUI()
    }
}

/** Runs [block] on the screen's binding (declared nowhere; written from the fragment's call). */
internal fun <T : androidx.databinding.ViewDataBinding> com.renneno.ecommerce.ui.base.BaseFragment<*>.binding(block: T.() -> Unit) =
    requireBinding<T>().block()
