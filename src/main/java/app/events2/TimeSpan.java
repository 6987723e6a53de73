/*
 * Stores a minimum and a maximum long; nothing checks that the minimum is not above the maximum.
 */
package app.events2;

public final class TimeSpan {
    public final long minMillis;
    public final long maxMillis;

    public TimeSpan(long j, long j2) {
        this.minMillis = j;
        this.maxMillis = j2;
    }
}
