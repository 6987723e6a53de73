package app.config4;

import actions.Action;
import actions.ActionOwner;

import com.renneno.ecommerce.analytics.Analytics;
import com.renneno.ecommerce.analytics.AnalyticsScreenName;

public final class TrackScreenAction implements Action {
    public final Analytics analytics;
    public final AnalyticsScreenName screenName;

    /**
     * The owner is accepted but not stored; only analytics and screenName are kept.
     */
    public TrackScreenAction(ActionOwner owner, Analytics analytics, AnalyticsScreenName screenName) {
        this.analytics = analytics;
        this.screenName = screenName;
    }

    @Override
    public final void run() {
        this.analytics.logPopCurrentScreen(this.screenName);
    }
}
