package app.loyalty2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.cart5.AppPreferences
import app.core.RegionConfig
import app.navigation7.ActionGlobalToLoyaltyCardPreview
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs

/** The maintenance dialog's view model: the loyalty card saved on the device, which stays usable during the break. */
class LoyaltyViewModel(
    preferencesRepository: AppPreferences,
    configManager: RegionConfig,
) : BaseViewModel() {

    val loyaltyCard: SavedLoyaltyData? = preferencesRepository.getSavedLoyaltyData()

    val loyaltyCardNumber: State<String> = mutableStateOf(loyaltyCard?.cardNumber.orEmpty())

    /** The loyalty programme's countries (as the dashboard's loyaltyProgramEnabled). */
    val isLoyaltyCardEnabled: State<Boolean> = mutableStateOf(configManager.isMultiCountryLanguage())

    fun navigateToLoyaltyCardPreview() = postCommand(ActionGlobalToLoyaltyCardPreview(LoyaltyCardPreviewNavArgs(true)))
}
