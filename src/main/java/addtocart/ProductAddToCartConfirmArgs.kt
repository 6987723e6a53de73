package addtocart

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.enums.ConfiguratorKind

/** The add-to-cart confirmation's argument (declared nowhere; written from its dialog): the product's configurator kind. */
data class ProductAddToCartConfirmArgs(val configuratorKind: ConfiguratorKind? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAddToCartConfirmArgs {
            bundle.classLoader = ProductAddToCartConfirmArgs::class.java.classLoader
            return ProductAddToCartConfirmArgs(bundle.getSerializable("configuratorKind") as ConfiguratorKind?)
        }
    }
}
