/*
 * Describes a section header with its title and expanded flag, keyed by its own key and tagged
 * SECTION_HEADER.
 */
package filter

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

data class SectionHeaderItem(
    override val key: String,
    val header: String,
    val isExpanded: Boolean,
    val onClick: (String) -> Unit
) : FilterItem(ProductFiltersItemType.SECTION_HEADER, key) {
    /**
     * Generated equals also compares onClick.
     */
    override fun toString(): String =
        "Header(key=$key, header=$header, isExpanded=$isExpanded, onClick=$onClick)"
}
