/*
 * Pulls availableRegions out of a regions response; null data throws IllegalArgumentException from
 * requireNotNull instead of returning null.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.RegionsResponse
import io.reactivex.rxjava3.functions.Function

object RegionsExtractor : Function<FlareonResponse<RegionsResponse>, Any> {
    override fun apply(response: FlareonResponse<RegionsResponse>): Any =
        requireNotNull(response.data).availableRegions
}
