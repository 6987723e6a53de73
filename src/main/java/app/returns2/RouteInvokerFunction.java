/*
 * Turns a selector and a one-argument callback into a no-argument action that emits a singleton
 * click event from the returns, stickers, FAQ, RMA, survey, blog, orders, coupons, success or
 * logout groups. Selectors 0 through 28 each map to one event, and every other value, including
 * negatives, reaches the default branch. The callback's return value is dropped, and invoke always
 * returns Unit.
 */
package app.returns2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes one fixed event object, picked by the selector, to the callback.
public final class RouteInvokerFunction implements Function0 {

    /**
     * Chooses the event in invoke; it is not range-checked, so a value such as 30 or -1 sends
     * LogoutCloseClick.
     */
    public final int selector;

    /**
     * Receives the event; invoke calls it without a null check, so a null callback throws
     * NullPointerException only when the action fires.
     */
    public final Function1 callback;

    public RouteInvokerFunction(int i, Function1 function1) {
        this.selector = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.selector;
        Function1 function1 = this.callback;
        switch (i) {
            // Selectors 0 to 2 emit the returns events, 3 to 6 the stickers events, and 7 the FAQ
            // back event.
            case 0:
                function1.invoke(ReturnsBackClick.INSTANCE);
                return unit;
            case 1:
                function1.invoke(ReturnsCloseClick.INSTANCE);
                return unit;
            case 2:
                function1.invoke(ReturnsSearchClick.INSTANCE);
                return unit;
            case 3:
                function1.invoke(stickers.StickersBackClick.INSTANCE);
                return unit;
            case 4:
                function1.invoke(stickers.StickersScanClick.INSTANCE);
                return unit;
            case 5:
                function1.invoke(stickers.StickersCouponsClick.INSTANCE);
                return unit;
            case 6:
                function1.invoke(stickers.StickersHistoryClick.INSTANCE);
                return unit;
            case 7:
                function1.invoke(faq.FaqBackClick.INSTANCE);
                return unit;
            // 8 to 10 cover RMA back, next and close; 11 and 12 cover survey start and close; 13
            // to 15 are the blog events.
            case 8:
                function1.invoke(rma.RmaBackClick.INSTANCE);
                return unit;
            case 9:
                function1.invoke(rma.RmaNextClick.INSTANCE);
                return unit;
            case 10:
                function1.invoke(rma.RmaCloseClick.INSTANCE);
                return unit;
            case 11:
                function1.invoke(survey.SurveyStartClick.INSTANCE);
                return unit;
            case 12:
                function1.invoke(survey.SurveyCloseClick.INSTANCE);
                return unit;
            case 13:
                function1.invoke(blog.BlogBackClick.INSTANCE);
                return unit;
            case 14:
                function1.invoke(blog.BlogSearchClick.INSTANCE);
                return unit;
            case 15:
                function1.invoke(blog.BlogFilterClick.INSTANCE);
                return unit;
            // 16 to 19 pair back and retry, first for orders and then for coupons; 20 to 22 are
            // the success screen events.
            case 16:
                function1.invoke(orders.OrdersBackClick.INSTANCE);
                return unit;
            case 17:
                function1.invoke(orders.OrdersRetryClick.INSTANCE);
                return unit;
            case 18:
                function1.invoke(coupons.CouponsBackClick.INSTANCE);
                return unit;
            case 19:
                function1.invoke(coupons.CouponsRetryClick.INSTANCE);
                return unit;
            case 20:
                function1.invoke(success.SuccessHomeClick.INSTANCE);
                return unit;
            case 21:
                function1.invoke(success.SuccessCloseClick.INSTANCE);
                return unit;
            case 22:
                function1.invoke(success.SuccessDetailsClick.INSTANCE);
                return unit;
            // 23 to 28 and the default all emit logout events, so LogoutCloseClick has no case
            // number of its own.
            case 23:
                function1.invoke(logout.LogoutConfirmClick.INSTANCE);
                return unit;
            case 24:
                function1.invoke(logout.LogoutCancelClick.INSTANCE);
                return unit;
            case 25:
                function1.invoke(logout.LogoutDismissClick.INSTANCE);
                return unit;
            case 26:
                function1.invoke(logout.LogoutBackClick.INSTANCE);
                return unit;
            case 27:
                function1.invoke(logout.LogoutLoginClick.INSTANCE);
                return unit;
            case 28:
                function1.invoke(logout.LogoutRegisterClick.INSTANCE);
                return unit;
            // Example: selector 29 lands here, and so does 100.
            default:
                function1.invoke(logout.LogoutCloseClick.INSTANCE);
                return unit;
        }
    }
}
