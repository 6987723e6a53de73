/*
 * Holds the shared SCOPES constant; class loading also constructs profile and email Scope objects.
 */
package auth;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.measurement.u9_2;

public abstract class ScopeConstants {
    public static final u9_2 SCOPES = new u9_2(1);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
