/*
 * Checks that SharedPrefsEventCache reads a blank or missing entry as an empty list and returns
 * saved recommendation products, using Robolectric's real SharedPreferences.
 */
package app.wishlist2

import android.content.Context
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.models.RecommendationProduct
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefsEventCacheTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("events_test", Context.MODE_PRIVATE)
    private val cache = SharedPrefsEventCache(Moshi.Builder().build(), prefs)

    @Test
    fun missingOrBlankStoreGivesEmptyListsAndSavedRecommendationsComeBack() {
        // A single space under the wear-fit key exercises blank content rather than a missing key.
        prefs.edit().putString("wear_fit_events", " ").apply()
        assertEquals(emptyList<Any>(), cache.getWearFitEvents())
        // Nothing was stored under the recommendations, so this is the missing-key case.
        assertEquals(emptyList<Any>(), cache.getRecommendationProducts())
        val products = listOf(RecommendationProduct(productId = 7, frameType = QuarticonFrameType.BY_PRODUCT))
        cache.saveRecommendationProducts(products)
        // The list read back must compare equal to the saved one after going through Moshi.
        assertEquals(products, cache.getRecommendationProducts())
    }
}
