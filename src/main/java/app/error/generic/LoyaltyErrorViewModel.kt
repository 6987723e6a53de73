package app.error.generic

import app.core.RegionConfig as ConfigManager
import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs

import com.renneno.ecommerce.data.models.SavedLoyaltyData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class LoyaltyErrorViewModel(
    val preferencesRepository: PreferencesRepository,
    val configManager: ConfigManager,
    val errorRetryCooldownManager: ErrorRetryCooldownManager,
) : BaseViewModel() {

    /**
     * Read once at construction, so later changes are not seen. It may be null.
     */
    val savedLoyaltyData: SavedLoyaltyData? = preferencesRepository.getSavedLoyaltyData()

    val cooldown = errorRetryCooldownManager.cooldown

    /** Whether the loyalty card button shows under retry (GenericErrorContent's helpVisible): a saved card, in a card country. */
    val isRetryButtonShown: Boolean
        get() = savedLoyaltyData != null && configManager.isMultiCountryLanguage()

    /** Opens the saved loyalty card's preview, marked as opened from the error screen. */
    fun navigateToLoyaltyCardPreview() = postCommand(ActionGenericErrorToLoyaltyCardPreview(LoyaltyCardPreviewNavArgs(true)))
}
