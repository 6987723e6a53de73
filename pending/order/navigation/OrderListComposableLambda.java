/*
 * Renders one row of a lazy indexed list, and switchId, fixed by the constructor, picks the
 * layout: 0 draws an OrderItemCard for an OrderItemUiModel, and 1 draws a RennenoEventItem for a
 * QuickReplyMessage. Both branches read the row from the shared orders list at the index the
 * caller passes. Each branch folds the incoming $changed bits with the results of the composer's f
 * and d checks, and draws only when the composer's O call returns true. The order branch wraps
 * each of its four Function1 callbacks in a SecondaryStringCallback bound to the row's order. It
 * keeps the object returned by L unless a check on the callback or the order is true, or that
 * object is composerEmptyKey.
 */
package order.navigation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.PlayerFactory;
import app.model.QuickReplyMessage;

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt;
import com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsScreenKt;

import compose.ComposeFunction4;

// Item content for the order list (variant 0) or the event details list (variant 1)
public final class OrderListComposableLambda implements ComposeFunction4 {

    /**
     * Set only by the constructors, 0 by the order-list one and 1 by the event one; invoke sends
     * every value other than 0 to the event branch.
     */
    public final int switchId;

    /**
     * Holds OrderItemUiModel rows for switchId 0 and QuickReplyMessage rows for switchId 1; invoke
     * casts each element without checking, so a mismatched element throws ClassCastException.
     */
    public final List orders;
    public final Function1 onOpen;
    public final Function1 onCancel;
    /**
     * Cast to Function1 in the order branch and to Function2 in the event branch, so its runtime
     * type must match switchId.
     */
    public final u60.f_2 onAction;
    /**
     * Holds the order-details Function1 for switchId 0 and the PlayerFactory for switchId 1.
     */
    public final Object extra;

    /**
     * The fourth argument goes to onAction and the fifth to extra, which invoke later reads as the
     * details callback.
     */
    public OrderListComposableLambda(
            List orders,
            Function1 onOpen,
            Function1 onCancel,
            Function1 onAction,
            Function1 extra) {

        switchId = 0;
        this.orders = orders;
        this.onOpen = onOpen;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.extra = extra;
    }


    /**
     * Reuses the order fields for event rows: messages go into orders and the factory into extra.
     */
    public OrderListComposableLambda(
            List messages,
            Function1 onClick,
            Function2 onActionClick,
            Function1 onCancel,
            PlayerFactory playerFactory) {

        switchId = 1;
        orders = messages;
        onOpen = onClick;
        onAction = onActionClick;
        this.onCancel = onCancel;
        extra = playerFactory;
    }

    @Override
    public final Object invoke(Object $this$items, Object integer, Object $composer1, Object $changed) {

        switch (switchId) {

            case 0:
                v4.b_2 $this$ItemsIndexed1 = (v4.b_2) $this$items;
                int index = ((Number) integer).intValue();
                r5.n_2 $composer2 = (r5.n_2) $composer1;
                int $changed2 = ((Number) $changed).intValue();

                Function1 onClickDetails = (Function1) extra;
                Function1 onClickAction = (Function1) onAction;

                int $changed3;

                // When bits 2 and 4 of $changed2 are both clear, 4 or 2 is recorded from the f
                // check on the list scope; otherwise the caller's bits stay as they are.
                if (($changed2 & 6) == 0) {
                    $changed3 = ($composer2.f($this$ItemsIndexed1) ? 4 : 2) | $changed2;
                } else {
                    $changed3 = $changed2;
                }

                // Bits 16 and 32 are likewise filled from the d check on the index only when the
                // caller left them clear.
                if (($changed2 & 48) == 0) {
                    $changed3 |= $composer2.d(index) ? 32 : 16;
                }

                int i = $changed3 & 1;

                // Mask 147 keeps bits 1, 2, 16 and 128. For example, with $changed2 = 130 and d
                // false, $changed3 becomes 130 | 16 = 146, and 146 & 147 == 146, so false is
                // passed as O's second argument.
                if ($composer2.O(i, ($changed3 & 147) != 146)) {
                    // Throws IndexOutOfBoundsException if index lies outside orders.
                    OrderItemUiModel order = (OrderItemUiModel) orders.get(index);
                    $composer2.X(-1415059106);
                    // Bitwise | rather than || makes f run on both the callback and the order
                    // every time.
                    boolean it = ($composer2.f(onOpen) | $composer2.f(order));
                    Object it$iv = $composer2.L();
                    r5.f_2 composerEmptyKey = r5.k_2.a;
                    Function0<Unit> onClickCallback;

                    // A new wrapper is built and passed to i0 when either check is true or L
                    // returned composerEmptyKey; otherwise the earlier object is cast back to
                    // Function0.
                    if (it || it$iv == composerEmptyKey) {

                        // Variants 0 to 3 used here all forward the order's incrementId in the
                        // same way.
                        onClickCallback = new SecondaryStringCallback(onOpen, order, 0);
                        $composer2.i0(onClickCallback);
                    } else {
                        onClickCallback = (Function0) it$iv;
                    }

                    boolean it$iv2 = $composer2.f(onCancel) | $composer2.f(order);
                    Object it2$iv = $composer2.L();

                    Function0<Unit> onCancelCallback;


                    if (it$iv2 || it2$iv == composerEmptyKey) {
                        onCancelCallback = new SecondaryStringCallback(onCancel, order, 1);
                        $composer2.i0(onCancelCallback);
                    } else {
                        onCancelCallback = (Function0) it2$iv;
                    }

                    boolean it$iv3 = $composer2.f(onClickAction) | $composer2.f(order);
                    Object it3$iv = $composer2.L();
                    Function0<Unit> onActionCallback;

                    if (it$iv3 || it3$iv == composerEmptyKey) {
                        onActionCallback = new SecondaryStringCallback(onClickAction, order, 2);
                        $composer2.i0(onActionCallback);
                    } else {
                        onActionCallback = (Function0) it3$iv;
                    }

                    // The details wrapper uses extra, the fifth constructor argument, not onOpen.
                    boolean it$iv4 = $composer2.f(onClickDetails) | $composer2.f(order);
                    Object it4$iv = $composer2.L();
                    Function0<Unit> onClickDetailsCallback;

                    if (it$iv4 || it4$iv == composerEmptyKey) {
                        onClickDetailsCallback =
                                new SecondaryStringCallback(onClickDetails, order, 3);
                        $composer2.i0(onClickDetailsCallback);
                    } else {
                        onClickDetailsCallback = (Function0) it4$iv;
                    }

                    // Receives the four wrappers in open, cancel, action, details order, with 0 as
                    // the last argument.
                    OrderListScreenKt.OrderItemCard(
                            order, onClickCallback, onCancelCallback, onActionCallback,
                            onClickDetailsCallback, $composer2, 0);

                    // Paired with the X call above; both run only in the drawing branch.
                    $composer2.p(false);
                } else {
                    $composer2.R();
                }
                return Unit.INSTANCE;

            default:
                // $changed2 and index are declared in case 0, but Java switch cases share one
                // scope, so both are assigned again here before use.
                v4.b_2 $this$ItemsIndexed = (v4.b_2) $this$items;
                $changed2 = ((Number) $changed).intValue();
                index = ((Number) integer).intValue();

                r5.n_2 $composer = (r5.n_2) $composer1;

                if (($changed2 & 6) == 0) {
                    // Unlike case 0, the flags are folded straight into $changed2.
                    $changed2 |= $composer.f($this$ItemsIndexed) ? 4 : 2;
                }

                if (($changed2 & 48) == 0) {
                    $changed2 |= $composer.d(index) ? 32 : 16;
                }

                int i1 = $changed2 & 1;

                if ($composer.O(i1, ($changed2 & 147) != 146)) {

                    QuickReplyMessage message =
                            (QuickReplyMessage) orders.get(index);

                    $composer.X(2090899336);

                    Function2 onClickAction1 = (Function2) onAction;
                    PlayerFactory playerFactory = (PlayerFactory) extra;

                    // Receives the raw onOpen and onCancel functions rather than wrappers;
                    // $changed2 & 14 passes on only bits 2, 4 and 8.
                    RennenoEventDetailsScreenKt.RennenoEventItem(
                            $this$ItemsIndexed,
                            message,
                            onOpen,
                            onClickAction1,
                            onCancel,
                            playerFactory,
                            $composer,
                            $changed2 & 14);

                    $composer.p(false);
                } else {
                    $composer.R();
                }
                return Unit.INSTANCE;
        }
    }
}
