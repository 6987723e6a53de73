/*
 * One-argument function that ignores its argument and unregisters a PreDrawListener. It uses the
 * stored observer while that observer is alive and otherwise the ComponentBuilder view's current
 * observer.
 */
package size;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreDrawRemover implements Function1 {
    public final PreDrawListener listener;
    public final ComponentBuilder view;
    public final ViewTreeObserver viewTreeObserver;

    public PreDrawRemover(ComponentBuilder componentBuilder, ViewTreeObserver viewTreeObserver, PreDrawListener preDrawListener) {
        this.view = componentBuilder;
        this.viewTreeObserver = viewTreeObserver;
        this.listener = preDrawListener;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.listener);
        } else {
            this.view.view.getViewTreeObserver().removeOnPreDrawListener(this.listener);
        }
        // Returning Unit.INSTANCE meets the Function1 contract, and the result carries no data.
        return Unit.INSTANCE;
    }
}
