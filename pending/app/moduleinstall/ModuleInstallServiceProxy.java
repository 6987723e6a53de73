/*
 * Binder proxy for the module install service that adds no members and passes the binder,
 * descriptor and key straight to s5_2.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.s5_2;

public final class ModuleInstallServiceProxy extends s5_2 {

    public ModuleInstallServiceProxy(IBinder iBinder,
            String interfaceDescriptor,
            int key) {
        super(iBinder, interfaceDescriptor, key);
    }
}
