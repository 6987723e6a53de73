/*
 * Packs many small Compose callbacks into one class. Each instance stores a kind number and a
 * target object, and invoke switches on kind to cast the target and call the matching screen,
 * fragment method or callback. For most kinds the first argument is the Composer and the second is
 * ignored. Kinds 2 and 4 read only the second argument, and kind 16 reads both. Every branch
 * returns Unit except kind 2, which returns the given Long or null.
 */
package app.notification.benefits;

import app.ui3.CartNewAddressUiState;
import app.dornevo.DorneVoViewModel;
import app.ui.address.AddressCallback;
import app.ui.layout.TextComposables;

import attachments.AppLogger;
import attachments.AttachmentError;

import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryFragment;
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryScreenKt;
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryViewModel;
import com.renneno.ecommerce.ui.modules.account.activities.military.success.MilitarySuccessFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdViewModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationScreenKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.history.details.ReturnDetailsViewModel;
import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsScreenKt;
import com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsViewModel;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsFragment;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsScreenKt;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsViewModel;
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressFragment;
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressScreenKt;
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressViewModel;
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressFragment;
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressScreenKt;
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressViewModel;
import com.renneno.ecommerce.ui.modules.notificationbenefits.NotificationBenefitsDialogFragment;
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoDialogFragment;
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapFragment;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapViewModel;
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyViewModel;
import com.renneno.ecommerce.ui.modules.taxonomy.composables.TaxonomyScreenKt;

import font.FontWeight;

import holders.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.ModifierFactory;

import modifier.ModifierCompanion;

import runtime.Composer;
import runtime.ComposerUtils;

import text.TextStyle;

import theme.AppColors;
import theme.AppTypography;

// Compose restart lambdas and callbacks, selected by kind.
public final class SwitchLambda implements Function2 {
    /**
     * Picks the branch in invoke and is fixed at construction. Kinds 0 to 28 have their own
     * branch, and any other value takes the default.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so its runtime type must match what its kind
     * expects, or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes kind first. The other constructor takes the target first and an extra int, so callers
     * must not mix up the two orders.
     */
    public SwitchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Fragment kinds call an instance method with the flags before the Composer. Screen kinds
        // call a static composable with the Composer before the flags. Keep that argument order
        // when adding a kind.
        switch(kind) {
            // Redraws the notification-benefits dialog content through the fragment itself.
            case 0: {
                ((NotificationBenefitsDialogFragment)target).renderContent(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 1: {
                TaxonomyScreenKt.TaxonomyScreen((TaxonomyViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                // p1 is ignored here. p2 must be a Long, and a null p2 throws NullPointerException
                // when it is unboxed on the next line.
                Long value = (Long)p2;
                // Passes the value through only when AppLogger.accepts approves it for the
                // AttachmentError target. For example, an accepted 5L comes back as the same boxed
                // 5L, while a rejected one yields null.
                return AppLogger.accepts((AttachmentError)target, value.longValue()) ? value : null;
            }
            case 3: {
                androidx.compose.foundation.text.c_2.d((androidx.compose.foundation.text.selection.j_2)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Unwraps the holder and hands its value to the callback; p1 is ignored.
            case 4: {
                ((AddressCallback)target).onValue(((ValueHolder)p2).value);
                return Unit.INSTANCE;
            }
            case 5: {
                ((androidx.compose.foundation.text.h_2)target).a(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            // Navigation handling for the military fragment; the matching screen call is kind 7.
            case 6: {
                ((MilitaryFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 7: {
                MilitaryScreenKt.MilitaryScreen((MilitaryViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the loyalty ad fragment, paired with the screen in kind 9.
            case 8: {
                ((LoyaltyAdFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 9: {
                LoyaltyAdScreenKt.LoyaltyAdScreen((LoyaltyAdViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the RMA history fragment, paired with the screen in kind 11.
            case 10: {
                ((RmaHistoryFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 11: {
                RmaHistoryScreenKt.RmaHistoryScreen((RmaHistoryViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the blog push settings fragment, paired with kind 13.
            case 12: {
                ((BlogPushSettingsFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 13: {
                BlogPushSettingsScreenKt.BlogPushSettingsScreen((BlogPushSettingsViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the new-address fragment, paired with the screen in kind 15.
            case 14: {
                ((CartNewAddressFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 15: {
                CartNewAddressScreenKt.CartNewAddressScreen((CartNewAddressViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Draws a text label directly instead of delegating to a screen function.
            case 16: {
                CartNewAddressUiState uiState = (CartNewAddressUiState)target;
                Composer composer = (Composer)p1;
                // p2 carries change flags as an Integer, and a null would throw when unboxed.
                int changed = (Integer)p2;
                // Both arguments come from the flags. With changed = 3, changed & 1 is 1 and
                // changed & 3 is 3, so the second argument is true. With changed = 2 they are 0
                // and false.
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String label = uiState.label;
                    // A null label renders as empty text instead of failing.
                    String text = label == null ? "" : label;
                    // Derives the label style from AppTypography.body, with FontWeight.accent as
                    // the weight.
                    TextStyle style = TextStyle.copy(AppTypography.body, 0L, 0L, FontWeight.accent, null, 0L, null, 0, 0L, null, null, 0, 16777211);
                    long color = AppColors.text;
                    // Draws the label in AppColors.text on a modifier that ModifierFactory.padding
                    // builds from the plain ModifierCompanion.
                    TextComposables.Text(text, ModifierFactory.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 4, 0.0F, 11), color, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, style, composer, 432, 0, 131064);
                } else {
                    // When shouldExecute returns false, the group is skipped to its end and no new
                    // label is emitted.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Navigation for the donation address fragment, paired with the screen in kind 18.
            case 17: {
                ((DonationAddressFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 18: {
                DonationAddressScreenKt.DonationAddressScreen((DonationAddressViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Same pattern as kind 0, but for the DorneVo dialog fragment; its screen is kind 20.
            case 19: {
                ((DorneVoDialogFragment)target).renderContent(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 20: {
                DorneVoScreenKt.DorneVoScreen((DorneVoViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the product stores map fragment, paired with the screen in kind 22.
            case 21: {
                ((ProductStoresMapFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 22: {
                ProductStoresMapScreenKt.ProductStoresMapScreen((ProductStoresMapViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the military success fragment; no kind in this class calls a matching
            // screen.
            case 23: {
                ((MilitarySuccessFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            // Navigation for the loyalty card personalization fragment, paired with kind 25.
            case 24: {
                ((LoyaltyCardPersonalizationFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 25: {
                LoyaltyCardPersonalizationScreenKt.LoyaltyCardPersonalizationScreen((LoyaltyCardPersonalizationViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the RMA details fragment, paired with the screen in kind 27.
            case 26: {
                ((RmaDetailsFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            case 27: {
                // The details screen takes a ReturnDetailsViewModel as its target.
                RmaDetailsScreenKt.RmaDetailsScreen((ReturnDetailsViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Navigation for the login consents fragment; its screen is the default branch below.
            case 28: {
                ((LoginConsentsFragment)target).handleNavigation(ComposerUtils.updateChangedFlags(1), (Composer)p1);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 28, negative ones included, reaches this branch. A wrong kind
            // therefore shows up as a ClassCastException unless the target happens to be a
            // LoginConsentsViewModel.
            default: {
                LoginConsentsScreenKt.LoginConsentsScreen((LoginConsentsViewModel)target, (Composer)p1, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    // The middle argument is not used.
    public SwitchLambda(Object target, int mask, int kind) {
        // Fills the same two fields as the first constructor; only the parameter order differs,
        // with the target first.
        this.kind = kind;
        this.target = target;
    }
}
