/*
 * Disposal action for a Compose DisposableEffect that unregisters a stored observer from a stored
 * Lifecycle, so the observer stops receiving lifecycle events once the effect leaves composition.
 * Every variant, 0 or any other value, performs the same removal.
 */
package permissions;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ObserverRemovalAction implements DisposableEffectResult {

    public final int variant;
    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;

    public ObserverRemovalAction(Lifecycle lifecycle, LifecycleObserver observer, int variant) {
        this.variant = variant;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.lifecycle.removeObserver(this.observer);
                return;
            default:
                this.lifecycle.removeObserver(this.observer);
                return;
        }
    }
}
