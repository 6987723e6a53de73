/*
 * Runs a stored one-argument callback with one of four shared instances, chosen by the index given
 * at construction, so one class can stand in for several no-argument actions.
 */
package app.logout;

import app.stickers2.ScannerEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedInvokeAction implements Function0 {
    public final int index;
    public final Function1 callback;

    public IndexedInvokeAction(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1 and 2 each pick their own instance; any other value, including negative
        // ones, falls through to ScannerEvent.INSTANCE.
        switch(index) {
            case 0:
                this.callback.invoke(ComponentBuilder.INSTANCE);
                break;
            case 1:
                this.callback.invoke(ConfigManager.INSTANCE);
                break;
            case 2:
                this.callback.invoke(AppInfo.INSTANCE);
                break;
            default:
                this.callback.invoke(ScannerEvent.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
