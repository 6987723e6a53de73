package app.account.regulations

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class RegulationWebviewViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Arguments are read through RegulationsGroupFragmentArgs, so the saved state must hold a
     * "regulation" entry under that key.
     */
    val regulation = RegulationsGroupFragmentArgs.fromSavedStateHandle(savedStateHandle).regulation
}
