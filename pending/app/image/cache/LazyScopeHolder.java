/*
 * Supplies a ScopeProvider whose scope is a public volatile field set from outside, returned
 * unchanged and null until assigned.
 */
package app.image.cache;

import app.concurrent.CartDeferred;
import app.concurrent.Deferred;

public final class LazyScopeHolder implements ScopeProvider {
    public volatile CartDeferred scope;

    @Override
    public final Deferred getScope() {
        return this.scope;
    }
}
