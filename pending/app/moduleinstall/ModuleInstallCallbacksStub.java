/*
 * Receives module install results as binder transactions and passes each one, together with the
 * stored taskSource, to t_2.b. U reads the transaction code, reads a Status and a response with
 * ky.a_2.a and calls ky.a_2.b. It then calls the matching handler: code 1 reaches
 * onAvailabilityResult and code 2 reaches onInstallResult. resultKind decides which of the two
 * handlers accepts a result: 0 for availability, 1 for install.
 */
package app.moduleinstall;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import app.ui5.t_2;

public final class ModuleInstallCallbacksStub extends jy.g_2 implements ModuleInstallCallbacks {

    public final int resultKind;
    public final hz.g_2 taskSource;

    public ModuleInstallCallbacksStub(int resultKind, hz.g_2 taskSource) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 1);
        this.resultKind = resultKind;
        this.taskSource = taskSource;
    }

    @Override public final boolean U(int code, Parcel parcel,
            Parcel reply) {

        // Codes 3 and 4 still read their arguments before throwing UnsupportedOperationException.
        // Any code below 1 or above 4 returns false, leaving it unhandled by this stub.
        switch (code) {
            case 1: {
                Status status = (Status) ky.a_2.a(parcel, Status.CREATOR);
                ModuleAvailabilityResponse response =
                        (ModuleAvailabilityResponse) ky.a_2.a(parcel, ModuleAvailabilityResponse.CREATOR);
                ky.a_2.b(parcel);

                onAvailabilityResult(status, response);
                return true;
                }
            case 2: {
                Status status = (Status) ky.a_2.a(parcel, Status.CREATOR);
                ModuleInstallResponse response =
                        (ModuleInstallResponse) ky.a_2.a(parcel, ModuleInstallResponse.CREATOR);
                ky.a_2.b(parcel);

                onInstallResult(status, response);
                return true;
            }
            case 3: {
                Status status = (Status) ky.a_2.a(parcel, Status.CREATOR);
                ModuleInstallIntentResponse response =
                        (ModuleInstallIntentResponse) ky.a_2.a(parcel, ModuleInstallIntentResponse.CREATOR);
                ky.a_2.b(parcel);
                throw new UnsupportedOperationException();
            }
            case 4: {
                Status status = (Status) ky.a_2.a(parcel, Status.CREATOR);
                ky.a_2.b(parcel);

                throw new UnsupportedOperationException();
            }
            default:
                return false;
        }
    }

    @Override
    public void onAvailabilityResult(Status status, ModuleAvailabilityResponse response) {
        // A result whose kind differs from resultKind throws. For example, a stub built with 1
        // throws here when an availability result arrives.
        switch (resultKind) {
            case 0:
                t_2.b(status, response, taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void onInstallResult(Status status, ModuleInstallResponse response) {
        // Only a stub built with resultKind 1 forwards install results.
        switch (resultKind) {
            case 1:
                t_2.b(status, response, taskSource);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
