package app.donation2;

import app.ui5.ShippingMethodUiKt;

import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesKt;

public final class DonationRuleLambda implements Function2 {

    public final String ruleKey;

    public final int variant;

    public final o_2 ruleOptions;

    public final String ruleTitle;

    /**
     * The flags argument is accepted but not stored.
     */
    public DonationRuleLambda(String ruleKey, String ruleTitle, o_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.ruleKey = ruleKey;
        this.ruleTitle = ruleTitle;
        this.ruleOptions = modifier;
    }

    @Override
    public final Object m(Object arg1, Object arg2) {
        n_2 composer;
        int resOrAttr;

        composer = (n_2) arg1;

        // Selects which composable renders the key, title and options; any value other than 0 or 1
        // takes the last branch.
        switch (this.variant) {
            case 0:
                // The first branch passes 391 through i_2.A, the others pass 1; the value is
                // handed to the callee unchanged.
                resOrAttr = i_2.A(391);
                DonationRulesKt.HeaderWithSubtitle(this.ruleKey, this.ruleTitle, this.ruleOptions, composer, resOrAttr);
                break;
            case 1:
                resOrAttr = i_2.A(1);
                ShippingMethodUiKt.ShippingInfoRow(this.ruleKey, this.ruleTitle, this.ruleOptions, composer, resOrAttr);
                break;
            default:
                resOrAttr = i_2.A(1);
                PrileRaStartScreenKt.ModeDescription(this.ruleKey, this.ruleTitle, this.ruleOptions, composer, resOrAttr);
                break;
        }

        return Unit.a;
    }
}
