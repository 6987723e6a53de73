/*
 * Gives access to a Deferred scope through a single getter.
 */
package app.image.cache;

import app.concurrent.Deferred;

public interface ScopeProvider {
    Deferred getScope();
}
