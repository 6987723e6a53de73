/*
 * Composable body that draws the availability screen's SaveButton from four captured flags and two
 * click callbacks.
 */
package app.availability4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityScreenKtKt;

public final class AvailabilityScreenLambda implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final Function0 onClickFirst;
    public final Function0 onClickSecond;
    public final boolean selected;
    public final boolean visible;

    /**
     * Arguments map in order to enabled, visible, expanded, selected and the two callbacks; the
     * trailing int is not stored.
     */
    public AvailabilityScreenLambda(boolean z, boolean z2, boolean z3, boolean z4, Function0 function0, Function0 function02, int i) {
        this.enabled = z;
        this.visible = z2;
        this.expanded = z3;
        this.selected = z4;
        this.onClickFirst = function0;
        this.onClickSecond = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's change bits are read but not used; flags from updateChangedFlags(1) are
        // passed to SaveButton instead.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductAvailabilityScreenKtKt.SaveButton(this.enabled, this.visible, this.expanded, this.selected, this.onClickFirst, this.onClickSecond, composer, changedBits);
        return Unit.INSTANCE;
    }
}
