package com.renneno.ecommerce.data.mappers

import app.filter.PARAM_ALIASES
import com.renneno.ecommerce.data.api.models.FilterOption

class PrefixBoxFilterKeyLookup(private val key: String) : Function1<FilterOption, String> {
    override fun invoke(filterOption: FilterOption): String {
        // Use the alias whose value matches the key, falling back to the key itself
        val key = PARAM_ALIASES.entries.firstOrNull { it.value == key }?.key ?: key
        // The value is inserted between quotes with any apostrophe doubled, e.g. (color eq 'red').
        return "($key eq '${"${filterOption.valueString}".replace("'", "''")}')"
    }
}
