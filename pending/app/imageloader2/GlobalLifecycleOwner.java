/*
 * Lifecycle owner whose lifecycle is always the shared DescriptionContent.INSTANCE, the same one
 * ImageRequestBuilder falls back to.
 */
package app.imageloader2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return DescriptionContent.INSTANCE;
    }
}
