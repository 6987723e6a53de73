/*
 * Summary event holding one Instant; equal instants give equal events.
 */
package app.donation.summary

import java.time.Instant

data class DateSelected(val date: Instant) : SummaryEvent
