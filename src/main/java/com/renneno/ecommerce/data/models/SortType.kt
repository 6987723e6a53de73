/*
 * Serializable named sort group holding its list of options.
 */
package com.renneno.ecommerce.data.models

import java.io.Serializable

data class SortType(
    val name: String,
    val options: List<SortOption>
) : Serializable
