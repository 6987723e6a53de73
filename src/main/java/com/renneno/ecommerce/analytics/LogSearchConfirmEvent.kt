/*
 * Records a confirmed search with the Firebase/Huawei, internal and Facebook analytics providers.
 */
package com.renneno.ecommerce.analytics

import com.facebook.appevents.AppEventsConstants
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun Analytics.logSearchConfirmEvent(query: String, category: String, subCategory: String) {
    // The scope returns only after both launched events finish, and a failure in either child
    // cancels the other; the search-result event is sent before either launch starts.
    coroutineScope {
        firebaseHuaweiAnalyticsProvider.logSearchResultEvent(query)
        launch {
            internalAnalyticsProvider.logEvent(
                internalAnalyticsProvider.createBaseEventData().copy(
                    objectName = query,
                    categoryId = category,
                    source = subCategory,
                    category = "User",
                    action = "search",
                    type = "search",
                ),
            )
        }
        launch {
            // Facebook gets only the query string, with no value to sum.
            facebookAppEventsAnalyticsProvider.logEvent(
                eventName = AppEventsConstants.EVENT_NAME_SEARCHED,
                valueToSum = null,
                params = arrayOf(Pair(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, query)),
            )
        }
    }
}
