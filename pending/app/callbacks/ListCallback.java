/*
 * Captures a list, three flags and two actions, and when invoked with a Composer and a number
 * passes all of them unchanged, in declaration order, to ProductComponents.StoresSection,
 * returning Unit.
 */
package app.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.Composer;
import r5.ComposerUtils;

public final class ListCallback
implements Function2 {
    public final List items;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ListCallback(List items, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, int n) {
        this.items = items;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The changed flags come from the constant 1 on every call, not from any stored value, so
        // every invocation passes the same flags regardless of the second argument.
        int n = ComposerUtils.updateChangedFlags(1);
        ProductComponents.StoresSection(this.items, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, composer, n);
        return Unit.INSTANCE;
    }
}
