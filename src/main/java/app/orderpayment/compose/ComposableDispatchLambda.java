/*
 * Packs the arguments of one of ten composable calls into a single Function2 object, so the
 * Compose runtime can invoke that call later with a Composer and a changed mask. Each constructor
 * fixes the variant plus up to three captured objects and two ints. invoke switches on the
 * variant, casts the three objects back to the types that branch expects, and forwards them with
 * the stored ints. The objects are untyped, so captures of the wrong type for a variant only fail
 * with ClassCastException when invoke runs.
 */
package app.orderpayment.compose;

import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerComposables;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewComposablesKt;

import cartoverview.CartOverviewState;

import app.compose.lambdas.AccountComponentsKt;

import app.core.PlayerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconButtonColors;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;

import app.influencer.ProductInfluencerUiState;

import app.screen.OrderDetailsComposableKt;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable lambda holding three captured values and two ints; {@link #variant} selects which composable is
 * invoked with them.
 */
public final class ComposableDispatchLambda implements Function2 {
    /**
     * Fixed per instance. Values 0 to 8 select a named branch; any other value, including the 9
     * set by the LazyLayoutPinnedItemList constructor, falls to the default branch.
     */
    public final int variant;
    /**
     * Its meaning depends on the variant. Most branches OR in bit 0 and pass it as the changed
     * mask, case 0 passes it as the leading int argument, and cases 2 and 9 pass it as a plain
     * argument.
     */
    public final int flags;
    /**
     * Usually forwarded unchanged as the trailing int of the target call. In cases 0 and 9 it
     * becomes the changed mask instead, and in case 2 it is the second leading int.
     */
    public final int flags2;
    /**
     * Which slot holds which type is set by the constructor and must match the casts in the
     * selected branch; for example, cases 1, 4, 5 and 8 all read third as a Modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always produces variant 2, the loyalty tiers call, with the tab in first, the Function1 in
     * second and the Function0 in third.
     */
    public ComposableDispatchLambda(int i, int i2, LoyaltyInfoTab loyaltyInfoTab, Function1 function1, Function0 function0, int i3) {
        this.variant = 2;
        this.flags = i;
        this.flags2 = i2;
        this.first = loyaltyInfoTab;
        this.second = function1;
        this.third = function0;
    }

    /**
     * obj is the Composer supplied by the runtime and obj2 its changed int. The int is unboxed, so
     * a non-Number obj2 throws, but each branch forwards the stored masks rather than that value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                String str = (String) this.first;
                AnnotatedString copyableText = (AnnotatedString) this.second;
                Modifier modifier = (Modifier) this.third;
                // Here flags goes in as the first positional argument and flags2 becomes the mask;
                // for example, a flags2 of 0 becomes changed mask 1 after the OR.
                PaymentComposablesKtKt.showSection(this.flags, str, copyableText, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                CartOverviewState cartOverviewDefaultEvent = (CartOverviewState) this.first;
                Modifier modifier2 = (Modifier) this.third;
                Function1 function1 = (Function1) this.second;
                // Arguments are reordered from capture order: first, second and third become
                // state, callback and modifier, in that order.
                CartOverviewComposablesKt.CartOverviewContent(cartOverviewDefaultEvent, function1, modifier2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                LoyaltyInfoTab loyaltyInfoTab = (LoyaltyInfoTab) this.first;
                Function0 function0 = (Function0) this.third;
                Function1 function12 = (Function1) this.second;
                // Both ints go in as ordinary leading arguments, so the changed mask is built from
                // the constant 1 alone.
                LoyaltyInfoComposablesKt.LoyaltyInfoTiers(this.flags, this.flags2, loyaltyInfoTab, function12, function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                LoyaltyInfoComposablesKt.FaqItem((String) this.first, (String) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                AccountComponentsKt.ClickableSurface((Function0) this.first, (Modifier) this.third, (IconButtonColors) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                AccountComponentsKt.CouponCard((CouponUiModel) this.first, (Modifier) this.third, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                return Unit.INSTANCE;
            case 6:
                ((Number) obj2).intValue();
                OrderDetailsComposableKt.LabeledText((String) this.first, (String) this.second, (String) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ((Number) obj2).intValue();
                ProductInfluencerComposables.ProductInfluencerContent((ProductInfluencerUiState) this.first, (PlayerFactory) this.second, (Function1) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                ((Number) obj2).intValue();
                // The third argument is fixed to false, and second is cast to Function3, so the
                // captured content lambda must implement that arity.
                BoxWithConstraintsKt.BoxWithConstraints((Modifier) this.third, (Alignment) this.first, false, (kotlin.jvm.functions.Function3) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.flags2);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                // first is passed untyped as the item key, flags is the index argument, and flags2
                // supplies the changed mask.
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(this.first, this.flags, (LazyLayoutPinnedItemList) this.second, (Function2) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 0. The modifier is stored in third and the string and annotated text in first
     * and second, matching the reads in case 0.
     */
    public ComposableDispatchLambda(int i, int i2, Modifier modifier, String str, AnnotatedString copyableText) {
        this.variant = 0;
        this.flags = i;
        this.first = str;
        this.second = copyableText;
        this.third = modifier;
        this.flags2 = i2;
    }

    /**
     * Builds variant 8 with the Alignment in first, the content lambda in second and the Modifier
     * in third.
     */
    public ComposableDispatchLambda(Modifier modifier, Alignment viewfinderLayout, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 8;
        this.third = modifier;
        this.first = viewfinderLayout;
        this.second = composableLambda;
        this.flags = i;
        this.flags2 = i2;
    }

    /**
     * Builds variant 9, which invoke handles in its default branch.
     */
    public ComposableDispatchLambda(Object obj, int i, LazyLayoutPinnedItemList cartPrices, ComposableLambda composableLambda, int i2) {
        this.variant = 9;
        this.first = obj;
        this.flags = i;
        this.second = cartPrices;
        this.third = composableLambda;
        this.flags2 = i2;
    }

    /**
     * The variant comes from the last int; this form fits the branches that read third as a
     * Modifier.
     */
    public ComposableDispatchLambda(Object obj, Modifier modifier, Object obj2, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.third = modifier;
        this.second = obj2;
        this.flags = i;
        this.flags2 = i2;
    }

    /**
     * Objects are stored in argument order and the variant comes from the last int, so the caller
     * must pick captures that match that branch's casts.
     */
    public ComposableDispatchLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.variant = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flags = i;
        this.flags2 = i2;
    }
}
