/*
 * Holds one product row's image URL, SKU and bag flag. The hand-written hashCode and toString
 * place isBag before sku, and null fields hash as 0.
 */
package order.navigation

data class OrderProductUiModel(
    val imageUrl: String?,
    val sku: String?,
    val isBag: Boolean
) {
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = result * 31 + isBag.hashCode()
        return result * 31 + (sku?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "OrderProductUiModel(imageUrl=" + imageUrl + ", isBag=" + isBag + ", sku=" + sku + ")"
    }
}
