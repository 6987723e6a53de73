/*
 * Describes one choice in the color filter row, tagged with the ITEM_COLOR type and carrying the
 * callback that runs when it is tapped. Equality, hashing and the text form are written out by
 * hand over every constructor field.
 */
package filter

import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

class ProductFiltersColorItem(
    override val key: String,
    val label: String?,
    val color: String?,
    val isNoColor: Boolean,
    val isChecked: Boolean,
    val filterOption: FilterOption,
    val onClick: (String, FilterOption) -> Unit,
) : FilterItem(ProductFiltersItemType.ITEM_COLOR, key) {

    /**
     * The type passed to FilterItem isn't compared, since every instance has ITEM_COLOR. An object
     * of another FilterItem class is never equal, even with the same key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductFiltersColorItem) return false

        if (key != other.key) return false
        if (label != other.label) return false
        if (color != other.color) return false
        if (isNoColor != other.isNoColor) return false
        if (isChecked != other.isChecked) return false
        if (filterOption != other.filterOption) return false
        // onClick is part of equality, so items with the same data but different lambda objects
        // are unequal. A lambda usually equals only itself.
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with the multiplier 31, and a null label or color
     * contributes 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = key
                .hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + isNoColor.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + filterOption.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductFiltersColorItem(key=$key, label=$label, color=$color, isNoColor=$isNoColor, isChecked=$isChecked, filterOption=$filterOption, onClick=$onClick)"
    }
}
