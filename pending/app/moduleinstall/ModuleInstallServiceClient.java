/*
 * Describes the module install service connection to the qx.f_2 base class: the interface
 * descriptor, the start action, a feature array and the fixed values returned by j, y and w. o
 * turns an IBinder into the service interface. It reuses a local ModuleInstallServiceProxy when
 * the binder returns one, wraps the binder in a new proxy otherwise, and gives null for a null
 * binder.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import m10.o_2;

import ox.h_2;

public final class ModuleInstallServiceClient extends qx.f_2 {

    public ModuleInstallServiceClient(Context context, Looper looper, int serviceId, o_2 clientSettings, ox.g_2
            connectionCallbacks, h_2 connectionFailedListener, int i) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, connectionFailedListener, i);
    }

    @Override public final IInterface o(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        } else {
            // The descriptor looked up here, the one passed to the new proxy and the one returned
            // by u are the same string. They must stay identical so the local lookup matches the
            // interface the proxy is built for.
            IInterface local = iBinder.queryLocalInterface(
                    "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            if (local instanceof ModuleInstallServiceProxy) {
                return (ModuleInstallServiceProxy)local;
            } else {
                return new ModuleInstallServiceProxy(
                        iBinder,
                        "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService",
                        2
                );
            }
        }
    }

    @Override public final String u() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override public final String v() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override public final int j() {
        return 17895000;
    }

    @Override public final boolean y() {
        return true;
    }

    @Override public final Feature[] q() {
        return ky.d_2.b;
    }

    @Override public final boolean w() {
        return true;
    }

}
