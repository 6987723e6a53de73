package ar3d

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product

/**
 * The AR/3D screen's arguments (declared nowhere in the first commit; written from the fragment): the visualisation's
 * address, whether it is the glasses' (experimental) one, whether the app opened it, the product and its size.
 */
data class ProductAR3DFragmentArgs(
    val visualisationUrl: String,
    val isGlasses: Boolean,
    val openedFromApp: Boolean,
    val product: Product,
    val size: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProductAR3DFragmentArgs = ProductAR3DFragmentArgs(
            requireNotNull(bundle.getString("visualisationUrl")) { "visualisationUrl is required" },
            bundle.getBoolean("isGlasses"),
            bundle.getBoolean("openedFromApp"),
            requireNotNull(bundle.getParcelable<Product>("product")) { "product is required" },
            bundle.getString("size"),
        )
    }
}
