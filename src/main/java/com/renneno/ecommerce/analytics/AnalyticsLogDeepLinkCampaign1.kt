/*
 * Turns a deep link's campaign query parameters into a campaign_details event in Firebase
 * Analytics; a null uri or a link without srsltid, utm_source or utm_campaign logs nothing.
 */
package com.renneno.ecommerce.analytics

import timber.log.Timber

import android.net.Uri
import android.os.Bundle

internal suspend fun Analytics.logDeepLinkCampaignEvent(uri: Uri?) {
    val srsltid = uri?.getQueryParameter("srsltid")
    val source = uri?.getQueryParameter("utm_source")
    val medium = uri?.getQueryParameter("utm_medium")
    val campaign = uri?.getQueryParameter("utm_campaign").orEmpty()

    // utm_medium alone never triggers logging; a link with only a non-blank srsltid still logs,
    // with source defaulting to google and medium to organic.
    if (srsltid.isNullOrBlank().not() || source.isNullOrBlank().not() || campaign.isNotEmpty()) {
        Timber.d(
            "Log campaign details (source: ${source ?: "google"}, " +
                    "medium: ${medium ?: "organic"}, " +
                    "campaign: $campaign, " +
                    "srsltid: $srsltid)"
        )
        val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("source", source ?: "google")
        bundle.putString("medium", medium ?: "organic")
        if (campaign.isNotEmpty()) {
            bundle.putString("campaign", campaign)
        }
        if (!srsltid.isNullOrBlank()) {
            bundle.putString("srsltid", srsltid)
        }
        analytics.logEvent("campaign_details", bundle)
    }
}
