/*
 * Declares a binder service whose broadcastInvalidation takes an int and a string array;
 * DESCRIPTOR is its interface token.
 */
package app.room.invalidation;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(int i, String[] strArr);
}
