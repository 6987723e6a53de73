/*
 * Implements Function0 so that one class serves many small callbacks: each instance pairs a fixed
 * index with a target, and invoke casts the target to the type that index expects and returns one
 * value. Sixteen indexes return a fragment's argument Bundle, throwing IllegalStateException when
 * it is null. Nine call findNavController on a fragment and pass a destination or graph id to e on
 * the result's b field. The other five build a named scope, gather members into a set, return the
 * target list, create an a_2 and hand it to a function, or send ShowConfirmationEvent. A target of
 * the wrong type throws ClassCastException.
 */
package app.injection;

import app.ui.DispatchCallable;
import app.storemap.SwitchFunction;
import app.util.CouponDuplicateFragmentAccess;
import app.ui5.ParcelWriter;
import app.wishlist.ShowConfirmationEvent;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import c80.g_2;
import c80.q_2;

import com.renneno.ecommerce.ui.modules.account.coupons.details.error.CouponApplyErrorDialogFragment;
import com.renneno.ecommerce.ui.modules.account.inbox.actions.InboxActionsDialogFragment;
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr.LoyaltyCardQrFragment;
import com.renneno.ecommerce.ui.modules.account.rma.history.details.RmaDetailsFragment;
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsFragment;
import com.renneno.ecommerce.ui.modules.account.settings.licenses.details.LicenseDetailFragment;
import com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationWebViewFragment;
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationFragment;
import com.renneno.ecommerce.ui.modules.availability.notify.confirm.ConfirmAvailabilityNotifyDialog;
import com.renneno.ecommerce.ui.modules.availability.notify.confirmagain.ConfirmAgainAvailabilityNotifyDialog;
import com.renneno.ecommerce.ui.modules.availability.sizechooser.AvailabilitySizeChooserFragment;
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockDialog;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment;
import com.renneno.ecommerce.ui.modules.cart.overview.delivery.CartOverviewDeliveryDialog;
import com.renneno.ecommerce.ui.modules.cart.overview.payment.CartOverviewPaymentDialog;
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogFragment;
import com.renneno.ecommerce.ui.modules.errors.cart.GeneralCartErrorDialog;
import com.renneno.ecommerce.ui.modules.passreset.ConfirmPassResetDialog;
import com.renneno.ecommerce.ui.modules.pdf.PdfFragment;
import com.renneno.ecommerce.ui.modules.product.card.deliverydelay.ProductDeliveryDelayDialogFragment;
import com.renneno.ecommerce.ui.modules.product.card.technology.ProductTechnologyDialogFragment;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment;
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersDialogFragment;
import com.renneno.ecommerce.ui.modules.unavailablesize.UnavailableSizeDialog;
import com.renneno.ecommerce.ui.modules.webview.WebViewFragment;

import pl.com.renneno.ecommerce.R;

import y80.f_2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

// Several small lambda bodies, selected by index.
public final class NavArgsProvider implements Function0 {
    /**
     * Chooses the branch in invoke; it has to match the runtime type of target, since every branch
     * casts it.
     */
    public final int index;
    /**
     * May be a fragment, a list, a function or a scope object, depending on the index.
     */
    public final Object target;

    public NavArgsProvider(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.index) {
            case 0:
                // Passes inbox_fragment to e on the nav controller's b field.
                return CouponDuplicateFragmentAccess.findNavController((InboxActionsDialogFragment) obj)
                        .b.e(R.id.inbox_fragment);
            case 1:
                DispatchCallable dispatchCallable = (DispatchCallable) obj;
                // Example: if b() returns T, the name becomes Scope for type parameter T; the
                // upper bounds come from the payload cast to g_2, not from the target.
                String scopeName = "Scope for type parameter " + ((f_2) dispatchCallable.target).b();
                List upperBounds = ((g_2) dispatchCallable.payload).getUpperBounds();
                return ParcelWriter.createScope(scopeName, upperBounds);
            case 2:
                q_2 memberScope = (q_2) obj;
                HashSet hashSet = new HashSet();
                // Each name from A0 is looked up through both e and a with the non-tracked
                // location; the HashSet drops any member returned more than once, and an empty
                // name set yields an empty set.
                for (f_2 name : (Set<f_2>) memberScope.e.A0.invoke()) {
                    NoLookupLocation noLookupLocation = NoLookupLocation.FOR_NON_TRACKED_SCOPE;
                    hashSet.addAll(memberScope.e(name, noLookupLocation));
                    hashSet.addAll(memberScope.a(name, noLookupLocation));
                }
                return hashSet;
            case 3:
                // Returns the target unchanged; a null target passes the cast and is returned as
                // null.
                return (List) obj;
            case 4:
                // The same a_2 given to the SwitchFunction is returned, so the caller receives the
                // instance the function was handed.
                com.google.maps.android.compose.a_2 mapState = t30.a_2.a();
                ((SwitchFunction) obj).invoke(mapState);
                return mapState;
            case 5: {
                Fragment fragment = (RmaDetailsFragment) obj;
                Bundle bundle = fragment.getArguments();
                // A missing argument Bundle is treated as a state error; the message embeds the
                // fragment's toString so the failing screen can be identified.
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 6:
                // Uses cart_nav_graph, the same id as case 28.
                return CouponDuplicateFragmentAccess.findNavController((CartOutOfStockDialog) obj)
                        .b.e(R.id.cart_nav_graph);
            case 7: {
                Fragment fragment = (ProductTechnologyDialogFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 8: {
                Fragment fragment = (UnavailableSizeDialog) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 9:
                // cart_overview is also used by cases 17 and 21.
                return CouponDuplicateFragmentAccess.findNavController((CartOverviewFragment) obj)
                        .b.e(R.id.cart_overview);
            case 10:
                // product_category_graph is also used by case 16.
                return CouponDuplicateFragmentAccess.findNavController((ProductListingFragment) obj)
                        .b.e(R.id.product_category_graph);
            case 11: {
                Fragment fragment = (WebViewFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 12: {
                Fragment fragment = (LoyaltyCardQrFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 13: {
                Fragment fragment = (ConfirmPassResetDialog) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 14:
                ((Function1) obj).invoke(ShowConfirmationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15: {
                Fragment fragment = (RegistrationFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 16:
                // Same id as case 10, but reached from the filters dialog.
                return CouponDuplicateFragmentAccess.findNavController((ProductFiltersDialogFragment) obj)
                        .b.e(R.id.product_category_graph);
            case 17:
                return CouponDuplicateFragmentAccess.findNavController((CartOverviewDeliveryDialog) obj)
                        .b.e(R.id.cart_overview);
            case 18: {
                Fragment fragment = (PdfFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 19: {
                Fragment fragment = (LicenseDetailFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 20: {
                Fragment fragment = (ConfirmAvailabilityNotifyDialog) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 21:
                // Same id as cases 9 and 17.
                return CouponDuplicateFragmentAccess.findNavController((CartOverviewPaymentDialog) obj)
                        .b.e(R.id.cart_overview);
            case 22: {
                Fragment fragment = (ConfirmAgainAvailabilityNotifyDialog) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 23: {
                Fragment fragment = (RegulationWebViewFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 24: {
                Fragment fragment = (GeneralCartErrorDialog) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 25: {
                Fragment fragment = (ProductDeliveryDelayDialogFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 26: {
                Fragment fragment = (CouponApplyErrorDialogFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
            case 27:
                // Unlike the graph cases, this passes the id of the return product screen itself.
                return CouponDuplicateFragmentAccess.findNavController((ReturnSelectProductsFragment) obj).b
                        .e(R.id.returnSelectProductsFragment);
            case 28:
                return CouponDuplicateFragmentAccess.findNavController((CartRemoveDialogFragment) obj)
                        .b.e(R.id.cart_nav_graph);
            default: {
                // Catches index 29 and any other value not listed, such as -1 or 30; a target that
                // is not an AvailabilitySizeChooserFragment throws ClassCastException.
                Fragment fragment = (AvailabilitySizeChooserFragment) obj;
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return bundle;
            }
        }
    }
}
