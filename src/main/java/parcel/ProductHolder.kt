package parcel

import com.renneno.ecommerce.data.api.models.FilterType
import com.renneno.ecommerce.data.api.models.Product

/** One row of a product listing's paging: the product (null on an empty page), its page and place, the listing's totals and filters. */
data class ProductHolder(
    val pageNumber: Int,
    val pageIndex: Int,
    val lastProductOnPage: Boolean,
    val product: Product?,
    val isPromoted: Boolean,
    val totalCount: Int,
    val filters: List<FilterType>,
    val sizeGroups: FilterType?,
)
