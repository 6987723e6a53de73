/*
 * Pulls one field out of a response, the field fixed by kind, and is meant to be used as an Rx
 * mapping function. Most kinds read a key from a Map and cast the value to the expected type. Kind
 * 10 instead reads the stores from a FlareonResponse. The companion holds one shared instance for
 * each kind, so callers pass a named constant rather than a number.
 */
package app.cart5

import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.api.models.FaqCategory
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.PostcodeCity
import com.renneno.ecommerce.data.api.models.RegulationElement
import io.reactivex.rxjava3.functions.Function as EventFunction

class ResponseFieldExtractor(
    @JvmField val kind: Int,
) : EventFunction<Any, Any> {
    /**
     * For map inputs, getValue throws NoSuchElementException when the key is absent, and a value
     * of the wrong type fails the cast with ClassCastException.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("faqs") as List<*>
            }
            1 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("faq") as FaqCategory
            }
            2 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("landing_page") as LandingPage
            }
            3 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("onboard_screens") as List<*>
            }
            4 -> o.let {
                @Suppress("UNCHECKED_CAST")
                val result = it as Map<String, Any?>
                // Unlike the other keys, a missing query_link gives an empty string instead of an
                // exception. A key that is present with a null value still fails the String cast.
                result.getOrDefault("query_link", "") as String
            }
            5 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("regulation/element") as RegulationElement
            }
            6 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("regulations") as List<*>
            }
            7 -> o.let {
                val result = it as Map<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val cities = result.getValue("cities") as Iterable<PostcodeCity>
                // Only the city names are returned. For example, two PostcodeCity entries give a
                // list of their two names, in the same order.
                cities.map { city -> city.name }
            }
            8 -> o.let {
                val result = it as Map<Any?, Any?>
                // Kinds 8 and 9 read the same key and behave the same way.
                result.getValue("renneno_stores") as List<*>
            }
            9 -> o.let {
                val result = it as Map<Any?, Any?>
                result.getValue("renneno_stores") as List<*>
            }
            10 -> o.let {
                val result = it as FlareonResponse<*>
                // A null stores field makes requireNotNull throw rather than return an empty list.
                requireNotNull(result.stores) as List<*>
            }
            else -> o.let {
                // Every kind not handled above lands here, including negative values and values
                // above 11.
                val result = it as Map<Any?, Any?>
                result.getValue("status") as VatIdValidationStatus
            }
        }
    }

    companion object {
        @JvmField
        val FAQS = ResponseFieldExtractor(0)

        @JvmField
        val FAQ_CATEGORY = ResponseFieldExtractor(1)

        @JvmField
        val LANDING_PAGE = ResponseFieldExtractor(2)

        @JvmField
        val ONBOARD_SCREENS = ResponseFieldExtractor(3)

        @JvmField
        val QUERY_LINK = ResponseFieldExtractor(4)

        @JvmField
        val REGULATION_ELEMENT = ResponseFieldExtractor(5)

        @JvmField
        val REGULATIONS = ResponseFieldExtractor(6)

        @JvmField
        val CITIES = ResponseFieldExtractor(7)

        @JvmField
        val STORES = ResponseFieldExtractor(8)

        /**
         * Gives the same result as STORES, since both read renneno_stores.
         */
        @JvmField
        val STORES_LIST = ResponseFieldExtractor(9)

        @JvmField
        val RESPONSE_LIST = ResponseFieldExtractor(10)

        @JvmField
        val VAT_STATUS = ResponseFieldExtractor(11)
    }
}
