package productdialogs

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import java.io.Serializable

/**
 * The unavailable-size dialog's argument (declared nowhere; written from its caller,
 * product/dialogs/ProductUnavailableSizeDialog): `data`, whose builder does the positive button's action with the
 * dialog's context and navigation.
 */
data class ProductUnavailableSizeDialogArgs(val data: Data) : NavArgs {

    class Data(val dialogBuilder: DialogBuilder) : Serializable

    fun interface DialogBuilder : Serializable {
        fun setPositiveButton(context: Context, navController: NavController)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductUnavailableSizeDialogArgs {
            bundle.classLoader = ProductUnavailableSizeDialogArgs::class.java.classLoader
            require(bundle.containsKey("data")) { "Required argument \"data\" is missing and does not have an android:defaultValue" }
            return ProductUnavailableSizeDialogArgs(bundle.getSerializable("data") as Data)
        }
    }
}
