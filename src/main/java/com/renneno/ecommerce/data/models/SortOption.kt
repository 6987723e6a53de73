/*
 * Holds a serializable sort choice that pairs a name with a SortType.
 */
package com.renneno.ecommerce.data.models

import com.renneno.ecommerce.data.repositories.ProductRepository.SortType
import java.io.Serializable

class SortOption(
    val name: String = "",
    val type: SortType
) : Serializable {
    /**
     * Equality and hashCode use only type, so two options with different names but the same type
     * are equal and count as one in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != SortOption::class.java) return false
        other as SortOption
        return type == other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "SortOption(name=$name, type=$type)"
    }
}
