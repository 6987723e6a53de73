/*
 * Provides one process-wide ImageLoader stored in a static AtomicReference. get returns the stored
 * loader if there is one. Otherwise it picks a factory in this order: one already stored in the
 * reference, then the application context if it implements ImageLoaderFactory, then
 * MessagingDefaults.factory. It builds a loader with the application context and publishes it by
 * compare-and-set. Callers that race may each build a loader, but all of them return whichever one
 * ends up stored.
 */
package app.drawable2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageLoaderFactory2 {
    // Holds either the shared ImageLoader or an ImageLoaderFactory that creates it.
    public static final AtomicReference<Object> cache = new AtomicReference<>(null);

    public static final ImageLoader get(Context context) {
        AtomicReference<Object> atomicReference = cache;
        ImageLoader imageLoader = null;
        // Fast path: once the loader exists, a plain read returns it without entering the loop.
        Object obj = atomicReference.get();
        if (obj instanceof ImageLoader) {
            imageLoader = (ImageLoader) obj;
        }
        if (imageLoader != null) {
            return imageLoader;
        }
        imageLoader = null;
        while (true) {
            Object obj2 = atomicReference.get();
            ImageLoader current;
            if (obj2 instanceof ImageLoader) {
                current = (ImageLoader) obj2;
            } else {
                // Builds at most once per call. If the outer loop repeats because the reference
                // changed to something other than a loader, the loader already built is reused.
                if (imageLoader == null) {
                    // Factories always receive the application context, never the caller's
                    // context.
                    Context applicationContext = context.getApplicationContext();
                    ImageLoaderFactory factory;
                    if (obj2 instanceof ImageLoaderFactory) {
                        factory = (ImageLoaderFactory) obj2;
                    } else {
                        factory = null;
                    }
                    if (factory == null) {
                        if (applicationContext instanceof ImageLoaderFactory) {
                            factory = (ImageLoaderFactory) applicationContext;
                        } else {
                            factory = null;
                        }
                        if (factory != null) {
                            imageLoader = factory.create(applicationContext);
                        } else {
                            imageLoader = MessagingDefaults.factory.create(applicationContext);
                        }
                    } else {
                        imageLoader = factory.create(applicationContext);
                    }
                }
                current = imageLoader;
            }
            do {
                // Succeeds only if the reference still holds obj2; when obj2 was already a loader,
                // this writes the same value back and returns it. Once the reference changes, the
                // outer loop reads it again, so a loader published by another thread wins over
                // this one.
                if (atomicReference.compareAndSet(obj2, current)) {
                    return current;
                }
            } while (atomicReference.get() == obj2);
        }
    }
}
