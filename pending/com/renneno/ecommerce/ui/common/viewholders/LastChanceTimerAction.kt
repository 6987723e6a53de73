/*
 * Formats a countdown of days, hours and minutes into one line of text, joined by " : ", and
 * stores it on the binding before calling g.
 */
package com.renneno.ecommerce.ui.common.viewholders

import pl.com.renneno.ecommerce.R
import y6.LastChanceBinding

class LastChanceTimerAction(
    private val binding: LastChanceBinding,
    private val holder: LastChanceViewHolder
) : (Long, Long, Long) -> Unit {
    override fun invoke(days: Long, hours: Long, minutes: Long) {
        // Days is narrowed to Int because getQuantityString takes an Int quantity, which picks the
        // plural form and also fills the placeholder.
        val daysInt = days.toInt()
        val text = buildString {
            val resources = holder.binding.root.context.resources

            if (daysInt > 0) {
                append(
                    resources.getQuantityString(
                        R.plurals.dashboard_last_chance_timer_days,
                        daysInt,
                        daysInt
                    )
                )
                append(" : ")
            }

            // Hours are shown whenever days are, even at zero, so 1 day 0 hours 5 minutes keeps
            // all three parts, while 0 days 0 hours 5 minutes shows only minutes.
            if (daysInt > 0 || hours > 0) {
                append(
                    resources.getString(
                        R.string.dashboard_last_chance_timer_hours,
                        hours
                    )
                )
                append(" : ")
            }

            append(
                resources.getString(
                    R.string.dashboard_last_chance_timer_minutes,
                    minutes
                )
            )
        }
        binding.timerText = text
        binding.g()
    }
}
