package loyalty

import androidx.navigation.NavDirections
import app.cart5.AppPreferences
import app.core.EventLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The programme's welcome dialog's view model (declared nowhere; written from the dialog's two actions): the
 * customer's [session], closing the dialog and the actions it follows.
 */
class LoyaltyProgramWelcomeViewModel(
    val session: UserSession,
) : BaseViewModel() {

    /** Asks the dialog to close, once per call. */
    val closeEvents = EventLiveData<Unit>()

    fun close() = closeEvents.setEvent(Unit)

    fun emitEvent(direction: NavDirections) = postCommand(direction)
}

/** The customer's session: signed in while the app holds their token. */
class UserSession(private val preferences: AppPreferences) {
    val isLoggedIn: Boolean
        get() = preferences.getAuthToken().isNotBlank()
}
