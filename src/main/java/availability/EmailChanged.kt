/*
 * Event carrying the e-mail field's new text; handling it also clears emailError.
 */
package availability

data class EmailChanged(
    val value: String,
) : AvailabilityNotifyEvent
