/*
 * Serves as one Function2 for many Compose content callbacks. Each instance carries an id and a
 * target, and invoke switches on the id to cast the target to the type that id expects, then calls
 * a screen function or the target's handleNavigation or renderContent method. Every branch casts
 * the first argument to n_2 and passes it on as the composer, unboxes the second argument as an
 * Integer without using its value, and supplies i_2.A(1) as the remaining argument. invoke returns
 * Unit.INSTANCE for every id.
 */
package navigation;

import androidx.compose.animation.core.c_2;

import availability.AvailabilityNotifyViewModel;

import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsDialogKt;
import com.renneno.ecommerce.ui.modules.account.benefits.AccountBenefitsViewModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoViewModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinViewModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewDialogFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewDialogKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.ProfileScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressFragment;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.AddressViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankComposablesKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogFragment;
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonFragment;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesFragment;
import com.renneno.ecommerce.ui.modules.account.settings.licenses.details.LicenseDetailFragment;
import com.renneno.ecommerce.ui.modules.availability.notify.AvailabilityNotifyScreenKt;
import com.renneno.ecommerce.ui.modules.availability.notify.confirm.ConfirmAvailabilityNotifyDialog;
import com.renneno.ecommerce.ui.modules.availability.notify.confirmagain.ConfirmAgainAvailabilityNotifyDialog;
import com.renneno.ecommerce.ui.modules.cart.overview.exit.CartOverviewExitDialog;
import com.renneno.ecommerce.ui.modules.cart.overview.payment.CartOverviewPaymentDialog;
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryScreenKt;
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryViewModel;
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialogViewModel;
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetScreenKt;
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogFragment;
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogKt;

import app.callbacks.ProductComponents;

import app.personalization.filters.FiltersUserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyalty2.LoyaltyTemplatePreviewViewModel;

import app.navigation.ProductStoreUiModel;

import app.profile.ProfileViewModel;

import app.base.PushViewModel;

import r5.i_2;
import r5.n_2;

import app.returns.hilt.ReturnCountryViewModel;

import app.rma2.RmaReturnViewModel;

public final class LambdaDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke; it is final and set once in the constructor, so one instance
     * always renders the same thing.
     */
    public final int id;
    /**
     * Object the selected branch casts and calls. Its runtime type must match the id, for example
     * a LoyaltyInfoFragment for id 1, or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Pairs the target with its id; nothing here checks that they agree, so a mismatch only
     * surfaces when invoke casts.
     */
    public LambdaDispatcher(Object target, int unused, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 28 have their own branches; any other value, negative ones included, falls to
        // the default branch.
        switch (this.id) {
            case 0:
                // The Integer cast and intValue call on the second argument still run, so a null
                // or non-Integer value throws even though the number is discarded.
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                // Top-level screen functions take the target first, then the composer, then
                // i_2.A(1).
                AccountBenefitsDialogKt.AccountBenefitsDialog((AccountBenefitsViewModel) this.target, composer, i_2.A(1));
                break;
            case 1:
                // Instance methods on fragments and dialogs take i_2.A(1) first and the composer
                // second, the reverse of the screen functions.
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((LoyaltyInfoFragment) this.target).handleNavigation(i_2.A(1), composer2);
                break;
            // Several ids come in adjacent pairs: 1 drives LoyaltyInfoFragment.handleNavigation
            // and 2 draws LoyaltyInfoScreen from a LoyaltyInfoViewModel. Ids 3 and 4, 10 and 11,
            // 23 and 24, and 25 and 26 follow the same pattern.
            case 2:
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).intValue();
                LoyaltyInfoComposables.LoyaltyInfoScreen((LoyaltyInfoViewModel) this.target, composer3, i_2.A(1));
                break;
            case 3:
                n_2 composer4 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((FiltersUserFragment) this.target).handleNavigation(i_2.A(1), composer4);
                break;
            case 4:
                n_2 composer5 = (n_2) obj;
                ((Integer) obj2).intValue();
                FiltersUserScreenKt.FiltersUserScreen((FiltersUserViewModel) this.target, composer5, i_2.A(1));
                break;
            case 5:
                n_2 composer6 = (n_2) obj;
                ((Integer) obj2).intValue();
                ReturnBankComposablesKt.ReturnBankScreen((ReturnBankViewModel) this.target, composer6, i_2.A(1));
                break;
            case 6:
                n_2 composer7 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((LicensesFragment) this.target).handleNavigation(i_2.A(1), composer7);
                break;
            case 7:
                n_2 composer8 = (n_2) obj;
                ((Integer) obj2).intValue();
                // The AvailabilityNotifyViewModel cast here is the one imported from the
                // availability package, not from the notify screen's own package.
                AvailabilityNotifyScreenKt.AvailabilityNotifyScreen((AvailabilityNotifyViewModel) this.target, composer8, i_2.A(1));
                break;
            case 8:
                n_2 composer9 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((CartOverviewExitDialog) this.target).renderContent(i_2.A(1), composer9);
                break;
            case 9:
                n_2 composer10 = (n_2) obj;
                ((Integer) obj2).intValue();
                // Id 9 expects a ProductCarouselBottomSheetDialogViewModel, the type
                // ProductCarouselBottomSheetScreen receives.
                ProductCarouselBottomSheetScreenKt.ProductCarouselBottomSheetScreen((ProductCarouselBottomSheetDialogViewModel) this.target, composer10, i_2.A(1));
                break;
            case 10:
                n_2 composer11 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((LoyaltyJoinFragment) this.target).handleNavigation(i_2.A(1), composer11);
                break;
            case 11:
                n_2 composer12 = (n_2) obj;
                ((Integer) obj2).intValue();
                LoyaltyJoinScreenKt.LoyaltyJoinScreen((LoyaltyJoinViewModel) this.target, composer12, i_2.A(1));
                break;
            case 12:
                n_2 composer13 = (n_2) obj;
                ((Integer) obj2).intValue();
                ProfileScreenKt.ProfileScreen((ProfileViewModel) this.target, composer13, i_2.A(1));
                break;
            // Ids 13 and 14 pair ReturnCountryDialogFragment.renderContent with
            // ReturnCountryDialog, which takes a ReturnCountryViewModel from app.returns.hilt.
            case 13:
                n_2 composer14 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((ReturnCountryDialogFragment) this.target).renderContent(i_2.A(1), composer14);
                break;
            case 14:
                n_2 composer15 = (n_2) obj;
                ((Integer) obj2).intValue();
                ReturnCountryDialogKt.ReturnCountryDialog((ReturnCountryViewModel) this.target, composer15, i_2.A(1));
                break;
            case 15:
                n_2 composer16 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((LicenseDetailFragment) this.target).handleNavigation(i_2.A(1), composer16);
                break;
            case 16:
                n_2 composer17 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((ConfirmAvailabilityNotifyDialog) this.target).renderContent(i_2.A(1), composer17);
                break;
            case 17:
                n_2 composer18 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((CartOverviewPaymentDialog) this.target).renderContent(i_2.A(1), composer18);
                break;
            case 18:
                n_2 composer19 = (n_2) obj;
                ((Integer) obj2).intValue();
                DonationSummaryScreenKt.DonationSummaryScreen((DonationSummaryViewModel) this.target, composer19, i_2.A(1));
                break;
            case 19:
                n_2 composer20 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((PushAgreementDialogFragment) this.target).renderContent(i_2.A(1), composer20);
                break;
            case 20:
                n_2 composer21 = (n_2) obj;
                ((Integer) obj2).intValue();
                // Id 20 expects a PushViewModel as its target.
                PushAgreementDialogKt.PushAgreementDialog((PushViewModel) this.target, composer21, i_2.A(1));
                break;
            case 21:
                n_2 composer22 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((LoyaltyTemplatePreviewDialogFragment) this.target).renderContent(i_2.A(1), composer22);
                break;
            // Ids 21 and 22 pair LoyaltyTemplatePreviewDialogFragment.renderContent with
            // LoyaltyTemplatePreviewDialog, whose view model comes from the loyalty2 package.
            case 22:
                n_2 composer23 = (n_2) obj;
                ((Integer) obj2).intValue();
                LoyaltyTemplatePreviewDialogKt.LoyaltyTemplatePreviewDialog((LoyaltyTemplatePreviewViewModel) this.target, composer23, i_2.A(1));
                break;
            case 23:
                n_2 composer24 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((AddressFragment) this.target).handleNavigation(i_2.A(1), composer24);
                break;
            case 24:
                n_2 composer25 = (n_2) obj;
                ((Integer) obj2).intValue();
                AddressScreenKt.AddressScreen((AddressViewModel) this.target, composer25, i_2.A(1));
                break;
            case 25:
                n_2 composer26 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((ReturnReasonFragment) this.target).handleNavigation(i_2.A(1), composer26);
                break;
            case 26:
                n_2 composer27 = (n_2) obj;
                ((Integer) obj2).intValue();
                // ReturnReasonScreen receives an RmaReturnViewModel, so id 26 needs that type as
                // its target.
                ReturnReasonScreenKt.ReturnReasonScreen((RmaReturnViewModel) this.target, composer27, i_2.A(1));
                break;
            case 27:
                n_2 composer28 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((ConfirmAgainAvailabilityNotifyDialog) this.target).renderContent(i_2.A(1), composer28);
                break;
            case 28:
                n_2 composer29 = (n_2) obj;
                ((Integer) obj2).intValue();
                // Id 28 takes a ProductStoreUiModel and passes it to
                // ProductComponents.AvailabilityItem.
                ProductComponents.AvailabilityItem((ProductStoreUiModel) this.target, composer29, i_2.A(1));
                break;
            // Catch-all for every id outside 0 to 28. The target must be a c_2, whose method a
            // receives i_2.A(1) and the composer in the same order as the fragment methods.
            default:
                n_2 composer30 = (n_2) obj;
                ((Integer) obj2).intValue();
                ((c_2) this.target).a(i_2.A(1), composer30);
                break;
        }
        // Reached after every branch, so callers get Unit.INSTANCE whatever the id.
        return Unit.INSTANCE;
    }
}
