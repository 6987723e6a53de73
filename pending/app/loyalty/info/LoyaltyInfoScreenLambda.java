/*
 * Re-invokes a loyalty points composable with stored values when called with a composer and an
 * Integer. The constructor fixes the id. The Function0 constructor sets 0, which calls
 * PointsSection, and the String constructor sets 1, which calls PointsRow. invoke delegates to m,
 * which casts callback back to the type that constructor stored.
 */
package app.loyalty.info;

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class LoyaltyInfoScreenLambda implements Function2 {

    // selects which composable is called back
    public final int id;
    public final int changed;
    public final int flags;
    public final Object callback;

    /**
     * The second argument is stored as changed and the third as flags, so PointsRow receives the
     * second one first.
     */
    public LoyaltyInfoScreenLambda(String s, int flags, int changed) {
        this.id = 1;
        this.callback = s;
        this.changed = flags;
        this.flags = changed;
    }

    public LoyaltyInfoScreenLambda(int changed, int i, Function0 function0, int unused) {
        this.id = 0;
        this.changed = changed;
        this.flags = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        return m(object, object1);
    }

    public final Object m(Object object, Object object1) {
        switch(this.id) {
            case 0:
                n_2 composer = (n_2) object;
                ((Integer) object1).intValue();
                // This branch passes i_2.A of the constant 1, not of a stored field.
                int xA = i_2.A(1);
                LoyaltyInfoComposables.PointsSection(this.changed, this.flags, xA, (Function0) this.callback, composer);
                return Unit.INSTANCE;
            default:
                n_2 composer2 = (n_2) object;
                ((Integer) object1).intValue();
                int xA2 = i_2.A(this.flags | 1);
                LoyaltyInfoComposables.PointsRow(this.changed, xA2, (String) this.callback, composer2);
                return Unit.INSTANCE;
        }
    }
}
