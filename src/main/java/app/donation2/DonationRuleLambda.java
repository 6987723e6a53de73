/*
 * Composable body that renders one of three rows, each built from two strings and a modifier, when
 * invoked with a Composer. The row is chosen by variant: 0 gives a donation rules header with a
 * subtitle, 1 gives a shipping info row, and any other value gives a mode description. The callee
 * receives the three stored values along with changed flags computed for that branch.
 */
package app.donation2;

import app.ui5.ShippingMethodUiKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesScreenKt;

public final class DonationRuleLambda implements Function2 {

    public final String ruleKey;

    public final int variant;

    public final Modifier ruleOptions;

    public final String ruleTitle;

    public DonationRuleLambda(String ruleKey, String ruleTitle, Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.ruleKey = ruleKey;
        this.ruleTitle = ruleTitle;
        this.ruleOptions = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        int resOrAttr;

        composer = (Composer) arg1;

        // Variant is fixed at construction, so a given instance always renders the same kind of
        // row.
        switch (this.variant) {
            case 0:
                // The first branch passes 391 through updateChangedFlags, the others pass 1; the value is
                // handed to the callee unchanged.
                resOrAttr = ComposeCompiled.updateChangedFlags(391);
                DonationRulesScreenKt.HeaderWithSubtitle(this.ruleKey, this.ruleTitle, this.ruleOptions, composer, resOrAttr);
                break;
            case 1:
                resOrAttr = ComposeCompiled.updateChangedFlags(1);
                // Unlike the other two callees, ShippingInfoRow takes an extra trailing 0
                // argument.
                ShippingMethodUiKt.ShippingInfoRow(this.ruleKey, this.ruleTitle, this.ruleOptions, composer, resOrAttr, 0);
                break;
            // Any variant other than 0 or 1, including negative values, renders the mode
            // description.
            default:
                resOrAttr = ComposeCompiled.updateChangedFlags(1);
                PrileRaStartScreenKt.ModeDescription(this.ruleKey, this.ruleTitle, this.ruleOptions, composer, resOrAttr);
                break;
        }

        return Unit.INSTANCE;
    }
}
