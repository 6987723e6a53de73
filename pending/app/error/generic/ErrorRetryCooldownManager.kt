package app.error.generic

import ia0.z_2

import la0.g_2
import la0.s_2

// Holds the error retry cooldown state
class ErrorRetryCooldownManager(
    val applicationScope: z_2,
) {
    /**
     * Starts false, so no cooldown is in effect at first.
     */
    val mutableCooldown = g_2.c(false)
    val cooldown = s_2(mutableCooldown)
}
