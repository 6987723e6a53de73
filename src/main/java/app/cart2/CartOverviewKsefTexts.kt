/*
 * Groups three optional strings, any of which may be null.
 */
package app.cart2

data class CartOverviewKsefTexts(
    val receiptConsumer: String?,
    val receiptEntrepreneur: String?,
    val roleJst: String?,
)
