/*
 * Packs the arguments of one of seven unrelated composable calls into a single Function2, so that
 * a composer can later invoke it with a composer and an int. Some constructors take caseIndex from
 * the caller, and others fix it at 3, 4 or 6. Each stores up to four untyped arguments, a boolean
 * and a bit mask. invoke switches on caseIndex, casts the stored fields back to the types that
 * case expects, forwards them with the composer and returns Unit. The field each argument lands in
 * must match the chosen case, or the casts in invoke fail.
 */
package app.auth.consents;

import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.data.api.models.ProductVariant;
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposablesKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel;
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsScreenKt;
import com.renneno.ecommerce.ui.modules.availability.notify.AvailabilityNotifyScreenKt;

import app.account.orders.OrderDetailsPackageUiModel;
import app.compose.lambdas.AccountComponents;
import app.screen.OrderDetailsComposableKt;
import app.ui.model.ListItemCallbacks;
import app.ui.model.ProductComposablesKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared composable lambda; caseIndex selects which composable is rendered with the stored arguments.
public final class LoginConsentsComposeLambda implements Function2 {
    /**
     * Values 0 to 5 each pick their own case. Any other value, including the 6 set by the store
     * constructor, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * first to fourth are stored as Object and only get a type from the cast in the chosen case,
     * so a mismatch shows up as a ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed to the composable in every case, but its parameter position differs from call to
     * call.
     */
    public final boolean checked;
    public final Object third;
    public final Object fourth;
    /**
     * Forwarded to the composables; most cases set its low bit with changedBits | 1 before passing
     * it through r5.i_2.A.
     */
    public final int changedBits;

    /**
     * Fits cases 0 and 1, whose third argument is read as a Function1. Case 0 reads first and
     * second as Strings, and case 1 reads them as a product and a variant.
     */
    public LoginConsentsComposeLambda(Serializable first, Serializable second, boolean checked, Function1 third,
                                      Object fourth, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.checked = checked;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * Fits cases 2 and 5, where first is a String and second a Function0. third is untyped because
     * case 2 reads it as a Function0 and case 5 as a ListItemCallbacks.
     */
    public LoginConsentsComposeLambda(String first, boolean checked, Function0 second, Object third,
                                      g6.o_2 fourth, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.checked = checked;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * Always selects case 6, the default branch rendering BrileMexItem.
     */
    public LoginConsentsComposeLambda(Function0 first, Function0 second, RennenoStoreUiModel third, boolean checked,
                                      g6.o_2 fourth, int changedBits) {
        this.caseIndex = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.checked = checked;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * Fixes case 4; the package model goes into fourth, where the PackageSection branch reads it.
     */
    public LoginConsentsComposeLambda(Function0 first, Function0 second, Function1 third,
                                      OrderDetailsPackageUiModel fourth, boolean checked, int changedBits) {
        this.caseIndex = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.checked = checked;
        this.changedBits = changedBits;
    }

    /**
     * Fixes case 3; the label arrives as the third parameter but is stored in first, which is
     * where case 3 reads it.
     */
    public LoginConsentsComposeLambda(Function0 second, u6.e_2 third, String first, g6.o_2 fourth, boolean checked,
                                      int flags, int changedBits) {
        this.caseIndex = 3;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.checked = checked;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                String text = (String) this.first;
                String description = (String) this.second;
                Function1 onCheckedChange = (Function1) this.third;
                Function1 onLinkClick = (Function1) this.fourth;
                r5.n_2 composer = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // Example: changedBits 6 becomes 7 before the call, while a value whose low bit is
                // already set, such as 5, stays 5.
                int changed = r5.i_2.A(this.changedBits | 1);
                LoginConsentsScreenKt.ConsentCheckbox(text, description, this.checked, onCheckedChange, onLinkClick, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Product product = (Product) this.first;
                ProductVariant productVariant = (ProductVariant) this.second;
                Function1 onProductAction = (Function1) this.third;
                g6.o_2 modifier = (g6.o_2) this.fourth;
                r5.n_2 composer2 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                AvailabilityNotifyScreenKt.ProductItem(product, productVariant, this.checked, onProductAction, modifier, composer2, r5.i_2.A(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                String greeting = (String) this.first;
                Function0 onGreetingClick = (Function0) this.second;
                Function0 onSecondaryClick = (Function0) this.third;
                g6.o_2 modifier2 = (g6.o_2) this.fourth;
                r5.n_2 composer3 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // userGreeting takes the mask first and the checked flag last, unlike the other
                // calls in this switch.
                AccountComponents.userGreeting(r5.i_2.A(this.changedBits | 1), modifier2, greeting, onGreetingClick, onSecondaryClick, composer3, this.checked);
                return Unit.INSTANCE;
            case 3:
                Function0 onClick = (Function0) this.second;
                u6.e_2 icon = (u6.e_2) this.third;
                String label = (String) this.first;
                g6.o_2 modifier3 = (g6.o_2) this.fourth;
                r5.n_2 composer4 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // Here the value passed through r5.i_2.A is 1 alone, and the stored changedBits go
                // unchanged as the final argument.
                androidx.compose.material3.f_2.h(onClick, icon, label, modifier3, this.checked, composer4, r5.i_2.A(1), this.changedBits);
                return Unit.INSTANCE;
            case 4:
                Function0 onFirstClick = (Function0) this.first;
                Function0 onSecondClick = (Function0) this.second;
                Function1 onPackageAction = (Function1) this.third;
                OrderDetailsPackageUiModel orderDetailsPackageUiModel = (OrderDetailsPackageUiModel) this.fourth;
                r5.n_2 composer5 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                OrderDetailsComposableKt.PackageSection(onFirstClick, onSecondClick, onPackageAction, orderDetailsPackageUiModel, this.checked, composer5, r5.i_2.A(this.changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                String chipText = (String) this.first;
                Function0 onChipClick = (Function0) this.second;
                ListItemCallbacks listItemCallbacks = (ListItemCallbacks) this.third;
                g6.o_2 modifier4 = (g6.o_2) this.fourth;
                r5.n_2 composer6 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                ProductComposablesKt.KindChip(chipText, this.checked, onChipClick, listItemCallbacks, modifier4, composer6, r5.i_2.A(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Function0 onStoreClick = (Function0) this.first;
                Function0 onStoreSecondaryClick = (Function0) this.second;
                RennenoStoreUiModel rennenoStoreUiModel = (RennenoStoreUiModel) this.third;
                g6.o_2 modifier5 = (g6.o_2) this.fourth;
                r5.n_2 composer7 = (r5.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // Also reached for any caseIndex outside 0 to 5, so the stored fields must then
                // hold the types cast here.
                BrileMexComposablesKt.BrileMexItem(onStoreClick, onStoreSecondaryClick, rennenoStoreUiModel, this.checked, modifier5, composer7, r5.i_2.A(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
