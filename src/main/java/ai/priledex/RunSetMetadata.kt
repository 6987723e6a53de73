/*
 * Converts the config-side user metadata into the chat model form and submits it as an event,
 * logging sendMetadata() success only after submission returns.
 */
package ai.priledex

import android.util.Log
import chat.config.UserMetadata
import kotlinx.coroutines.withContext

internal suspend fun runSetMetadata(metadata: UserMetadata) {
    val priledexDependencies = PriledexSdk.dependencies

    // Resolves the dependency before the payload is built
    priledexDependencies.configurationHolder

    // Copies only name, locale and email, in that constructor order.
    val userMetadata = chat.model.UserMetadata(
        metadata.name,
        metadata.locale,
        metadata.email
    )

    PriledexSdk.dependencies.messageReceiver.submitEvent(userMetadata)
    Log.i("PriledexSdk", "sendMetadata() success")
    withContext(PriledexSdk.dependencies.dispatchersProvider.dispatcher) {
    }
}
