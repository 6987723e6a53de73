/*
 * Turns a price filter option into a comparison clause. min_price gives a lower bound and any
 * other label an upper bound, so a value of 10 gives "price ge 10".
 */
package com.renneno.ecommerce.data.mappers

import com.renneno.ecommerce.data.api.models.FilterOption

object PrefixBoxFilterPriceLabel : Function1<FilterOption, String> {
    override fun invoke(filterOption: FilterOption) =
        "price ${if (filterOption.label == "min_price") "ge" else "le"} " + filterOption.valueString
}
