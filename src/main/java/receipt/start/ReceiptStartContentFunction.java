/*
 * Two-argument function that, given a Composer and an Integer, renders BenefitRow with a stored
 * title, color and alpha, then returns Unit. The stored changed mask gets its lowest bit set and
 * passes through updateChangedFlags, while the defaults mask goes to BenefitRow unchanged.
 */
package receipt.start;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ReceiptStartScreens;

public final class ReceiptStartContentFunction implements Function2 {

    public final float alpha;
    public final int color;
    public final String title;
    public final int changed;
    public final int defaults;

    public ReceiptStartContentFunction(String title, int color, float alpha, int changed, int defaults) {
        this.title = title;
        this.color = color;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // For example, a stored changed value of 6 becomes 6 | 1 = 7 before updateChangedFlags
        // adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReceiptStartScreens.INSTANCE.BenefitRow(this.title, this.color, this.alpha, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
