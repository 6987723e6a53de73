/*
 * Combines two no-argument actions into one that runs first and then second; both variants behave
 * the same.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairedActionsLambda implements Function0 {
    public final int variant;
    public final Function0 first;
    public final Function0 second;

    public PairedActionsLambda(int i, Function0 function0, Function0 function02) {
        this.variant = i;
        this.first = function0;
        this.second = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // If first throws, second does not run.
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
