/*
 * NotificationStatus subtype that only forwards its icon and type; its INSTANCE arguments match
 * those of the other error statuses, so it differs from them by class.
 */
package app.chat.carousel;

import ai.priledex.ui.chat.NotificationType;

import pl.com.renneno.ecommerce.R;

public final class DisplayErrorStatus extends NotificationStatus {
    /**
     * Single shared instance pairing the error icon with NotificationType.ERROR.
     */
    public static final DisplayErrorStatus INSTANCE = new DisplayErrorStatus(R.drawable.priledex_icon_notification_bar_error, NotificationType.ERROR);

    public DisplayErrorStatus(int n, NotificationType type) {
        super(n, type);
    }
}
