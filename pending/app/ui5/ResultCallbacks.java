/*
 * Completes a TaskCompletionHelper from a Status: with the result when status.f() is true,
 * otherwise with the exception that Preconditions.toException builds.
 */
package app.ui5;

import api.Preconditions;
import app.tasks.TaskCompletionHelper;
import com.google.android.gms.common.api.Status;

public abstract class ResultCallbacks
{
  public static final int CODE_A = 0;

  public static void deliverResult (Status status, Object result, TaskCompletionHelper helper)
  {

    if (status.f())
      helper.setResult(result);

    else
      helper.setException(Preconditions.toException(status));
  }

  /**
   * Same branch, but through source.trySetResult and trySetException instead of the plain setters.
   */
  public static void deliverResultVia (Status status, Object result, TaskCompletionHelper helper)
  {

    if (status.f())
      helper.source.trySetResult(result);

    else
      helper.trySetException(Preconditions.toException(status));
  }
}
