package app.navigation6

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import pl.com.renneno.ecommerce.R
import timber.log.Timber

/**
 * Handles AppsFlyer deep links and survey success notifications.
 * Forwards deep links to the app's deep link system and displays
 * survey completion feedback to users.
 */
class AppsFlyerDeepLinkHandler(
    val activity: MainActivity,
) : DeepLinkListener, FragmentResultListener {

    /**
     * Displays a snackbar notification when a user completes a survey.
     */
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle,
    ) {
        Snackbar
            .make(
                activity.binding.root,
                R.string.nps_survey_success_message,
                Snackbar.LENGTH_LONG,
            ).apply {
                // Anchored to the bottom navigation so the snackbar appears above it instead of
                // covering it.
                setAnchorView(activity.binding.bottomNavView)
                setAction(R.string.nps_survey_success_action) { dismiss() }
            }.show()
    }

    /**
     * Called when a deep link is received from AppsFlyer.
     * Processes the deep link value and either:
     * - Handles referral keys if present
     * - Launches the deep link intent
     */
    override fun onDeepLinking(result: DeepLinkResult) {
        val deepLink = result.deepLink

        // A null deep link also covers parsing failures; the error is only logged.
        if (deepLink != null) {
            Timber.d("AppsFlyer deep link received: " + deepLink)

            val deepLinkValue = deepLink.getDeepLinkValue()
            val referralKey = deepLink.getStringValue("deep_link_sub2")
            // A referral key takes priority over the deep link value, which is then ignored.
            if (!referralKey.isNullOrBlank()) {
                Timber.i("Referral key found in deeplink: $referralKey")
                activity.appsFlyerHelper.inviteLink = referralKey
                // Restarts the startup flow on the UI thread, since this callback is not
                // guaranteed to run there.
                activity.runOnUiThread(MainStartupTask(activity))
            } else if (!deepLinkValue.isNullOrEmpty()) {
                val deepLinkUri = deepLinkValue.substringAfter("://")
                val uri = "https://$deepLinkUri"
                Timber.d("Launching AppsFlyer deep link: $uri")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Restricting the package keeps the intent inside this app instead of opening a
                // browser.
                intent.setPackage(activity.packageName)
                activity.runOnUiThread { activity.startActivity(intent) }
            } else {
                Timber.w("AppsFlyer deepLinkValue is empty")
            }
        } else {
            Timber.w("AppsFlyer deepLink is null or parsing failed: ${result.error}")
        }
    }
}
