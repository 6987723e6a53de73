/*
 * Defers a GameRuleScreen.render call until a composer invokes this function. Host, requestId,
 * request and mode pass through unchanged. Flags are first given bit 0 and then fed through i_2.A,
 * and the call always returns Unit.
 */
package gamerules;

import app.ui5.GameRuleScreen;
import g6.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import r5.i_2;
import r5.n_2;

public final class ContentLambda implements Function2 {
    public final GameRule host;
    public final long requestId;
    public final o_2 request;
    public final int flags;
    public final int mode;

    public ContentLambda(GameRule host, long requestId, o_2 request, int flags, int mode) {
        this.host = host;
        this.requestId = requestId;
        this.request = request;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        n_2 composer = (n_2) composable;
        ((Integer) changed).intValue();
        // Only the captured flags feed i_2.A, never the changed argument. For example, flags 6
        // becomes 7 before the call.
        int updatedFlags = i_2.A(this.flags | 1);
        GameRuleScreen.render(this.host, this.requestId, this.request, composer, updatedFlags, this.mode);
        return Unit.INSTANCE;
    }
}
