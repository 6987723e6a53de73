/*
 * Session data with a volatile shared instance slot. getToken returns the stored token only when
 * j_2.q.get() and u_2.b() are both true, and null otherwise.
 */
package app.social;

import ui.j_2;
import ui.u_2;

public final class SessionInfo {

    public static volatile SessionInfo instance;

    public String appId;
    public String graphDomain;

    public String token;
    public long expiresAt;
    public boolean isLoggedIn;

    public final String getToken() {
        return j_2.q.get() && u_2.b() ? token : null;
    }
}
