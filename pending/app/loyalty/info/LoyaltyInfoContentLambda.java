/*
 * Re-invokes one composable with stored arguments when called with a composer and an integer. Id 0
 * calls the loyalty BottomBar and any other id calls the product ActionButton. Both get the stored
 * function, modifier and changedB, plus changedA with its lowest bit set and passed through i_2.A.
 * The call returns Unit.
 */
package app.loyalty.info;

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;

import app.ui.model.ProductComposablesKt;

import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class LoyaltyInfoContentLambda implements Function2 {

    // selects which composable is called back
    public final int id;
    public final Function0 function;
    public final o_2 modifier;
    public final int changedA;
    public final int changedB;

    public LoyaltyInfoContentLambda(Function0 fn, o_2 modifier, int changedA, int changedB, int id) {
        this.id = id;
        this.function = fn;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        int id = this.id;
        n_2 composer = (n_2) object;
        ((Integer) object1).intValue();
        switch(id) {
            case 0:
                int xA = i_2.A(changedA | 1);
                LoyaltyInfoComposables.BottomBar(function, modifier, composer, xA, changedB);
                return Unit.INSTANCE;
            default:
                int xA2 = i_2.A(changedA | 1);
                ProductComposablesKt.ActionButton(function, modifier, composer, xA2, changedB);
                return Unit.INSTANCE;
        }
    }
}
