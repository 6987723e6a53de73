/*
 * Exposes a Boolean flag, false at start, as a read-only StateFlow; writers set the backing
 * MutableStateFlow directly.
 */
package app.error.generic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// Holds the error retry cooldown state
class ErrorRetryCooldownManager(
    val applicationScope: CoroutineScope,
) {
    val mutableCooldown = MutableStateFlow(false)
    val cooldown = mutableCooldown.asStateFlow()
}
