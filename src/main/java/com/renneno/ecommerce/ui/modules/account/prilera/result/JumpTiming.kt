package com.renneno.ecommerce.ui.modules.account.prilera.result

/** A take-off's or landing's timing as the game reports it (`timing.*.result`); the screen colours them by position. */
enum class JumpTiming(val value: String?) {
    PERFECT("perfect"),
    EARLY("early"),
    LATE("late"),
    MISSED(null);

    companion object {
        fun fromValue(value: String?): JumpTiming = entries.find { it.value == value } ?: MISSED
    }
}
