/*
 * Draws one product row of an RMA reason screen. Kind 0 calls ReturnProductItem and any other kind
 * calls ClaimReasonProductItem, both with the stored product, the composer and
 * updateChangedFlags(1).
 */
package app.rma2;

import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct;
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeCompiled;
import androidx.compose.runtime.Composer;

public final class RmaReasonStep implements Function2 {

    public final int kind;
    public final RmaOrderProduct product;

    /**
     * The middle int is ignored; only the third int sets kind.
     */
    public RmaReasonStep(RmaOrderProduct product, int i, int i11) {
        this.kind = i11;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int i = ComposeCompiled.updateChangedFlags(1);
                ReturnReasonScreenKt.ReturnProductItem(this.product, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = ComposeCompiled.updateChangedFlags(1);
                ClaimReasonScreenKt.ClaimReasonProductItem(this.product, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
