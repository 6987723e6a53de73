package dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The older quantity dialog's arguments (declared nowhere): the most that may be returned. */
data class QuantityDialogArgs(val quantity: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = QuantityDialogArgs(bundle.getInt("quantity"))
    }
}
