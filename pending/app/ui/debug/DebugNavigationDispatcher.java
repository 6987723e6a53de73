/*
 * Turns a fixed index into a no-argument click callback. Each instance stores one case number and
 * the onNavigate consumer, and every invoke passes the singleton event for that case to onNavigate
 * and then returns Unit. One class therefore serves as the handler for debug, coupon, cart,
 * category, checkout, delivery, home, availability and search clicks. The caller picks the event
 * through the number it passes to the constructor, and the number cannot change afterwards.
 */
package app.ui.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.coupons.ApplyDiscountCouponClicked;
import app.coupons.ClearCouponCodeInput;
import app.coupons.CodeInputFocused;
import app.coupons.CouponGroupsClicked;
import app.coupons.CouponSwiped;
import app.coupons.RetryClicked;

import app.ui.cart.CartBackClicked;
import app.ui.cart.CheckoutClicked;
import app.ui.cart.ClearCartClicked;
import app.ui.cart.ContinueShoppingClicked;

import app.ui.category.FilterClicked;
import app.ui.category.SortClicked;

import app.ui.checkout.CheckoutBackClicked;
import app.ui.checkout.DeliveryMethodClicked;
import app.ui.checkout.PaymentMethodClicked;
import app.ui.checkout.PlaceOrderClicked;
import app.ui.checkout.TermsClicked;

import app.ui.delivery.AddressClicked;
import app.ui.delivery.PickupPointClicked;

import app.ui.home.NotificationsClicked;
import app.ui.home.SearchClicked;
import app.ui.home.StoresClicked;
import app.ui.home.WishlistClicked;

import app.ui.search.ClearSearchClicked;

import availability.BackClickedEvent;
import availability.CategoryClickedEvent;
import availability.SubmitClickedEvent;

public final class DebugNavigationDispatcher implements Function0 {
    /**
     * Selects the event that invoke sends. The values 0 to 28 map to specific events, and any
     * other value, negative ones included, goes to the default case.
     */
    public final int switchField;
    public final Function1 onNavigate;

    public DebugNavigationDispatcher(int switchField, Function1 onNavigate) {
        this.switchField = switchField;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // Every case sends a stateless INSTANCE, so repeated invocations deliver identical
        // objects. Whatever onNavigate returns is dropped and Unit is returned instead.
        switch (this.switchField) {
            // Cases 0 to 2 send events declared in this same package, which is why they need no
            // import.
            case 0: {
                onNavigate.invoke(ContainersClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                onNavigate.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                onNavigate.invoke(EnvironmentClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 3 to 8 send the coupon events. For example, a dispatcher built with 7 sends
            // RetryClicked each time it is invoked.
            case 3: {
                onNavigate.invoke(CodeInputFocused.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                onNavigate.invoke(ApplyDiscountCouponClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                onNavigate.invoke(CouponGroupsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                onNavigate.invoke(ClearCouponCodeInput.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                onNavigate.invoke(RetryClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                onNavigate.invoke(CouponSwiped.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 9 to 12 send cart screen events, starting with checkout and ending with
            // clearing the cart.
            case 9: {
                onNavigate.invoke(CheckoutClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                onNavigate.invoke(CartBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                onNavigate.invoke(ContinueShoppingClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                onNavigate.invoke(ClearCartClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 13 and 14 are the category screen's filter and sort clicks.
            case 13: {
                onNavigate.invoke(FilterClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                onNavigate.invoke(SortClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 15 to 19 cover the checkout screen: placing the order, going back, choosing
            // delivery and payment, and terms.
            case 15: {
                onNavigate.invoke(PlaceOrderClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                onNavigate.invoke(CheckoutBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                onNavigate.invoke(DeliveryMethodClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                onNavigate.invoke(PaymentMethodClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                onNavigate.invoke(TermsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 20 and 21 are the delivery choices, with pickup point numbered before address.
            case 20: {
                onNavigate.invoke(PickupPointClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                onNavigate.invoke(AddressClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 22 to 25 are the home screen clicks for search, wishlist, notifications and
            // stores.
            case 22: {
                onNavigate.invoke(SearchClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                onNavigate.invoke(WishlistClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                onNavigate.invoke(NotificationsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                onNavigate.invoke(StoresClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            // Cases 26 to 28 use the event classes from the availability package.
            case 26: {
                onNavigate.invoke(SubmitClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                onNavigate.invoke(CategoryClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                onNavigate.invoke(BackClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            // ClearSearchClicked has no number of its own. Any index outside 0 to 28, such as 29
            // or -1, sends this event.
            default: {
                onNavigate.invoke(ClearSearchClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
