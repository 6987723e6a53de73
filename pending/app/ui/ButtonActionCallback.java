/*
 * Wraps one of a CardActivationItem's two click handlers as a no-argument Kotlin function, so a
 * composable can hold it as a plain callback.
 */
package app.ui;

import app.ui.pagecontainer.CardActivationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonActionCallback implements Function0 {
    public final int kind;
    public final CardActivationItem target;

    public ButtonActionCallback(final CardActivationItem cardActivationItem, int kind) {
        this.kind = kind;
        this.target = cardActivationItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 fires onActivateClick and every other kind fires onPreviewClick. Either way the
        // item's container is passed and Unit is returned.
        switch (kind) {
            case 0:
                this.target.onActivateClick.invoke(this.target.container);
                return Unit.INSTANCE;
            default:
                this.target.onPreviewClick.invoke(this.target.container);
                return Unit.INSTANCE;
        }
    }
}
