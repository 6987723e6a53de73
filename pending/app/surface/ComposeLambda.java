/*
 * Adapts several composable calls to a single two-argument Function2 that receives a Composer and
 * an Integer. Each constructor fixes kind (0 to 5) and parks its arguments in six untyped slots
 * plus an int of flags. invoke switches on kind, casts the slots back to the types that
 * constructor stored, and forwards them together with the Composer to one composable function.
 * Every case except kind 2 passes the stored flags, with bit 0 set, through
 * ComposerUtils.updateChangedFlags. The result is always Unit.INSTANCE.
 */
package app.surface;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt;
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsScreenKt;

import app.callbacks.ProductComponents;

import app.core.PlayerFactory;

import app.events.Identifiable;

import app.ui.layout.ScaffoldKt;

import app.ui.support.LazyItemProvider;

import app.util.CredentialMapper;

import flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ViewfinderConfig;

import order.navigation.OrderListUiState;

import runtime.Composer;
import runtime.ComposerUtils;

import scaffold.ScaffoldConfig;

import ui.Modifier;
import ui.ViewfinderLayout;

import viewfinder.TransformInfo;
import viewfinder.ViewfinderLayoutParams;

public final class ComposeLambda implements Function2 {
    // Selects which composable is called; set by the constructor.
    public final int kind;
    /**
     * Untyped argument slots whose real types depend on kind; invoke restores them by casting, so
     * each slot must hold exactly what that kind's case expects or the cast throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Forwarded to the composable; for kinds other than 2 it is ORed with 1 and passed through
     * updateChangedFlags, while for kind 2 it goes unchanged to Scaffold as its first argument.
     */
    public final int flags;

    /**
     * Kind 2: Scaffold arguments, each stored in the slot matching its position.
     */
    public ComposeLambda(int flags, Function2 first, ComposableLambdaImpl second, Function2 third, Function2 fourth, ScaffoldConfig fifth, Function2 sixth, int unusedFlags) {
        this.kind = 2;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Kind 1: parameter names match the slots they fill, not their position, so callers pass
     * first, sixth, fourth, third, fifth, second in that order; invoke reads them back by slot.
     */
    public ComposeLambda(Product first, Function1 sixth, Function1 fourth, Function2 third, Function1 fifth, Modifier second, int flags) {
        this.kind = 1;
        this.first = first;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Kind 0: viewfinder layout arguments, stored in positional order.
     */
    public ComposeLambda(ViewfinderLayoutParams first, Modifier second, TransformInfo third, ViewfinderLayout fourth, ViewfinderConfig fifth, Function1 sixth, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    /**
     * Kind 3: the two Function1 values go to sixth then fourth, and the Function2 to fifth.
     */
    public ComposeLambda(OrderListUiState first, Flow second, Flow third, Function1 sixth, Function1 fourth, Function2 fifth, int flags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 4: sixth, third and fourth hold the callbacks and fifth the PlayerFactory, out of
     * positional order.
     */
    public ComposeLambda(LazyItemProvider first, Identifiable second, Function1 sixth, Function2 third, Function1 fourth, PlayerFactory fifth, int flags) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 5: a ComposableLambdaImpl with five arguments to hand back to it, the third of which is
     * a Boolean.
     */
    public ComposeLambda(ComposableLambdaImpl first, Object second, Boolean third, Object fourth, Object fifth, Object sixth, int flags) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }


    /**
     * The Integer argument is unboxed but its value is ignored; the flags passed on come from the
     * stored field or, for kind 2, from the constant 1.
     */
    @Override
    public final Object invoke(Object msg, Object int1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) msg;
                ((Integer)int1).intValue();
                int size = this.flags;
                // Bit 0 is set before the update, e.g. stored flags 6 become 7.
                int period = (ComposerUtils.updateChangedFlags(size | 1));
                ViewfinderLayoutParams params = (ViewfinderLayoutParams) this.first;
                Modifier modifier = (Modifier) this.second;
                TransformInfo transform = (TransformInfo) this.third;
                ViewfinderLayout layout = (ViewfinderLayout) this.fourth;
                ViewfinderConfig config = (ViewfinderConfig) this.fifth;
                Function1 callback = (Function1) this.sixth;
                CredentialMapper.ViewfinderLayout(params, modifier, transform, layout, config, callback, composer, period);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) msg;
                ((Integer)int1).intValue();
                int size = this.flags;
                int period = (ComposerUtils.updateChangedFlags(size | 1));
                Product product = (Product) this.first;
                Modifier modifier = (Modifier) this.second;
                Function2 third = (Function2) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                // ProductCard takes the flags first and the composer last, unlike the other
                // targets in this switch.
                ProductComponents.ProductCard(period, product, modifier, sixth, fourth, fifth, third, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) msg;
                ((Integer)int1).intValue();
                // The stored flags are not used here, because Scaffold receives them as its first
                // argument.
                int size = 1;
                int period = (ComposerUtils.updateChangedFlags(size));
                ScaffoldKt.Scaffold(this.flags, (Function2)this.first, (ComposableLambdaImpl)this.second, (Function2)this.third, (Function2)this.fourth, (ScaffoldConfig)this.fifth, (Function2)this.sixth, composer, period);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) msg;
                ((Integer) int1).intValue();
                int size = this.flags;
                int period = (ComposerUtils.updateChangedFlags(size | 1));
                OrderListUiState state = (OrderListUiState) this.first;
                Flow second = (Flow) this.second;
                Flow third = (Flow) this.third;
                Function1 fourth = (Function1) this.fourth;
                Function1 sixth = (Function1) this.sixth;
                Function2 fifth = (Function2) this.fifth;
                // The callbacks are forwarded in the order sixth, fourth, fifth, which mirrors the
                // constructor's parameter order.
                OrderListScreenKt.OrderListContent(state, second, third, sixth, fourth, fifth, composer, period);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) msg;
                ((Integer)int1).intValue();
                int size = this.flags;
                int period = (ComposerUtils.updateChangedFlags(size | 1));
                LazyItemProvider provider = (LazyItemProvider) this.first;
                Identifiable item = (Identifiable) this.second;
                Function1 fourth = (Function1) this.fourth;
                Function1 sixth = (Function1) this.sixth;
                Function2 third = (Function2) this.third;
                PlayerFactory factory = (PlayerFactory) this.fifth;
                RennenoEventDetailsScreenKt.RennenoEventItem(provider, item, sixth, third, fourth, factory, composer, period);
                return Unit.INSTANCE;
            }
            // Only kind 5 reaches this branch, being the one value the constructors set that has
            // no case; here 1 is ORed onto the result of updateChangedFlags rather than onto its
            // input.
            default: {
                Composer composer = (Composer) msg;
                ((Integer)int1).intValue();
                int size = this.flags;
                int period = (ComposerUtils.updateChangedFlags(size) | 1);
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
                Boolean value = (Boolean) this.third;
                lambda.invoke(this.second, value, this.fourth, this.fifth, this.sixth, composer, period);
                return Unit.INSTANCE;
            }
        }
    }
}
