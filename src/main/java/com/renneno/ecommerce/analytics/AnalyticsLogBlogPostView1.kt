/*
 * Sends a blog_post_view event to the Firebase tracker, flattening a landing page into a Bundle
 * along with the uppercased store code and the provider's mask code; it suspends while the store
 * code is read.
 */
package com.renneno.ecommerce.analytics

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.LandingPage
import java.util.Locale
import app.push.FirebaseTracker as FirebaseAnalyticsProvider

internal suspend fun Analytics.logBlogPostView(page: LandingPage) {
    val postId = page.id.toString()
    val postTitle = page.title
    val postAuthor = page.author ?: ""
    // Category titles are joined with comma and space, so News and Style give "News, Style"; a
    // null or empty category list yields an empty string.
    val postCategory = page.blogCategories?.joinToString(", ") { category ->
        category.title
    } ?: ""
    // A missing timestamp is sent as 0L epoch seconds.
    val publishedAt = page.createdAt?.toEpochSecond() ?: 0L
    val updatedAt = page.updatedAt?.toEpochSecond() ?: 0L
    val storeView = preferencesRepository.getAppStoreCode().uppercase(Locale.ROOT)
    // The cast throws ClassCastException unless the provider is a FirebaseTracker.
    val provider = firebaseHuaweiAnalyticsProvider as FirebaseAnalyticsProvider
    val analytics = provider.firebaseAnalytics()

    val params = Bundle().apply {
        putString("post_id", postId)
        putString("post_title", postTitle)
        putString("post_category", postCategory)
        putString("post_author", postAuthor)
        putLong("post_published_at", publishedAt)
        putLong("post_updated_at", updatedAt)
        putString("store_view", storeView)
        putString("mask_code", provider.maskCode)
    }
    analytics.logEvent("blog_post_view", params)
}
