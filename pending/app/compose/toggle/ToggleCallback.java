/*
 * Acts as a zero-argument callback whose behavior depends on mode. Mode 0 passes the inverse of
 * the captured flag to the callback. Mode 1 passes the notifications repository singleton, and any
 * other mode passes the product repository singleton; both of these do so only when the flag is
 * true. Every path returns Unit, and the flag is fixed at construction, so a changed value needs a
 * new instance.
 */
package app.compose.toggle;

import cart.NotificationsRepository;
import cart.ProductRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function0 {
    /**
     * Selects the branch in invoke; the two-argument constructor always sets it to 0.
     */
    public final int mode;

    public final boolean enabled;
    public final Function1 callback;
    public ToggleCallback(final boolean enabled, final Function1 callback, final int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.callback = callback;
    }

    public ToggleCallback(final Function1 callback, final boolean enabled) {
        this.mode = 0;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Example: built with enabled = true, invoke calls the callback with false.
            case 0: {
                // Reports the inverted value to the callback
                Boolean newChecked = !enabled;
                callback.invoke(newChecked);
                return Unit.INSTANCE;
            }
            case 1: {
                // When the flag is false, the callback is never called in this mode.
                if (enabled) {
                    NotificationsRepository instance = NotificationsRepository.INSTANCE;
                    callback.invoke(instance);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (enabled) {
                    ProductRepository instance = ProductRepository.INSTANCE;
                    callback.invoke(instance);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
