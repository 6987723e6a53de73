/*
 * Client-side Binder proxy that sends a Bundle to a remote install-referrer service in transaction
 * 1 and reads a Bundle back from the reply.
 */
package referrer;

import aidl.ParcelCodec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * The bundle argument must not be null, since it is written with writeToParcel; the result may
     * be null.
     */
    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Reading the field forces the codec class to be initialized.
        int codecMarker = ParcelCodec.MARKER;
        // The 1 marks a non-null Bundle following it, and the reply uses the same leading flag.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } catch (RemoteException | RuntimeException e) {
            // The reply parcel is recycled here only on failure; on success it is still read below
            // and recycled afterwards.
            obtain2.recycle();
            throw e;
        } finally {
            obtain.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means the service sent no Bundle, so null is returned.
        if (obtain2.readInt() == 0) {
            bundle = null;
        } else {
            bundle = creator.createFromParcel(obtain2);
        }
        obtain2.recycle();
        return bundle;
    }
}
