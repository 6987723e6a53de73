/*
 * Client-side proxy for the callback interface. onInvalidation writes the interface token and the
 * string array into a pooled Parcel, then sends it through the stored binder as transaction code
 * 1.
 */
package app.room.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements IMultiInstanceInvalidationCallback {

    /**
     * Set from outside; asBinder returns it unchanged, and it must be non-null before
     * onInvalidation is called.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onInvalidation(String[] strArr) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(DESCRIPTOR);
            parcelObtain.writeStringArray(strArr);
            // one-way transaction
            this.binder.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in the finally block returns the Parcel to the pool even when transact
            // throws RemoteException.
            parcelObtain.recycle();
        }
    }
}
