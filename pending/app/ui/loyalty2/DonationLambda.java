package app.ui.loyalty2;

import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.LoyaltyHistoryScreens;

import r5.Composer;
import r5.i_2;

/**
 * Composable lambda rendering a points summary for kind 0, otherwise a donation total.
 */
public final class DonationLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * extra is unused. Only value and kind are kept.
     */
    public DonationLambda(int value, int extra, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object m(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();

        switch (kindValue) {
            case 0: {
                int changed = i_2.A(1);
                LoyaltyHistoryScreens.LoyaltyPointsSummary(this.value, changed, composer);
                return Unit.a;
            }
            default: {
                int changed = i_2.A(1);
                DonationSummaryScreen.TotalSumSection(this.value, changed, composer);
                return Unit.a;
            }
        }
    }
}
