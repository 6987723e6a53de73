/*
 * When invoked, calls DimensionUtils.turnOff with the context if enabled is false. If enabled is
 * true, it calls requestPermission only when granted is false, and does nothing when both are
 * true.
 */
package app.callbacks;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util2.DimensionUtils;

public final class ToggleAction
implements Function0 {
    public final boolean enabled;
    public final Context context;
    public final boolean granted;

    public ToggleAction(boolean enabled, Context context, boolean granted) {
        this.enabled = enabled;
        this.context = context;
        this.granted = granted;
    }

    @Override
    public final Object invoke() {
        boolean bl2 = this.enabled;
        Context context = this.context;
        if (!bl2) {
            DimensionUtils.turnOff(context);
        } else if (!this.granted) {
            DimensionUtils.requestPermission(context);
        }
        return Unit.INSTANCE;
    }
}
