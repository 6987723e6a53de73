/*
 * Click handler that sends one fixed singleton to a callback, picking the singleton by an integer
 * kind set at construction. invoke switches on kind over cases 0 to 28, calls the callback once
 * with that case's INSTANCE and returns Unit. Any other kind, negatives included, sends
 * ClaimDefault.INSTANCE. Several kinds map to the same target, so two kinds can give identical
 * results.
 */
package app.availability4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.account.coupons.CouponAction;
import app.account.coupons.CouponsHeader;
import app.account.orders.OrderAction;
import app.account.orders.OrderEmpty;
import app.account.orders.OrderFilter;
import app.account.orders.OrderRepeat;
import app.account.orders.OrderRetry;
import app.account.orders.OrderSort;
import app.account.orders.OrderTracking;
import app.account.orders.OrdersHeader;
import app.account.profile.ProfileEdit;
import app.account.profile.ProfileHeader;
import app.address.AddressAdd;
import app.compose2.ComposeFooter;
import app.compose2.ComposeHeader;
import app.cookies3.CookiesAccept;
import app.cookies3.CookiesSettings;
import basketball.BasketballItem;
import claim.ClaimCancel;
import claim.ClaimDefault;
import claim.ClaimStart;
import claim.ClaimSubmit;
import order.OrderDetails;
import order.navigation.NavigationTarget;

public final class ItemSelectionAction implements Function0 {
    /**
     * Selects the case in invoke and never changes, so one handler instance always sends the same
     * value.
     */
    public final int kind;
    /**
     * Receives exactly one value per invoke call; whatever it returns is dropped and Unit is
     * returned instead.
     */
    public final Function1 callback;

    public ItemSelectionAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case calls the callback and returns at once, so no case falls through into the
        // next.
        switch (this.kind) {
            case 0:
                this.callback.invoke(DescriptionContent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 1 and 2 both send ShowDetailsAction.INSTANCE, so callers using either get the
            // same result.
            case 1:
                this.callback.invoke(ShowDetailsAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(ShowDetailsAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(AppInfo.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(CouponsHeader.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 5 and 6 both send CouponAction.INSTANCE.
            case 5:
                this.callback.invoke(CouponAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(CouponAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(OrdersHeader.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(OrderFilter.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(OrderSort.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(OrderAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(OrderRetry.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(OrderRepeat.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(OrderEmpty.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(OrderTracking.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(ProfileHeader.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ProfileEdit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(AddressAdd.INSTANCE);
                return Unit.INSTANCE;
            // Kind 18 and kind 20 both send ComposeHeader.INSTANCE, while kind 19 between them
            // sends ComposeFooter.
            case 18:
                this.callback.invoke(ComposeHeader.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke(ComposeFooter.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ComposeHeader.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(NavigationTarget.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(BasketballItem.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(CookiesAccept.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(CookiesSettings.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(OrderDetails.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(ClaimStart.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(ClaimSubmit.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(ClaimCancel.INSTANCE);
                return Unit.INSTANCE;
            // Catches every kind not listed, for example 29 or -1, so an unknown kind still calls
            // the callback rather than doing nothing.
            default:
                this.callback.invoke(ClaimDefault.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
