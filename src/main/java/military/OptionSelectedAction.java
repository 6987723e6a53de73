/*
 * A no-argument callback that sends one fixed event object to onEvent, chosen by the variant given
 * at construction, and always returns Unit. Variants 0 to 28 each map to a specific object. Most
 * are singleton INSTANCE values, and two are LoyaltyCardTemplateType constants. Any other variant,
 * including negative ones, falls to AddressPicker.
 */
package military;

import banners.ActionBar;
import banners.ActionWishlistIncentiveDialogToActionCircuit;
import banners.ProductSizeBannerKt;

import categories.ActionCloseCategory;
import categories.AddressPicker;

import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType;

import delivery.SkuDeliveryDetails;

import forms.CheckoutForm2;
import forms.StaticPageInterest;

import home.HomeBannerNavigation;
import home.HomeUiData;

import homebanners.BannerClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import loyaltycards.ActionMilitaryOption;
import loyaltycards.OrderTrackingStatusViewModel;

import selection.AutoCompleteSearchComponent;
import selection.SelectableDeliveryOptionViewModel;
import selection.SelectionClick;

import sizes.ProductSizeBanner;
import sizes.SizeConfirmClick;
import sizes.SizeDismissClick;
import sizes.SizeOptionClick;

import toggles.ToggleAction;
import toggles.ToggleClick;

public final class OptionSelectedAction implements Function0 {
    /**
     * Fixed at construction, so every invoke on one instance emits the same object.
     */
    public final int variant;
    /**
     * The handler's return value is discarded; a null handler throws NullPointerException on the
     * first invoke.
     */
    public final Function1 onEvent;

    public OptionSelectedAction(int variant, Function1 onEvent) {
        this.variant = variant;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 emit objects from this package, and the rest come from other
                // feature packages.
                this.onEvent.invoke(DescriptionContent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onEvent.invoke(TextLineView.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onEvent.invoke(NavigationTextAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke(CollapsibleBoxKt.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Variants 4 and 6 both emit SelectableDeliveryOptionViewModel.INSTANCE, so the
                // handler cannot tell them apart.
                this.onEvent.invoke(SelectableDeliveryOptionViewModel.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke(SelectionClick.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onEvent.invoke(SelectableDeliveryOptionViewModel.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onEvent.invoke(AutoCompleteSearchComponent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onEvent.invoke(StaticPageInterest.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onEvent.invoke(CheckoutForm2.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.onEvent.invoke(ProductSizeBannerKt.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.onEvent.invoke(ActionBar.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.onEvent.invoke(ActionWishlistIncentiveDialogToActionCircuit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onEvent.invoke(SkuDeliveryDetails.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                // Variants 14 and 15 emit two different toggle objects, ToggleClick and
                // ToggleAction.
                this.onEvent.invoke(ToggleClick.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onEvent.invoke(ToggleAction.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                // Variants 16 to 20 cover the size picker: option, dismiss, banner and confirm.
                this.onEvent.invoke(SizeOptionClick.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onEvent.invoke(SizeDismissClick.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.onEvent.invoke(ProductSizeBanner.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.onEvent.invoke(SizeConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                // Variant 20 emits SizeConfirmClick.INSTANCE, the same object as variant 19.
                this.onEvent.invoke(SizeConfirmClick.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.onEvent.invoke(OrderTrackingStatusViewModel.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                // Variants 22 and 23 pass enum constants rather than INSTANCE singletons, so
                // onEvent must accept LoyaltyCardTemplateType values as well.
                this.onEvent.invoke(LoyaltyCardTemplateType.MILITARY);
                return Unit.INSTANCE;
            case 23:
                this.onEvent.invoke(LoyaltyCardTemplateType.STUDENT);
                return Unit.INSTANCE;
            case 24:
                // Variant 24 emits the military option action, and variants 25 to 27 emit home
                // screen objects.
                this.onEvent.invoke(ActionMilitaryOption.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                this.onEvent.invoke(HomeUiData.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.onEvent.invoke(HomeBannerNavigation.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.onEvent.invoke(BannerClick.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.onEvent.invoke(ActionCloseCategory.INSTANCE);
                return Unit.INSTANCE;
            // Catches every variant outside 0 to 28; for example, 29 or -1 both emit
            // AddressPicker.INSTANCE.
            default:
                this.onEvent.invoke(AddressPicker.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
