package reasondialog

import androidx.lifecycle.MutableLiveData
import app.core.EventLiveData
import com.renneno.ecommerce.data.api.models.RmaDictionaryItem
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The return reason dialog's view model (declared nowhere; written from the dialog's calls): the stand-in's return
 * reasons (the repository's dictionary); a tapped reason is the selection.
 */
class ReturnsReasonDialogViewModel(private val repository: RmaRepository) : BaseViewModel() {

    val items = MutableLiveData<List<RmaDictionaryItem>>()

    val selectedItem = EventLiveData<RmaDictionaryItem>()

    init {
        launchInViewModelScope("load_data", block = { items.value = repository.getDictionary().reasons })
    }

    fun onSelectItem(item: RmaDictionaryItem) = selectedItem.setEvent(item)
}
