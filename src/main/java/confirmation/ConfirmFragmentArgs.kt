package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the other version's confirm screen (`ui/modules/confirm/ConfirmFragment`; declared nowhere, written
 * from it): the order it is about. No destination of the graph gives them.
 */
data class ConfirmFragmentArgs(val orderId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmFragmentArgs {
            bundle.classLoader = ConfirmFragmentArgs::class.java.classLoader
            require(bundle.containsKey("orderId")) { "Required argument \"orderId\" is missing and does not have an android:defaultValue" }
            return ConfirmFragmentArgs(requireNotNull(bundle.getString("orderId")) { "Argument \"orderId\" is marked as non-null but was passed a null value." })
        }
    }
}
