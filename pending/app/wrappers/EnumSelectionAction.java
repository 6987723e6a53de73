/*
 * Turns a one-argument callback into a no-argument action: invoke hands the callback one fixed
 * object chosen by classId and returns Unit. Most branches pass a singleton's INSTANCE, while 17
 * and 18 pass ProductListingThumbnailMode constants. classId values 0 to 28 each have their own
 * case, and 29 or any other value, negative ones included, falls to the default.
 */
package app.wrappers;

import app.cart.addresses.ClearAddressEvent;
import app.cart.addresses.ConfirmAddressEvent;
import app.delivery.rma.RmaCancelEvent;
import app.delivery.rma.RmaDeleteEvent;
import app.delivery.rma.RmaNextEvent;
import app.ui.debug.DebugClearEvent;
import app.ui.debug.DebugLogEvent;
import app.ui.debug.DebugResetEvent;
import app.ui.filters.FilterApplyEvent;
import app.ui.filters.FilterResetEvent;
import app.ui.filters.FilterSortEvent;
import app.ui.rma.RmaCreateEvent;
import app.wishlist.DeleteSelectedEvent;
import app.wishlist.NavigateBackEvent;
import app.wishlist.RecentlyViewedClickEvent;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EnumSelectionAction implements Function0 {
    /**
     * Fixed at construction, so one instance always sends the same object.
     */
    public final int classId;
    /**
     * Dereferenced without a check, so a null callback fails with NullPointerException only when
     * invoke runs, not in the constructor.
     */
    public final Function1 callback;

    public EnumSelectionAction(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    /**
     * The callback's return value is dropped; invoke always returns Unit.INSTANCE whatever the
     * callback yields.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.callback.invoke(PreferencesRepository.INSTANCE);
                return Unit.INSTANCE;
            // Ids 1 and 3 both send ComponentBuilder.
            case 1:
                this.callback.invoke(ComponentBuilder.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(LoyaltyCardRepository.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(ComponentBuilder.INSTANCE);
                return Unit.INSTANCE;
            // Ids 4 to 6 and 9 to 11 send the same three objects in the same order:
            // CartOverviewDefaultEvent, AppsFlyerHelper, then DescriptionContent.
            case 4:
                this.callback.invoke(CartOverviewDefaultEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(AppsFlyerHelper.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(DescriptionContent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(AppComponent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(NotificationsRepository.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(CartOverviewDefaultEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(AppsFlyerHelper.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(DescriptionContent.INSTANCE);
                return Unit.INSTANCE;
            // Ids 12 to 14 send the three Rma events from the delivery package, while
            // RmaCreateEvent sits apart at 26.
            case 12:
                this.callback.invoke(RmaCancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(RmaDeleteEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(RmaNextEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(ConfirmAddressEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(ClearAddressEvent.INSTANCE);
                return Unit.INSTANCE;
            // These are enum constants rather than INSTANCE objects: 17 sends MODEL and 18 sends
            // PRODUCT, so a callback typed on ProductListingThumbnailMode can be driven by these
            // two ids.
            case 17:
                this.callback.invoke(ProductListingThumbnailMode.MODEL);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(ProductListingThumbnailMode.PRODUCT);
                return Unit.INSTANCE;
            // RecentlyViewedClickEvent is sent by both 19 and 22.
            case 19:
                this.callback.invoke(RecentlyViewedClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(NavigateBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(DeleteSelectedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(RecentlyViewedClickEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(FilterApplyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(FilterResetEvent.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke(FilterSortEvent.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(RmaCreateEvent.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(DebugLogEvent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(DebugClearEvent.INSTANCE);
                return Unit.INSTANCE;
            // Reached by 29 and by any id outside 0 to 28, for example 99 or -1, all of which send
            // DebugResetEvent.
            default:
                this.callback.invoke(DebugResetEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
