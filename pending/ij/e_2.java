/*
 * Locates a bindable "ReceiverService" in one of two hard-coded packages, binds to it, waits up to
 * five seconds for its binder and hands it a bundle built by c_2.a. It reports the outcome as a
 * RemoteServiceWrapper$ServiceResult, with b relying on a to choose the intent. Both methods
 * return null without doing work when rj.a_2.b(this) is true, and pass any thrown error to
 * rj.a_2.a before returning null.
 */
package ij;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper$EventType;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper$ServiceResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mj.m_2;

import ui.j_2;

public final class e_2 {
    public static Boolean b;
    public static final e_2 a = new e_2();

    /**
     * Returns an explicit intent only when resolveService finds a match in that package and m_2.a
     * accepts the package. It returns null when there is no PackageManager or when neither package
     * qualifies.
     */
    public final Intent a(Context context) {
        if (rj.a_2.b(this)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            Intent intent = new Intent("ReceiverService");
            intent.setPackage("com.facebook.katana");
            if (packageManager.resolveService(intent, 0) != null && m_2.a(context, "com.facebook.katana")) {
                return intent;
            }
            // Reached only when the first package fails either check, so com.facebook.katana is
            // preferred when both qualify.
            Intent intent2 = new Intent("ReceiverService");
            intent2.setPackage("com.facebook.wakizashi");
            if (packageManager.resolveService(intent2, 0) != null && m_2.a(context, "com.facebook.wakizashi")) {
                return intent2;
            }
            return null;
        } catch (Throwable error) {
            rj.a_2.a(this, error);
            return null;
        }
    }

    /**
     * Outcomes: no intent gives SERVICE_NOT_AVAILABLE; a refused bind, an interrupt or a
     * RemoteException gives SERVICE_ERROR; a binder arriving in time gives OPERATION_SUCCESS.
     */
    public final RemoteServiceWrapper$ServiceResult b(RemoteServiceWrapper$EventType remoteServiceWrapper$EventType, String str, List list) {
        if (rj.a_2.b(this)) {
            return null;
        }
        try {
            RemoteServiceWrapper$ServiceResult remoteServiceWrapper$ServiceResult = RemoteServiceWrapper$ServiceResult.SERVICE_NOT_AVAILABLE;
            Context applicationContext = j_2.a();
            Intent serviceIntent = a(applicationContext);
            if (serviceIntent == null) {
                return remoteServiceWrapper$ServiceResult;
            }
            d_2 remoteServiceConnection = new d_2();
            // Flag 1 is Context.BIND_AUTO_CREATE. When bindService returns false, nothing is
            // unbound and SERVICE_ERROR is returned.
            if (applicationContext.bindService(serviceIntent, remoteServiceConnection, 1)) {
                try {
                    try {
                        // The result of the timed wait is not checked. If e is still null
                        // afterwards, the result stays SERVICE_NOT_AVAILABLE even though the bind
                        // succeeded.
                        remoteServiceConnection.d.await(5L, TimeUnit.SECONDS);
                        IBinder iBinderService = remoteServiceConnection.e;
                        if (iBinderService != null) {
                            vj.c_2 receiverServiceAsInterface = vj.b_2.d(iBinderService);
                            Bundle bundle = c_2.a(remoteServiceWrapper$EventType, str, list);
                            // A null bundle skips the remote call but still counts as
                            // OPERATION_SUCCESS.
                            if (bundle != null) {
                                ((vj.a_2) receiverServiceAsInterface).d(bundle);
                                bundle.toString();
                            }
                            remoteServiceWrapper$ServiceResult = RemoteServiceWrapper$ServiceResult.OPERATION_SUCCESS;
                        }
                    } catch (InterruptedException e) {
                        j_2 instance = j_2.a;
                        // Each error path unbinds before returning, so the connection is released
                        // before the method exits.
                        applicationContext.unbindService(remoteServiceConnection);
                        return RemoteServiceWrapper$ServiceResult.SERVICE_ERROR;
                    } catch (RemoteException e) {
                        j_2 instance = j_2.a;
                        applicationContext.unbindService(remoteServiceConnection);
                        return RemoteServiceWrapper$ServiceResult.SERVICE_ERROR;
                    }
                } catch (Throwable error) {
                    // Unbinds, then rethrows; the outer catch hands the error to rj.a_2.a and the
                    // method returns null.
                    applicationContext.unbindService(remoteServiceConnection);
                    j_2 instance = j_2.a;
                    throw error;
                }
                applicationContext.unbindService(remoteServiceConnection);
                return remoteServiceWrapper$ServiceResult;
            }
            return RemoteServiceWrapper$ServiceResult.SERVICE_ERROR;
        } catch (Throwable error) {
            rj.a_2.a(this, error);
            return null;
        }
    }
}
