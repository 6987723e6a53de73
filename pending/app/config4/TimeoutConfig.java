package app.config4;

import aa0.i_2;

import kotlin.time.DurationUnit;

public abstract class TimeoutConfig {

    public static final long TIMEOUT;

    static {
        // This value is read but not used.
        aa0.c_2 companion = aa0.d_2.e;
        // Three minutes, converted to the long encoding that kotlin.time uses for durations.
        TIMEOUT = i_2.n(3, DurationUnit.MINUTES);
    }

}
