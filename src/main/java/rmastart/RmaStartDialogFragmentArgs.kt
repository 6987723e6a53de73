package rmastart

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.RmaItem
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import java.io.Serializable

/** The older return's data as its start reads it (declared nowhere; written from the start's calls). */
data class RmaStartData(
    val isExchange: Boolean,
    val orderProducts: List<RmaOrderProduct>,
    val isOfflineOrder: Boolean = false,
    val rmaItems: List<RmaItem>? = null,
) : Serializable

/** The older return start's arguments (declared nowhere): its `rmaData`. */
data class RmaStartDialogFragmentArgs(val rmaData: RmaStartData) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = RmaStartDialogFragmentArgs(bundle.getSerializable("rmaData") as RmaStartData)
    }
}
