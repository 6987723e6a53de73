/*
 * Declares a binder callback that receives a string array in onInvalidation; DESCRIPTOR is the
 * interface token, with any '$' replaced by '.'.
 */
package app.room.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] strArr) throws RemoteException;
}
