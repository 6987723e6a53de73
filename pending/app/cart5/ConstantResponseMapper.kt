/*
 * Hands back one fixed response for every input, after casting the input to the class its type
 * expects.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.WishListContainer
import d60.c_2

class ConstantResponseMapper(val response: FlareonResponse<*>, val type: Int) : c_2<Any, FlareonResponse<*>> {
    // The input is only type-checked; the stored response is always returned.
    override fun apply_2(value: Any): FlareonResponse<*> {
        return when (type) {
            0 -> {
                // Type 0 expects a FlareonResponse, other types a WishListContainer; a mismatch
                // throws ClassCastException.
                value as FlareonResponse<*>
                response
            }
            else -> {
                value as WishListContainer
                response
            }
        }
    }
}
