/*
 * Returns the chat processor init status currently held in the SDK dependencies, read on each
 * call.
 */
package ai.priledex.providers

import ai.priledex.PriledexSdk
import session.ChatProcessorInitStatus

object SessionStateGetterA : () -> ChatProcessorInitStatus {

    override fun invoke(): ChatProcessorInitStatus {
        return PriledexSdk.getDependencies().chatProcessorInitStatus.value
    }
}
