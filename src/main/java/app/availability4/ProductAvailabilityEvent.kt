package app.availability4

/**
 * What the availability screen tells its handler (written from its callers): the screen's own back and sign-up here,
 * the others beside their handler (EmailChanged, LinkClicked and those in package availability).
 */
interface ProductAvailabilityEvent {
    object BackClicked : ProductAvailabilityEvent
    object SignUpClicked : ProductAvailabilityEvent
}
