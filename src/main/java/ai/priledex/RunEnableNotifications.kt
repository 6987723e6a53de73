/*
 * Renames the conversation using externalId, then logs enableNotifications() success; if renaming
 * throws, the success log is skipped.
 */
package ai.priledex

import android.util.Log
import kotlinx.coroutines.withContext

internal suspend fun runEnableNotifications(externalId: String) {
    val d = PriledexSdk.dependencies
    d.conversationTitleSetter.renameConversation(externalId)
    Log.i("PriledexSdk", "enableNotifications() success")
    withContext(PriledexSdk.dependencies.dispatchersProvider.dispatcher) {
    }
}
