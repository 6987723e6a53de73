package app.chat.carousel;

import ai.priledex.ui.chat.H;

import pl.com.renneno.ecommerce.R;

public final class SyncErrorStatus extends androidx.datastore.preferences.protobuf.h_2 {
    /**
     * Single shared instance using the error icon and H.ERROR.
     */
    public static final SyncErrorStatus INSTANCE = new SyncErrorStatus(R.drawable.priledex_icon_notification_bar_error, H.ERROR);

    public SyncErrorStatus(int n, H type) {
        super(n, type);
    }
}
