package app.ecommerce.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8's shared completion lambda (declared nowhere; written from the product card's sheet launch with a click, its
 * case 21): once the sheet's hiding has ended, a sheet no longer visible is taken off the screen (its shown state set
 * to false) and the click runs, handed the only value the completion has, its cause (null when the hiding ended).
 */
public final class ComposeLambda implements Function1<Throwable, Unit> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public ComposeLambda(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        if (kind == 21 && !((SheetState) first).isVisible()) {
            ((MutableState<Boolean>) third).setValue(false);
            ((Function1<Object, Object>) second).invoke(cause);
        }
        return Unit.INSTANCE;
    }
}
