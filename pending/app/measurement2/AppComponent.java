/*
 * Immutable record of a start time, end time, completion flag and payload; every field is final
 * and set only by the constructor.
 */
package app.measurement2;

import com.google.android.gms.internal.measurement.x8_2;

public final class AppComponent {
    public final long startTime;
    public final long endTime;
    public final boolean complete;
    public final x8_2 payload;

    public AppComponent(long startTime, long endTime, boolean complete, x8_2 payload) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.complete = complete;
        this.payload = payload;
    }
}
