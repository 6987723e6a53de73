/*
 * Exposes the STATE_NONE constant, set to 0 during class initialization.
 */
package gcm;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class GcmConstants {
    public static final int STATE_NONE;

    static {
        STATE_NONE = 0;
        new AtomicInteger(1);
    }
}
