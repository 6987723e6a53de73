/*
 * Backoff settings for one priority, compared by value: a base delta, a cap on the delay, and a
 * set of flags.
 */
package transport.runtime;

import java.util.Set;

public final class ConfigValue {

  /**
   * Base delay that SchedulerConfig.computeNextDelay multiplies by powers of 3; a value of 1 or
   * less counts as 2 inside its logarithm.
   */
  public final long delta;
  /**
   * Ceiling that computeNextDelay applies to every delay it returns.
   */
  public final long maxAllowedDelay;
  public final Set flags;

  public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ConfigValue) {
      ConfigValue other = (ConfigValue) o;
      // Flags are compared with Set.equals, so their order does not matter.
      return this.delta == other.delta
          && this.maxAllowedDelay == other.maxAllowedDelay
          && this.flags.equals(other.flags);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int by xoring its high and low halves before being mixed with the
    // multiplier 1000003.
    return ((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003)
                ^ ((int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32))))
            * 1000003)
        ^ flags.hashCode();
  }

  @Override
  public final String toString() {
    return "ConfigValue{"
        + "delta="
        + delta
        + ", maxAllowedDelay="
        + maxAllowedDelay
        + ", flags="
        + flags
        + '}';
  }
}
