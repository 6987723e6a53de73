package productnavigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product

/** The colour chooser's arguments (declared nowhere; written from its dialog): the [product] whose colours it lists. */
data class ProductColorChooserArgs(val product: Product) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductColorChooserArgs {
            bundle.classLoader = ProductColorChooserArgs::class.java.classLoader
            require(bundle.containsKey("product")) { "Required argument \"product\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            return ProductColorChooserArgs(bundle.getParcelable<Product>("product")!!)
        }
    }
}
