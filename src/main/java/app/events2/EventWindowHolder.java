/*
 * Wraps a single time range so an event batch can carry it as metadata.
 */
package app.events2;

public final class EventWindowHolder {
    public final TimeRange window;

    public EventWindowHolder(TimeRange timeRange) {
        this.window = timeRange;
    }
}
