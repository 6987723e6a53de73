package loyaltypreview

import app.cart5.AppPreferences
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The other version's card preview dialog's view model (declared nowhere; written from the dialog): the card kept on
 * the device (the saved loyalty data's card number) and which face is up; the dialog draws the code on the face shown.
 */
@HiltViewModel
class LoyaltyCardPreviewViewModel @Inject constructor(preferences: AppPreferences) : BaseViewModel() {

    val card = LoyaltyCardPreviewCard(preferences.getSavedLoyaltyData()?.cardNumber)

    var isFlipped: Boolean = false
}

/** The previewed card: [code] is its number. */
class LoyaltyCardPreviewCard(val code: String?)
