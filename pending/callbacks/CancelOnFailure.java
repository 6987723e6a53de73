/*
 * Cancels the wrapped HTTP call when handed a Throwable, then returns Unit; both switch branches
 * behave the same, so the variant has no effect on the result.
 */
package callbacks;

import connection.HttpCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnFailure implements Function1 {

    public final int variant;
    public final HttpCall call;

    public CancelOnFailure(HttpCall call, int variant) {
        this.variant = variant;
        this.call = call;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // An argument that is not a Throwable throws ClassCastException here, before
                // cancel runs.
                Throwable cause = ((Throwable) obj);
                this.call.cancel();
                return Unit.INSTANCE;
            default:
                Throwable failure = ((Throwable) obj);
                this.call.cancel();
                return Unit.INSTANCE;
        }
    }
}
