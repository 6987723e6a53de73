package navigation

import app.cart5.AppPreferences
import app.core.RegionConfig
import com.renneno.ecommerce.analytics.Analytics

/** Turns a container's query link into a screen to open; the dashboard's popup use case holds it. */
class QueryLinkNavigator(
    private val preferences: AppPreferences,
    private val analytics: Analytics,
    private val configManager: RegionConfig,
)
