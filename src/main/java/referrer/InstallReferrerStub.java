/*
 * Abstract Binder base implementing the install-referrer interface; its TRANSACTION_BASE constant
 * is set to 0.
 */
package referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {
    public static final int TRANSACTION_BASE;

    static {
        TRANSACTION_BASE = 0;
    }
}
