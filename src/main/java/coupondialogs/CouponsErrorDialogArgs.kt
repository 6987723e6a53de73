package coupondialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The coupons' error dialog's argument (written from its caller): the message to show. */
data class CouponsErrorDialogArgs(val message: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("message", message) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CouponsErrorDialogArgs(requireNotNull(bundle.getString("message")) { "message is missing" })
    }
}
