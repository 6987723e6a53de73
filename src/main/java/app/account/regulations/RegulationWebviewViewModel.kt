package app.account.regulations

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.RegulationElement
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class RegulationWebviewViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Arguments are read through RegulationsGroupFragmentArgs, so the saved state must hold a
     * "regulation" entry under that key.
     */
    val regulation = RegulationsGroupFragmentArgs.fromSavedStateHandle(savedStateHandle).regulation

    /** A tapped element opens in the regulation web view (declared nowhere; the group screen's row click calls it). */
    fun navigateToTerm(element: RegulationElement) = postCommand(ActionToRegulationWebview(element.title, element))
}
