/*
 * name and iconRes are Ints; all three address lines and storeName may be null.
 */
package app.rma.details

data class RmaDetailsDeliveryUiModel(
    val name: Int,
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val isDpdCourier: Boolean,
    val storeName: String?,
    val iconRes: Int
)
