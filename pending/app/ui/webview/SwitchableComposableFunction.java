/*
 * Calls one of two composables with a stored list, chosen by variant: 0 renders ProductSections,
 * and any other value renders ProductParameters. It is invoked with a Composer and an Integer and
 * returns Unit. In both branches the stored changed mask, with its lowest bit set, passes through
 * updateChangedFlags first.
 */
package app.ui.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ProductDetailsKt;
import app.util.ProductSectionsKt;

public final class SwitchableComposableFunction implements Function2 {

    public final int variant;
    public final java.util.List list;
    public final int changed;

    public SwitchableComposableFunction(int changed, int variant, java.util.List list) {
        this.variant = variant;
        this.list = list;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // variant is fixed at construction, so an instance always renders the same composable; for
        // example, variant 2 falls to the default branch and renders ProductParameters.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // With changed equal to 4, the value given to updateChangedFlags is 4 | 1 = 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductSectionsKt.ProductSections(this.list, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductDetailsKt.ProductParameters(this.list, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
