package app.chat.carousel;

import ai.priledex.ui.chat.H;

import pl.com.renneno.ecommerce.R;

public final class RetryErrorStatus extends androidx.datastore.preferences.protobuf.h_2 {
    /**
     * Single shared instance pairing the error icon with H.ERROR.
     */
    public static final RetryErrorStatus INSTANCE = new RetryErrorStatus(R.drawable.priledex_icon_notification_bar_error, H.ERROR);

    public RetryErrorStatus(int n, H type) {
        super(n, type);
    }
}
