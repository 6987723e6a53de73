/*
 * Defers a GameRuleScreen.renderState call with the captured timestamp and scale until a composer
 * invokes this function, always returning Unit.
 */
package gamerules;

import app.ui5.GameRuleScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r5.i_2;
import r5.n_2;

public final class ContentStateLambda implements Function2 {
    public final long timestamp;
    public final float scale;
    public final int flags;

    /**
     * The parameter order is scale, flags, timestamp, which differs from the field order, so
     * callers must pass the arguments in that sequence.
     */
    public ContentStateLambda(float scale, int flags, long timestamp) {
        this.timestamp = timestamp;
        this.scale = scale;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        n_2 composer = (n_2) composable;
        ((Integer) changed).intValue();
        // Bit 0 is set before i_2.A, so flags 0 becomes 1.
        int updatedFlags = i_2.A(this.flags | 1);
        GameRuleScreen.renderState(this.timestamp, this.scale, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
