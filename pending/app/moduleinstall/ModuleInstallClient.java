/*
 * Checks whether optional modules are available. areModulesAvailable validates its arguments and
 * turns them into an ApiFeatureRequest. It then either answers at once or sends a call built with
 * v0_2 through d. API is created once in the static block from a fresh ox.d_2 and a u9_2 made with
 * 9.
 */
package app.moduleinstall;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.internal.measurement.u9_2;

import app.tasks.n_2;

import i7.v0_2;

import java.util.Arrays;

import ox.j_2;

import qx.v_2;

import app.ui5.t6_2;

import app.util2.s_2;

public final class ModuleInstallClient extends ox.f_2 {

    public static final s_2 API;

    static {
        ox.d_2 options = new ox.d_2();
        u9_2 clientBuilder = new u9_2(9);
        API = new s_2("ModuleInstall.API", clientBuilder, options);
    }

    public ModuleInstallClient(Context context, s_2 api, ox.b_2 options, ox.e_2 settings) {
        super(context, api, options, settings);
    }

    public n_2 areModulesAvailable(j_2... moduleInstallApis) {

        int length = moduleInstallApis.length;
        // An empty argument array and each null entry are passed to v_2.a and v_2.i with the
        // messages shown, before the request is built.
        v_2.a("Please provide at least one OptionalModuleApi.", length > 0);
        for (int i = 0; i < length; i++) {
            v_2.i(moduleInstallApis[i], "Requested API must not be null.");
        }
        ApiFeatureRequest request = ApiFeatureRequest.f(Arrays.asList(moduleInstallApis), false);

        // When the request's d list is empty, a ModuleAvailabilityResponse built with true and 0
        // is returned through t6_2.f, and no call is built.
        if (request.d.isEmpty()) {
            return t6_2.f(new ModuleAvailabilityResponse(true, 0));
        } else {
            v0_2 builder = v0_2.b();
            builder.e = new Feature[]{ky.d_2.a};
            builder.b = 27301;
            builder.c = false;
            builder.d =
                    new u00.j_2(this, request);

            return d(0, builder.a());
        }
    }
}
