/*
 * Composes the Elite activation success screen for a fragment in one of two modes. Kind 0 builds
 * two EliteActivationNavigation callbacks on the same fragment, one with kind 0 and one with kind
 * 1, and passes them to EliteActivatedCard. Each callback is stored with composer.i0 and recreated
 * only when h reports the fragment changed or L returns k_2.a. Kind 1 hands an i_2.A(1) value and
 * the composer to the fragment's handleNavigation.
 */
package app.elite;

import com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment;

import app.util.EliteB2bComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.f_2;
import r5.i_2;
import r5.k_2;
import r5.n_2;

public final class EliteActivationContent implements Function2 {

    public final int kind;
    public final EliteActivationSuccessFragment fragment;

    /**
     * Kind 0 is the card-drawing mode.
     */
    public EliteActivationContent(EliteActivationSuccessFragment eliteActivationSuccessFragment) {
        this.kind = 0;
        this.fragment = eliteActivationSuccessFragment;
    }

    // the int only tells the constructors apart; kind is always 1 here
    public EliteActivationContent(EliteActivationSuccessFragment eliteActivationSuccessFragment, int i) {
        this.kind = 1;
        this.fragment = eliteActivationSuccessFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        switch (this.kind) {
            case 0:
                // The flags are read only in this branch; the default branch unboxes them without
                // using the value.
                int intValue = ((Integer) obj2).intValue();
                // O gets bit 0 of the flags and whether the low two bits differ from 2: flags 6
                // give O(0, false), and flags 1 give O(1, true).
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    EliteActivationSuccessFragment eliteActivationSuccessFragment = this.fragment;
                    boolean changed = composer.h(eliteActivationSuccessFragment);
                    Object objRememberedValue = composer.L();
                    f_2 composerEmptyKey = k_2.a;
                    if (changed || objRememberedValue == composerEmptyKey) {
                        // The first callback uses navigation kind 0 and is passed as the card's
                        // first argument.
                        objRememberedValue = new EliteActivationNavigation(eliteActivationSuccessFragment, 0);
                        composer.i0(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    EliteActivationSuccessFragment eliteActivationSuccessFragment2 = this.fragment;
                    boolean changed2 = composer.h(eliteActivationSuccessFragment2);
                    Object objRememberedValue2 = composer.L();
                    if (changed2 || objRememberedValue2 == composerEmptyKey) {
                        // The second callback uses navigation kind 1 and becomes the card's second
                        // argument; it has its own stored slot, read by a separate L call after
                        // the first.
                        objRememberedValue2 = new EliteActivationNavigation(eliteActivationSuccessFragment2, 1);
                        composer.i0(objRememberedValue2);
                    }
                    EliteB2bComposablesKt.EliteActivatedCard(function0, (Function0) objRememberedValue2, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int i = i_2.A(1);
                this.fragment.handleNavigation(i, composer);
                return Unit.INSTANCE;
        }
    }
}
