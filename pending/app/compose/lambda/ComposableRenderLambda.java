/*
 * Wraps one of four composable calls in a two-argument function so it can be invoked later with a
 * composer, choosing the call by the variant fixed in the constructor. Each constructor packs its
 * arguments into the same set of generic fields, but in a different layout, and invoke casts them
 * back to the types that variant expects. The first invoke argument is used as the composer (n_2)
 * and the second is ignored. Each call ends with an int built by ORing a stored int with 1 and
 * passing it through i_2.A, followed in variants 1 to 3 by a second stored int passed as is.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.a_2;

import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode;

import app.callbacks.ProductComponents;
import app.ui.model.ProductComposablesKt;

import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n6.s_2;

import r5.i_2;
import r5.n_2;

public final class ComposableRenderLambda implements Function2 {

    /**
     * Selects the call made by invoke: 0 for ThumbnailModeToolbar, 1 for StockStatusText, 2 for
     * ExpandableText, and any other value, which the constructors only set as 3, for CountBadge.
     */
    public final int variant;

    /**
     * The generic fields hold different things per variant; for example, firstArg is the
     * mode-change callback in variant 0, the text in variant 1, the change callback in variant 2
     * and the modifier in variant 3, so a field must be read together with variant.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final boolean flag;

    public final Object fourthArg;

    /**
     * In variant 0 this is the plain int argument passed before flag; in variants 1 to 3 it is the
     * changed value that invoke ORs with 1.
     */
    public final int firstInt;

    /**
     * In variant 0 this is the changed value ORed with 1 in invoke; in variants 1 to 3 it is
     * passed through unchanged as the last argument.
     */
    public final int secondInt;

    public ComposableRenderLambda(Function1 onModeChange, Function0 firstAction, Function0 secondAction, ProductListingThumbnailMode mode, int value, boolean flag, int changed) {
        this.variant = 0;
        this.firstArg = onModeChange;
        this.secondArg = firstAction;
        this.thirdArg = secondAction;
        this.fourthArg = mode;
        this.firstInt = value;
        this.flag = flag;
        this.secondInt = changed;
    }

    /**
     * The status goes into thirdArg and the click callback into secondArg, so the fields do not
     * follow the parameter order.
     */
    public ComposableRenderLambda(String text, ProductStockStatusUiModel status, s_2 style, boolean flag, Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.firstArg = text;
        this.thirdArg = status;
        this.fourthArg = style;
        this.flag = flag;
        this.secondArg = onClick;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Text is stored in thirdArg and the change callback in firstArg; invoke reads them back in
     * that crossed layout.
     */
    public ComposableRenderLambda(String text, boolean flag, Function0 onClick, Function1 onChange, o_2 modifier, int changed, int defaults) {
        this.variant = 2;
        this.thirdArg = text;
        this.flag = flag;
        this.secondArg = onClick;
        this.firstArg = onChange;
        this.fourthArg = modifier;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    public ComposableRenderLambda(o_2 modifier, String text, Integer count, boolean flag, a_2 content, int changed, int defaults) {
        this.variant = 3;
        this.firstArg = modifier;
        this.secondArg = text;
        this.thirdArg = count;
        this.flag = flag;
        this.fourthArg = content;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // Argument order is firstInt before flag, the reverse of the constructor, and the
                // changed mask comes from secondInt here rather than firstInt.
                ProductListingComposablesKt.ThumbnailModeToolbar((Function1) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, (ProductListingThumbnailMode) this.fourthArg, this.firstInt, this.flag, (n_2) p1, i_2.A(this.secondInt | 1));
                return Unit.INSTANCE;
            case 1:
                ProductComponents.StockStatusText((String) this.firstArg, (ProductStockStatusUiModel) this.thirdArg, (s_2) this.fourthArg, this.flag, (Function0) this.secondArg, (n_2) p1, i_2.A(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                ProductComposablesKt.ExpandableText((String) this.thirdArg, this.flag, (Function0) this.secondArg, (Function1) this.firstArg, (o_2) this.fourthArg, (n_2) p1, i_2.A(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            // Also reached by any variant outside 0 to 2, which then casts the fields as the
            // variant 3 layout.
            default:
                ProductComposablesKt.CountBadge((o_2) this.firstArg, (String) this.secondArg, (Integer) this.thirdArg, this.flag, (a_2) this.fourthArg, (n_2) p1, i_2.A(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }
}
