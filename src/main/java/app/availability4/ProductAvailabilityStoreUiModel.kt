/*
 * Describes one store's name, address and list of sizes, with value equality over all three; sizes
 * are compared element by element through their own equals.
 */
package app.availability4

class ProductAvailabilityStoreUiModel(
    val name: String,
    val address: String,
    sizes: ArrayList<ProductAvailabilitySizeUiModel>,
) {
    /**
     * Keeps the very ArrayList passed in, typed as a read-only List, so later changes to that list
     * show through here.
     */
    val sizes: List<ProductAvailabilitySizeUiModel> = sizes

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductAvailabilityStoreUiModel) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (address != other.address) {
            return false
        }
        if (sizes != other.sizes) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return sizes.hashCode() + (name.hashCode() * 31 + address.hashCode()) * 31
    }

    override fun toString(): String {
        return "ProductAvailabilityStoreUiModel(name=$name, address=$address, sizes=$sizes)"
    }
}
