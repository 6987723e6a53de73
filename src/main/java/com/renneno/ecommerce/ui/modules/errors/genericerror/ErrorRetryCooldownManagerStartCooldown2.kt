/*
 * Waits three seconds, then sets the manager's mutableCooldown flow to false, ending the cooldown.
 */
package com.renneno.ecommerce.ui.modules.errors.genericerror

import app.error.generic.ErrorRetryCooldownManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun runCooldown(erm: ErrorRetryCooldownManager) {
    delay(3000)
    erm.mutableCooldown.update { false }
}
