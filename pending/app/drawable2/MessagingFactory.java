/*
 * Fallback factory: it builds a t_2 for the context, stores Unit under MessagingDefaults.unitKey
 * in the SettingsStore held in its w field, then returns the result of o().
 */
package app.drawable2;

import android.content.Context;

import com.google.firebase.messaging.t_2;

import kotlin.Unit;

public final class MessagingFactory implements ImageLoaderFactory {
    @Override
    public final ImageLoader create(Context context) {
        t_2 messagingBuilder = new t_2(context);
        ((SettingsStore) messagingBuilder.w).setValue(MessagingDefaults.unitKey, Unit.INSTANCE);
        return messagingBuilder.o();
    }
}
