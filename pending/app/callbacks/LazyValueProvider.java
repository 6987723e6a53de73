/*
 * Returns a value chosen by mode. Mode 0 yields the stored int boxed, mode 1 a new lazy b_2 built
 * from it with 0, and any other mode a new grid b_2.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider
implements Function0 {
    public final int mode;
    public final int value;

    /**
     * The argument order is value first, mode second, the reverse of the field order.
     */
    public LazyValueProvider(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return this.value;
            }
            case 1: {
                return new androidx.compose.foundation.lazy.b_2(this.value, 0);
            }
            default: {
                return new androidx.compose.foundation.lazy.grid.b_2(this.value, 0);
            }
        }
    }
}
