/*
 * Shared no-argument click handler: each instance carries an event index and a callback, and when
 * invoked sends the matching event to that callback and returns Unit. A single class serves the
 * product card, gallery, return address, return form, cart, selection and loyalty screens, so the
 * index alone decides which event goes out. The index is fixed at construction and read on every
 * call.
 */
package app.navigation;

import app.cart.CartBackClicked;
import app.cart.CheckoutClicked;
import app.cart.ClearCartClicked;
import app.cart.LoginClicked;
import app.cart.PromoCodeClicked;
import app.cart.ShippingInfoClicked;
import app.loyalty.DismissClicked;
import app.loyalty.JoinClicked;
import app.productgallery.GalleryClosed;
import app.returnaddress.AddressBackClicked;
import app.returnaddress.EditAddressClicked;
import app.returnform.OpenReason;
import app.returnform.OpenRegulations;
import app.selection.SelectionOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pl.com.renneno.ecommerce.R;

public final class ScreenEventInvoker implements Function0 {
    /**
     * Values 0 to 28 each have their own case; any other value, negatives included, sends
     * DismissClicked.
     */
    public final int eventIndex;
    public final Function1 onEvent;

    public ScreenEventInvoker(int eventIndex, Function1 onEvent) {
        this.eventIndex = eventIndex;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        int eventIndex = this.eventIndex;
        // Read once before the switch because cases 14 and 15 both send this event.
        EditAddressClicked editAddressClicked = EditAddressClicked.INSTANCE;
        Function1 onEvent = this.onEvent;
        switch (eventIndex) {
            case 0: {
                // 0 to 11 are product card events: back, share, favorite, add to cart, size guide,
                // delivery info, return info, description, reviews, composition, personalization
                // and chat.
                onEvent.invoke(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                onEvent.invoke(ShareClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                onEvent.invoke(FavoriteClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                onEvent.invoke(AddToCartClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                onEvent.invoke(SizeGuideClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                onEvent.invoke(DeliveryInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                onEvent.invoke(ReturnInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                onEvent.invoke(DescriptionClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                onEvent.invoke(ReviewsClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                onEvent.invoke(CompositionClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                onEvent.invoke(PersonalizationClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                onEvent.invoke(ChatClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                // 12 is the gallery close event; 13 to 17 belong to the return address and return
                // form screens.
                onEvent.invoke(GalleryClosed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                onEvent.invoke(AddressBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                onEvent.invoke(editAddressClicked);
                return Unit.INSTANCE;
            }
            case 15: {
                onEvent.invoke(editAddressClicked);
                return Unit.INSTANCE;
            }
            case 16: {
                onEvent.invoke(OpenReason.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                onEvent.invoke(OpenRegulations.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                // 18 passes the string resource id itself, so the callback receives a boxed
                // Integer here instead of an event object.
                onEvent.invoke(R.string.product_show_similar);
                return Unit.INSTANCE;
            }
            case 19: {
                // 19 to 24 are cart events: back, checkout, promo code, login, shipping info and
                // clear cart.
                onEvent.invoke(CartBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                onEvent.invoke(CheckoutClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                onEvent.invoke(PromoCodeClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                onEvent.invoke(LoginClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                onEvent.invoke(ShippingInfoClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                onEvent.invoke(ClearCartClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                // 25 to 27 send the first, second and third selection options in turn.
                onEvent.invoke(SelectionOption.first);
                return Unit.INSTANCE;
            }
            case 26: {
                onEvent.invoke(SelectionOption.second);
                return Unit.INSTANCE;
            }
            case 27: {
                onEvent.invoke(SelectionOption.third);
                return Unit.INSTANCE;
            }
            case 28: {
                // 28 sends JoinClicked; the default branch below sends DismissClicked.
                onEvent.invoke(JoinClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                onEvent.invoke(DismissClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
