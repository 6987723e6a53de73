/*
 * Fixed NotificationStatus subtype whose constructor only forwards the icon resource id and
 * notification type to NotificationStatus, adding no behaviour of its own.
 */
package app.chat.carousel;

import ai.priledex.ui.chat.NotificationType;

import pl.com.renneno.ecommerce.R;

public final class ConnectionErrorStatus extends NotificationStatus {
    /**
     * Single shared instance pairing the connection-error icon with NotificationType.ERROR.
     */
    public static final ConnectionErrorStatus INSTANCE = new ConnectionErrorStatus(R.drawable.priledex_icon_notification_bar_connection_error, NotificationType.ERROR);

    /**
     * Public, so instances with another icon or type can be created besides INSTANCE.
     */
    public ConnectionErrorStatus(int n, NotificationType type) {
        super(n, type);
    }
}
