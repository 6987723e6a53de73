/*
 * Declares support and constraint checks for a WorkSpec, plus a track call returning a
 * kotlinx.coroutines.flow b_2 for given WorkConstraints.
 */
package app.work.constraints;

import app.util2.WorkSpec;
import app.work.WorkConstraints;

public interface ConstraintController {
  boolean isSupported(WorkSpec paramWorkSpec);
  
  boolean isConstrained(WorkSpec paramWorkSpec);
  
  kotlinx.coroutines.flow.b_2 track(WorkConstraints constraints);
}
