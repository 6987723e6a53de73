/*
 * Updates push tags after a profile change. It sets the user name tag, adds the current user's
 * resolved kind to the favourite category list and sends all changes in one batch.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.UserDataPreferences

internal suspend fun Analytics.logUserName(currentUser: UserDataPreferences, previousUser: UserDataPreferences) {
    val tags = pushGoAnalyticsProvider.beacon()
    // A null nickname is sent as an empty string.
    tags.put(currentUser.nickname.orEmpty(), "app_user_name")
    tags.addToList(currentUser.resolveKind().name, "app_user_favourite_dashboard_category")
    // Drop the previous favourite category when it changed
    if (previousUser.resolveKind() != currentUser.resolveKind()) {
        tags.removeFromList(mapOf(previousUser.resolveKind().name to "app_user_favourite_dashboard_category"))
    }
    tags.send()
}
