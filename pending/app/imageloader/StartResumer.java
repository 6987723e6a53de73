/*
 * Observer that, when onStart is called, passes Unit to the stored continuation through its h
 * method.
 */
package app.imageloader;

import androidx.lifecycle.y_2;

import kotlin.Result;
import kotlin.Unit;

public final class StartResumer implements androidx.lifecycle.g_2 {
    public final int kind;
    public final ia0.k_2 continuation;

    /**
     * The continuation is stored as given and used on every onStart call.
     */
    public StartResumer(ia0.k_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onStart(y_2 owner) {
        // Both branches do the same thing, so kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                u60.k_2 companion = Result.e;
                this.continuation.h(Unit.INSTANCE);
                return;
            default:
                u60.k_2 companion2 = Result.e;
                this.continuation.h(Unit.INSTANCE);
                return;
        }
    }
}
