/*
 * Keeps lists of wear-fit events and recommendation products in SharedPreferences as JSON, through
 * Moshi list adapters built once per instance. Reads turn a missing or blank value, or JSON null,
 * into an empty list. Recommendation products can be written here, while wear-fit events are only
 * read.
 */
package app.wishlist2

import android.content.SharedPreferences
import com.renneno.ecommerce.data.models.RecommendationProduct
import com.renneno.ecommerce.data.models.WearFitEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SharedPrefsEventCache(
    moshi: Moshi,
    val sharedPref: SharedPreferences,
) {

    /**
     * newParameterizedType builds the List<T> type so that Moshi can read a generic list despite
     * type erasure.
     */
    val wearFitEventsAdapter: JsonAdapter<List<WearFitEvent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WearFitEvent::class.java))
    val recommendationProductsAdapter: JsonAdapter<List<RecommendationProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationProduct::class.java))

    /**
     * A blank string skips parsing entirely. Malformed JSON lets Moshi's exception propagate to
     * the caller.
     */
    fun getWearFitEvents(): List<WearFitEvent> =
        sharedPref.getString("wear_fit_events", "").orEmpty()
            .takeIf(String::isNotBlank)
            ?.let(wearFitEventsAdapter::fromJson)
            ?: emptyList()

    /**
     * This works like the wear-fit read, but with a null default, which orEmpty turns into an
     * empty string.
     */
    fun getRecommendationProducts(): List<RecommendationProduct> =
        sharedPref.getString("recommendation_products", null).orEmpty()
            .takeIf(String::isNotBlank)
            ?.let(recommendationProductsAdapter::fromJson)
            ?: emptyList()

    /** Replaces the stored recommendation products. */
    fun saveRecommendationProducts(products: List<RecommendationProduct>) =
        sharedPref.edit().putString("recommendation_products", recommendationProductsAdapter.toJson(products)).apply()
}
