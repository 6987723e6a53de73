package com.renneno.ecommerce.ui.modules.returns.common.method

import com.renneno.ecommerce.data.api.models.RmaTypeItem
import io.reactivex.rxjava3.functions.Function

/** The answers' mappers (declared nowhere; written from the method step's call). */
object ResponseMappers {
    /** The return types with their shipping methods as the step's options. */
    @JvmField
    val RMA_TYPE_ITEMS = Function<List<RmaTypeItem>, List<ReturnsRmaType>> { types ->
        types.map { type -> ReturnsRmaType(type.code, type.shippingMethods.map { ReturnMethod(it.code, it.label) }) }
    }
}
