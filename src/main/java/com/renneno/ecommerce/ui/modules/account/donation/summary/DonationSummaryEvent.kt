/*
 * A closed set of events that the account summary screen sends. Plain taps and toggles are
 * singletons, and taps that carry a value are data classes. Because the interface is sealed, a
 * when over it can be exhaustive without an else branch.
 */
package com.renneno.ecommerce.ui.modules.account.donation.summary

import java.time.Instant

/** The account version's summary's events (declared nowhere; written from its handler). */
sealed interface DonationSummaryEvent {
    object CloseClicked : DonationSummaryEvent
    data class RegulationClicked(val regulationName: String) : DonationSummaryEvent
    /**
     * The summary screen fills date with the start of the chosen day in the system time zone.
     */
    data class DateSelected(val date: Instant) : DonationSummaryEvent
    object SubmitClicked : DonationSummaryEvent
    object EditAddressClicked : DonationSummaryEvent
    object ToggleAllAcceptedClicked : DonationSummaryEvent
    object ToggleDataProcessingClicked : DonationSummaryEvent
    object ToggleGiftTermsClicked : DonationSummaryEvent
    object TogglePickupClicked : DonationSummaryEvent
    object ToggleConditionClicked : DonationSummaryEvent
    object ToggleNewsletterClicked : DonationSummaryEvent
}
