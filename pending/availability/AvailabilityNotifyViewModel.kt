package availability

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences

@HiltViewModel
class AvailabilityNotifyViewModel @Inject constructor(
    val productRepository: ProductRepository,
    preferencesRepository: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Throws at creation if the navigation arguments lack a product.
     */
    val args = AvailabilityNotifyFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Guests, with a blank token, must tick the regulations themselves, while signed-in users
     * start with them ticked.
     */
    val uiState = MutableStateFlow(
        AvailabilityNotifyUiState(
            isLoading = false,
            isGuest = preferencesRepository.authToken.isBlank(),
            email = preferencesRepository.preferences.getString("saved_email", "") ?: "",
            emailError = null,
            isRegulationsChecked = preferencesRepository.authToken.isNotBlank(),
            product = args.product,
            productVariant = args.productVariant,
            showSizeChooser = args.showSizeChooser,
            isContinueButtonEnabled = false,
        ),
    )
    val uiStateFlow: StateFlow<AvailabilityNotifyUiState> = uiState.asStateFlow()

    init {
        // Runs after uiState is set, since canSubmit reads it through uiStateFlow.
        uiState.update { it.copy(isContinueButtonEnabled = canSubmit()) }
    }

    // A 400 response means a notification was already requested for this product
    suspend fun handleNotifyError(e: Throwable) {
        if (e is ApiException) {
            val code = e.code
            // Any other code, or a missing code, goes to the generic handler.
            if (code != null && code == 400) {
                navigate(ActionToConfirmAgainDialog(args.product))
                return
            }
        }
        handleError(e)
    }

    /**
     * Needs ticked regulations and a non-blank email, plus a variant only when the size chooser is
     * shown.
     */
    fun canSubmit() =
        uiStateFlow.value.isRegulationsChecked &&
                (!uiStateFlow.value.showSizeChooser || uiStateFlow.value.productVariant != null) &&
                uiStateFlow.value.email.isNotBlank()
}
