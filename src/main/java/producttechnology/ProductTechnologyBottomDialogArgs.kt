package producttechnology

import android.os.Bundle
import androidx.navigation.NavArgs

/** The technology sheet's arguments (declared nowhere; written from the sheet): the product's id. */
data class ProductTechnologyBottomDialogArgs(val productId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductTechnologyBottomDialogArgs {
            bundle.classLoader = ProductTechnologyBottomDialogArgs::class.java.classLoader
            require(bundle.containsKey("productId")) { "Required argument \"productId\" is missing and does not have an android:defaultValue" }
            return ProductTechnologyBottomDialogArgs(bundle.getInt("productId"))
        }
    }
}
