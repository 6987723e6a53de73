/*
 * Routes work onto a given ExecutorService wrapped in a LockedHolder, and exposes that same
 * wrapper as a coroutine dispatcher alongside a Handler bound to the main thread.
 */
package concurrency;

import android.os.Handler;
import android.os.Looper;

import app.room.invalidation.LockedHolder;

import analytics.AppsFlyerHelper;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatcher;

import java.util.concurrent.ExecutorService;

public final class ThreadDispatcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final LockedHolder executor;

    public final CoroutineDispatcher scope;

    public ThreadDispatcher(ExecutorService executor) {
        this.executor = new LockedHolder(executor, 1);

        scope = CoroutineBuilders.asCoroutineDispatcher(this.executor);
    }

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Field initializers run before the constructor body, so this helper is created while executor
     * and scope are still null and can only use them after construction finishes.
     */
    public final AppsFlyerHelper helper = new AppsFlyerHelper(2, this);
}
