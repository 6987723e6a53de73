package app.donation;

import app.orderpayment.compose.PaymentComposablesKt;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda: kind 0 renders a numbered point, any other kind an info block.
 */
public final class DonationActionLambda implements Function2 {
    public final int kind;
    public final String label;
    public final q7.g_2 viewModel;
    public final g6.o_2 host;

    /**
     * The flags argument is not stored; only kind, label, view model and host are kept for invoke.
     */
    public DonationActionLambda(int flags, int kind, g6.o_2 modifier, String str, q7.g_2 copyableText) {
        this.kind = kind;
        this.label = str;
        this.viewModel = copyableText;
        this.host = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final r5.n_2 composer = (r5.n_2) composerArg;
        ((Integer) changedArg).intValue();
        int key;
        switch (kind) {
            case 0:
                key = r5.i_2.A(391);
                DonationBoxesScreenKt.NumberedPoint(this.label, this.viewModel, this.host, composer, key);
                return Unit.INSTANCE;
            // Every kind other than 0 falls through to the info block, so an unexpected kind never
            // throws.
            default:
                key = r5.i_2.A(1);
                PaymentComposablesKt.showInfoBlock(this.label, this.viewModel, this.host, composer, key);
                return Unit.INSTANCE;
        }
    }
}
