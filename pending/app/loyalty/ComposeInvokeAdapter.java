/*
 * Turns one of two composable calls into a two-argument function. The constructor that is used
 * fixes variant, and invoke forwards the stored label, click callback, state and two integers,
 * with the first argument cast to n_2.
 */
package app.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvokeAdapter implements Function2 {
    public final int flags;
    public final String label;
    public final Function0 onClick;
    public final g6.o_2 state;
    public final int changed;

    /**
     * Set to 1 when the object is built label-first and to 0 when it is built flags-first; the two
     * constructors differ only in parameter order.
     */
    public final int variant;

    public ComposeInvokeAdapter(String label, Function0 onClick, g6.o_2 state, int flags, int changed) {
        this.variant = 1;
        this.label = label;
        this.onClick = onClick;
        this.state = state;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposeInvokeAdapter(int flags, String label, Function0 onClick, g6.o_2 state, int changed) {
        this.variant = 0;
        this.flags = flags;
        this.label = label;
        this.onClick = onClick;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        switch (this.variant) {
            case 0:
                {
                    r5.n_2 composer2 = (r5.n_2) composer;
                    // Here changed gets its lowest bit set before i_2.A, so 4 becomes 5, while
                    // flags passes through unchanged.
                    int updated = r5.i_2.A(changed | 1);
                    com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewScreenKt.LoyaltyCardPreviewButton(flags, updated, state, label, onClick, composer2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    r5.n_2 composer2 = (r5.n_2) composer;
                    // The roles swap in this branch: flags is the value that gets its lowest bit
                    // set before i_2.A, and changed is passed as is.
                    com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankComposablesKt.ReturnBankTextField(r5.i_2.A(flags | 1), changed, state, label, onClick, composer2);
                    return Unit.INSTANCE;
                }
        }
    }
}
