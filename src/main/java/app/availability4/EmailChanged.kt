/*
 * A ProductAvailabilityEvent that carries a changed email string.
 */
package app.availability4

data class EmailChanged(val email: String) : ProductAvailabilityEvent
