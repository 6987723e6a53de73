package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.CartShowroom
import io.reactivex.rxjava3.functions.Function

/** The older checkout's answer mappers (declared nowhere; written from their callers): the stores of a cart-showrooms answer. */
object CountryMapper {
    val mapShowrooms = Function<Map<String, List<CartShowroom>>, List<CartShowroom>> { it["showrooms"].orEmpty() }
}
