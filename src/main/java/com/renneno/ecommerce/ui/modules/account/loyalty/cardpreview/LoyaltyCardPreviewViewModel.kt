/*
 * Drives the loyalty card preview screen. At construction it reads the navigation arguments and
 * the locally saved loyalty data, builds an initial UI state, and then loads the card barcode and
 * template into one StateFlow that the screen observes. When the screen was opened with
 * isFromError set, the barcode and template both come from the saved preferences data and the
 * optional sections are hidden. Otherwise they come from LoyaltyProgramRepository, and the
 * template falls back to saved data if the request fails. Events go through onEvent, either to
 * LoyaltyCardPreviewEventHandler or to back navigation.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import app.core.RegionConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import app.loyalty.LoyaltyCardPreviewFragmentArgs
import app.loyalty.LoyaltyCardPreviewUiState
import mappers.toUiModel
import app.cart5.AppPreferences
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class LoyaltyCardPreviewViewModel @Inject constructor(
    analytics: Analytics,
    private val configManager: RegionConfig,
    savedStateHandle: SavedStateHandle,
    internal val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val preferencesRepository: AppPreferences,
) : BaseViewModel() {

    /**
     * The isFromError flag in these arguments picks the data source for both the barcode and the
     * template.
     */
    private val navArgs = LoyaltyCardPreviewFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs

    /**
     * Read once at construction and used for the barcode, while getLoyaltyCardTemplate reads the
     * preferences again on each call.
     */
    internal val savedLoyaltyData = preferencesRepository.getSavedLoyaltyData()

    /**
     * The visibility flags are computed once here from the current language and are all false when
     * isFromError is set. loadData later changes only barcode, template and isLoading.
     */
    internal val stateFlow = MutableStateFlow(
        LoyaltyCardPreviewUiState(
            barcode = "",
            template = null,
            level = null,
            isPersonalizationVisible = RegionConfig.isPlOrRoCurrentLanguage(configManager) && !navArgs.isFromError,
            isUsefulInStoreVisible = listOf("pl", "ro").contains(configManager.preferences.getAppLanguage()) && !navArgs.isFromError,
            isBrileMexVisible = configManager.isPolishLanguage() && !navArgs.isFromError,
            isLoading = false,
        )
    )

    val uiStateHolder = stateFlow.asStateFlow()
    internal val _loyaltyCardPreviewUiState get() = stateFlow

    private fun loadData() = launchInViewModelScope("loadData") {
        stateFlow.update { it.copy(isLoading = true) }
        val template = getLoyaltyCardTemplate()
        // With isFromError, a missing saved card number ends the load with an exception before the
        // state update below, so barcode and template keep their initial values.
        val barcode = if (navArgs.isFromError) {
            savedLoyaltyData?.cardNumber
                ?: throw IllegalStateException("Loyalty card barcode is not available")
        } else {
            loyaltyProgramRepository.getFullDataUserLoyaltyCardBarcode()
        }

        stateFlow.update {
            it.copy(
                barcode = barcode,
                template = template,
                isLoading = false
            )
        }
    }

    internal suspend fun getLoyaltyCardTemplate(): LoyaltyCardTemplateUiModel? {
        // Outside multi-country languages no template is shown, and neither the repository nor the
        // saved data is queried.
        if (!configManager.isMultiCountryLanguage()) {
            return null
        }

        val template = if (navArgs.isFromError) {
            preferencesRepository.getSavedLoyaltyData()?.loyaltyCardTemplate
        } else {
            try {
                loyaltyProgramRepository.getUserLoyaltyCardTemplate()
            } catch (e: Exception) {
                // If this is a cancellation and the coroutine is no longer active, ensureActive
                // rethrows, so cancellation is not absorbed by the fallback below.
                e.takeIf { it is CancellationException }
                    ?.let { currentCoroutineContext().ensureActive() }
                Timber.e(e, "Failed to fetch template, falling back to local data")
                preferencesRepository.getSavedLoyaltyData()?.loyaltyCardTemplate
            }
        }
        // A null template from either source gives a null UI model.
        return template?.toUiModel()
    }

    /** The screen's events: the handler's go to LoyaltyCardPreviewEventHandler, the top bar's close closes the screen. */
    fun onEvent(event: LoyaltyCardPreviewEvent) = when (event) {
        is loyalty.LoyaltyCardPreviewEvent -> LoyaltyCardPreviewEventHandler(this).invoke(event)
        else -> navigateBack()
    }

    /**
     * Declared after the properties, so navArgs and stateFlow are initialized before loadData
     * starts.
     */
    init {
        loadData()
        analytics.logCardDrawerView()
    }
}
