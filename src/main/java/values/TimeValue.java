package values;

/** A time kept in a Compose state as one long (StateValueSupplier's kinds 2 and 3 copy it out). */
public final class TimeValue {
    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
