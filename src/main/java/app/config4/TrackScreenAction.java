/*
 * Lifecycle effect result that logs a pop of the stored screen name to Analytics when a Compose
 * resume/pause effect pauses or is disposed.
 */
package app.config4;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.analytics.AnalyticsScreenName;

public final class TrackScreenAction implements LifecyclePauseOrDisposeEffectResult {
    public final Analytics analytics;
    public final AnalyticsScreenName screenName;

    public TrackScreenAction(LifecycleResumePauseEffectScope owner, Analytics analytics, AnalyticsScreenName screenName) {
        this.analytics = analytics;
        this.screenName = screenName;
    }

    @Override
    public final void runPauseOrOnDisposeEffect() {
        // Uses the screen name captured at construction, so each effect instance logs the screen
        // it was created for.
        this.analytics.logPopCurrentScreen(this.screenName);
    }
}
