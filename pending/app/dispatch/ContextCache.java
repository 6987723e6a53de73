/*
 * Caches, under a weak reference, a context derived from the application context that carries the
 * caller's device id on API 34 and up and its attribution tag on API 30 and up. Entries are keyed
 * by a string built from the application context hash, the device id and the tag. A single lock
 * guards the map. When a cached context has been collected, it is rebuilt on the next call.
 */
package app.dispatch;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class ContextCache {

    public static final Object LOCK = new Object();
    public static final HashMap CACHE = new HashMap();

    public static Context wrapContext(Context context) {
        Context base;
        String tag;
        Context base2 = context.getApplicationContext();
        int hash = context.getApplicationContext().hashCode();
        int deviceId = Build.VERSION.SDK_INT >= 34 ? PlatformApiHelper.getDeviceId(context) : 0;
        if (Build.VERSION.SDK_INT >= 30) {
            tag = AttributionHelper.getAttributionTag(context);
        } else {
            tag = null;
        }
        // Key example: with app context hash 12345, device id 0 and no tag, the key is
        // "12345-0-null".
        Object obj = String.format("%d-%d-%s", hash, Integer.valueOf(deviceId), tag);
        synchronized (LOCK) {
            HashMap map = CACHE;
            WeakReference weakReference = (WeakReference) map.get(obj);
            Context ctx = weakReference != null ? (Context) weakReference.get() : null;
            // Entries that are cleared or missing are removed before rebuilding, so the map does
            // not keep cleared references.
            if (ctx == null) {
                map.remove(obj);
            }

            if (ctx != null) {
                return ctx;
            }

            if (Build.VERSION.SDK_INT >= 34) {
                base2 = PlatformApiHelper.createDeviceContext(base2, PlatformApiHelper.getDeviceId(context));
            }

            // The tag is read again, and an attribution context is created only when it differs
            // from base2's own tag, which avoids a redundant wrap.
            if (Build.VERSION.SDK_INT >= 30) {
                tag = AttributionHelper.getAttributionTag(context);
                if (!Objects.equals(tag, AttributionHelper.getAttributionTag(base2))) {
                    base2 = AttributionHelper.createAttributionContext(base2, tag);
                }
            }

            base = base2;
            // Only a weak reference is stored, so the cache alone does not keep the context alive;
            // callers must hold on to the returned context.
            map.put(obj, new WeakReference(base));
        }

        return base;
    }
}
