package app.availability4

import availability.NotifyClicked

/**
 * A click of the availability content that sends the screen's event (written from AvailabilityContent, its only
 * caller): kind 0 is the location prompt's sign-up, kind 1 the save button.
 */
internal class ActionCallback(
    private val kind: Int,
    private val onAction: Function1<ProductAvailabilityEvent, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onAction(ProductAvailabilityEvent.SignUpClicked)
            else -> onAction(NotifyClicked)
        }
    }
}
