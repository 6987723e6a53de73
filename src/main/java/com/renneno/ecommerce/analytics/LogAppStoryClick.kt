/*
 * Records a story click twice: first as an internal User pageview event with the story's name and
 * id, then as a Firebase app_story_click event whose story_id is sent as a long.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import app.push.FirebaseTracker

internal class LogAppStoryClick(
    private val analytics: Analytics,
    private val storyId: Int?,
    private val storyName: String?,
) {

    suspend operator fun invoke() {

        // The internal event takes the id as a string, or null when absent, while the Firebase
        // event below takes it as a number.
        analytics.internalAnalyticsProvider.logEvent(
            analytics.internalAnalyticsProvider.createBaseEventData().copy(
                objectName = storyName,
                objectId = storyId?.toString(),
                action = "appstory_click",
                type = "pageview",
                source = "User",
            ),
        )

        (analytics.firebaseHuaweiAnalyticsProvider as FirebaseTracker).firebaseAnalytics()
            .logEvent("app_story_click", Bundle().apply {
                // in Firebase story_id should be a number
                putLong("story_id", storyId!!.toLong())
            })
    }
}
