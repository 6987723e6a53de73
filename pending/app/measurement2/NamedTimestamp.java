package app.measurement2;

import android.os.SystemClock;

/**
 * A name paired with the elapsed realtime at which it was created.
 */
public final class NamedTimestamp {
    public final String name;
    public final long createdAt;

    public NamedTimestamp(com.google.android.gms.measurement.internal.d_2 measurement, String name) {
        this.name = name;
        measurement.Z().getClass();
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes, so
        // later differences measure true duration.
        createdAt = SystemClock.elapsedRealtime();
    }
}
