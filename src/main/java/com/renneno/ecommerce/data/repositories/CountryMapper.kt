package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.CartShowroom
import io.reactivex.rxjava3.functions.Function

/** The older checkout's answer mappers (declared nowhere; written from their callers): the stores of a cart-showrooms answer. */
object CountryMapper {
    /** The countries the older invoice address form can show: those with a name. */
    val extractCountries = Function<List<com.renneno.ecommerce.data.api.models.Country>, List<com.renneno.ecommerce.data.api.models.Country>> { list -> list.filter { it.name != null } }
    /** The countries by the name the older address form shows, to their ids. */
    val toMap = Function<List<com.renneno.ecommerce.data.api.models.Country>, Map<String, String>> { list -> list.associate { it.name!! to it.id } }
    val mapShowrooms = Function<Map<String, List<CartShowroom>>, List<CartShowroom>> { it["showrooms"].orEmpty() }
}
