/*
 * Puts two composables behind one Function2 so a caller picks the content with an integer kind and
 * hands the same label, annotated text and modifier to either one.
 */
package app.donation;

import app.orderpayment.compose.PaymentComposablesKtKt;
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import app.compose.ComposeCompiled;

/**
 * Composable content lambda: kind 0 renders a numbered point, any other kind an info block.
 */
public final class DonationActionLambda implements Function2 {
    public final int kind;
    public final String label;
    public final AnnotatedString viewModel;
    public final Modifier host;

    /**
     * The arguments come in a different order from the fields: str becomes label and copyableText
     * becomes viewModel, and these two are passed as the first and second composable arguments.
     */
    public DonationActionLambda(int flags, int kind, Modifier modifier, String str, AnnotatedString copyableText) {
        this.kind = kind;
        this.label = str;
        this.viewModel = copyableText;
        this.host = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int kind = this.kind;
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int key;
        // Each branch passes its own number through ComposeCompiled.updateChangedFlags; for
        // example kind 0 uses 391, while kind 7 falls to default and uses 1.
        switch (kind) {
            case 0:
                key = ComposeCompiled.updateChangedFlags(391);
                DonationBoxesScreenKt.NumberedPoint(this.label, this.viewModel, this.host, composer, key);
                return Unit.INSTANCE;
            default:
                key = ComposeCompiled.updateChangedFlags(1);
                PaymentComposablesKtKt.showInfoBlock(this.label, this.viewModel, this.host, composer, key);
                return Unit.INSTANCE;
        }
    }
}
