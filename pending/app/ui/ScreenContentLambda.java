/*
 * A two-argument function that takes a composer and an Integer and performs one of thirty
 * composable calls chosen by kind, casting the captured first and second values to whatever that
 * call needs. Most kinds check the Integer only for its type and forward first, second, the
 * composer and r5.i_2.A(1) to one screen or row composable. Kinds 3, 19 and 25 instead read bits
 * of the Integer to decide whether to build content. When they do build it, they keep callbacks
 * through the composer and then call a tab row, a delivery point search field or a store map top
 * bar.
 */
package app.ui;

import pl.com.renneno.ecommerce.R;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.data.api.models.PageElement;
import com.renneno.ecommerce.data.api.models.ProductCategory;
import com.renneno.ecommerce.ui.common.viewholders.ElementComposablesKt;
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;
import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.about.AboutScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsContentKt;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsScreenKt;
import com.renneno.ecommerce.ui.modules.cart.CartViewModel;
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressUi;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesScreenKt;
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsDialogKt;
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsViewModel;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.about.AboutUiState;
import app.agreement.AgreementSettingsUiState;
import app.auth.consents.LoginConsentsUiState;
import app.cart6.DiscountCode;
import app.cart6.Info;
import app.deliverypoints2.DeliveryPointsUiState;
import app.donation.DonationBoxesUiState;
import app.ecommerce.ui2.ProductStoresUiState;
import app.loyalty.ui.LoyaltyCardPersonalizationUiState;
import app.navigation.ProductStoreUiModel;
import app.rma.ErrorText;
import app.storemap.EventForwarder;
import app.storemap.StoresMapUiState;
import app.ui.compose.CartComposables;
import app.ui.compose2.RmaHistoryItemUiModel;
import app.ui.donation.DonationAddressUiState;
import app.ui.screens.FiltersCategoryUiState;
import app.widgets.TaxonomyComposables;
import app.ui.pagecontainer.ContainerUtils;
import callbacks.EventInvoker;
import military.OptionSelectedAction;

public final class ScreenContentLambda implements Function2 {
    // Selects which captured composable call this lambda performs.
    public final int kind;
    /**
     * Holds the primary argument, such as a ui state, model, view model or list, whose type
     * depends on kind.
     */
    public final Object first;

    /**
     * Callers must pair kind with first and second values of the types the matching case casts to;
     * a mismatch surfaces as ClassCastException only when invoke runs.
     */
    public ScreenContentLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Holds the secondary argument, usually a callback, a modifier or the selected-tab holder,
     * cast per kind.
     */
    public final Object second;

    /**
     * Builds the same lambda as the other constructor, with kind taken from the last position
     * instead of the first.
     */
    public ScreenContentLambda(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Running tab index for kind 3; no other kind reads it.
        int index = 0;
        // Each keep-or-build block below compares the object returned by composer.L with this
        // value, and builds a new callback when they are the same object.
        r5.f_2 composerEmptyKey = r5.k_2.a;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((Integer) changedArg).getClass();
                AccountMenuKt.RenderPageContainer((PageContainer) first, (Function2) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                AccountMenuKt.BlogItem((AvatarUiModel) first, (g6.o_2) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).getClass();
                ElementComposablesKt.renderPageElementItem((PageElement) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 3:
                r5.n_2 composer = (r5.n_2) composerArg;
                // The low bit, and whether the lowest two bits differ from 2, are passed to O. For
                // example 3 gives 1 and true, while 2 gives 0 and false. When O returns false,
                // only R is called and no tab is emitted.
                int intValue = ((Integer) changedArg).intValue();
                // Skips the body when the composer reports nothing to recompose.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Emits one tab per page element in list order, with index counting from 0.
                    for (Object item : (List) first) {
                        int next = index + 1;
                        // index only goes negative after int overflow past Integer.MAX_VALUE
                        // elements; in that case throwIndexOverflow is called before the throw
                        // null.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PageElement pageElement = (PageElement) item;
                        r5.p1_2 selectedTab = (r5.p1_2) second;
                        // A tab is selected when its index equals selectedTab.j(); if j() returns
                        // 1, only the second element is selected.
                        boolean selected = index == selectedTab.j();
                        // The two results are combined with the non-short-circuit |, so f and d
                        // are both called on every iteration.
                        boolean changed = composer.f(selectedTab) | composer.d(index);
                        Object remembered = composer.L();
                        // A TabClickAction for this index and holder is built and passed to i0
                        // only when f or d returned true or L returned the sentinel; otherwise the
                        // object L returned is reused as the click action.
                        if (changed || remembered == composerEmptyKey) {
                            remembered = new TabClickAction(index, selectedTab, 0);
                            composer.i0(remembered);
                        }
                        // Each tab receives its selected flag, the click action and an
                        // ElementContentLambda2 content block built for the same element and flag.
                        o5.u5_2.a(selected, (Function0) remembered, t4.c_2.C(g6.l_2.b, 16, 0.0f, 2), false, 0L, 0L, z5.f_2.c(-2064173409, new ElementContentLambda2(pageElement, selected, 1), composer), composer, 12583296, 120);
                        index = next;
                    }
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).getClass();
                AccountMenuKt.MenuItemRow((IconButtonUiModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedArg).getClass();
                AccountMenuKt.ProductLabel((PhoneNumberUiModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) changedArg).getClass();
                AccountMenuKt.PriceDetailRow((QrBannerUiModel) first, (g6.o_2) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 7:
                ((Integer) changedArg).getClass();
                AccountMenuKt.ItemCard((RoundedBannerUiModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) changedArg).getClass();
                PageContainerComposeKt.renderPageContainer((PageContainer) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) changedArg).getClass();
                ViewHolderComposablesKt.renderTextBanner((TextBannerUiModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) changedArg).getClass();
                FiltersCategoryScreenKt.FiltersCategoryContent((FiltersCategoryUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) changedArg).getClass();
                AboutScreenKt.AboutContent((AboutUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) changedArg).getClass();
                // Unlike the other simple kinds, this call passes 49 rather than 1 to r5.i_2.A.
                CartComposables.CartItem((DiscountCode) first, (g6.o_2) second, (r5.n_2) composerArg, r5.i_2.A(49));
                return Unit.INSTANCE;
            case 13:
                ((Integer) changedArg).getClass();
                CartComposables.CartPersonalizationItem((Info) first, (g6.o_2) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) changedArg).getClass();
                ProductStoresComposablesKt.showStoreCard((ProductStoreUiModel) first, (g6.o_2) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) changedArg).getClass();
                ProductStoresComposablesKt.showStoresContent((ProductStoresUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) changedArg).getClass();
                // Here first is a boxed Integer, passed to InboxMenuItem as is.
                AccountScreenKt.InboxMenuItem((Integer) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) changedArg).getClass();
                RmaGuestFormScreenKt.RmaGuestFormContent((ErrorText) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 18:
                ((Integer) changedArg).getClass();
                AgreementSettingsContentKt.AgreementSettingsContent((AgreementSettingsUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 19:
                r5.n_2 composer2 = (r5.n_2) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same bit test as kind 3; when O returns false only R is called and SearchField
                // is not.
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    DeliveryPointsUiState deliveryPointsUiState = (DeliveryPointsUiState) first;
                    Function1 function1 = (Function1) second;
                    String query = deliveryPointsUiState.query;
                    boolean mapMode = deliveryPointsUiState.mapMode;
                    // The search field is visible only if the state asks for it and the map is not
                    // shown, so searchVisible true with mapMode true gives false.
                    boolean searchVisible = deliveryPointsUiState.searchVisible && !mapMode;
                    // The search hint depends on the map mode and the delivery point type.
                    String hint;
                    // Map mode uses the on-map search text whatever the point type is.
                    if (mapMode) {
                        hint = ContainerUtils.bindTextWithVisibility(composer2, 1879858431, R.string.delivery_points_search_on_map, composer2, false);
                    } else {
                        // The non-map branch places its text lookup between X and p(false); the
                        // map branch calls neither.
                        composer2.X(1879964265);
                        // Ordinal 0 selects the first point type's search text, ordinal 2 the
                        // store search text, and any other ordinal, including 1, the generic point
                        // search text. Each branch passes its own group key.
                        int ordinal = deliveryPointsUiState.pointType.ordinal();
                        int groupKey;
                        int textRes;
                        if (ordinal == 0) {
                            groupKey = 614835163;
                            textRes = R.string.delivery_points_inpost_search;
                        } else if (ordinal != 2) {
                            groupKey = 614840666;
                            textRes = R.string.delivery_points_point_search;
                        } else {
                            groupKey = 614838042;
                            textRes = R.string.delivery_points_store_search;
                        }
                        hint = ContainerUtils.bindTextWithVisibility(composer2, groupKey, textRes, composer2, false);
                        composer2.p(false);
                    }
                    // Five callbacks follow, each wrapping the same function1 with a different
                    // kind: EventInvoker 22, MappingFunction 19, EventInvoker 23, EventInvoker 24
                    // and MappingFunction 20. Each is rebuilt only when f reports function1
                    // changed or L returns the sentinel.
                    boolean changedForBack = composer2.f(function1);
                    Object rememberedBack = composer2.L();
                    if (changedForBack || rememberedBack == composerEmptyKey) {
                        rememberedBack = new EventInvoker(22, function1);
                        composer2.i0(rememberedBack);
                    }
                    Function0 function0 = (Function0) rememberedBack;
                    boolean changedForQuery = composer2.f(function1);
                    Object rememberedQuery = composer2.L();
                    if (changedForQuery || rememberedQuery == composerEmptyKey) {
                        rememberedQuery = new MappingFunction(19, function1);
                        composer2.i0(rememberedQuery);
                    }
                    Function1 function12 = (Function1) rememberedQuery;
                    boolean changedForSecond = composer2.f(function1);
                    Object rememberedSecond = composer2.L();
                    if (changedForSecond || rememberedSecond == composerEmptyKey) {
                        rememberedSecond = new EventInvoker(23, function1);
                        composer2.i0(rememberedSecond);
                    }
                    Function0 function02 = (Function0) rememberedSecond;
                    boolean changedForThird = composer2.f(function1);
                    Object rememberedThird = composer2.L();
                    if (changedForThird || rememberedThird == composerEmptyKey) {
                        rememberedThird = new EventInvoker(24, function1);
                        composer2.i0(rememberedThird);
                    }
                    Function0 function03 = (Function0) rememberedThird;
                    boolean changedForLast = composer2.f(function1);
                    Object rememberedLast = composer2.L();
                    if (changedForLast || rememberedLast == composerEmptyKey) {
                        rememberedLast = new MappingFunction(20, function1);
                        composer2.i0(rememberedLast);
                    }
                    // SearchField receives the five callbacks in creation order, then the hint,
                    // the current query and the computed visibility, with 0 as its last argument.
                    DeliveryPointsScreenKt.SearchField(function0, function12, function02, function03, (Function1) rememberedLast, hint, query, searchVisible, composer2, 0);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            case 20:
                ((Integer) changedArg).getClass();
                NotificationBenefitsDialogKt.NotificationBenefitsDialog((NotificationBenefitsViewModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) changedArg).getClass();
                TaxonomyComposables.CategoryRow((ProductCategory) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) changedArg).getClass();
                RmaHistoryScreenKt.RmaPageTabRow((RmaHistoryPageType) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) changedArg).getClass();
                RmaHistoryScreenKt.RmaHistoryItem((RmaHistoryItemUiModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) changedArg).getClass();
                DonationAddressUi.AddressForm((DonationAddressUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 25:
                r5.n_2 composer3 = (r5.n_2) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                // Same bit test as kinds 3 and 19; when O returns false only R is called and
                // SearchTopBar is not.
                if (composer3.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    StoresMapUiState params = (StoresMapUiState) first;
                    Function1 onEventReceived = (Function1) second;
                    String searchQuery = params.searchQuery;
                    boolean isSearchMode = params.searchMode;
                    // Four callbacks wrap onEventReceived: EventForwarder 0 for query changes,
                    // then OptionSelectedAction 16, 17 and 18. Each is rebuilt only when f reports
                    // a change or L returns the sentinel.
                    boolean changedForQueryChange = composer3.f(onEventReceived);
                    Object rememberedQueryChange = composer3.L();
                    if (changedForQueryChange || rememberedQueryChange == composerEmptyKey) {
                        rememberedQueryChange = new EventForwarder(0, onEventReceived);
                        composer3.i0(rememberedQueryChange);
                    }
                    Function1 onCitySearchQueryChange = (Function1) rememberedQueryChange;
                    boolean changedForSearch = composer3.f(onEventReceived);
                    Object rememberedSearch = composer3.L();
                    if (changedForSearch || rememberedSearch == composerEmptyKey) {
                        rememberedSearch = new OptionSelectedAction(16, onEventReceived);
                        composer3.i0(rememberedSearch);
                    }
                    Function0 onSearchClick = (Function0) rememberedSearch;
                    boolean changedForCancel = composer3.f(onEventReceived);
                    Object rememberedCancel = composer3.L();
                    if (changedForCancel || rememberedCancel == composerEmptyKey) {
                        rememberedCancel = new OptionSelectedAction(17, onEventReceived);
                        composer3.i0(rememberedCancel);
                    }
                    Function0 onSearchCancelClick = (Function0) rememberedCancel;
                    boolean changedForLast = composer3.f(onEventReceived);
                    Object rememberedLast = composer3.L();
                    if (changedForLast || rememberedLast == composerEmptyKey) {
                        rememberedLast = new OptionSelectedAction(18, onEventReceived);
                        composer3.i0(rememberedLast);
                    }
                    // Arguments interleave state and callbacks: the query, the query callback and
                    // the search mode come first, then the three no-argument callbacks in creation
                    // order.
                    ProductStoresMapKt.SearchTopBar(searchQuery, onCitySearchQueryChange, isSearchMode, onSearchClick, onSearchCancelClick, (Function0) rememberedLast, composer3, 0);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
            case 26:
                ((Integer) changedArg).getClass();
                LoyaltyCardPersonalizationScreenKt.LoyaltyCardPersonalizationContent((LoyaltyCardPersonalizationUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) changedArg).getClass();
                LoginConsentsScreenKt.LoginConsentsContent((LoginConsentsUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) changedArg).getClass();
                // Here first is a CartViewModel instance rather than a ui state.
                CartOutOfStockScreenKt.CartOutOfStockScreen((CartViewModel) first, (Function0) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
            // Any kind above 28, and any negative kind, lands here and renders the donation boxes
            // content.
            default:
                ((Integer) changedArg).getClass();
                DonationBoxesScreenKt.DonationBoxesContent((DonationBoxesUiState) first, (Function1) second, (r5.n_2) composerArg, r5.i_2.A(1));
                return Unit.INSTANCE;
        }
    }
}
