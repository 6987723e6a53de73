/*
 * Binder proxy that reports one integer task result to a remote callback interface through
 * transaction code 2, reading nothing back but a possible exception.
 */
package gcm;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class TaskCallbackProxy implements IInterface {
    public final IBinder remote;

    public TaskCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendTaskResult(int result) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
        obtain.writeInt(result);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.remote.transact(2, obtain, obtain2, 0);
            // readException rethrows any exception the remote side reported; the finally block
            // recycles both parcels whether or not the call fails.
            obtain2.readException();
        } finally {
            obtain.recycle();
            obtain2.recycle();
        }
    }
}
