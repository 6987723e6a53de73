/*
 * Screen state for product availability: form input and its error, product header fields, the
 * store results, and the loading, guest and location flags. equals compares all ten fields, and
 * compares stores deeply through the store and size models. The content composable relies on that
 * equality when deciding whether to rebuild the location-settings callback.
 */
package app.availability4

data class ProductAvailabilityUiState(
    val emailError: Int?,
    val email: String,
    val productImage: String?,
    val productName: String?,
    val productSize: String?,
    val stores: List<ProductAvailabilityStoreUiModel>?,
    val isLoading: Boolean,
    val isGuest: Boolean,
    val isLocationGranted: Boolean,
    val isLocationEnabled: Boolean,
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductAvailabilityUiState) {
            return false
        }
        if (isLoading != other.isLoading) {
            return false
        }
        if (isGuest != other.isGuest) {
            return false
        }
        if (isLocationGranted != other.isLocationGranted) {
            return false
        }
        if (isLocationEnabled != other.isLocationEnabled) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (emailError != other.emailError) {
            return false
        }
        if (productImage != other.productImage) {
            return false
        }
        if (productName != other.productName) {
            return false
        }
        if (productSize != other.productSize) {
            return false
        }
        if (stores != other.stores) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step. Nullable
     * fields add 0 when null, and emailError adds its own Int value, so emailError 5 contributes 5
     * at its step.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = result * 31 + isGuest.hashCode()
        result = result * 31 + isLocationGranted.hashCode()
        result = result * 31 + isLocationEnabled.hashCode()
        result = result * 31 + email.hashCode()
        result = result * 31 + (emailError ?: 0)
        result = result * 31 + (productImage?.hashCode() ?: 0)
        result = result * 31 + (productName?.hashCode() ?: 0)
        result = result * 31 + (productSize?.hashCode() ?: 0)
        result = result * 31 + (stores?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in the same order as equals, not in constructor order.
     */
    override fun toString(): String {
        return "ProductAvailabilityUiState(isLoading=$isLoading, isGuest=$isGuest, isLocationGranted=$isLocationGranted, isLocationEnabled=$isLocationEnabled, email=$email, emailError=$emailError, productImage=$productImage, productName=$productName, productSize=$productSize, stores=$stores)"
    }
}
