/*
 * Draws a regulation entry in two layers chosen by kind. Kind 0 wraps a second instance of this
 * class, built with kind 1, through f_2.c and hands it to AppScaffold.Content. Any other kind
 * draws a single arrowRow titled with the regulation's title. The row's click callback is a
 * UiCallback built from the navigation adapter and the regulation. It is stored through
 * composer.i0 and rebuilt only when either input changes.
 */
package app.availability;

import com.renneno.ecommerce.data.api.models.Regulation;

import app.compose.lambdas.AccountComponents;
import app.loyalty.info.UiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.k_2;
import r5.n_2;

import theme.AppScaffold;

import z5.f_2;

public final class RegulationContent implements Function2 {

    public final int kind;
    public final Regulation regulation;
    public final AvailabilityAdapter navigation;

    public RegulationContent(Regulation regulation, AvailabilityAdapter navigation, int i) {
        this.kind = i;
        this.regulation = regulation;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The second argument is true unless the low two flag bits equal 2: flags 3 give
                // O(1, true) and flags 2 give O(0, false).
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.Content(f_2.c(
                        -1460955568,
                        new RegulationContent(this.regulation, this.navigation, 1), composer),
                        composer,
                        6
                    );
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    String title = this.regulation.title;
                    AvailabilityAdapter navigation = this.navigation;
                    Regulation regulation = this.regulation;
                    // The single | evaluates both change checks on every pass, so the second is
                    // not skipped when the first already reports a change.
                    boolean changed = composer.h(navigation) | composer.f(regulation);
                    Object objRememberedValue = composer.L();
                    if (changed || objRememberedValue == k_2.a) {
                        objRememberedValue = new UiCallback(12, navigation, regulation);
                        composer.i0(objRememberedValue);
                    }
                    AccountComponents.arrowRow(0, title, (Function0) objRememberedValue, composer);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }
}
