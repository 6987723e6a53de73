/*
 * A Compose callback holding one ProductInstructionUiState and a close action. invoke casts its
 * two arguments to a composer and an int of change flags. Depending on kind, it either passes a
 * localized title and onClose to AppTextField or hands state and onClose to
 * ProductInstructionDialogContent.
 */
package app.instruction;

import app.ui.compose4.AppTextFieldKt;
import com.renneno.ecommerce.ui.modules.product.card.instruction.ProductInstructionDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pl.com.renneno.ecommerce.R;
import r5.i_2;
import r5.n_2;
import app.util.ea;

public final class SizeInstructionAction implements Function2
{
    // 0 renders the title bar, 1 recomposes the whole dialog content
    public final int kind;
    public final ProductInstructionUiState state;
    public final Function0 onClose;

    public SizeInstructionAction(ProductInstructionUiState state, Function0 onClose) {
        this.kind = 0;
        this.state = state;
        this.onClose = onClose;
    }

    /**
     * The int parameter is never read. It only gives this overload a distinct signature, so
     * calling it always sets kind to 1.
     */
    public SizeInstructionAction(ProductInstructionUiState state, Function0 onClose, int i) {
        this.kind = 1;
        this.state = state;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2)object;
                int changed = (Integer)object2;
                // If this check on the low two bits of changed fails, only R is called and no
                // title is produced.
                if (!composer.O(changed & 1, (changed & 3) != 2)) {
                    composer.R();
                } else {
                    // isFuel chooses the resource: true gives size_instruction_fuel_title, and
                    // false gives size_instruction_normal_title.
                    String title = ea.d(this.state.isFuel ? R.string.size_instruction_fuel_title : R.string.size_instruction_normal_title, composer);
                    AppTextFieldKt.AppTextField(this.onClose, title, null, 0, false, null, null, null, composer, 0, 252);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 ends up here, so the title branch is reached only through
            // the two-argument constructor.
            default: {
                n_2 composer = (n_2)object;
                ((Integer)object2).intValue();
                ProductInstructionDialogKt.ProductInstructionDialogContent(this.state, this.onClose, composer, i_2.A(1));
                return Unit.INSTANCE;
            }
        }
    }
}
