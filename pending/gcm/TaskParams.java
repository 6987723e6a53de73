/*
 * Plain mutable holder for one scheduled task's settings: tag, window bounds, flags, retry policy,
 * target service, extras and tags.
 */
package gcm;

import android.os.Bundle;

import java.util.Set;

public final class TaskParams {
  public String tag;

  public boolean updateCurrent;

  public boolean persisted;

  public long windowStart;

  public long windowEnd;

  public RetryPolicy retryPolicy;

  public String serviceName;

  public Bundle extras;

  public Set tags;

  public int taskType;
}
