/*
 * Drives the availability-notify form: it reads the screen arguments once, keeps the form in a
 * MutableStateFlow exposed read-only, and turns each event into a state copy or a posted
 * navigation command. After an e-mail edit or a regulations tick, isContinueButtonEnabled is
 * recomputed by canSubmit, which reads the current flow value and so must run after the field
 * update.
 */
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
import app.navigation7.ActionGlobalToProductCarousel
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.ui.modules.availability.notify.NotifyWhenProductAvailable
import core.matchesPattern
import pl.com.renneno.ecommerce.R

@HiltViewModel
class AvailabilityNotifyViewModel @Inject constructor(
    val productRepository: ProductRepository,
    preferencesRepository: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Throws IllegalArgumentException if the saved state lacks a non-null product, so the view
     * model cannot be built without one.
     */
    val args = AvailabilityNotifyFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val uiState = MutableStateFlow(
        AvailabilityNotifyUiState(
            isLoading = false,
            isGuest = preferencesRepository.getAuthToken().isBlank(),
            email = preferencesRepository.preferences.getString("saved_email", "") ?: "",
            emailError = null,
            isRegulationsChecked = preferencesRepository.getAuthToken().isNotBlank(),
            product = args.product,
            productVariant = args.productVariant,
            showSizeChooser = args.showSizeChooser,
            isContinueButtonEnabled = false,
        ),
    )
    val uiStateFlow: StateFlow<AvailabilityNotifyUiState> = uiState.asStateFlow()

    init {
        // Runs after uiState exists, so a saved e-mail can enable the button at once: signed in,
        // e-mail saved and no size chooser gives true.
        uiState.update { it.copy(isContinueButtonEnabled = canSubmit()) }
    }

    // A 400 response means a notification was already requested for this product
    suspend fun handleNotifyError(e: Throwable) {
        if (e is ApiException) {
            val code = e.code
            // Only an ApiException with code 400 opens the confirm-again dialog and skips
            // handleError; null codes, other codes and other exceptions all go to handleError.
            if (code != null && code == 400) {
                postCommand(ActionToConfirmAgainDialog(args.product))
                return
            }
        }
        handleError(e)
    }

    /**
     * The form's events (declared nowhere; written from AvailabilityNotifyScreen, as the availability screen's handler
     * takes its own): an edit or a tick updates the state and the button, a regulations link opens the terms or the
     * privacy policy, save sends the request for a well-formed e-mail, similar products opens the product's
     * recommended category.
     */
    fun onEvent(event: AvailabilityNotifyEvent) {
        when (event) {
            is EmailChanged -> {
                uiState.update { it.copy(email = event.value, emailError = null) }
                // A separate second update is needed because canSubmit reads uiStateFlow.value,
                // which holds the new e-mail only after the first update finishes.
                uiState.update { it.copy(isContinueButtonEnabled = canSubmit()) }
            }
            RegulationsClicked -> {
                uiState.update { it.copy(isRegulationsChecked = !it.isRegulationsChecked) }
                uiState.update { it.copy(isContinueButtonEnabled = canSubmit()) }
            }
            is OnRegulationLinkClicked -> postCommand(
                if (event.value == "general") ActionToTerms(RegulationKind.GENERAL) else ActionToPrivacyPolicy()
            )
            SaveClicked -> {
                // Only an e-mail passing matchesPattern starts the request; otherwise emailError
                // is set and the button state is left unchanged.
                if (uiStateFlow.value.email.matchesPattern()) {
                    launchInViewModelScope("notifyWhenProductAvailable", true) { NotifyWhenProductAvailable(this)() }
                } else {
                    uiState.update { it.copy(emailError = R.string.error_entered_wrong_email) }
                }
            }
            SimilarProductsClicked -> postCommand(
                ActionGlobalToProductCarousel(null, "categoryId=${args.product.recommendedCategory?.id}", R.string.cart_product_choose_similar_products)
            )
        }
    }

    /**
     * Example: regulations ticked, showSizeChooser true, productVariant null and a non-blank
     * e-mail gives false; with a variant chosen it gives true.
     */
    fun canSubmit() =
        uiStateFlow.value.isRegulationsChecked &&
                (!uiStateFlow.value.showSizeChooser || uiStateFlow.value.productVariant != null) &&
                uiStateFlow.value.email.isNotBlank()
}
