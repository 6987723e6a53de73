/*
 * Fetches the conversation through the shared SDK dependencies, then logs disableNotifications()
 * success; if the fetch throws, that log is skipped.
 */
package ai.priledex

import android.util.Log
import kotlinx.coroutines.withContext

internal suspend fun runDisableNotifications() {
    val d = PriledexSdk.dependencies
    d.conversationFetcher.fetchConversation()
    Log.i("PriledexSdk", "disableNotifications() success")
    withContext(PriledexSdk.dependencies.dispatchersProvider.dispatcher) {
    }
}
