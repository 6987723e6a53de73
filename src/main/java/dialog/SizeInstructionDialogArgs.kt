/*
 * Reads the size instruction screen's arguments out of a navigation bundle. Booleans missing from
 * the bundle come back false and missing strings come back null, matching the constructor's
 * defaults.
 */
package dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/** size_instruction_fragment's arguments (as the graph and ActionToSizeInstruction give them). */
data class SizeInstructionDialogArgs(
    val isDialog: Boolean = false,
    val productSku: String? = null,
    val sex: String? = null,
    val isFuel: Boolean = false,
    val isShoe: Boolean = false,
    val isAccessory: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SizeInstructionDialogArgs(
            bundle.getBoolean("isDialog"), bundle.getString("productSku"), bundle.getString("sex"),
            bundle.getBoolean("isFuel"), bundle.getBoolean("isShoe"), bundle.getBoolean("isAccessory"),
        )
    }
}
