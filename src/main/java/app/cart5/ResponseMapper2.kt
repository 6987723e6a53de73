/*
 * Unwraps API responses in RxJava chains: each instance is built with a kind number, and apply
 * casts the raw response to the shape that kind expects and returns the part the caller needs.
 * Most kinds take the non-null data of a FlareonResponse, several pull one key out of a map, two
 * read a raw body as text, and one rebuilds a product result's filters. The companion object holds
 * one shared instance per kind, so callers pick a mapper by name instead of by number. A response
 * of the wrong shape fails with ClassCastException, a null data with IllegalArgumentException, and
 * a missing map key with NoSuchElementException.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.FilterType
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyCardResult
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ReviewResult
import com.renneno.ecommerce.data.api.models.TaxonomyCategory
import com.renneno.ecommerce.data.api.models.WishListContainer
import app.filter.PARAM_ALIASES
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

class ResponseMapper2(private val kind: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        // Kinds 0 to 28 select a branch below; every other value, including 29 and negatives,
        // falls to the dashboards branch.
        when (kind) {
            // Null data or null items give an empty list instead of failing, unlike the
            // requireNotNull branches.
            0 -> return ((p0 as FlareonResponse<*>).data as LoyaltyCardResult?)?.items
                ?: emptyList<Any>()
            1 -> return requireNotNull((p0 as FlareonResponse<*>).data) as Order
            2 -> return requireNotNull((p0 as FlareonResponse<*>).data) as LoyaltyCard
            3 -> {
                // Expects {"user_notifications": {"count": n}} and returns n; a missing key at
                // either level throws.
                val userNotifications =
                    (p0 as Map<String, Map<String, Int>>).getValue("user_notifications")
                return userNotifications.getValue("count")
            }

            4 -> return requireNotNull((p0 as FlareonResponse<*>).data) as WishListContainer
            5 -> return requireNotNull((p0 as FlareonResponse<*>).data) as WishListContainer
            6 -> return requireNotNull((p0 as FlareonResponse<*>).data) as WishListContainer
            // Kinds 7, 8, 9 and 12 check only that the data is a list; element types are not
            // checked, so a wrong element type surfaces where the caller reads it.
            7 -> return requireNotNull((p0 as FlareonResponse<*>).data) as List<*>
            8 -> return requireNotNull((p0 as FlareonResponse<*>).data) as List<*>
            9 -> return requireNotNull((p0 as FlareonResponse<*>).data) as List<*>
            10 -> return requireNotNull((p0 as FlareonResponse<*>).data) as DeliveryDelay
            11 -> return requireNotNull((p0 as FlareonResponse<*>).data) as ProductResult
            12 -> return requireNotNull((p0 as FlareonResponse<*>).data) as List<*>
            // string() reads the whole body into memory, and a response body can be consumed only
            // once.
            13 -> return (p0 as ResponseBody).string()
            14 -> return requireNotNull((p0 as FlareonResponse<*>).data) as ProductResult
            15 -> return (p0 as Map<String, List<String>>).getValue("tags")
            16 -> return requireNotNull((p0 as FlareonResponse<*>).data) as ReviewResult
            17 -> return requireNotNull((p0 as FlareonResponse<*>).data) as ProductResult
            18 -> return requireNotNull((p0 as FlareonResponse<*>).data) as ProductResult
            19 -> return requireNotNull((p0 as FlareonResponse<*>).data) as ProductResult
            // Replaces filters with ones built from prefixBoxFilters and copies every other field;
            // only the first range counts, e.g. min 10, max 200 and filteredMax 150 give bounds 10
            // and 150.
            20 -> return (p0 as ProductResult).run {
                copy(filters = prefixBoxFilters.map {
                    // Arguments go by position: display name, aliased name, options from value
                    // names and counts, the two range bounds, then the currency of the first
                    // original filter with a non-blank one, the same for every rebuilt filter and
                    // null if none has one.
                    FilterType(
                        it.displayName,
                        it.name.let { name ->
                            PARAM_ALIASES[name] ?: name
                        },
                        it.values?.map { option ->
                            FilterOption(
                                label = option.name,
                                valueString = option.name,
                                itemCount = option.count,
                                swatchData = null,
                                parentRequestVar = it.name,
                            )
                        },
                        it.ranges?.firstOrNull()?.let { range ->
                            range.filteredMin ?: range.min
                        },
                        it.ranges?.firstOrNull()?.let { range ->
                            range.filteredMax ?: range.max
                        },
                        filters.firstOrNull { option ->
                            !option.currency.isNullOrBlank()
                        }?.currency,
                    )
                })
            }

            21 -> return (p0 as ResponseBody).string()
            // A null children list gives an empty list, but null data still throws.
            22 -> return (requireNotNull((p0 as FlareonResponse<*>).data) as TaxonomyCategory).children
                ?: emptyList<TaxonomyCategory>()

            23 -> return (p0 as Map<String, List<*>>).getValue("taxonomy_containers")
            24 -> return requireNotNull((p0 as FlareonResponse<*>).data) as WishListContainer
            25 -> return (p0 as Map<String, List<*>>).getValue("abouts")
            26 -> return (p0 as Map<String, List<*>>).getValue("announcements")
            27 -> return (p0 as Map<String, List<*>>).getValue("blog_categories")
            // Expects a single LandingPage under landing_page rather than a list.
            28 -> return (p0 as Map<String, LandingPage>).getValue("landing_page")
            else -> return (p0 as Map<String, List<*>>).getValue("dashboards")
        }
    }

    /**
     * Instances hold nothing but their kind, so one instance can serve any number of streams.
     */
    companion object {
        val loyaltyCardItems = ResponseMapper2(0)
        val order = ResponseMapper2(1)
        val loyaltyCard = ResponseMapper2(2)
        val notificationCount = ResponseMapper2(3)
        val wishList = ResponseMapper2(4)
        val wishListPage = ResponseMapper2(5)
        val wishListSummary = ResponseMapper2(6)
        val listResponse = ResponseMapper2(7)
        val listResponseB = ResponseMapper2(8)
        val listResponseC = ResponseMapper2(9)
        val deliveryDelay = ResponseMapper2(10)
        val productResult = ResponseMapper2(11)
        val listResponseD = ResponseMapper2(12)
        val rawBody = ResponseMapper2(13)
        val productResultB = ResponseMapper2(14)
        val tags = ResponseMapper2(15)
        val reviewResult = ResponseMapper2(16)
        val productResultC = ResponseMapper2(17)
        val productResultD = ResponseMapper2(18)
        val productResultE = ResponseMapper2(19)
        val productFilters = ResponseMapper2(20)
        val rawBodyB = ResponseMapper2(21)
        val taxonomyCategories = ResponseMapper2(22)
        val taxonomyContainers = ResponseMapper2(23)
        val wishListAlt = ResponseMapper2(24)
        val abouts = ResponseMapper2(25)
        val announcements = ResponseMapper2(26)
        val blogCategories = ResponseMapper2(27)
        val landingPage = ResponseMapper2(28)
        val dashboards = ResponseMapper2(29)
    }
}
