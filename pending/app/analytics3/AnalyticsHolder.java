package app.analytics3;

import android.content.Context;

/**
 * Builds its DescriptionContent from the given context with a null second argument.
 */
public final class AnalyticsHolder {
    public final DescriptionContent analytics;

    public AnalyticsHolder(Context context) {
        analytics = new DescriptionContent(context, null);
    }
}
