/*
 * Wraps a one-argument callback as a no-argument function that feeds it a value chosen by an
 * integer selector. The constructor stores the selector and the callback; each invoke() switches
 * on the selector, calls the callback once with the matching value and returns Unit. Most cases
 * pass a shared INSTANCE object, two build a fresh InStoreAvailabilityUiModel and one passes
 * Boolean.FALSE. Because the selector is final, an instance takes the same branch on every call.
 */
package app.orders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantSelectLambda implements Function0 {

    /**
     * Receives the chosen value; whatever it returns is dropped, since invoke() returns Unit
     * regardless.
     */
    public final Function1 callback;
    /**
     * Picks the branch: values 0 through 28 each have their own case, and any other int, negative
     * ones included, falls to the default.
     */
    public final int selector;

    public ConstantSelectLambda(int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each invoke() makes exactly one callback call, because every case ends in break.
        switch (selector) {
            case 0:
                callback.invoke(ComponentBuilder.INSTANCE);
                break;
            case 1:
                callback.invoke(DeliveryPointsRepository.INSTANCE);
                break;
            case 2:
                callback.invoke(ConfigManager.INSTANCE);
                break;
            case 3:
                callback.invoke(AppsFlyerHelper.INSTANCE);
                break;
            case 4:
                callback.invoke(app.ui.rma2.ContinueClicked.INSTANCE);
                break;
            case 5:
                callback.invoke(app.ui.rma2.BackEvent.INSTANCE);
                break;
            case 6:
                callback.invoke(app.ui.productdetails.CloseClicked.INSTANCE);
                break;
            case 7:
                callback.invoke(app.ui.productdetails.ConfirmClicked.INSTANCE);
                break;
            case 8:
                callback.invoke(app.ui.sheet.DismissClicked.INSTANCE);
                break;
            case 9:
                callback.invoke(app.coupon2.RetryClicked.INSTANCE);
                break;
            // Selectors 9 and 10 send the same RetryClicked object, so the callback cannot tell
            // them apart.
            case 10:
                callback.invoke(app.coupon2.RetryClicked.INSTANCE);
                break;
            case 11:
                callback.invoke(app.coupon2.CloseClicked.INSTANCE);
                break;
            case 12:
                callback.invoke(app.coupon2.BackClicked.INSTANCE);
                break;
            case 13:
                callback.invoke(app.nav.reviews.SubmitClicked.INSTANCE);
                break;
            case 14:
                callback.invoke(app.nav.reviews.CloseClicked.INSTANCE);
                break;
            case 15:
                callback.invoke(app.nav.reviews.BackClicked.INSTANCE);
                break;
            case 16:
                callback.invoke(account.BackClicked.INSTANCE);
                break;
            case 17:
                callback.invoke(account.ConfirmClicked.INSTANCE);
                break;
            case 18:
                callback.invoke(app.cart.success.BackClicked.INSTANCE);
                break;
            case 19:
                callback.invoke(app.cart.success.OrdersClicked.INSTANCE);
                break;
            case 20:
                callback.invoke(app.cart.success.ShoppingClicked.INSTANCE);
                break;
            case 21:
                callback.invoke(app.cart.success.LoginClicked.INSTANCE);
                break;
            case 22:
                callback.invoke(app.cart.success.CloseClicked.INSTANCE);
                break;
            case 23:
                callback.invoke(app.cart.success.RegisterClicked.INSTANCE);
                break;
            case 24:
                // Unlike the singleton cases, selectors 24 and 25 allocate a new model on every
                // invoke, passing 1 for selector 24 and 0 for selector 25.
                callback.invoke(new app.ui.layout.InStoreAvailabilityUiModel(1));
                break;
            case 25:
                callback.invoke(new app.ui.layout.InStoreAvailabilityUiModel(0));
                break;
            case 26:
                // Selector 26 sends a Boolean rather than an event object, so a callback shared
                // across selectors receives values of mixed types.
                callback.invoke(Boolean.FALSE);
                break;
            case 27:
                callback.invoke(app.account.emailchange.SaveClicked.INSTANCE);
                break;
            case 28:
                callback.invoke(app.account.emailchange.BackClicked.INSTANCE);
                break;
            // For example, selector 29 or -1 lands here and sends the availability4 CloseClicked
            // instance.
            default:
                callback.invoke(app.availability4.CloseClicked.INSTANCE);
                break;
        }
        // Returning Unit lets Kotlin callers use this object as a () -> Unit function.
        return Unit.INSTANCE;
    }
}
