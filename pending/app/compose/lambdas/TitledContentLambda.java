/*
 * Defers a composable that takes a title string and a Modifier behind a Function2. The variant
 * picks the target: 0 is sectionTitle, 1 is UppercaseTitle, 2 is Barcode, 3 is InfoText, and any
 * other value is LabelText. Every branch passes the stored fields in the same order; only the flag
 * value varies.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoComposablesKt;
import com.renneno.ecommerce.ui.common.composables.CommonComposablesKt;

import app.ui.model.ProductComposablesKt;

import ui.Modifier;

import runtime.Composer;
import runtime.ComposerUtils;

public final class TitledContentLambda implements Function2 {
    public final int variant;
    public final String title;
    public final Modifier content;

    /**
     * The third int is not stored; the fourth is the variant.
     */
    public TitledContentLambda(String str, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.title = str;
        this.content = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                AccountComponents.sectionTitle(this.title, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(1);
                PrileRaInfoComposablesKt.UppercaseTitle(this.title, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                // Barcode is the only target given 49 instead of 1, so its changed flags differ
                // from the other branches.
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(49);
                ProductComposablesKt.Barcode(this.title, this.content, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(1);
                ProductComposablesKt.InfoText(this.title, this.content, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Catches 4 and every other unmatched value, including negatives.
            default:
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(1);
                CommonComposablesKt.LabelText(this.title, this.content, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
