/*
 * Renders the GradientDivider composable with a stored elevation when invoked as a two-argument
 * function, taking a Composer and an Integer and returning Unit.
 */
package app.ui.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.ProductDetailsKt;

public final class ComposableFloatFunction implements Function2 {

    public final float elevation;

    public ComposableFloatFunction(int i, float elevation) {
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast, so a first argument that is not a Composer, or a second that is
        // not an Integer, throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The changed mask starts as 1 and passes through updateChangedFlags before reaching
        // GradientDivider together with the same Composer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailsKt.GradientDivider(this.elevation, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
