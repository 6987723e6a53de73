/*
 * Turns a number fixed at construction into one fixed click event and hands that event to a stored
 * callback each time it is invoked with no arguments. invoke finds the event in a switch, sends
 * that singleton to the callback and returns Unit. An instance therefore always emits the same
 * event. The events come from several screens' event types, and some numbers share the same event.
 */
package app.ui.screens;

import account.nav.LogoutClicked;
import account.nav.LoyaltyInfoClicked;
import account.nav.OrdersClicked;
import account.nav.ProfileClicked;
import account.nav.ReturnsClicked;
import account.nav.SettingsClicked;
import account.nav.StoresClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the event selected by {@code kind} to the callback.
 */
public final class ClickDispatcher implements Function0 {

    /**
     * Selects the event that invoke sends. Values 0 to 28 each have a case. Every other value,
     * negatives included, falls to the default.
     */
    public final int kind;
    /**
     * Receives the selected event. Whatever it returns is discarded.
     */
    public final Function1 callback;

    public ClickDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Some selectors send the same event. Both 5 and 8 send the delivery points BackPressed.
        // Cases 14 to 18 (Orders, Favorites, Returns, Addresses, Settings) repeat as 23 to 27.
        // Changing one case of a pair leaves the other unchanged.
        switch (kind) {
            case 0:
                callback.invoke(BackClicked.INSTANCE);
                break;
            case 1:
                callback.invoke(ClearClicked.INSTANCE);
                break;
            case 2:
                callback.invoke(NextClicked.INSTANCE);
                break;
            case 3:
                callback.invoke(app.about.CloseClicked.INSTANCE);
                break;
            case 4:
                callback.invoke(app.compose.wardrobe.DismissClicked.INSTANCE);
                break;
            case 5:
                callback.invoke(app.deliverypoints.BackPressed.INSTANCE);
                break;
            case 6:
                callback.invoke(app.deliverypoints.HelpClicked.INSTANCE);
                break;
            case 7:
                callback.invoke(app.deliverypoints.CancelOrderClicked.INSTANCE);
                break;
            case 8:
                callback.invoke(app.deliverypoints.BackPressed.INSTANCE);
                break;
            case 9:
                callback.invoke(app.deliverypoints.TrackParcelClicked.INSTANCE);
                break;
            case 10:
                callback.invoke(app.deliverypoints.ReturnOrderClicked.INSTANCE);
                break;
            case 11:
                callback.invoke(app.ecommerce.ui2.RetryClicked.INSTANCE);
                break;
            case 12:
                callback.invoke(app.ecommerce.ui2.NewReturnClicked.INSTANCE);
                break;
            case 13:
                callback.invoke(app.ecommerce.ui2.BackNavigationClicked.INSTANCE);
                break;
            case 14:
                callback.invoke(OrdersClicked.INSTANCE);
                break;
            case 15:
                callback.invoke(account.nav.FavoritesClicked.INSTANCE);
                break;
            case 16:
                callback.invoke(ReturnsClicked.INSTANCE);
                break;
            case 17:
                callback.invoke(account.nav.AddressesClicked.INSTANCE);
                break;
            case 18:
                callback.invoke(SettingsClicked.INSTANCE);
                break;
            case 19:
                callback.invoke(account.nav.CouponsClicked.INSTANCE);
                break;
            case 20:
                callback.invoke(StoresClicked.INSTANCE);
                break;
            case 21:
                callback.invoke(ProfileClicked.INSTANCE);
                break;
            case 22:
                callback.invoke(LoyaltyInfoClicked.INSTANCE);
                break;
            case 23:
                callback.invoke(OrdersClicked.INSTANCE);
                break;
            case 24:
                callback.invoke(account.nav.FavoritesClicked.INSTANCE);
                break;
            case 25:
                callback.invoke(ReturnsClicked.INSTANCE);
                break;
            case 26:
                callback.invoke(account.nav.AddressesClicked.INSTANCE);
                break;
            case 27:
                callback.invoke(SettingsClicked.INSTANCE);
                break;
            case 28:
                callback.invoke(LogoutClicked.INSTANCE);
                break;
            // Any kind outside 0 to 28 lands here, so both 29 and -1 send ContactClicked.
            default:
                callback.invoke(account.nav.ContactClicked.INSTANCE);
        }
        // Function0 must return an object, so Unit is returned and the callback's own result is
        // not passed through.
        return Unit.INSTANCE;
    }
}
