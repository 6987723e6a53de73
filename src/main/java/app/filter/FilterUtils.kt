/*
 * Builds a query expression from selected filter options and a sort clause from the first sort
 * option.
 */
package app.filter

import com.renneno.ecommerce.data.mappers.PrefixBoxFilterPriceLabel as PriceLabelTransform
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.mappers.PrefixBoxFilterKeyLookup as FilterValueTransform
import kotlin.NoWhenBranchMatchedException

/**
 * Maps three parameter names to their replacement names.
 */
@JvmField
val PARAM_ALIASES = mapOf(
    "dyscyplina" to "destination",
    "sizes" to "size",
    "color" to "colors"
)

fun List<FilterOption>.buildFilterQuery(): String {
    val grouped = groupBy { it.parentRequestVar }
    // Groups keep their first-seen order. Price options are joined with and, the others with or,
    // and each group is wrapped in parentheses, so price ends up with two pairs, as in ((a and
    // b)).
    val groupExpressions = grouped.map { (field, options) ->
        val expression = if (field == "price") {
            "(" + options.joinToString(separator = " and ", transform = PriceLabelTransform) + ")"
        } else {
            options.joinToString(separator = " or ", transform = FilterValueTransform(field.toString()))
        }
        "($expression)"
    }
    // Groups are joined with and, and an empty list gives an empty string.
    return groupExpressions.joinToString(separator = " and ")
}

fun List<SortOption>.toSortQuery(): String? {
    // Only the first sort option counts, and an empty list returns null.
    val option = firstOrNull() ?: return null
    // maps the sort type by its ordinal
    return when (option.type.ordinal) {
        0 -> "bestseller desc"
        1 -> "new desc"
        2 -> "price asc"
        3 -> "price desc"
        4 -> "omnibusDiscountPercent desc"
        else -> throw NoWhenBranchMatchedException()
    }
}
