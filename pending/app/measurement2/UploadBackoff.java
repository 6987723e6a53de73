/*
 * Computes when the next upload may be tried, using exponential backoff. The configured initial
 * delay doubles once for each attempt after the first and is capped at the configured maximum. The
 * result is added to the current wall-clock time. The constructor starts the count at one, so the
 * first attempt time uses the initial delay unchanged.
 */
package app.measurement2;

import util.Preconditions;

public final class UploadBackoff {
    public final com.google.android.gms.measurement.internal.d_2 measurement;
    public int backoffCount;
    public long nextAttemptTime;

    public final long computeNextAttemptTime() {
        com.google.android.gms.measurement.internal.d_2 measurement1 = this.measurement;
        Preconditions.checkNotNull(measurement1);
        long delay = (Long) ConfigFlags.initialUploadBackoff.get(null);
        long maxDelay = (Long) ConfigFlags.maxUploadBackoff.get(null);
        // Double the delay once per earlier attempt, stopping once the cap is reached
        for (int i = 1; i < this.backoffCount; i++) {
            delay += delay;
            if (delay >= maxDelay) {
                break;
            }
        }
        measurement1.Z().getClass();
        // Example: with an initial delay of 1000 and a count of 3, the loop doubles twice to 4000,
        // unless the cap is lower.
        return System.currentTimeMillis() + Math.min(maxDelay, delay);
    }

    public UploadBackoff(com.google.android.gms.measurement.internal.d_2 measurement) {
        super();
        this.measurement = measurement;
        this.backoffCount = 1;
        // This must come after measurement is assigned, because computeNextAttemptTime fails its
        // non-null check otherwise.
        this.nextAttemptTime = computeNextAttemptTime();
    }

}
