package filter

import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersItemType

/**
 * Base of the filter and sort rows: [itemType] picks the row's holder, [key] names the row. The Kotlin form of
 * FilterItem.java (which waits in pending/): its Kotlin rows override the key as a property, which a Java getter
 * can't serve.
 */
abstract class FilterItem(@JvmField val itemType: ProductFiltersItemType, open val key: String)

/** The size and colour options inside the size and colour rows are filter rows of their own. */
typealias SimpleFiltersItem = FilterItem
