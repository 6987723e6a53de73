package app.config4;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutConfig {

    public static final long defaultTimeout;

    static {
        // This value is read but not used.
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        // Three minutes, in milliseconds, as kotlinx.coroutines' delay(Long) takes them.
        defaultTimeout = TimeUnit.MINUTES.toMillis(3);
    }

}
