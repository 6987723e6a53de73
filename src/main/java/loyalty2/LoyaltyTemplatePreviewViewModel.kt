/*
 * Holds state for the loyalty template preview: it reads the navigation arguments from saved state
 * once, at construction, and exposes the template and card number from them, plus a loading flag
 * and an event stream.
 */
package loyalty2

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart5.AppPreferences

class LoyaltyTemplatePreviewViewModel(
    savedStateHandle: SavedStateHandle,
    val loyaltyProgramRepository: LoyaltyProgramRepository,
    val preferencesRepository: AppPreferences,
) : BaseViewModel() {

    val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * fromSavedStateHandle throws when navArgs is missing or null, so construction fails without
     * it.
     */
    private val args = LoyaltyTemplatePreviewDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val template: LoyaltyCardTemplateUiModel = args.navArgs.template
    val templateName = args.navArgs.cardNumber

    // events
    val events = Channel<Any>()
    /**
     * receiveAsFlow hands each sent event to only one collector.
     */
    val eventFlow = events.receiveAsFlow()
}
