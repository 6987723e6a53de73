package cart

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.enums.GoggleConfiguratorError

/** The goggle mismatch dialog's argument: which part of the configured goggles does not fit (required). */
data class CartGoggleMismatchErrorDialogArgs(val type: GoggleConfiguratorError) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartGoggleMismatchErrorDialogArgs =
            CartGoggleMismatchErrorDialogArgs(
                bundle.getSerializable("type") as GoggleConfiguratorError?
                    ?: throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue"),
            )
    }
}
