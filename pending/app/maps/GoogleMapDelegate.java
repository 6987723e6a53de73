/*
 * Wraps a map delegate and turns each Java call into a numbered request on it. Reads pass the
 * Parcel from W to U and then decode the Parcel that comes back, while writes fill the Parcel from
 * W and hand it to Y. Every RemoteException is rethrown as the unchecked RuntimeRemoteException,
 * so callers need no checked handling. The UI settings object is built on first use and kept in a
 * field for later calls.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.camera.CameraUpdatePayload;
import app.checks.Preconditions;
import app.delegate.DelegateWrapper;
import app.lazylist.UiSettingsDelegate;
import app.mapdelegates.IMapDelegate;
import app.mapdelegates.UiSettingsProxy;
import app.parcels.ParcelHelper;

import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;

public final class GoogleMapDelegate {
    public final IMapDelegate delegate;
    public UiSettingsDelegate uiSettingsDelegate;

    public GoogleMapDelegate(IMapDelegate delegate) {
        new HashMap<>();
        new HashMap<>();
        Preconditions.requireNonNull(delegate);
        this.delegate = delegate;
    }

    public final CameraPosition getCameraPosition() {
        try {
            // IMapDelegate is assignable to s5_2, whose W, U and Y members carry each request.
            s5_2 map = delegate;
            // Request code 1. The returned Parcel is decoded with CameraPosition.CREATOR and then
            // recycled, so it must not be read after that.
            Parcel parcel = map.U(map.W(), 1);
            CameraPosition position = (CameraPosition) ParcelHelper.createParcelable(parcel, CameraPosition.CREATOR);
            parcel.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final UiSettingsDelegate getUiSettings() {
        try {
            // The UI settings binder is fetched once and cached.
            if (uiSettingsDelegate == null) {
                s5_2 map = delegate;

                // Request code 25 returns a Parcel holding a strong binder. A null binder leaves
                // proxy null, and the cached delegate is then built around null.
                Parcel parcel = map.U(map.W(), 25);
                IBinder binder = parcel.readStrongBinder();
                UiSettingsProxy proxy;

                if (binder == null)
                    proxy = null;

                else {
                    // queryLocalInterface returns the object itself when it lives in this process;
                    // otherwise a new UiSettingsProxy wraps the raw binder under the same
                    // descriptor.
                    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    if (iInterface instanceof UiSettingsProxy)
                        proxy = (UiSettingsProxy) iInterface;

                    else
                        proxy = new UiSettingsProxy(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 5);
                }
                // Recycled only after readStrongBinder has taken the binder out of it.
                parcel.recycle();
                uiSettingsDelegate = new UiSettingsDelegate(proxy);
            }
            return uiSettingsDelegate;

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void animateCamera(DelegateWrapper cameraUpdate) {
        try {
            Preconditions.checkNotNull(cameraUpdate, "CameraUpdate must not be null.");
            s5_2 map = this.delegate;
            // The wrapper's delegate must be a CameraUpdatePayload, or the cast throws
            // ClassCastException before any request is made.
            CameraUpdatePayload object = (CameraUpdatePayload) cameraUpdate.delegate;
            Parcel parcel = map.W();
            ParcelHelper.writeBinder(parcel, object);

            // Request code 4; nothing is read back, so there is no returned Parcel to recycle.
            map.Y(parcel, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setMapId(String mapId) {
        try {
            s5_2 map = delegate;

            Parcel parcel = map.W();
            // Parcel.writeString accepts null, so a null id is written rather than rejected here.
            parcel.writeString(mapId);

            map.Y(parcel, 61);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void stopAnimation() {
        try {
            s5_2 map = delegate;

            // Request code 8, sent with the Parcel from W and no added arguments.
            map.Y(map.W(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

}
