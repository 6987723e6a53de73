/*
 * Composable callback that draws, by kind, a loyalty points summary (kind 0) or a donation total
 * section (any other kind) for the stored integer value.
 */
package app.ui.loyalty2;

import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.LoyaltyHistoryScreensKt;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

public final class DonationLambda implements Function2 {
    public final int kind;
    public final int value;

    /**
     * extra is accepted but not stored; only value and kind reach invoke.
     */
    public DonationLambda(int value, int extra, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();

        // The incoming changed value is only cast-checked above; both branches pass flags computed
        // from the constant 1 instead.
        switch (kindValue) {
            case 0: {
                int changed = ComposeCompiled.updateChangedFlags(1);
                // value goes first, then the composer and the computed flags.
                LoyaltyHistoryScreensKt.LoyaltyPointsSummary(this.value, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposeCompiled.updateChangedFlags(1);
                // Same argument order as the kind 0 branch, using the same stored value.
                DonationSummaryScreenKtKt.TotalSumSection(this.value, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
