/*
 * Builds one shared sign-in API object at class load from new d_2 and u9_2 instances and its name
 * string.
 */
package app.auth;

import com.google.android.gms.internal.measurement.u9_2;

import ox.d_2;

import app.util2.s_2;

public abstract class AuthApis {
    public static final s_2 signInApi;

    static {
        d_2 clientKey = new d_2();
        u9_2 buildApiClient = new u9_2(5);
        signInApi = new s_2("Auth.GOOGLE_SIGN_IN_API", buildApiClient, clientKey);
    }
}
