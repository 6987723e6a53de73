/*
 * Binds a click callback to one store model so it can be passed where a no-argument function is
 * expected. Every mode, 0 to 3 or any other value, calls the callback with the same model and
 * returns Unit, so the mode does not change behaviour.
 */
package app.account.brilemex;

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrileMexItemLambda implements Function0 {

    public final int mode;
    public final Function1 onClick;
    public final RennenoStoreUiModel model;

    /**
     * The parameter order differs from the field order: callback first, then model, then mode.
     */
    public BrileMexItemLambda(Function1 function1, RennenoStoreUiModel rennenoStoreUiModel, int mode) {
        this.mode = mode;
        this.onClick = function1;
        this.model = rennenoStoreUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            }
            default: {
                this.onClick.invoke(this.model);
                return Unit.INSTANCE;
            }
        }
    }
}
