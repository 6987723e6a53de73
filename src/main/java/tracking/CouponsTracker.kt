package tracking

import com.renneno.ecommerce.data.api.models.UserDataPreferences
import timber.log.Timber

/**
 * The coupons' taps (declared nowhere; written from the coupons merge dialog's calls). No event of the app's analytics
 * names them, so they go to the app's log.
 */
class CouponsTracker {
    fun trackObdeRioCancel() = Timber.i("coupons merge dialog: discard tapped")

    fun trackObdeRioContinue() = Timber.i("coupons merge dialog: merge tapped")

    fun trackScreen(name: String) = Timber.i("screen: %s", name)

    fun trackLoyaltyCardAccount(loyaltyCard: Any, level: Any?, points: Int) =
        Timber.i("loyalty card account: %s, level %s, %d points", loyaltyCard, level, points)

    /** The customer's tags after the preferences panel's dashboard step saved [currentUser] over [previousUser]. */
    fun updateUserTags(currentUser: UserDataPreferences, previousUser: UserDataPreferences) =
        Timber.i("user tags: dashboard %s (was %s)", currentUser.resolveKind(), previousUser.resolveKind())
}
