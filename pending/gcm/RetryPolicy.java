package gcm;

import text.StringBuilderUtils;

/** Encapsulates parameters that define how a task should be retried. */
public final class RetryPolicy {
  /** Default retry policy. */
  public static final RetryPolicy DEFAULT = new RetryPolicy();

  @Override
  public boolean equals(Object obj) {
    // Every RetryPolicy equals every other, matching the constant hashCode.
    return this == obj || obj instanceof RetryPolicy;
  }

  @Override
  public int hashCode() {
    return 1323275800;
  }

  @Override
  public String toString() {
    // The text is fixed, so all instances print the same.
    return StringBuilderUtils.build(74, "policy=0 initial_backoff=30 maximum_backoff=3600");
  }
}
