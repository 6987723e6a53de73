/*
 * Holds up to three captured objects and a boolean and, when invoked with a Composer and an
 * Integer, calls one composable chosen by caseId. The constructors differ only in which arguments
 * land in captured1, captured2 and captured3. invoke casts those fields back to the types the
 * selected case expects and passes flag in the position that callee wants. Cases 0 to 14 each have
 * their own target, and every other caseId, including the 15 set by the four-string constructor,
 * falls to the shipping info row. Every branch returns Unit.INSTANCE.
 */
package app.ui;

import app.account.change.NewAddressUiState;
import app.cart.invoice.CartInvoiceAddressUiState;
import app.ui3.CartNewAddressUiState;
import app.cart2.CartOverviewPaymentMethod;
import app.compose.lambdas.AccountComponents;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.ui.Modifier;
import app.core.PlayerFactory;
import app.ui5.PageContainerItemKt;
import app.items.PaymentMethodItem;
import app.ui5.ShippingMethodUiKt;
import app.support.Marker;
import app.ui.layout.LayoutComposable;
import app.ui.rma.RmaProductUiModel;
import app.widgets.OptionUiModel;
import app.widgets.WidgetsKt;
import com.renneno.ecommerce.data.api.models.DeliveryTime;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.data.api.models.ShippingMethod;
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListScreenKt;
import com.renneno.ecommerce.ui.modules.account.help.HelpScreenKt;
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsScreenKt;
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressScreenKt;
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposables;
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressScreenKt;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared composable lambda; caseId selects which composable is invoked with the captured values.
public final class ComposableAction implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 14 reaches the default branch.
     */
    public final int caseId;
    /**
     * First captured value, typed by caseId: for example a String deeplink in cases 1, 9 and 10,
     * or the item List in case 12.
     */
    public final Object captured1;
    public final Object captured2;
    /**
     * Passed through unchanged to every callee, though its argument position differs from case to
     * case.
     */
    public final boolean flag;
    /**
     * Third captured value, usually the callback (Function0 or Function1), but a Modifier in case
     * 2 and a String in the default case.
     */
    public final Object captured3;

    /**
     * General constructor: first, second and third map straight to captured1, captured2 and
     * captured3, and the leading int is ignored. Types are not checked here, so a mismatch with
     * caseId only shows up as a ClassCastException when invoke runs.
     */
    public ComposableAction(int unused, int caseId, Object first, Object second, Object third, boolean flag) {
        this.caseId = caseId;
        this.captured1 = first;
        this.captured2 = second;
        this.flag = flag;
        this.captured3 = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch follows the same steps: cast the captured fields, cast obj to Composer,
        // unbox obj2, compute the changed value and call the target with flag included.
        switch (this.caseId) {
            case 0:
                {
                    ImageGalleryItemUiModel imageResource = (ImageGalleryItemUiModel) this.captured1;
                    PlayerFactory playerFactory = (PlayerFactory) this.captured2;
                    Function0 onClick = (Function0) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The value passed on is computed from the constant 1, not from the incoming
                    // obj2.
                    int changed = ComposerUtils.changedFlags(1);
                    // flag goes third here, between the player factory and the click callback.
                    AccountMenuKt.drawCard(imageResource, playerFactory, this.flag, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String authDeeplink = (String) this.captured1;
                    CartNewAddressUiState state = (CartNewAddressUiState) this.captured2;
                    Function1 onEvent = (Function1) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    // Cases 1, 9 and 10 share one shape: flag first, then the deeplink string, the
                    // UI state and the Function1 event handler; only the state type and the target
                    // screen differ.
                    CartNewAddressScreenKt.CartNewAddressContent(this.flag, authDeeplink, state, onEvent, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String label = (String) this.captured1;
                    DeliveryTime deliveryTime = (DeliveryTime) this.captured2;
                    // Unlike the other cases that take a Modifier, this one reads it from
                    // captured3.
                    Modifier modifier = (Modifier) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    // flag sits between the delivery time and the Modifier.
                    CartOverviewComposables.CartDeliveryMethodItem(label, deliveryTime, this.flag, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Filled by the Modifier/text/onClick constructor, which stores onClick in
                    // captured3, text in captured1 and modifier in captured2.
                    Function0 onClick = (Function0) this.captured3;
                    String text = (String) this.captured1;
                    Modifier modifier = (Modifier) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    WidgetsKt.LabelRow(onClick, text, this.flag, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Cases 4, 6, 7 and 8 read the layout filled by the constructor taking (first,
                    // flag, function, modifier): captured1 is the model, captured2 the Modifier,
                    // captured3 the Function0.
                    OptionUiModel option = (OptionUiModel) this.captured1;
                    Function0 onClick = (Function0) this.captured3;
                    Modifier modifier = (Modifier) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    // flag goes second here, before onClick; in cases 6 and 8 it comes after the
                    // Modifier instead.
                    WidgetsKt.OptionRow(option, this.flag, onClick, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Filled by the RMA product constructor, which stores onClick in captured3 and
                    // onSecondaryClick in captured1, so the two callbacks come from these slots
                    // rather than in argument order.
                    Function0 onClick = (Function0) this.captured3;
                    Function0 onSecondaryClick = (Function0) this.captured1;
                    RmaProductUiModel product = (RmaProductUiModel) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    RmaProductsScreenKt.ProductItem(onClick, onSecondaryClick, product, this.flag, composer, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ShippingMethod shippingMethod = (ShippingMethod) this.captured1;
                    Function0 onClick = (Function0) this.captured3;
                    Modifier modifier = (Modifier) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    ShippingMethodUiKt.ShippingMethodItem(shippingMethod, onClick, modifier, this.flag, composer, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    CouponUiModel coupon = (CouponUiModel) this.captured1;
                    Function0 onCopyCouponCode = (Function0) this.captured3;
                    Modifier modifier = (Modifier) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // This case passes 3073 to changedFlags instead of 1; keep that constant
                    // paired with couponDetail if the call changes.
                    int changed = ComposerUtils.changedFlags(3073);
                    AccountComponents.couponDetail(coupon, this.flag, onCopyCouponCode, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    CartOverviewPaymentMethod method = (CartOverviewPaymentMethod) this.captured1;
                    Function0 onPaymentClick = (Function0) this.captured3;
                    Modifier modifier = (Modifier) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    PaymentMethodItem.Content(method, onPaymentClick, modifier, this.flag, composer, changed);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    String authDeeplink = (String) this.captured1;
                    NewAddressUiState state = (NewAddressUiState) this.captured2;
                    Function1 onEvent = (Function1) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    NewAddressScreenKt.NewAddressContent(this.flag, authDeeplink, state, onEvent, composer, changed);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    String authDeeplink = (String) this.captured1;
                    CartInvoiceAddressUiState state = (CartInvoiceAddressUiState) this.captured2;
                    Function1 onEvent = (Function1) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    CartInvoiceAddressScreenKt.CartInvoiceAddressContent(this.flag, authDeeplink, state, onEvent, composer, changed);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Case 11 takes a Function1 click handler from captured1 and casts captured3
                    // to a_2, so whatever constructor builds this case must store a value of that
                    // type there.
                    Function1 onClick = (Function1) this.captured1;
                    Modifier modifier = (Modifier) this.captured2;
                    androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Passes 3121 rather than 1 to changedFlags; like cases 7 and 13, this
                    // constant belongs to this callee.
                    int changed = ComposerUtils.changedFlags(3121);
                    LayoutComposable.Content(this.flag, onClick, modifier, content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Filled by the list constructor: captured1 is the item List, captured2 the
                    // Function1 for item clicks and captured3 the Function0 for the empty case.
                    List items = (List) this.captured1;
                    Function1 navigateToCouponDetail = (Function1) this.captured2;
                    Function0 showEmptyScreen = (Function0) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    CouponListScreenKt.CouponListBody(items, this.flag, navigateToCouponDetail, showEmptyScreen, composer, changed);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Reads the Modifier from captured1, unlike every other case that takes one;
                    // this case also passes 7 to changedFlags instead of 1.
                    Modifier modifier = (Modifier) this.captured1;
                    PageContainer pageContainer = (PageContainer) this.captured2;
                    Function1 navigateToPageContainer = (Function1) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(7);
                    PageContainerItemKt.PageContainerItem(modifier, pageContainer, this.flag, navigateToPageContainer, composer, changed);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Matches the (first, function, second) constructor layout: message in
                    // captured1, text in captured2, onClick in captured3.
                    String message = (String) this.captured1;
                    Function0 onClick = (Function0) this.captured3;
                    String text = (String) this.captured2;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    HelpScreenKt.HelpMessage(message, onClick, text, this.flag, composer, changed);
                    return Unit.INSTANCE;
                }
            // Reached for caseId 15, set by the four-string constructor, and for any other
            // unlisted value, negative ones included; the three strings are passed in slot order.
            default:
                {
                    String first = (String) this.captured1;
                    String second = (String) this.captured2;
                    String third = (String) this.captured3;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = ComposerUtils.changedFlags(1);
                    ProductShippingInfoComposablesKt.ShippingInfoRow(first, second, third, this.flag, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes caseId to 3; the int is ignored and the arguments are rearranged into the slots case 3
     * reads.
     */
    public ComposableAction(int unused, Modifier modifier, String text, Function0 onClick, boolean flag) {
        this.caseId = 3;
        this.captured3 = onClick;
        this.captured1 = text;
        this.flag = flag;
        this.captured2 = modifier;
    }

    /**
     * Caller supplies caseId; the Function0 always lands in captured3, which suits cases 0 and 14,
     * where captured1 and captured2 hold the other two values.
     */
    public ComposableAction(Object first, Function0 function, Object second, boolean flag, int unused, int caseId) {
        this.caseId = caseId;
        this.captured1 = first;
        this.captured3 = function;
        this.captured2 = second;
        this.flag = flag;
    }

    /**
     * Caller supplies caseId; modifier goes to captured2 and the Function0 to captured3, the
     * layout read by cases 4, 6, 7 and 8.
     */
    public ComposableAction(Object first, boolean flag, Function0 function, Modifier modifier, int unused, int caseId) {
        this.caseId = caseId;
        this.captured1 = first;
        this.flag = flag;
        this.captured3 = function;
        this.captured2 = modifier;
    }

    /**
     * Fixes caseId to 15, which no case label matches, so invoke always takes the default branch
     * for these instances.
     */
    public ComposableAction(String first, String second, String third, boolean flag, int unused) {
        this.caseId = 15;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.flag = flag;
    }

    /**
     * Fixes caseId to 12, storing the click handler in captured2 and the empty callback in
     * captured3 as that case expects.
     */
    public ComposableAction(List items, boolean flag, Function1 onItemClick, Function0 onEmpty, int unused) {
        this.caseId = 12;
        this.captured1 = items;
        this.flag = flag;
        this.captured2 = onItemClick;
        this.captured3 = onEmpty;
    }

    /**
     * Fixes caseId to 5 and stores onClick in captured3 and onSecondaryClick in captured1,
     * matching the reads in that case.
     */
    public ComposableAction(Function0 onClick, Function0 onSecondaryClick, RmaProductUiModel product, boolean flag, int unused) {
        this.caseId = 5;
        this.captured3 = onClick;
        this.captured1 = onSecondaryClick;
        this.captured2 = product;
        this.flag = flag;
    }

    /**
     * Caller supplies caseId; the Marker is stored as captured3, so the chosen case must cast
     * captured3 to a type the marker value actually has.
     */
    public ComposableAction(boolean flag, Object first, Object second, Marker marker, int unused, int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = marker;
    }
}
