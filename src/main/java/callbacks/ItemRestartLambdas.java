/*
 * Holds the arguments of one DeliveryPointItem call so Compose can run that call again when its
 * scope is invalidated: the runtime invokes this object with a Composer, and it passes the stored
 * values back unchanged.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.DeliveryPointUiKt;

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8's restart lambda of app/util's {@code DeliveryPointItem} (its kind 15; declared nowhere, written from that call):
 * composes the item again with its arguments.
 */
public final class ItemRestartLambdas implements Function2<Composer, Integer, Unit> {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final DeliveryPointUiModel point;
    public final DeliveryPointKind kind;
    public final String text;
    /**
     * The caller's change flags, kept so the restarted call can pass them on.
     */
    public final int changed;
    public final int variant;

    public ItemRestartLambdas(Function0 onClick, Function0 onLongClick, DeliveryPointUiModel point, DeliveryPointKind kind, String text, int changed, int variant) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.point = point;
        this.kind = kind;
        this.text = text;
        this.changed = changed;
        this.variant = variant;
    }

    /**
     * The Integer argument is not read; the flags passed on come from changed.
     */
    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        // OR-ing in 1 sets the lowest flag bit before updateChangedFlags adjusts the flags for the
        // restarted call.
        DeliveryPointUiKt.DeliveryPointItem(this.onClick, this.onLongClick, this.point, this.kind, this.text, obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
