package noconnection

import android.os.Bundle
import androidx.navigation.NavArgs

/** The no-connection dialog's argument: whether the device is offline (false when absent). */
data class NoConnectionDialogFragmentArgs(val isOffline: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            NoConnectionDialogFragmentArgs(bundle.containsKey("isOffline") && bundle.getBoolean("isOffline"))
    }
}
