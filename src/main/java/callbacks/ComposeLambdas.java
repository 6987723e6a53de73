/*
 * A two-argument function object that Compose calls with a Composer and a change mask to draw a
 * delivery point's row. It keeps the point, its text, kind and both tap handlers from
 * construction. When invoked, it either passes them to DeliveryPointItemContent or lets the
 * composer skip the group.
 */
package callbacks;

import androidx.compose.runtime.Composer;

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind;
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8's content lambda of app/util's {@code DeliveryPointItem} (its kind 19, the one any file names; declared nowhere,
 * written from that call): the point's row inside the item's container.
 */
public final class ComposeLambdas implements Function2 {
    public final DeliveryPointUiModel point;
    public final String text;
    public final Function0 onLongClick;
    public final Function0 onClick;
    public final DeliveryPointKind kind;
    public final int variant;

    public ComposeLambdas(DeliveryPointUiModel point, String text, Function0 onLongClick, Function0 onClick, DeliveryPointKind kind, int variant) {
        this.point = point;
        this.text = text;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.kind = kind;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The low two bits of the mask say whether the inputs changed. For example, changed = 2
        // gives (2 & 3) == 2, so the composer may skip; changed = 0 or 3 makes the content run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // onClick is passed before onLongClick here, unlike the constructor order, to match
            // DeliveryPointItemContent's parameters.
            DeliveryPointItemContentKt.DeliveryPointItemContent(this.point, this.text, this.kind, this.onClick, this.onLongClick, composer, 0);
        } else {
            // Skipping leaves the row drawn by the previous composition in place.
            composer.skipToGroupEnd();
        }
        // Function2 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
