/*
 * Packs the arguments of one of several composable calls so the composer can run that call again
 * later. Callers store two objects, an int and a kind. invoke receives the composer, casts the
 * stored objects to the types that kind needs, and calls the matching composable with flags
 * derived from the int. Every branch returns Unit.INSTANCE.
 */
package survey;

import app.base2.ProductShippingInfoUiState;
import kotlinx.coroutines.flow.Flow;
import app.inbox.InboxUiState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

import claim.success.ClaimSuccessUiState;

import com.renneno.ecommerce.ui.common.utils.CollectAsEventKt;
import com.renneno.ecommerce.ui.modules.account.inbox.InboxScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessScreenKtKt;
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartScreenKtKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared restart lambda for several composables; kind selects which one is re-invoked.
public final class SurveyComposeLambda implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    /**
     * Holds saved change flags for most kinds, but for kind 1 it is the index passed to Item.
     */
    public final int arg3;

    /**
     * The parameter order here is (arg1, arg2, arg3, kind), which differs from the other
     * constructor.
     */
    public SurveyComposeLambda(Object arg1, Object arg2, int arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Always sets kind to 1 and ignores its last parameter; its arguments come in the order
     * provider, int, object.
     */
    public SurveyComposeLambda(LazyLayoutItemProvider arg1, int arg3, Object arg2, int unused) {
        this.kind = 1;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Kinds 0 to 5 each have their own branch; 6, and any other value, falls to default and
        // renders ClaimSuccessContent.
        switch (kind) {
            case 0: {
                // These casts throw ClassCastException if the stored objects do not fit the kind
                // chosen at construction.
                SurveyStartUiState state = (SurveyStartUiState) arg1;
                Function1 callback = (Function1) arg2;
                Composer composer = (Composer) composerObj;
                SurveyStartScreenKtKt.SurveyStartScaffold(state, callback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(arg3 | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                LazyLayoutItemProvider slot = (LazyLayoutItemProvider) arg1;
                Composer composer = (Composer) composerObj;
                // Kind 1 stores no flags of its own, so a fixed updateChangedFlags(1) is used
                // while arg3 serves as the index.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                slot.Item(arg3, arg2, composer, flags2);
                return Unit.INSTANCE;
            }
            case 2: {
                ProductShippingInfoUiState uiState = (ProductShippingInfoUiState) arg1;
                Function1 callback = (Function1) arg2;
                Composer composer = (Composer) composerObj;
                ProductShippingInfoComposablesKt.ProductShippingInfoContent(uiState, callback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(arg3 | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.internal.ComposableLambda lambda = (androidx.compose.runtime.internal.ComposableLambda) arg1;
                Composer composer = (Composer) composerObj;
                // Here bit 0 is ORed in after updateChangedFlags rather than before, unlike the
                // other branches.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(arg3) | 1;
                lambda.invoke(arg2, composer, flags2);
                return Unit.INSTANCE;
            }
            case 4: {
                Flow flow = (Flow) arg1;
                Function2 block = (Function2) arg2;
                Composer composer = (Composer) composerObj;
                // The stored flow and block are passed back unchanged, with flags built the same
                // way as in kind 0.
                CollectAsEventKt.CollectAsEvent(flow, block, composer,
                        RecomposeScopeImplKt.updateChangedFlags(arg3 | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                InboxUiState state = (InboxUiState) arg1;
                Function1 callback = (Function1) arg2;
                Composer composer = (Composer) composerObj;
                InboxScreenKt.InboxContent(state, callback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(arg3 | 1));
                return Unit.INSTANCE;
            }
            default: {
                ClaimSuccessUiState state = (ClaimSuccessUiState) arg1;
                Function1 callback = (Function1) arg2;
                Composer composer = (Composer) composerObj;
                ClaimSuccessScreenKtKt.ClaimSuccessContent(state, callback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(arg3 | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
