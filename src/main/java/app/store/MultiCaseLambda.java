package app.store;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8's shared completion lambda (declared nowhere; written from the product card's sheet launch, its case 16): once the
 * sheet's hiding has ended, a sheet no longer visible is taken off the screen (its shown state set to false).
 */
public final class MultiCaseLambda implements Function1<Throwable, Unit> {
    private final int kind;
    private final SheetState state;
    private final MutableState listener;

    public MultiCaseLambda(int kind, SheetState state, MutableState listener) {
        this.kind = kind;
        this.state = state;
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        if (kind == 16 && !state.isVisible()) {
            listener.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
