/*
 * Stores every argument of AgreementsSection at construction. When called with a composer, it runs
 * that composable again with the same values. It keeps no other state and returns Unit after each
 * call.
 */
package app.donation.summary;

import com.renneno.ecommerce.ui.modules.donation.DonationType;
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryScreenKtKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.ComposeCompiled;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DonationSummaryContentCallback implements Function2 {
    public final DonationType donationType;
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final boolean isSelected;
    public final Function0 onFifthClick;
    public final Function0 onFourthClick;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function0 onSixthClick;
    public final Function0 onThirdClick;
    public final Function1 onValueChange;
    /**
     * Holds the Modifier passed as the constructor's fifteenth parameter, which is forwarded last
     * before the composer.
     */
    public final Modifier viewModelState;

    /**
     * Constructor order differs from field order: isLoading and isSelected come third and fourth
     * here, matching the order AgreementsSection takes.
     */
    public DonationSummaryContentCallback(DonationType donationType, boolean isEnabled, boolean isLoading, boolean isSelected, boolean isExpanded, boolean isPrimary, boolean isSecondary, Function0 onPrimaryClick, Function0 onSecondaryClick, Function0 onThirdClick, Function0 onFourthClick, Function0 onFifthClick, Function0 onSixthClick, Function1 onValueChange, Modifier modifier, int changed) {
        this.donationType = donationType;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.isPrimary = isPrimary;
        this.isSecondary = isSecondary;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onThirdClick = onThirdClick;
        this.onFourthClick = onFourthClick;
        this.onFifthClick = onFifthClick;
        this.onSixthClick = onSixthClick;
        this.onValueChange = onValueChange;
        this.viewModelState = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags passed on are computed from the constant 1.
        int updatedFlags = ComposeCompiled.updateChangedFlags(1);
        // Arguments follow the constructor's order, so swapping two same-typed booleans or
        // Function0 callbacks here would still compile but bind them to the wrong slots.
        DonationSummaryScreenKtKt.AgreementsSection(donationType, isEnabled, isLoading, isSelected, isExpanded, isPrimary, isSecondary, onPrimaryClick, onSecondaryClick, onThirdClick, onFourthClick, onFifthClick, onSixthClick, onValueChange, viewModelState, composer, updatedFlags, 0, 0);
        return Unit.INSTANCE;
    }
}
