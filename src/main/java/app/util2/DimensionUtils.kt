/*
 * Extension helpers on Context and Activity for UI chores: converting dp to pixels, hiding the
 * soft keyboard, overriding window brightness, and starting system activities. Those activities
 * are app or location settings, calendar inserts, the dialer, an email-app chooser, a share sheet
 * and URLs. Each launcher wraps startActivity in try/catch, so a missing handler is logged with
 * Timber instead of crashing. Some launchers also show a toast, and the email helper passes the
 * error to its onError callback. The helpers share no state and need no call order.
 */
package app.util2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
import android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import java.time.Instant
import android.app.Activity as AppContext
import pl.com.renneno.ecommerce.R
import timber.log.Timber

fun Context.dpToPx(dp: Float): Float {
    // densityDpi over the 160 dpi baseline gives the scale: 10 dp at 480 dpi is 10 * 480 / 160 =
    // 30 px.
    return dp * resources.displayMetrics.densityDpi / 160
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(InputMethodManager::class.java)
    // The decor view's window token picks the window whose input is closed; flag 0 hides the
    // keyboard even if it was shown explicitly.
    imm?.hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
}

fun Context.openAppSettings() {
    try {
        // The package: URI built from packageName selects this app's own details page.
        startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null),
            ),
        )
    } catch (e: Exception) {
        Timber.e(e, "Can't open app settings for package $packageName")
    }
}

fun Context.addCalendarEvent(
    title: String,
    description: String,
    start: Instant?,
    end: Instant?,
) {
    try {
        startActivity(
            Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .apply {
                    // Begin and end times go in as epoch milliseconds and are added only when
                    // non-null.
                    start?.let { putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.toEpochMilli()) }
                    end?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.toEpochMilli()) }
                },
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to start calendar activity")
        Toast.makeText(this, R.string.account_calendar_no_app_error, Toast.LENGTH_SHORT).show()
    }
}

fun Context.dialNumber(number: String) {
    try {
        // ACTION_DIAL only prefills the dialer; the user still places the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    } catch (e: Exception) {
        Timber.e(e, "Can't open dialer for $number")
    }
}

fun Context.openEmailApp(onError: (Exception) -> Unit) {
    val pm = applicationContext.packageManager
    val resolveInfos = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")), 0)

    // With no activity resolving mailto:, onError gets an ActivityNotFoundException and nothing is
    // started.
    if (resolveInfos.isEmpty()) {
        onError(ActivityNotFoundException("No email app found"))
        return
    }
    // The first resolved package's launch intent is the chooser's main target. The labeled launch
    // intents below are offered as extra choices, skipping packages that have no launch intent.
    val intent = pm.getLaunchIntentForPackage(resolveInfos.first().activityInfo.packageName)

    val extraIntents: List<LabeledIntent> =
        resolveInfos.mapNotNull { resolveInfo ->
            val packageName = resolveInfo.activityInfo.packageName
            pm.getLaunchIntentForPackage(packageName)?.let { packageIntent ->
                LabeledIntent(packageIntent, packageName, resolveInfo.loadLabel(pm), resolveInfo.icon)
            }
        }

    val openEmailAppIntent = Intent.createChooser(intent, null)
    openEmailAppIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toTypedArray())
    // NEW_TASK lets this start from a non-Activity Context; a launch failure goes to onError
    // rather than the log.
    openEmailAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    try {
        startActivity(openEmailAppIntent)
    } catch (exc: Exception) {
        onError(exc)
    }
}

fun Context.shareText(text: String) {
    val sendIntent =
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
    try {
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    } catch (e: Throwable) {
        Timber.e(e, "Can't open share text for $text")
    }
}

fun Context.openLocationSettings() {
    try {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    } catch (e: Exception) {
        Timber.e(e)
        Toast.makeText(this, "No location settings found", Toast.LENGTH_SHORT).show()
    }
}

fun Context.openUrl(url: String) {
    try {
        // A link's intent reaches only a browsable activity, the way a browser opens it.
        val intent = Intent.parseUri(url, 0).addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null)
        // Clearing the selector, like the component, keeps an intent: URI's selector from picking
        // a target other than a browsable activity.
        intent.selector = null
        startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e, "Open url intent for ${url} failed!")
    }
}

fun AppContext.setScreenBrightness(enabled: Boolean) {
    val layoutParams = window.attributes
    // FULL forces maximum brightness, while NONE hands control back to the user's setting.
    layoutParams.screenBrightness =
        if (enabled) {
            BRIGHTNESS_OVERRIDE_FULL
        } else {
            BRIGHTNESS_OVERRIDE_NONE
        }
    // Assigning the attributes back is what makes the window apply the new brightness.
    window?.attributes = layoutParams
}

const val ZERO = 0
