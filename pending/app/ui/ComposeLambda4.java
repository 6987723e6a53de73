/*
 * Builds and restarts one of many screen composables: invoke(composer, changedFlags) switches on
 * kind and calls the matching function with the first and second values stored at construction,
 * the composer argument and intArg. The four constructors fix kind at 6, 29 or 24, or take it from
 * the caller. The values stored in first and second must have the types that kind's case casts
 * them to. Kinds 0 through 28 each make one call. Any kind with no case, including 29, falls
 * through to a loop that draws a tab row from a list of ProductDetailsPageType values, and both
 * paths return Unit.INSTANCE.
 */
package app.ui;

import address.AddressUiState;
import app.ui.avatar.AvatarUiState;
import app.blogpush.BlogPushSettingsUiState;
import app.loyalty.LoyaltyCardPreviewUiState;
import app.cart.addresses.CartOverviewAddressesUiState;
import app.coupons.CartOverviewCouponsUiState;
import app.cart2.CartOverviewUiState;
import app.filters.ColorFilterState;
import app.ui.address.ListContentKt;
import app.components.PageLambda;
import app.content.ContentRenderer;
import app.deliverypoints2.DeliveryPointsUiState;
import app.donation.summary.DonationSummaryUiState;
import app.ui.loyalty.LoyaltyCardComposablesKt;
import app.loyalty.info.LoyaltyProgramInfoUiState;
import app.loyalty.info.UiCallback;
import military.MilitaryUiState;
import app.navigation.NavigationArgs;
import app.dornevo.DorneVoUiState;
import app.orders.OrdersMenuUiState;
import app.core.PlayerFactory;
import app.navigation.GeneralPromo;
import app.navigation.ProductPossiblePriceUiModel;
import app.productmodels.StoreDetailsUiModel;
import app.callbacks.ProductComponents;
import app.ui.base.ReturnBankUiState;
import app.ui.rma2.ReturnSelectProductsUiState;
import app.ui.rma.RmaProductsUiState;
import app.text.CopyableText;
import app.compose.wardrobe.WardrobeUiState;

import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryScreenKt;
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogKt;
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType;
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab;
import com.renneno.ecommerce.ui.modules.account.orders.OrdersMenuScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankComposablesKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsScreenKt;
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeComposeKt;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryScreenKt;
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKt;

import g6.l_2;
import g6.o_2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.layout.u5_2;
import r5.i_2;
import r5.k_2;
import r5.n_2;
import t4.c_2;
import z5.f_2;

public final class ComposeLambda4
implements Function2 {
    // Selects which composable call this lambda restarts.
    public final int kind;
    /**
     * In most cases intArg | 1 is passed through i_2.A as the last argument. In case 6 it is
     * passed as plain data to LoyaltyInfoRow, and on the fall-through path it is the selected tab
     * index compared against each list position.
     */
    public final int intArg;
    /**
     * Holds whatever the chosen kind needs; invoke casts it per case, so a value of the wrong type
     * throws ClassCastException only when invoke runs, not at construction.
     */
    public final Object second;
    /**
     * Usually the screen's state object, but in case 10 it is the callback, in case 26 the
     * renderer and on the fall-through path the tab list.
     */
    public final Object first;

    /**
     * The second int parameter is never stored. Kind is fixed to 6, whose case passes intArg,
     * second and first to LoyaltyInfoRow in that order.
     */
    public ComposeLambda4(int intArg, int ignored, String second, String first) {
        this.kind = 6;
        this.intArg = intArg;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 29 matches no case in invoke, so instances built here take the tab-row path; first must
     * iterate ProductDetailsPageType elements and second is the click handler given each tab.
     */
    public ComposeLambda4(int intArg, List first, Function1 second) {
        this.kind = 29;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
    }

    /**
     * General form in which the caller supplies kind, so it can select any case, including 6, 24
     * or 29, as long as first and second match that case's casts.
     */
    public ComposeLambda4(Object first, Object second, int intArg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
    }

    /**
     * Kind is fixed to 24, whose case passes second before first to LoyaltyPointsLabel, matching
     * this parameter order.
     */
    public ComposeLambda4(String second, NavigationArgs first, int intArg) {
        this.kind = 24;
        this.second = second;
        this.first = first;
        this.intArg = intArg;
    }

    /**
     * Every case casts composer to n_2. Cases 0 to 28 unbox changedFlags only to force the cast,
     * so a null or non-Integer value throws even though the number itself is not used there.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                ((Integer)changedFlags).intValue();
                // Argument order differs from the other cases: the flag value comes first,
                // followed by second (a String) and first (a PlayerFactory), with the composer
                // last.
                AccountMenuKt.VideoPlayerSectionWithOverlay(i_2.A(this.intArg | 1), (String)this.second, (PlayerFactory)this.first, (n_2)composer);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)changedFlags).intValue();
                WardrobeComposeKt.showScaffold((WardrobeUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer)changedFlags).intValue();
                FiltersColorScreenKt.FiltersColorContent((ColorFilterState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer)changedFlags).intValue();
                DeliveryPointsScreenKt.DeliveryPointsContent((DeliveryPointsUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer)changedFlags).intValue();
                ListContentKt.ListContent((CopyableText)this.first, (List)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer)changedFlags).intValue();
                MilitaryScreenKt.MilitaryContent((MilitaryUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer)changedFlags).intValue();
                // Here intArg is content rather than flags, so i_2.A receives a constant 1 instead
                // of intArg | 1.
                LoyaltyAdScreenKt.LoyaltyInfoRow(this.intArg, (String)this.second, (String)this.first, (n_2)composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer)changedFlags).intValue();
                BlogPushSettingsScreenKt.BlogPushSettingsContent((BlogPushSettingsUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer)changedFlags).intValue();
                DorneVoScreenKt.DorneVoContent((DorneVoUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer)changedFlags).intValue();
                ProductStoresMapKt.StoreDetailsBottomSheetContent((StoreDetailsUiModel)this.first, (Function0)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer)changedFlags).intValue();
                // The roles are swapped compared with most cases: first is the Function1 callback
                // and second is the LoyaltyCardPreviewUiState.
                LoyaltyCardPreviewScreenKt.LoyaltyCardPreviewContent((Function1)this.first, (LoyaltyCardPreviewUiState)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer)changedFlags).intValue();
                CartOverviewComposables.CartOverviewLayout((CartOverviewUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer)changedFlags).intValue();
                CartOverviewAddressesScreenKt.CartOverviewAddressesContent((CartOverviewAddressesUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer)changedFlags).intValue();
                LoyaltyCardComposablesKt.cardPreview((LoyaltyCardTemplateUiModel)this.first, (String)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer)changedFlags).intValue();
                RmaProductsScreenKt.RmaProductsContent((RmaProductsUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ((Integer)changedFlags).intValue();
                CartOverviewCouponsScreenKt.CartOverviewCouponsContent((CartOverviewCouponsUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                ((Integer)changedFlags).intValue();
                AvatarDialogKt.AvatarDialogContent((AvatarUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                ((Integer)changedFlags).intValue();
                LoyaltyInfoComposables.LoyaltyInfoContent((LoyaltyProgramInfoUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ((Integer)changedFlags).intValue();
                LoyaltyInfoComposables.TierTabs((LoyaltyInfoTab)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                ((Integer)changedFlags).intValue();
                ReturnBankComposablesKt.ReturnBankContent((ReturnBankUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                ((Integer)changedFlags).intValue();
                AccountCouponsScreenKt.PageTabs((AccountCouponsPageType)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ((Integer)changedFlags).intValue();
                DonationSummaryScreenKt.DonationSummaryContent((DonationSummaryUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                ((Integer)changedFlags).intValue();
                AddressScreenKt.AddressContent((AddressUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                ((Integer)changedFlags).intValue();
                // second is boxed as an Integer rather than being a callback.
                ProductComponents.ProductHeaderLoyalty((ProductPossiblePriceUiModel)this.first, (Integer)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                ((Integer)changedFlags).intValue();
                ProductComponents.LoyaltyPointsLabel((String)this.second, (NavigationArgs)this.first, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                ((Integer)changedFlags).intValue();
                // second is cast to o_2 and passed through unchanged.
                ProductComponents.PromotionBanner((GeneralPromo)this.first, (o_2)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                ((Integer)changedFlags).intValue();
                ((ContentRenderer)this.first).render(this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                ((Integer)changedFlags).intValue();
                OrdersMenuScreenKt.OrdersMenuContent((OrdersMenuUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                ((Integer)changedFlags).intValue();
                ReturnSelectProductsScreenKt.ReturnSelectProductsContent((ReturnSelectProductsUiState)this.first, (Function1)this.second, (n_2)composer, i_2.A(this.intArg | 1));
                return Unit.INSTANCE;
            }
        }
        // Tab row of product detail pages; intArg holds the selected page index.
        int flags = (Integer)changedFlags;
        // Positions are counted manually below rather than taken from the list, so the list's own
        // indexing is never used.
        Iterable list = (List)this.first;
        Function1 function1 = (Function1)this.second;
        // The low bit of flags and a test that the lowest two bits are not exactly 2 go to O. For
        // example, flags = 2 gives false for the second argument, while flags = 0 or 3 gives true.
        // When O returns false, the loop is skipped and R is called instead.
        if (((n_2)composer).O(flags & 1, (flags & 3) != 2)) {
            int index = 0;
            for (Object element : list) {
                int nextIndex = index + 1;
                // index goes negative only after the increment wraps past Integer.MAX_VALUE;
                // throwIndexOverflow then throws, so the following throw null is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProductDetailsPageType type = (ProductDetailsPageType)element;
                int selectedIndex = this.intArg;
                // With intArg = 2 and a three-element list, only the third tab is selected. An
                // intArg outside 0 to size - 1 leaves every tab unselected.
                boolean selected = selectedIndex == index;
                // The non-short-circuit | makes both f and d run for each tab, even when the first
                // already returned true.
                boolean invalid = ((n_2)composer).f(function1) | ((n_2)composer).d(type.ordinal());
                // A value obtained from L is reused unless f or d reported true or it equals
                // k_2.a. In that case a new UiCallback with code 22, bound to this tab's type and
                // the shared function1, replaces it and is handed to i0.
                Object onClick = ((n_2)composer).L();
                if (invalid || onClick == k_2.a) {
                    onClick = new UiCallback(22, function1, type);
                    ((n_2)composer).i0(onClick);
                }
                // Each tab gets its selection state, its click callback and a modifier built by
                // c_2.C. Its content is a PageLambda carrying the type, the selected index and
                // this tab's index, wrapped by f_2.c under a fixed key. The two trailing int
                // constants are passed through unchanged.
                u5_2.a(selected, (Function0)onClick, c_2.C(l_2.b, 4, 0.0f, 2), false, 0L, 0L, f_2.c(-1870833558, new PageLambda(type, selectedIndex, index), (n_2)composer), (n_2)composer, 12583296, 120);
                // The next position is computed before the body runs but applied only here, so the
                // overflow check above sees the current index.
                index = nextIndex;
            }
        } else {
            ((n_2)composer).R();
        }
        // Both the drawn and the skipped branch end here with Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
