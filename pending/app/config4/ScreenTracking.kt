package app.config4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui5.ViewModelBindings
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName

/**
 * Reading this local without a provider above it throws, so every screen calling trackScreen must
 * sit under a composition that supplies an Analytics.
 */
internal val screenTrackerLocal = staticCompositionLocalOf<Analytics> { error("No screen tracker provided.") }

@Composable
fun trackScreen(analyticsScreenName: AnalyticsScreenName) {
    val analytics: Analytics = screenTrackerLocal.current
    // The screen name is passed as the binding key, so tracking reruns for a new screen name
    // rather than on every recomposition.
    ViewModelBindings.bindViewModel(analyticsScreenName, null) { analytics.trackScreen(analyticsScreenName) }
}
