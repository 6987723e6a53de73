/*
 * Maps a clicked URL to a navigation destination. resolveUrl compares the URL's host with the
 * localized site host for the current app language; matches go to resolveInternal, which routes
 * blog posts and landing pages by their last path segment and otherwise asks the screen API for a
 * query link to open as a promotion. Other hosts open in a webview only when listed in
 * domainTitles, and all remaining URLs give null.
 */
package com.renneno.ecommerce.domain.product

import android.content.Context
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.ScreenRepository
import core.AppInfo
import navigation.newLinkModel
import navigation.newPromotionModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import kotlinx.coroutines.rx3.await
import app.cart5.AppPreferences
import app.navigation7.ActionGlobalToWebview

class UrlClickUseCase(
    private val screenRepository: ScreenRepository,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppInfo,
    private val context: Context,
) {
    /**
     * Each pair holds a host and the title shown in the webview toolbar; hosts are compared
     * ignoring case.
     */
    private val domainTitles =
        listOf(
            // Add future domains here
            "brand-store.example" to "Brand Store",
        )

    suspend fun resolveUrl(url: String): NavDirections? {
        // A URL that cannot be parsed gets an empty host here instead of throwing.
        val host = url.toHttpUrlOrNull()?.host ?: ""
        // single throws when no country, or more than one, has a code equal to the app language.
        val currentLocalisedHost =
            appInfo.countries.single { it.code == preferencesRepository.getAppLanguage() }
                .let { context.getString(it.urlId) }
        return when {
            currentLocalisedHost == host -> resolveInternal(url)
            else -> {
                val knownTitle =
                    domainTitles.firstOrNull { (domain, _) ->
                        url.toHttpUrlOrNull()?.host?.equals(domain, ignoreCase = true) == true
                    }?.second
                if (knownTitle != null) {
                    ActionGlobalToWebview(
                        knownTitle,
                        url,
                        showToolbar = true,
                        elevatedToolbar = true,
                    )
                } else {
                    null
                }
            }
        }
    }

    private suspend fun resolveInternal(url: String): NavDirections {
        return when {
            url.contains("/blog/post/") -> newLinkModel(239, null, url.split("/").last())
            url.contains("/landing/") -> newLinkModel(251, url.split("/").last(), null)
            else -> {
                val queryUrl = url.toHttpUrl().encodedPath
                val queryLink =
                    screenRepository.apiService.getQueryLink(queryUrl)
                        .map { it.queryLink }
                        .await()
                // An empty query link throws IllegalStateException, which propagates out of
                // resolveUrl.
                if (queryLink.isNotEmpty()) {
                    return newPromotionModel(queryLink)
                } else {
                    throw IllegalStateException("QueryLink was not found in given URI")
                }
            }
        }
    }
}
