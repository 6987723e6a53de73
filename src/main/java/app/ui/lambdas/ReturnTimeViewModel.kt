package app.ui.lambdas

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel

class ReturnTimeViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    val uiState = MutableLiveData<Any?>()
    /**
     * Parsing happens at construction, so missing navigation arguments make the view model fail to
     * build.
     */
    private val args = ReturnTimeDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Copied to a List so callers get a read-only view instead of the args array.
     */
    val timeList = args.timeList.toList()
    val errorMessage = args.errorMessage

    /** Puts the picked slot in the state, which the dialog hands back before it closes (declared nowhere; written from the dialog's call). */
    fun onTimeClicked(time: ReturnTimeUiModel) {
        uiState.value = time
    }

}
