/*
 * Runnable whose behavior is fixed by the constructor that built it: the one-argument form sets
 * mode 0 and the two-argument form sets mode 1. In mode 0, run() only touches the owner. In mode 1
 * it then makes sixteen q_2.a calls, each pairing one Feature constant with a newly built a_2 or
 * g_2 object. Running the same instance again repeats all sixteen calls with fresh objects.
 */
package app.social;

import com.facebook.internal.FeatureManager.Feature;

import app.social.q_2;
import app.social.u_2;

import app.compat.a_2;

import app.analytics3.g_2;
import app.analytics3.h_2;

public final class FeatureSetupRunnable implements Runnable {

    public final h_2 owner;

    /**
     * Either 0 or 1, set only by the constructors; run() treats any value other than 0 as the
     * registration branch.
     */
    public final int mode;

    public FeatureSetupRunnable(h_2 owner) {
        mode = 0;
        this.owner = owner;
    }

    public FeatureSetupRunnable(h_2 owner, u_2 marker) {
        mode = 1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // getClass() is called only for its side effect: it throws NullPointerException
                // when owner is null, so a null owner fails at this point.
                owner.getClass();
                break;
            default:
                owner.getClass();
                // Registers a check callback for each feature
                a_2 aam = new a_2(25);
                // Across these calls a_2 receives 25 to 29 and g_2 receives 0 to 10, each value
                // used once and one object built per Feature.
                q_2.a(Feature.AAM, aam);
                g_2 restrictiveDataFiltering = new g_2(8);
                q_2.a(Feature.RestrictiveDataFiltering, restrictiveDataFiltering);
                g_2 privacyProtection = new g_2(9);
                q_2.a(Feature.PrivacyProtection, privacyProtection);
                g_2 eventDeactivation = new g_2(10);
                q_2.a(Feature.EventDeactivation, eventDeactivation);
                a_2 bannedParamFiltering = new a_2(26);
                q_2.a(Feature.BannedParamFiltering, bannedParamFiltering);
                a_2 iapLogging = new a_2(27);
                q_2.a(Feature.IapLogging, iapLogging);
                a_2 stdParamEnforcement = new a_2(28);
                q_2.a(Feature.StdParamEnforcement, stdParamEnforcement);
                a_2 protectedMode = new a_2(29);
                q_2.a(Feature.ProtectedMode, protectedMode);
                g_2 macaRuleMatching = new g_2(0);
                q_2.a(Feature.MACARuleMatching, macaRuleMatching);
                g_2 blocklistEvents = new g_2(1);
                q_2.a(Feature.BlocklistEvents, blocklistEvents);
                g_2 filterRedactedEvents = new g_2(2);
                q_2.a(Feature.FilterRedactedEvents, filterRedactedEvents);
                g_2 filterSensitiveParams = new g_2(3);
                q_2.a(Feature.FilterSensitiveParams, filterSensitiveParams);
                g_2 jalriNia = new g_2(4);
                q_2.a(Feature.JalriNia, jalriNia);
                g_2 gpsaRaTriggers = new g_2(5);
                q_2.a(Feature.GPSARATriggers, gpsaRaTriggers);
                g_2 gpsPacaProcessing = new g_2(6);
                q_2.a(Feature.GPSPACAProcessing, gpsPacaProcessing);
                g_2 gpsTopicsObservation = new g_2(7);
                q_2.a(Feature.GPSTopicsObservation, gpsTopicsObservation);
                break;
        }
    }
}
