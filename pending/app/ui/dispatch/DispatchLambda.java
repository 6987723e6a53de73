/*
 * Packs many unrelated two-argument callbacks into one Function2 class: a constructor stores an
 * index and a target object, and invoke switches on that index to decide how to read its two
 * arguments and the target. Most indexes treat the first argument as an n_2 composer and the
 * second as an Integer, then pass the target (a fragment, dialog, view model or UI state object)
 * to a member or static content function along with the composer. Index 7 instead merges an
 * incoming Set into an AtomicReference owned by a v_2 target through a compare-and-set retry loop.
 * Every path returns Unit.INSTANCE or throws.
 */
package app.ui.dispatch;

import app.account.AccountViewModel;
import app.compose.callbacks.ReturnsComposablesKt;
import app.donation.DonationBoxesViewModel;
import app.donation2.DonationRule;
import app.filters.ColorItemState;
import app.filters.actions.FiltersDashboardViewModel;
import app.rma.details.RmaDetailsDeliveryUiModel;
import app.student.StudentViewModel;
import app.ui.address.IndexedAction;
import app.util.LoginHelper;

import com.renneno.ecommerce.ui.modules.account.activities.student.StudentFragment;
import com.renneno.ecommerce.ui.modules.account.activities.student.StudentScreenKt;
import com.renneno.ecommerce.ui.modules.account.activities.student.mail.StudentMailFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewViewModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr.LoyaltyCardQrFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardContentKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardFragment;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.info.LorvaLiaDialogFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoViewModel;
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryComposables;
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel;
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment;
import com.renneno.ecommerce.ui.modules.auth.login.LoginViewModel;
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockDialog;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel;
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesViewModel;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesDialog;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesScreenKt;
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesKt;
import com.renneno.ecommerce.ui.modules.onboard.OnboardComposablesKt;
import com.renneno.ecommerce.ui.modules.onboard.OnboardFragment;
import com.renneno.ecommerce.ui.modules.onboard.OnboardViewModel;
import com.renneno.ecommerce.ui.modules.passreset.PassResetFragment;
import com.renneno.ecommerce.ui.modules.passreset.PassResetScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.technology.ProductTechnologyDialogFragment;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingScreenKt;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel;
import com.renneno.ecommerce.ui.modules.unavailablesize.UnavailableSizeDialog;

import e6.h_2;
import e6.v_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.a0;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;
import r5.o_2;

// Shared two-argument callback; the index selects which composable content or snapshot handler runs.
public final class DispatchLambda implements Function2 {
    /**
     * Object the chosen case casts and works on; its required type depends on index, so a
     * mismatched pair is only caught as a ClassCastException when invoke runs.
     */
    public final Object target;
    /**
     * Case selector read by invoke; 0 through 28 pick their own cases, and every other value,
     * negatives included, falls to the default pass-reset case.
     */
    public final int index;

    /**
     * Index comes first and target second here, the reverse of the three-argument constructor
     * below.
     */
    public DispatchLambda(int i8, Object obj) {
        this.index = i8;
        this.target = obj;
    }

    /**
     * Both arguments arrive as Object, so each case casts them itself; the result is Unit.INSTANCE
     * unless a cast fails or case 7 throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i8 = this.index;
        Object obj3 = this.target;
        switch (i8) {
            case 0:
                // Usual composable case: the Integer second argument is only cast and null-checked
                // through getClass() (a null throws NullPointerException), and fragment or dialog
                // member calls take i_2.A(1) before the composer, following their parameter lists.
                n_2 composer = (n_2) obj;
                ((Integer) obj2).getClass();
                ((CartOutOfStockDialog) obj3).renderContent(i_2.A(1), composer);
                return Unit.INSTANCE;
            case 1:
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((DonationBoxesDialog) obj3).renderContent(i_2.A(1), composer2);
                return Unit.INSTANCE;
            case 2:
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).getClass();
                // Static screen functions take the opposite order: the target cast to that
                // screen's view model, then the composer, then i_2.A(1).
                DonationBoxesScreenKt.donationBoxesScreen((DonationBoxesViewModel) obj3, composer3, i_2.A(1));
                return Unit.INSTANCE;
            case 3:
                n_2 composer4 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((OnboardFragment) obj3).handleNavigation(i_2.A(1), composer4);
                return Unit.INSTANCE;
            case 4:
                n_2 composer5 = (n_2) obj;
                ((Integer) obj2).getClass();
                OnboardComposablesKt.onboardScreen((OnboardViewModel) obj3, composer5, i_2.A(1));
                return Unit.INSTANCE;
            case 5:
                n_2 composer6 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((ProductTechnologyDialogFragment) obj3).renderContent(i_2.A(1), composer6);
                return Unit.INSTANCE;
            case 6:
                n_2 composer7 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((UnavailableSizeDialog) obj3).renderContent(i_2.A(1), composer7);
                return Unit.INSTANCE;
            case 7:
                // Here the first argument is the Set to record, the second is cast to h_2, and the
                // target must be a v_2 whose fields a and b are used below.
                Set set = (Set) obj;
                h_2 notificationSet = (h_2) obj2;
                v_2 notificationSource = (v_2) obj3;
                // Pending value shared through the source; another thread may swap it at any time,
                // so it is read fresh on each pass of the outer loop.
                AtomicReference atomicReference = notificationSource.b;
                while (true) {
                    Object obj4 = atomicReference.get();
                    Collection collection;
                    // Nothing pending yet: the incoming set itself becomes the new value, e.g.
                    // null plus {x} stores {x}.
                    if (obj4 == null) {
                        collection = (Collection) set;
                    } else if (obj4 instanceof Set) {
                        // One Set already pending: a0.i builds the replacement from an array with
                        // the old set first and the new one second, e.g. {x} then {y} gives a0.i
                        // of [{x}, {y}].
                        collection = a0.i(new Set[]{(Set) obj4, set});
                    } else if (obj4 instanceof List) {
                        // Pending value is already a List: CollectionsKt.f0 combines that list
                        // with z_2.c(set) to form the replacement.
                        collection = CollectionsKt.f0((Collection) obj4, z_2.c(set));
                    } else {
                        // Any other stored type ends the call: o_2.b receives the message, then
                        // KotlinNothingValueException is thrown.
                        o_2.b("Unexpected notification");
                        throw new KotlinNothingValueException();
                    }
                    // After a failed compareAndSet this retries only while the reference still
                    // reads obj4; once it holds something else, the outer loop rebuilds collection
                    // from that newer value, so a set stored by another thread in between is
                    // merged rather than overwritten.
                    do {
                        if (atomicReference.compareAndSet(obj4, collection)) {
                            // Runs only after a successful swap: if the source's b() returns true,
                            // its function field a receives a new IndexedAction(21, source);
                            // otherwise the set is stored with no further call.
                            if (notificationSource.b()) {
                                notificationSource.a.invoke(new IndexedAction(21, notificationSource));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj4);
                }
            case 8:
                n_2 composer8 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((StudentFragment) obj3).handleNavigation(i_2.A(1), composer8);
                return Unit.INSTANCE;
            case 9:
                n_2 composer9 = (n_2) obj;
                ((Integer) obj2).getClass();
                StudentScreenKt.studentScreen((StudentViewModel) obj3, composer9, i_2.A(1));
                return Unit.INSTANCE;
            case 10:
                n_2 composer10 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((LoyaltyCardPreviewFragment) obj3).handleNavigation(i_2.A(1), composer10);
                return Unit.INSTANCE;
            case 11:
                n_2 composer11 = (n_2) obj;
                ((Integer) obj2).getClass();
                LoyaltyCardPreviewScreenKt.loyaltyCardPreviewScreen((LoyaltyCardPreviewViewModel) obj3, composer11, i_2.A(1));
                return Unit.INSTANCE;
            case 12:
                n_2 composer12 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((FiltersDashboardFragment) obj3).handleNavigation(i_2.A(1), composer12);
                return Unit.INSTANCE;
            case 13:
                n_2 composer13 = (n_2) obj;
                ((Integer) obj2).getClass();
                // The target here is a state object for one color item rather than a view model,
                // passed in the same position.
                FiltersDashboardContentKt.colorItem((ColorItemState) obj3, composer13, i_2.A(1));
                return Unit.INSTANCE;
            case 14:
                n_2 composer14 = (n_2) obj;
                ((Integer) obj2).getClass();
                FiltersDashboardContentKt.filtersDashboardScreen((FiltersDashboardViewModel) obj3, composer14, i_2.A(1));
                return Unit.INSTANCE;
            case 15:
                n_2 composer15 = (n_2) obj;
                ((Integer) obj2).getClass();
                ReturnsComposablesKt.rmaDeliveryDetails((RmaDetailsDeliveryUiModel) obj3, composer15, i_2.A(1));
                return Unit.INSTANCE;
            case 16:
                n_2 composer16 = (n_2) obj;
                ((Integer) obj2).getClass();
                CountryComposables.countryScreen((CountryViewModel) obj3, composer16, i_2.A(1));
                return Unit.INSTANCE;
            case 17:
                n_2 composer17 = (n_2) obj;
                ((Integer) obj2).getClass();
                CartOverviewComposables.cartOverviewScreen((CartOverviewViewModel) obj3, composer17, i_2.A(1));
                return Unit.INSTANCE;
            case 18:
                n_2 composer18 = (n_2) obj;
                ((Integer) obj2).getClass();
                ProductListingScreenKt.productListingScreen((ProductListingViewModel) obj3, composer18, i_2.A(1));
                return Unit.INSTANCE;
            case 19:
                n_2 composer19 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((StudentMailFragment) obj3).handleNavigation(i_2.A(1), composer19);
                return Unit.INSTANCE;
            case 20:
                n_2 composer20 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((LoyaltyCardQrFragment) obj3).renderContent(i_2.A(1), composer20);
                return Unit.INSTANCE;
            case 21:
                n_2 composer21 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((LorvaLiaDialogFragment) obj3).renderContent(i_2.A(1), composer21);
                return Unit.INSTANCE;
            case 22:
                n_2 composer22 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((RmaInfoFragment) obj3).handleNavigation(i_2.A(1), composer22);
                return Unit.INSTANCE;
            case 23:
                n_2 composer23 = (n_2) obj;
                ((Integer) obj2).getClass();
                RmaInfoScreenKt.rmaInfoScreen((RmaInfoViewModel) obj3, composer23, i_2.A(1));
                return Unit.INSTANCE;
            case 24:
                n_2 composer24 = (n_2) obj;
                // Unlike the other composable cases this one reads the Integer: composer24.O gets
                // its lowest bit and whether its two lowest bits differ from 2, so 2 gives (0,
                // false) and 3 gives (1, true).
                int intValue = ((Integer) obj2).intValue();
                int stability = LoginFragment.stability;
                // When O returns true the login screen renders with the fragment's own view model
                // and a literal 0 instead of i_2.A(1); otherwise composer24.R() is called and
                // nothing renders.
                if (composer24.O(intValue & 1, (intValue & 3) != 2)) {
                    LoginHelper.loginScreen(((LoginFragment) obj3).getViewModel(), composer24, 0);
                } else {
                    composer24.R();
                }
                return Unit.INSTANCE;
            case 25:
                n_2 composer25 = (n_2) obj;
                ((Integer) obj2).getClass();
                // Same login screen as case 24, but the target is the view model itself and there
                // is no O check.
                LoginHelper.loginScreen((LoginViewModel) obj3, composer25, i_2.A(1));
                return Unit.INSTANCE;
            case 26:
                n_2 composer26 = (n_2) obj;
                ((Integer) obj2).getClass();
                CartOverviewAddressesScreenKt.cartOverviewAddressesScreen((CartOverviewAddressesViewModel) obj3, composer26, i_2.A(1));
                return Unit.INSTANCE;
            case 27:
                n_2 composer27 = (n_2) obj;
                ((Integer) obj2).getClass();
                DonationRulesKt.donationRule((DonationRule) obj3, composer27, i_2.A(1));
                return Unit.INSTANCE;
            case 28:
                n_2 composer28 = (n_2) obj;
                ((Integer) obj2).getClass();
                ((PassResetFragment) obj3).handleNavigation(i_2.A(1), composer28);
                return Unit.INSTANCE;
            // Reached by any index not listed above, so the target must be an AccountViewModel
            // whatever the index was; a wrong pairing fails at the cast below.
            default:
                n_2 composer29 = (n_2) obj;
                ((Integer) obj2).getClass();
                PassResetScreenKt.passResetScreen((AccountViewModel) obj3, composer29, i_2.A(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Target comes first here and only the third argument becomes index.
     */
    public DispatchLambda(Object obj, int i8, int i10) {
        this.index = i10;
        this.target = obj;
    }
}
