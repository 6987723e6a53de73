package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The Rx registration agreement's arguments (declared nowhere; written from its view model): the customer and whether a gender is chosen. */
data class AgreementPrivacyArgs(val customerId: Int, val isGenderSelected: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = AgreementPrivacyArgs(
            requireNotNull(handle.get<Int>("customerId")) { "customerId is missing" },
            requireNotNull(handle.get<Boolean>("isGenderSelected")) { "isGenderSelected is missing" })
    }
}
