package app.error.generic

import app.config.ConfigManager
import app.preferences.PreferencesRepository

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
}
