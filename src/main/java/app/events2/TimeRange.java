/*
 * Stores a start and an end long; the constructor accepts them in any order.
 */
package app.events2;

public final class TimeRange {
    public final long startMillis;
    public final long endMillis;

    public TimeRange(long j, long j2) {
        this.startMillis = j;
        this.endMillis = j2;
    }
}
