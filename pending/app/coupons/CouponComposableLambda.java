/*
 * Packs the arguments of one of five composable calls into a single Function2, so a composer can
 * call it later with its own composer. Each constructor overload fixes mode and stores its
 * arguments in the shared slots arg1 to arg6 and flag. invoke switches on mode, casts each slot
 * back to the type that overload stored, and passes the values in the order the target expects.
 * The targets are a coupon code input, registration fields, an orders screen, a paged coupon group
 * list and a card. Slot use differs by mode, so a constructor and its case must change together.
 */
package app.coupons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsComposables;
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsScreenKt;

import app.ui5.RegistrationScreenKt;
import card.CardContent;
import g6.o_2;
import la0.e_2;
import r5.i_2;
import r5.n_2;

public final class CouponComposableLambda implements Function2 {
    /**
     * Picks the branch of invoke. The overloads below set 0 to 3, and the overload taking four
     * strings sets 4, which reaches the default branch.
     */
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Holds a String in mode 4, a Function0 in modes 0 and 2, an Integer in mode 1 and a Function2
     * in mode 3. The casts in invoke rely on this, and a mismatch throws ClassCastException.
     */
    public final Object arg5;
    public final boolean flag;
    public final Object arg4;
    public final Object arg6;

    /**
     * Card overload: the strings go to arg1, arg2, arg3 and arg5, because arg4 keeps the Function0
     * in this mode.
     */
    public CouponComposableLambda(String str, String str2, String str3, String str4, boolean z, Function0 function0, o_2 modifier, int i) {
        this.mode = 4;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.arg5 = str4;
        this.flag = z;
        this.arg4 = function0;
        this.arg6 = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // obj must be the composer, and obj2 must be an Integer. getClass() throws
                // NullPointerException when obj2 is null and otherwise discards the value.
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                // The final argument comes from i_2.A(1), not from obj2, and every branch computes
                // it the same way.
                int updateChangedFlags = i_2.A(1);
                // Arguments are passed in the target's parameter order, not slot order: arg4, arg5
                // and arg6 are the three Function0 callbacks of the mode 0 overload.
                CartOverviewCouponsScreenKt.CouponCodeInput(
                        (String) this.arg1,
                        (String) this.arg2,
                        this.flag,
                        (Function1) this.arg3,
                        (Function0) this.arg4,
                        (Function0) this.arg5,
                        (Function0) this.arg6,
                        composer,
                        updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = i_2.A(1);
                // In this mode arg4 and arg5 carry the two Integers, and arg3 and arg6 carry the
                // two Function1 callbacks.
                RegistrationScreenKt.RegistrationFields((String) this.arg1, this.flag, (String) this.arg2, (Integer) this.arg4, (Integer) this.arg5, (Function1) this.arg3, (Function1) this.arg6, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = i_2.A(1);
                // arg6 holds the List, and arg1 and arg2 hold Function1 values here, not strings.
                OrdersMenuScreenKt.WardrobeScreen((Function0) this.arg4, (Function0) this.arg5, (Function1) this.arg3, (Function1) this.arg1, (Function1) this.arg2, this.flag, (List) this.arg6, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                n_2 composer4 = (n_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = i_2.A(1);
                // The only mode that stores an e_2 in arg1 and a Function2 in arg5.
                CouponGroupsComposables.CouponGroupsPagedList((Function0) this.arg4, (e_2) this.arg1, (Function1) this.arg3, (Function1) this.arg2, (Function2) this.arg5, (Function1) this.arg6, this.flag, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            // Reached for mode 4 and for any other value. Only the Card overload sets a mode
            // outside 0 to 3.
            default:
                n_2 composer5 = (n_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = i_2.A(1);
                CardContent.Card((String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg5, this.flag, (Function0) this.arg4, (o_2) this.arg6, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }

    public CouponComposableLambda(String str, String str2, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.mode = 0;
        this.arg1 = str;
        this.arg2 = str2;
        this.flag = z;
        this.arg3 = function1;
        this.arg4 = function0;
        this.arg5 = function02;
        this.arg6 = function03;
    }

    public CouponComposableLambda(String str, boolean z, String str2, Integer num, Integer num2, Function1 function1, Function1 function12, int i) {
        this.mode = 1;
        this.arg1 = str;
        this.flag = z;
        this.arg2 = str2;
        this.arg4 = num;
        this.arg5 = num2;
        this.arg3 = function1;
        this.arg6 = function12;
    }

    /**
     * Orders overload: the first two Function0 callbacks go to arg4 and arg5, and the List goes to
     * arg6.
     */
    public CouponComposableLambda(Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function1 function13, boolean z, List list, int i) {
        this.mode = 2;
        this.arg4 = function0;
        this.arg5 = function02;
        this.arg3 = function1;
        this.arg1 = function12;
        this.arg2 = function13;
        this.flag = z;
        this.arg6 = list;
    }

    public CouponComposableLambda(Function0 function0, e_2 flow, Function1 function1, Function1 function12, Function2 function2, Function1 function13, boolean z, int i) {
        this.mode = 3;
        this.arg4 = function0;
        this.arg1 = flow;
        this.arg3 = function1;
        this.arg2 = function12;
        this.arg5 = function2;
        this.arg6 = function13;
        this.flag = z;
    }
}
