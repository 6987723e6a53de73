package providers;

import timing.Clock;

/** Holds the app's clock, which StateValueSupplier's kind 3 reads and leaves unused. */
public final class ClockProvider {
    public static final Clock clock = new Clock() { };

    private ClockProvider() {}
}
