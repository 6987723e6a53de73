/*
 * When invoked, reads the Integer from pagerState.d.b() and hands it to the stored callback,
 * returning Unit. Both branches of the mode switch do the same thing.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PagerPageCallback
implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final androidx.compose.foundation.pager.e_2 pagerState;

    public PagerPageCallback(Function1 callback, androidx.compose.foundation.pager.e_2 pagerState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The value is read on each call rather than captured at construction.
                Integer n = this.pagerState.d.b();
                this.callback.invoke(n);
                return Unit.INSTANCE;
            }
            default: {
                Integer n = this.pagerState.d.b();
                this.callback.invoke(n);
                return Unit.INSTANCE;
            }
        }
    }
}
