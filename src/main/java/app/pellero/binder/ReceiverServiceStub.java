/*
 * Turns an IBinder into a ReceiverService. A same-process object registered under the descriptor
 * is returned directly; otherwise the binder is wrapped in a proxy.
 */
package app.pellero.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder obj) {
        IInterface iin = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (((iin != null) && (iin instanceof ReceiverService))) {
            return ((ReceiverService) iin);
        }
        // Each call with a remote binder creates a new proxy.
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.mRemote = obj;
        return proxy;
    }
}
