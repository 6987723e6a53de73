/*
 * Sends Facebook's added-to-cart event for one unit of a product, valued at its regular price.
 */
package com.renneno.ecommerce.analytics

import com.facebook.appevents.AppEventsConstants
import com.renneno.ecommerce.data.api.models.Product

internal suspend fun Analytics.logAddToCartFacebook(product: Product) {
    with(facebookAppEventsAnalyticsProvider) {
        // The !! requires a regular price amount and throws if it is missing. After it, smart
        // casts let the currency argument read the same chain without null checks.
        logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            product.price?.regularPrice?.amount?.value!!,
            AppEventsConstants.EVENT_PARAM_CONTENT to "[{\"id\": \"${product.id}\", \"quantity\": 1}]",
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
            AppEventsConstants.EVENT_PARAM_CURRENCY to product.price.regularPrice.amount.currency
        )
    }
}
