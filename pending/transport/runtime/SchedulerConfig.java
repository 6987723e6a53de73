/*
 * Holds a clock and backoff settings per priority, turns them into the delay before the next
 * attempt, and compares by value over both fields.
 */
package transport.runtime;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

import time.Clock;

public final class SchedulerConfig {

  public final Clock clock;
  public final HashMap<Priority, ConfigValue> values;

  public SchedulerConfig(Clock clock, HashMap<Priority, ConfigValue> values) {
    this.clock = clock;
    this.values = values;
  }

  /**
   * Returns the backoff delay for an attempt: at least the time left until the given timestamp and
   * at most the configured maximum delay.
   */
  public final long computeNextDelay(Priority p, long numAttempts, int previousAttemptCount) {
    // numAttempts is used as a time in the clock's units, so this is the wait left until it,
    // negative once it has passed.
    long newNow = numAttempts - clock.now();
    // Each priority passed in needs an entry in values.
    final ConfigValue config = values.get(p);
    final long delta = config.delta;
    int attempts = previousAttemptCount - 1;
    // Delta times 3 to the power attempts, scaled by log(10000)/log(attempts*delta) when that
    // ratio exceeds 1, with a delta of 1 or less counted as 2. With delta 1000 and
    // previousAttemptCount 2: attempts is 1, the ratio is 4/3, giving 1000*3*4/3 = 4000.
    final long eventDelay =
        (long)
            ((double) delta
                * Math.pow(3, (double) attempts)
                * Math.max(
                    1.0,
                    Math.log(10000.0)
                        / Math.log((double) (attempts * (delta > 1 ? delta : 2)))));
    // The remaining wait is the floor and maxAllowedDelay the ceiling, which wins if the two
    // cross.
    return Math.min(Math.max(eventDelay, newNow), config.maxAllowedDelay);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (o instanceof SchedulerConfig) {
      SchedulerConfig other = (SchedulerConfig) o;
      return this.clock.equals(other.clock) && this.values.equals(other.values);
    }

    return false;
  }

  @Override
  public final int hashCode() {
    return ((1000003 ^ clock.hashCode()) * 1000003) ^ values.hashCode();
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{" + "clock=" + clock + ", values=" + values + '}';
  }
}
