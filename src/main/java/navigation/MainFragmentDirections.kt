package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** Directions of the main screens: the registration agreement's privacy screen (MainViewModel, when the stored agreement is not active). */
class MainFragmentDirections private constructor() {
    companion object {
        fun toPrivacyAgreementDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_agreement_privacy)
    }
}
