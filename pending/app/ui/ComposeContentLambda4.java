/*
 * Dispatches one composable call, chosen by kind, across account, filter, returns, delivery point,
 * cart and product screens, and holds the single object that call needs. Most kinds cast the
 * receiver and do one of two things: hand it to a screen function taking the view model, composer
 * and updated flags, or call a fragment method taking the flags first and the composer second.
 * Kinds 2 and 3 draw a clickable box with a remembered handler, and kind 22 draws a "# " marker
 * whose colour depends on an error text. Both constructors only store the kind and the receiver.
 */
package app.ui;

import actions.ActionHandlerLambda;
import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;
import com.renneno.ecommerce.ui.modules.account.AccountViewModel;
import com.renneno.ecommerce.ui.modules.account.inbox.actions.InboxActionsDialogFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryViewModel;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmFragment;
import com.renneno.ecommerce.ui.modules.account.rma.guest.confirm.RmaGuestConfirmScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormFragment;
import com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.guest.form.RmaGuestFormViewModel;
import com.renneno.ecommerce.ui.modules.account.settings.about.AboutFragment;
import com.renneno.ecommerce.ui.modules.account.settings.about.AboutScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.about.AboutViewModel;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsContentKt;
import com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsViewModel;
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeComposeKt;
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeFragment;
import com.renneno.ecommerce.ui.modules.account.wardrobe.WardrobeViewModel;
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartDialogFragment;
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartScreenKt;
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartViewModel;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorDialog;
import com.renneno.ecommerce.ui.modules.cart.error.CartErrorScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapFragment;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapViewModel;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsFragment;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKt;
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsViewModel;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresFragment;
import design.InputColors;
import graphics.Color;
import app.guestorder.ReturnsGuestViewModel;
import layout.BoxKt;
import layout.SizeElement;
import layout.SizeModifiers;
import material.TextKt;
import app.ui.pagecontainer.ChosenForYouListItem;
import app.ui.pagecontainer.ProductCarouselItem;
import app.cart.error.PaymentViewModel;
import app.ecommerce.ui2.ProductDetailViewModel;
import app.rma.ErrorText;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import app.util.ClickableModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ComposeContentLambda4 implements Function2 {
    // Selects which composable body this lambda runs.
    public final int kind;
    /**
     * The object the chosen case works on. Its runtime type must match that case's cast or invoke
     * throws ClassCastException; for example, kind 10 needs an AboutViewModel.
     */
    public final Object receiver;

    public ComposeContentLambda4(int i10, Object obj) {
        this.kind = i10;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only cases 2, 3 and 22 read the second argument as Integer flags. Every other case
        // ignores it and always calls through, with no skip check of its own.
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 forward to AccountMenuKt drawing functions, passing
                // updateChangedFlags(1) as their flag argument.
                AccountMenuKt.ColorDivider((Color) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                AccountMenuKt.drawItem((InfoItem) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                int intValue = (Integer) obj2;
                // Composes only when the composer agrees, given the flags' low bit and whether
                // their two low bits differ from 2. For example, flags 3 give (1, true); otherwise
                // skipToGroupEnd passes over the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The shared size modifier is made clickable and given to Box, so the box
                    // itself receives the taps.
                    SizeElement modifier = SizeModifiers.modifier;
                    boolean changed = composer.changedInstance((ProductCarouselItem) this.receiver);
                    ProductCarouselItem productCarouselItem = (ProductCarouselItem) this.receiver;
                    Object rememberedValue = composer.rememberedValue();
                    // The carousel item's click handler is created only on first composition or
                    // when the item instance changes, so other recompositions keep the same
                    // handler object.
                    if (changed || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = new ActionLambda(productCarouselItem, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    BoxKt.Box(ClickableModifier.clickable(modifier, (Function0) rememberedValue), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same as case 2, but for a chosen-for-you item, with the handler built by
            // ActionHandlerLambda kind 13 instead of ActionLambda.
            case 3:
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    SizeElement modifier2 = SizeModifiers.modifier;
                    boolean changed2 = composer.changedInstance((ChosenForYouListItem) this.receiver);
                    ChosenForYouListItem chosenForYouListItem = (ChosenForYouListItem) this.receiver;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpty.Empty) {
                        rememberedValue2 = new ActionHandlerLambda(13, chosenForYouListItem);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    BoxKt.Box(ClickableModifier.clickable(modifier2, (Function0) rememberedValue2), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Fragment cases like this take the flags first and the composer second, the reverse
            // of the screen functions in nearby cases, so argument order must follow each target.
            case 4:
                ((InboxActionsDialogFragment) this.receiver).renderContent(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 5:
                ((FiltersCategoryFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            // Screen cases take the view model, then the composer, then the flags.
            case 6:
                FiltersCategoryScreenKt.FiltersCategoryScreen((FiltersCategoryViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                ((RmaGuestConfirmFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 8:
                // This case's receiver must be a ReturnsGuestViewModel.
                RmaGuestConfirmScreenKt.RmaGuestConfirmScreen((ReturnsGuestViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                ((AboutFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 10:
                AboutScreenKt.AboutScreen((AboutViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                ((WardrobeFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 12:
                WardrobeComposeKt.showWardrobeScreen((WardrobeViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                ((DeliveryPointsMapFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 14:
                DeliveryPointsMapScreenKt.DeliveryPointsMapScreen((DeliveryPointsMapViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                ((ProductStoresFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 16:
                // The stores view is driven by the product detail view model, so this kind needs a
                // ProductDetailViewModel as its receiver.
                ProductStoresComposablesKt.showProductStores((ProductDetailViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                AccountScreenKt.AccountScreen((AccountViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                ((FiltersColorFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 19:
                FiltersColorScreenKt.FiltersColorScreen((FiltersColorViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                ((RmaGuestFormFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 21:
                RmaGuestFormScreenKt.RmaGuestFormScreen((RmaGuestFormViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                int intValue3 = (Integer) obj2;
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    long color;
                    // The branch is chosen by StringsKt.K applied to the error's text. Each branch
                    // opens and closes its own replaceable group under a different key, so the
                    // composer can tell which branch ran on the previous pass.
                    if (StringsKt.K(((ErrorText) this.receiver).text)) {
                        composer.startReplaceableGroup(-733563773);
                        // When the check passes, the colour is the textColor of the InputColors
                        // defaults; the zero longs and the two trailing ints are passed as given.
                        color = InputColors.defaults(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 12582912, 134217727).textColor;
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-733561483);
                        composer.end(false);
                        // The group is closed before the colour is set, so this branch emits an
                        // empty group and no explicit colour.
                        color = Color.Unspecified;
                    }
                    // Only the text and the colour are supplied; the remaining arguments and the
                    // trailing ints are passed unchanged.
                    TextKt.Text("# ", null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                AgreementSettingsContentKt.AgreementSettingsScreen((AgreementSettingsViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 24:
                ((AddedToCartDialogFragment) this.receiver).renderContent(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 25:
                AddedToCartScreenKt.AddedToCartScreen((AddedToCartViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 26:
                ((CartErrorDialog) this.receiver).renderContent(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 27:
                // The cart error screen takes a PaymentViewModel as its receiver.
                CartErrorScreenKt.CartErrorScreen((PaymentViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                ((DeliveryPointsFragment) this.receiver).handleNavigation(ComposerUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            // Any kind not matched above, including 29 and any out-of-range or negative value,
            // shows the delivery points search screen.
            default:
                DeliveryPointsScreenKt.DeliveryPointsScreen((DeliveryPointsViewModel) this.receiver, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    // The middle argument is not used.
    public ComposeContentLambda4(Object obj, int i10, int i11) {
        // Stores the same two fields as the first constructor, so callers using this form must put
        // the kind last.
        this.kind = i11;
        this.receiver = obj;
    }
}
