/*
 * Event naming a clicked link; only "general" opens the terms, anything else the privacy policy.
 */
package availability

data class OnRegulationLinkClicked(
    val value: String,
) : AvailabilityNotifyEvent
