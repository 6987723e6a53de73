/*
 * Holds one address as shown in the list, with its default delivery and billing flags.
 */
package address

data class AddressUiModel(
    val id: Int,
    val fullName: String,
    val phoneNumber: String,
    val addressLine1: String,
    val addressLine2: String,
    val isDefaultDelivery: Boolean,
    val isDefaultBilling: Boolean
)
