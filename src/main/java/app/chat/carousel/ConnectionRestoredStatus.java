/*
 * Fixed NotificationStatus subtype for a success notice; its constructor passes the icon resource
 * id and type straight through to NotificationStatus.
 */
package app.chat.carousel;

import ai.priledex.ui.chat.NotificationType;

import pl.com.renneno.ecommerce.R;

public final class ConnectionRestoredStatus extends NotificationStatus {
    /**
     * Single shared instance pairing the connection-restored icon with NotificationType.SUCCESS.
     */
    public static final ConnectionRestoredStatus INSTANCE = new ConnectionRestoredStatus(R.drawable.priledex_icon_notification_bar_connection_restored, NotificationType.SUCCESS);

    /**
     * Public, so instances with another icon or type can be created besides INSTANCE.
     */
    public ConnectionRestoredStatus(int n, NotificationType type) {
        super(n, type);
    }
}
