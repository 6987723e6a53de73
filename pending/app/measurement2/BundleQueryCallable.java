/*
 * Callable that returns c0's result for the stored bundle and app info, computed on the
 * measurement object of the owning ServiceContext after T is called on it.
 */
package app.measurement2;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class BundleQueryCallable implements Callable {
    public final Bundle bundle;
    public final zzr appInfo;
    public final ServiceContext owner;
    public final int mode;

    public BundleQueryCallable(ServiceContext owner, zzr appInfo, Bundle bundle, int mode) {
        this.mode = mode;
        this.appInfo = appInfo;
        this.bundle = bundle;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Case 0 and the code after the switch perform identical steps, so every mode value,
        // including ones no case matches, makes the same call and returns the same kind of result.
        switch (mode) {
            case 0: {
                ServiceContext service = owner;
                service.measurement.T();
                com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
                zzr info = appInfo;
                return measurement.c0(this.bundle, info);
            }
        }
        ServiceContext service = owner;
        service.measurement.T();
        com.google.android.gms.measurement.internal.d_2 measurement = service.measurement;
        zzr info = appInfo;
        return measurement.c0(bundle, info);
    }
}
