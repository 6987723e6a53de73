package loyalty

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.models.SavedLoyaltyData
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import errors.nointernet.LoyaltyCardPreviewAction

/** The no-connection dialog's loyalty card: the one saved on the device, opened from the dialog. */
class LoyaltyMilitaryState(preferencesRepository: AppPreferences, private val fragment: Fragment) {

    val savedLoyaltyData: SavedLoyaltyData? = preferencesRepository.getSavedLoyaltyData()

    fun openSavedLoyaltyCard() =
        fragment.findNavController().navigate(LoyaltyCardPreviewAction(LoyaltyCardPreviewNavArgs(true)))
}
