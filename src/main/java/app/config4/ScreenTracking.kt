package app.config4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.compose.LifecycleResumeEffect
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
    // The screen is logged on each resume; the returned action pops it again on pause or disposal.
    LifecycleResumeEffect(analyticsScreenName, null) {
        analytics.logCurrentScreen(analyticsScreenName)
        TrackScreenAction(this, analytics, analyticsScreenName)
    }
}
