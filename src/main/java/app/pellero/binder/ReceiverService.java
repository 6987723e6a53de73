/*
 * Binder interface for the receiver service; it declares no methods.
 */
package app.pellero.binder;

import android.os.IInterface;

public interface ReceiverService extends IInterface {
}
