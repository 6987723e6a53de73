/*
 * Debug-logs a new-messages subscription failure, stack trace included, under PriledexSdk.
 */
package ai.priledex.obfs.chat

import android.util.Log

internal fun onMessagesSubscriptionFailed(
    throwable: Throwable,
) {
    Log.d("PriledexSdk", "PriledexSdk: new messages subscription crashed", throwable)
}
