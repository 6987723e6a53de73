/*
 * Marker interface for install-referrer Binder objects, declaring nothing beyond IInterface.
 */
package referrer;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}
