/*
 * Holds two long values, a string and an action, and when invoked with a composer and a number
 * renders ProductComponents.ProductPriceChip with those stored arguments, returning Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.Composer;
import r5.ComposerUtils;

public final class BoundCallback
implements Function2 {
    public final long firstValue;
    public final long secondValue;
    public final String text;
    public final Function0 onAction;

    public BoundCallback(long firstValue, long secondValue, String text, Function0 onAction, int n) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.text = text;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second a Number, or these casts throw
        // ClassCastException.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int changed = ComposerUtils.updateChangedFlags(1);
        ProductComponents.ProductPriceChip(this.firstValue, this.secondValue, this.text, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
