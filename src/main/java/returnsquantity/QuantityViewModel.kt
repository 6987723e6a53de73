package returnsquantity

import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import com.renneno.ecommerce.ui.base.BaseViewModel

/**
 * The return quantity dialog's view model (declared nowhere; written from the dialog's calls): the counts from 1 up
 * to the line's quantity given under `quantity`; a tapped count is the selection.
 */
class QuantityViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val quantityLiveData = EventLiveData<Int>()

    override fun loadData() {
        itemsLiveData.value = (1..(savedStateHandle.get<Int>("quantity") ?: 1)).toList()
    }

    fun onSelectItem(quantity: Int) = quantityLiveData.setEvent(quantity)
}
