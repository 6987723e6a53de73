/*
 * Draws a page indicator for an IndicatorState. Branch 0 calls ViewHolderComposablesKt.Indicator,
 * and any other branch calls PrileRaTutorialKt.PageIndicator.
 */
package app.ui;

import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialKt;
import indicator.IndicatorState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class ViewHolderBindLambda3 implements Function2 {
    public final int branch;
    public final IndicatorState binding;

    public ViewHolderBindLambda3(IndicatorState binding, int extra, int branch) {
        this.branch = branch;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int branch = this.branch;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        switch (branch) {
            case 0: {
                // Both branches compute changed from the constant 1, not from the caller's bits.
                int changed = ComposerUtils.updateChangedFlags(1);
                ViewHolderComposablesKt.Indicator(binding, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                PrileRaTutorialKt.PageIndicator(binding, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
