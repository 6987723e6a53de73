/*
 * Computes an availability code once and caches it in a static field, so every instance reads the
 * same value. The value 1 marks it as not yet computed. The first getAvailability call replaces 1
 * with 4, 2 or 3, and later calls return the cached code.
 */
package app.auth2;

import android.content.Context;

import ox.e_2;
import ox.f_2;

import app.util2.s_2;

public final class GoogleApiAvailabilityChecker extends f_2 {
    /**
     * Starts at 1, which getAvailability reads as "not yet computed"; 4, 2 and 3 are the values it
     * stores.
     */
    public static int cachedAvailability = 1;

    public GoogleApiAvailabilityChecker(
            Context context,
            s_2 api,
            ox.b_2 clientSettings,
            e_2 connectionCallbacks) {
        super(context, api, clientSettings, connectionCallbacks);
    }

    public synchronized int getAvailability() {
        int availability;
        if (cachedAvailability == 1) {
            Context context = this.a;
            nx.d_2 availabilityService = nx.c_2.d;
            int checkAvailability = availabilityService.c(context, 12451000);
            // A result of 0 gives 4; any other result falls through to the next test.
            if (checkAvailability == 0) {
                availability = 4;
                cachedAvailability = 4;
            } else if (availabilityService.b(checkAvailability, context, null) != null || cy.d_2.a(context, "com.google.android.gms.auth.api.fallback") == 0) {
                availability = 2;
                cachedAvailability = 2;
            } else {
                availability = 3;
                cachedAvailability = 3;
            }
        } else {
            availability = cachedAvailability;
        }
        return availability;
    }
}
