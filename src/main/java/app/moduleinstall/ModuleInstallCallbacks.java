/*
 * Binder interface for the two module install results, each delivered with its Status.
 * ModuleInstallCallbacksStub implements it, sending transaction code 1 to onAvailabilityResult and
 * code 2 to onInstallResult.
 */
package app.moduleinstall;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface ModuleInstallCallbacks extends IInterface {

    void onInstallResult(Status status, ModuleInstallResponse response);

    void onAvailabilityResult(Status status, ModuleAvailabilityResponse response);

}
