/*
 * Holds the arguments of one of three composable calls and makes that call again when invoked with
 * a composer, so the same call can run later with the same inputs. The constructor picks the call:
 * the order-list one sets variant 2, the wish-list grid one variant 0, and the one taking a Long
 * and date-picker values variant 1. The untyped fields are shared by all three, each constructor
 * stores different types in them, and invoke casts them back by that variant's layout. The second
 * invoke argument must be an Integer, but its value is not used.
 */
package app.wishlist;

import calendar.AccountEventsCalendarState;

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListPageType;
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import flows.Flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import layout.DatePickerColors;
import layout.PaymentMethod2;
import app.ui.layout.SelectableDates;

import app.ui4.PhoneNumberParser;

import pickers.DatePickerStrings;

import runtime.Composer;
import runtime.ComposerUtils;

import ui.Modifier;

public final class OrderListContent implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke branches on it, and any value other than
     * 0 or 1 takes the order-list branch.
     */
    public final int variant;
    public final Object key;
    public final Function1 onEvent;
    public final Object source;
    /**
     * Slot reused per variant: a calendar state for variant 2, a two-argument callback for 0, and
     * selectable dates for 1; the other Object fields are reused the same way.
     */
    public final Object state;
    public final Object handler;
    public final Object secondHandler;
    public final Object thirdHandler;
    public final Object last;

    /**
     * Stores the order-list tab arguments for variant 2; the changed argument is not kept.
     */
    public OrderListContent(OrderListPageType orderListPageType, Function1 onEvent, List list,
            AccountEventsCalendarState accountEventsCalendarState, Function1 handler, Function1 function12,
            Function1 function13, Function1 function14, int changed) {
        variant = 2;
        this.key = orderListPageType;
        this.onEvent = onEvent;
        this.source = list;
        state = accountEventsCalendarState;
        this.handler = handler;
        secondHandler = function12;
        thirdHandler = function13;
        last = function14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // These casts mirror the variant-0 constructor's assignments; a value of
                    // another type in a slot would make its cast throw ClassCastException.
                    Integer num = (Integer) this.key;
                    Flow flow = (Flow) this.source;
                    Function2 function2 = (Function2) state;
                    Function1 function1 = (Function1) this.handler;
                    Function1 function12 = (Function1) secondHandler;
                    Function0 function0 = (Function0) thirdHandler;
                    Modifier modifier = (Modifier) last;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Flags for the call come from the constant 1 through updateChangedFlags, not
                    // from any captured value.
                    int flags = ComposerUtils.updateChangedFlags(1);
                    WishlistScreens.WishListGrid(num, flow, onEvent, function2, function1, function12, function0,
                            modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variant 1 keeps its arguments in a different slot order from its parameter
                    // list, for example the IntRange in handler and the SelectableDates in state,
                    // and reads them back from those same slots.
                    Long l = (Long) this.key;
                    PhoneNumberParser phoneNumberParser = (PhoneNumberParser) this.source;
                    IntRange intRange = (IntRange) this.handler;
                    DatePickerColors datePickerColors = (DatePickerColors) secondHandler;
                    SelectableDates selectableDates = (SelectableDates) state;
                    PaymentMethod2 paymentMethod2 = (PaymentMethod2) thirdHandler;
                    DatePickerStrings datePickerStrings = (DatePickerStrings) last;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = ComposerUtils.updateChangedFlags(1);
                    // Arguments go out in the variant-1 constructor's parameter order.
                    androidx.compose.material3.c_2.a(l, onEvent, phoneNumberParser, intRange, datePickerColors,
                            selectableDates, paymentMethod2, datePickerStrings, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    OrderListPageType orderListPageType = (OrderListPageType) this.key;
                    List list = (List) this.source;
                    AccountEventsCalendarState accountEventsCalendarState = (AccountEventsCalendarState) state;
                    Function1 function1 = (Function1) this.handler;
                    Function1 function12 = (Function1) secondHandler;
                    Function1 function13 = (Function1) thirdHandler;
                    Function1 function14 = (Function1) last;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // This branch passes 4097 to updateChangedFlags; the other two pass 1.
                    int flags = ComposerUtils.updateChangedFlags(4097);
                    OrderListScreenKt.OrderListTabPage(orderListPageType, onEvent, list, accountEventsCalendarState,
                            function1, function12, function13, function14, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the grid arguments for variant 0; key holds the Integer and source the Flow.
     */
    public OrderListContent(Integer num, Flow flow, Function1 onEvent, Function2 function2, Function1 handler,
            Function1 function12, Function0 function0, Modifier modifier, int changed) {
        variant = 0;
        this.key = num;
        this.source = flow;
        this.onEvent = onEvent;
        state = function2;
        this.handler = handler;
        secondHandler = function12;
        thirdHandler = function0;
        last = modifier;
    }

    public OrderListContent(Long l, Function1 onEvent, PhoneNumberParser phoneNumberParser, IntRange intRange,
            DatePickerColors datePickerColors, SelectableDates selectableDates, PaymentMethod2 paymentMethod2,
            DatePickerStrings datePickerStrings, int changed) {
        variant = 1;
        this.key = l;
        this.onEvent = onEvent;
        this.source = phoneNumberParser;
        this.handler = intRange;
        secondHandler = datePickerColors;
        state = selectableDates;
        thirdHandler = paymentMethod2;
        last = datePickerStrings;
    }
}
