package noconnection

import android.os.Bundle
import androidx.navigation.NavArgs

/** The older no-connection dialog's argument: whether it shows its close button (false when absent). */
data class NoConnectionDialogArgs(val showButton: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NoConnectionDialogArgs(bundle.getBoolean("showButton"))
    }
}
