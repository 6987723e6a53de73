/*
 * Returns the same DataFlow it was built with, unchanged, on every call.
 */
package ai.priledex.download

import flows.DataFlow

internal class PassThroughSuspendLambda(
    private val value: DataFlow,
) {
    operator fun invoke(): DataFlow = value
}
