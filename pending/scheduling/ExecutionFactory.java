/*
 * Declares one factory method that builds a Token from a generational work id.
 */
package scheduling;

import app.util2.WorkGenerationalId;

public interface ExecutionFactory {
    Token createDelegate(WorkGenerationalId workGenerationalId);
}
