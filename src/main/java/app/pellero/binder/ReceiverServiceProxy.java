/*
 * Client-side binder proxy. It sends a Bundle to the remote receiver service as transaction code 1
 * and returns the int in the reply. Both parcels are recycled even if the call throws.
 */
package app.pellero.binder;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements ReceiverService {
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    public final int sendBundle(Bundle data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The leading 1 tells the remote side that a non-null bundle follows.
            _data.writeInt(1);
            data.writeToParcel(_data, 0);
            mRemote.transact(1, _data, _reply, 0);
            // Rethrows any exception the remote side reported, before the result is read.
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
