/*
 * Holds the easter egg dialog's navigation arguments and rebuilds them from an argument bundle.
 * navArgs is required, and isDialog falls back to false when it is absent.
 */
package app.product.easteregg

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragmentNavArgs

/** The easter egg dialog's arguments (easter_egg_fragment): its link and coupon, and whether it shows as a dialog. */
data class ProductEasterEggDialogFragmentArgs(val navArgs: ProductEasterEggDialogFragmentNavArgs, val isDialog: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductEasterEggDialogFragmentArgs {
            // The class loader is set so the bundle can unmarshal the app's Parcelable class.
            bundle.classLoader = ProductEasterEggDialogFragmentArgs::class.java.classLoader
            // A missing or null navArgs throws IllegalArgumentException; for example, a bundle
            // holding only isDialog=true fails here.
            val navArgs = bundle.getParcelable<ProductEasterEggDialogFragmentNavArgs>("navArgs")
                ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
            return ProductEasterEggDialogFragmentArgs(navArgs, bundle.getBoolean("isDialog", false))
        }
    }
}
