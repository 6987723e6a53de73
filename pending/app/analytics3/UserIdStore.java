/*
 * Loads a user id once from the app's default shared preferences into a static field, and sets a
 * volatile flag so later calls return without locking. If the key is absent, userId stays null but
 * still counts as loaded.
 */
package app.analytics3;

import android.preference.PreferenceManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import ui.PlatformInitializer;

public abstract class UserIdStore {
    public static String userId;
    public static volatile boolean userIdLoaded;
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void loadUserId() {
        if (userIdLoaded) {
            return;
        }

        lock.writeLock().lock();
        try {
            // Checked again under the write lock, so two threads that both passed the unlocked
            // check read the preference only once.
            if (!userIdLoaded) {
                userId = PreferenceManager.getDefaultSharedPreferences(PlatformInitializer.getApplicationContext()).
                        getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                userIdLoaded = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
