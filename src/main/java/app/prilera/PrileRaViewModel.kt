/*
 * Builds the PrileRa dialog's UI state from its navigation arguments and exposes it as a read-only
 * StateFlow.
 */
package app.prilera

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.cart5.UserDataPreferencesStore

internal class PrileRaViewModel(
    val accountRepository: AccountRepository,
    val userPreferencesRepository: UserDataPreferencesStore,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Reads the arguments once at construction and throws if navArgs is missing from the saved
     * state.
     */
    val navArgs = PrileRaDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs

    /**
     * Seeds the state with the isAgreement and isMainPrize flags from navArgs, plus false as the
     * third value.
     */
    val state = MutableStateFlow(
        MiniGameUiState(
            navArgs.isAgreement,
            navArgs.isMainPrize,
            false,
        )
    )

    val uiState: StateFlow<MiniGameUiState> = state.asStateFlow()
}
