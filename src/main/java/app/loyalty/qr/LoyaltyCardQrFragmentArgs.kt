package app.loyalty.qr

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The QR screen's argument, the card number to draw (declared nowhere in the first commit; written from the graph's
 * loyalty_card_qr_fragment, whose code is nullable and null by default, and from the fragment, which reads code).
 */
data class LoyaltyCardQrFragmentArgs(val code: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyCardQrFragmentArgs = LoyaltyCardQrFragmentArgs(bundle.getString("code"))
    }
}
