/*
 * Compose content lambda that renders one of twelve branches, chosen by screenIndex, for a target
 * object stored untyped. Indexes 0, 2, 4, 7, 9 and the default pass a view model to a top-level
 * screen function. Indexes 1, 3, 5, 6, 8 and 10 call a method on a fragment. Every branch casts
 * target, takes the composer from the first argument and returns Unit.
 */
package app.ui.common;

import com.renneno.ecommerce.ui.modules.account.inbox.InboxFragment;
import com.renneno.ecommerce.ui.modules.account.inbox.InboxComposablesKt;
import com.renneno.ecommerce.ui.modules.account.inbox.InboxViewModel;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.ad.FiltersAdDialogFragment;
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessFragment;
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.SettingsFragment;
import com.renneno.ecommerce.ui.modules.account.settings.SettingsScreenKt;
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerFragment;
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerScreenKt;
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerViewModel;
import com.renneno.ecommerce.ui.modules.newsletter.NewsletterViewModel;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoFragment;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.logout.LogoutViewModel;
import app.util.ComposeStringUi;
import claim.success.ClaimSuccessViewModel;
import r5.i_2;
import r5.n_2;

public final class ShowScreenLambda implements Function2 {
    public final int screenIndex;
    /**
     * Its runtime type must match the branch picked by screenIndex. A mismatch throws
     * ClassCastException at the cast in invoke.
     */
    public final Object target;

    public ShowScreenLambda(Object target, int unusedArg, int screenIndex) {
        this.screenIndex = screenIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Indexes 0 to 10 have their own cases. Any other value, negative or above 10, falls to
        // the default StickersScanner branch.
        switch (screenIndex) {
            case 0: {
                // Index 0 renders the newsletter view model through ComposeStringUi rather than
                // through a screen-named function.
                NewsletterViewModel target = (NewsletterViewModel) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                ComposeStringUi.render(target, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Fragment branches like this one pass i_2.A(1) first and the composer second. The
                // screen-function branches use the reverse order, with the composer before
                // i_2.A(1).
                ProductShippingInfoFragment target = (ProductShippingInfoFragment) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                target.handleNavigation(i_2.A(1), composer);
                return Unit.INSTANCE;
            }
            case 2: {
                ProductShippingInfoViewModel target = (ProductShippingInfoViewModel) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                ProductShippingInfoComposablesKt.ProductShippingInfoScreen(target, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Index 3 asks the inbox fragment for its content, while index 4 below renders the
                // inbox screen from its view model.
                InboxFragment target = (InboxFragment) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                target.Content(i_2.A(1), composer);
                return Unit.INSTANCE;
            }
            case 4: {
                InboxViewModel target = (InboxViewModel) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                InboxComposablesKt.InboxScreen(target, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Index 5 has no matching view-model branch and goes straight to the fragment's
                // renderContent.
                FiltersAdDialogFragment target = (FiltersAdDialogFragment) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                target.renderContent(i_2.A(1), composer);
                return Unit.INSTANCE;
            }
            case 6: {
                // Indexes 6 and 7 form the claim-success pair: fragment navigation first, then the
                // screen from its view model.
                ClaimSuccessFragment target = (ClaimSuccessFragment) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                target.handleNavigation(i_2.A(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                ClaimSuccessViewModel target = (ClaimSuccessViewModel) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                ClaimSuccessScreenKt.ClaimSuccessScreen(target, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 8: {
                SettingsFragment target = (SettingsFragment) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                target.handleNavigation(i_2.A(1), composer);
                return Unit.INSTANCE;
            }
            case 9: {
                LogoutViewModel target = (LogoutViewModel) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                // Index 9 feeds a LogoutViewModel into SettingsScreen, so a caller choosing this
                // index must store a LogoutViewModel as target.
                SettingsScreenKt.SettingsScreen(target, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
            case 10: {
                // Index 10 pairs with the default branch for the stickers scanner, in the same
                // fragment-then-view-model pattern.
                StickersScannerFragment target = (StickersScannerFragment) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                target.handleNavigation(i_2.A(1), composer);
                return Unit.INSTANCE;
            }
            default: {
                StickersScannerViewModel target = (StickersScannerViewModel) this.target;
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                StickersScannerScreenKt.StickersScannerScreen(target, composer, i_2.A(1));
                return Unit.INSTANCE;
            }

        }
    }
}
