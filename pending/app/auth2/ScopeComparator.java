/*
 * Orders Scope objects by calling compareTo on their e values. Both kind branches compare the same
 * way, and INSTANCE uses kind 0.
 */
package app.auth2;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator(0);

    public final int kind;

    public ScopeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object scope, Object scopeAgain) {
        switch (this.kind) {
            case 0:
                return ((Scope)scope).e.compareTo(((Scope)scopeAgain).e);
            default:
                return ((Scope)scope).e.compareTo(((Scope)scopeAgain).e);
        }
    }
}
