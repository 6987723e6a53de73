/*
 * RemoteService proxy over an IBinder; the constructor passes the binder, the string and the int
 * straight to s5_2.
 */
package app.util;

import android.os.IBinder;

public final class ServiceProxy extends com.google.android.gms.internal.measurement.s5_2 implements RemoteService {
    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
