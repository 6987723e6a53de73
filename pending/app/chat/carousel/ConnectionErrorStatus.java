package app.chat.carousel;

import ai.priledex.ui.chat.H;

import pl.com.renneno.ecommerce.R;

public final class ConnectionErrorStatus extends androidx.datastore.preferences.protobuf.h_2 {
    /**
     * Single shared instance pairing the connection-error icon with H.ERROR.
     */
    public static final ConnectionErrorStatus INSTANCE = new ConnectionErrorStatus(R.drawable.priledex_icon_notification_bar_connection_error, H.ERROR);

    public ConnectionErrorStatus(int n, H type) {
        super(n, type);
    }
}
