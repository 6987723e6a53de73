/*
 * Holds one size's label and its stock status, with equality and hashing over both fields, so
 * stores built from the same sizes compare equal.
 */
package app.availability4

import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel

class ProductAvailabilitySizeUiModel(
    val name: String,
    val stock: ProductStockStatusUiModel,
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductAvailabilitySizeUiModel) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (stock != other.stock) {
            return false
        }
        return true
    }

    /**
     * For example, a name hash of 2 and a stock hash of 5 give 5 + 2 * 31 = 67.
     */
    override fun hashCode(): Int {
        return stock.hashCode() + (name.hashCode() * 31)
    }

    override fun toString(): String {
        return "ProductAvailabilitySizeUiModel(name=$name, stock=$stock)"
    }
}
