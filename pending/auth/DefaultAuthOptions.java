/*
 * Options object for the API layer that carries no fields of its own; EMPTY is a shared instance
 * for callers to reuse.
 */
package auth;

import api.ApiOptions;

import common.Preconditions;

import java.util.Arrays;

public final class DefaultAuthOptions implements ApiOptions {
    public static final DefaultAuthOptions EMPTY = new DefaultAuthOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultAuthOptions)) {
            return false;
        }
        return Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null) && Preconditions.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
