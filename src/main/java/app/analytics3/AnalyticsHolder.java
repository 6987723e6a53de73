/*
 * Holds one InternalAppEventsLogger built from the given Context, with null as its second
 * argument.
 */
package app.analytics3;

import android.content.Context;

import com.facebook.appevents.InternalAppEventsLogger;

public final class AnalyticsHolder {
    public final InternalAppEventsLogger analytics;

    public AnalyticsHolder(Context context) {
        analytics = new InternalAppEventsLogger(context, null);
    }
}
