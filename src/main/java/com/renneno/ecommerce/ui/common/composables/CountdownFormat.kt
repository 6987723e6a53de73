package com.renneno.ecommerce.ui.common.composables

import android.content.res.Resources
import java.time.Duration
import java.time.LocalDateTime
import pl.com.renneno.ecommerce.R

/**
 * The time left until this moment (written from runCountdown's call), as the last chance timer writes it: days (when
 * any) : hours (when any, or with days) : minutes; none left once it has passed.
 */
fun LocalDateTime.formatCountdown(resources: Resources): String {
    val left = Duration.between(LocalDateTime.now(), this).takeIf { !it.isNegative } ?: Duration.ZERO
    val days = left.toDays().toInt()
    val hours = left.toHoursPart()
    return buildString {
        if (days > 0) append(resources.getQuantityString(R.plurals.dashboard_last_chance_timer_days, days, days)).append(" : ")
        if (days > 0 || hours > 0) append(resources.getString(R.string.dashboard_last_chance_timer_hours, hours)).append(" : ")
        append(resources.getString(R.string.dashboard_last_chance_timer_minutes, left.toMinutesPart()))
    }
}
