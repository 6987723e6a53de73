/*
 * Defers rendering of a screen, dialog or list item until invoked with a composer, picking one of
 * thirty branches from an int variant and casting the single stored target to the type that branch
 * needs. Most branches either hand the target to a top-level screen composable, or call a
 * fragment's own handleNavigation or renderContent method with the composer. Variants 3 to 5
 * instead open a group on the composer, read a string from the target, close the group and return
 * that string rather than Unit, so callers of those variants get a String back. Each composable
 * call passes i_2.A(1) as its last int, built from a constant rather than from any stored value.
 */
package app.compose.lambda;

import android.app.RemoteAction;
import android.view.textclassifier.TextClassification;

import com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessFragment;
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogFragment;
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogKt;
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarViewModel;
import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsDialogFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.history.LoyaltyHistoryViewModel;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeViewModel;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessDialogFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsViewModel;
import com.renneno.ecommerce.ui.modules.account.settings.debug.DebugFragment;
import com.renneno.ecommerce.ui.modules.account.settings.debug.DebugScreenKt;
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel;
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsFragment;
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsViewModel;
import com.renneno.ecommerce.ui.modules.cart.overview.delivery.CartOverviewDeliveryDialog;
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartFragment;
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel;
import com.renneno.ecommerce.ui.modules.donation.success.DonationSuccessFragment;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormScreenKt;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel;
import com.renneno.ecommerce.ui.modules.pdf.PdfFragment;
import com.renneno.ecommerce.ui.modules.product.listing.composables.ProductListingItemKt;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFragment;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistViewModel;

import app.ui.debug.AppViewModel;
import app.donation3.DonationStartComposablesKt;
import app.ui.loyalty2.LoyaltyHistoryUiState;
import app.ui.loyalty2.PointsHistoryEntryUiModel;
import app.ui5.LoyaltyHistoryScreens;
import app.ui5.RegistrationScreenKt;

import f5.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

public final class FragmentContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 to 28 have their own cases and every other value runs
     * the AccountBenefitsDialogFragment branch.
     */
    public final int variant;
    /**
     * Cast in invoke to a view model, a UI state, a fragment, a text-classification object or a
     * d_2, depending on variant, so a mismatched pair throws ClassCastException when invoked.
     */
    public final Object target;

    public FragmentContentLambda(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Takes the target first and variant last, the reverse of the other constructor; the changed
     * argument is not stored, and invoke uses the constant 1 instead.
     */
    public FragmentContentLambda(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (this.variant) {
            case 0:
                // Renders the listing info for a product item model held as the target.
                ProductListingItemKt.ProductListingInfo((ProductItemUiModel) this.target, (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 1:
                WishlistFragment wishlistFragment = (WishlistFragment) this.target;
                // Fragment branches pass the int flag first and the composer second, the reverse
                // of the screen composables' argument order.
                wishlistFragment.handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 2:
                Object wishlistViewModel = this.target;
                WishlistScreens.WishlistScreen((WishlistViewModel) (wishlistViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 3:
                n_2 composer3 = (n_2) p1;
                // X and the p(false) call below bracket the read on the composer, and the string
                // read between them is returned instead of Unit.
                composer3.X(666084174);
                String text = ((d_2) this.target).b;
                composer3.p(false);
                return text;
            case 4:
                n_2 composer2 = (n_2) p1;
                composer2.X(950061013);
                // getLabel yields a CharSequence, and String.valueOf turns a null label into the
                // text "null" rather than throwing.
                String string = String.valueOf(((TextClassification) this.target).getLabel());
                composer2.p(false);
                return string;
            case 5:
                n_2 composer = (n_2) p1;
                composer.X(-1376593684);
                // Returns the remote action's title converted to a String, inside the same X and
                // p(false) bracket as cases 3 and 4.
                String title = ((RemoteAction) this.target).getTitle().toString();
                composer.p(false);
                return title;
            // From here the cases mostly come in pairs per screen: a fragment branch that calls
            // handleNavigation, then a branch that passes that screen's view model to its
            // composable.
            case 6:
                ((StudentSuccessFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 7:
                ((FiltersSizeFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 8:
                Object filtersSizeViewModel = this.target;
                FiltersSizeScreenKt.FiltersSizeScreen((FiltersSizeViewModel) (filtersSizeViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 9:
                ((RmaProductsFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            // Lays out the RMA products screen from its view model, the same shape as the other
            // view-model branches.
            case 10:
                Object rmaProductsViewModel = this.target;
                RmaProductsScreenKt.RmaProductsScreen((RmaProductsViewModel) (rmaProductsViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 11:
                ((DebugFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 12:
                Object appViewModel = this.target;
                DebugScreenKt.DebugScreen((AppViewModel) (appViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 13:
                ((CartOverviewCouponsFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 14:
                Object couponsViewModel = this.target;
                CartOverviewCouponsScreenKt.CartOverviewCouponsScreen((CartOverviewCouponsViewModel) (couponsViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 15:
                ((DonationStartFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 16:
                Object donationStartViewModel = this.target;
                // The donation start screen is drawn by showDonationStart rather than a function
                // named after the screen.
                DonationStartComposablesKt.showDonationStart((DonationStartViewModel) (donationStartViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 17:
                Object passResetFormViewModel = this.target;
                // Has no fragment partner in this switch; only the view-model branch exists for
                // the password reset form.
                PassResetFormScreenKt.PassResetFormScreen((PassResetFormViewModel) (passResetFormViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 18:
                ((AvatarDialogFragment) this.target).renderContent(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 19:
                Object avatarViewModel = this.target;
                AvatarDialogKt.AvatarDialog((AvatarViewModel) (avatarViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 20:
                ((LoyaltyHistoryFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 21:
                Object loyaltyHistoryViewModel = this.target;
                LoyaltyHistoryScreens.HistoryScreen((LoyaltyHistoryViewModel) (loyaltyHistoryViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 22:
                Object uiState = this.target;
                // Unlike the view-model branches, this one and the next take plain UI models, the
                // full history state here and a single points entry below.
                LoyaltyHistoryScreens.HistoryScreenContent((LoyaltyHistoryUiState) (uiState), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 23:
                Object historyEntry = this.target;
                LoyaltyHistoryScreens.HistoryItem((PointsHistoryEntryUiModel) (historyEntry), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 24:
                ((FiltersSuccessDialogFragment) this.target).renderContent(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 25:
                Object registrationViewModel = this.target;
                // Registration, like the password reset form, has only a view-model branch.
                RegistrationScreenKt.RegistrationScreen((RegistrationViewModel) (registrationViewModel), (n_2) p1, i_2.A(1));
                return Unit.INSTANCE;
            case 26:
                ((CartOverviewDeliveryDialog) this.target).renderContent(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 27:
                ((DonationSuccessFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
            case 28:
                ((PdfFragment) this.target).handleNavigation(i_2.A(1), (n_2) p1);
                return Unit.INSTANCE;
        }
        ((AccountBenefitsDialogFragment) this.target).renderContent(i_2.A(1), (n_2) p1);
        return Unit.INSTANCE;
    }
}
