/*
 * Base observer that adds no-argument onCreate and onStart hooks, which default to no-ops, and
 * requires subclasses to implement onStop.
 */
package app.imageloader2;

import androidx.lifecycle.DefaultLifecycleObserver;

public abstract class BaseLifecycleObserver implements DefaultLifecycleObserver {
    public void onCreate() {}

    public void onStart() {}

    public abstract void onStop();
}
