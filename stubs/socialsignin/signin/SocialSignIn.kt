// Stand-in for the Google and Facebook sign-in SDKs (Google's account picker, Facebook's login dialog), which no
// registry here serves. There is no account on this device to pick: the token that the provider hands back once the
// user agrees is the one a test sets in [SocialSignIn.google] or [SocialSignIn.facebook]; with none set the user has
// closed the picker or dialog, and the sign-in gives nothing (cancelled).
package signin

import android.app.Activity
import androidx.fragment.app.Fragment

object SocialSignIn {
    /** The Google ID token of the account that the picker would give; null: cancelled. */
    @JvmStatic var google: String? = null

    /** The Facebook access token that the login dialog would give; null: cancelled. */
    @JvmStatic var facebook: String? = null

    /** Google's account picker over [activity]: the chosen account's ID token, or null when it is closed. */
    @JvmStatic fun pickGoogleAccount(activity: Activity): String? = google.takeIf { !activity.isFinishing }

    /** Facebook's login dialog from [fragment]: the access token, or null when it is cancelled. */
    @JvmStatic fun logInWithFacebook(fragment: Fragment): String? = facebook.takeIf { fragment.isAdded }
}
