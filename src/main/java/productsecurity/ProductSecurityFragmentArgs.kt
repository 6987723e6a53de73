package productsecurity

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product

/** Arguments of the product security screen (declared nowhere; written from its fragment's use): the product, required. */
data class ProductSecurityFragmentArgs(val product: Product) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSecurityFragmentArgs {
            bundle.setClassLoader(ProductSecurityFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            val product = bundle.get("product") as Product?
                ?: throw IllegalArgumentException("Required argument \"product\" is missing or null.")
            return ProductSecurityFragmentArgs(product)
        }
    }
}
