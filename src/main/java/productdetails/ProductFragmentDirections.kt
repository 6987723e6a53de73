package productdetails

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R

/** The old product screen's actions (declared nowhere; written from ProductViewModel). */
object ProductFragmentDirections {
    /** The product is not known: the graph has no not-found screen, so its id leads nowhere. */
    fun actionProductToNotFound(isProduct: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.action_product_to_not_found
        override val arguments = bundleOf("isProduct" to isProduct)
    }

    /** The virtual try-on of a model (the graph has no try-on screen: its id leads nowhere). */
    fun actionProductToVirtualTryOn(isArUnsupported: Boolean, size: String?, modelUrl: String, product: Product,
        startImmediately: Boolean, isDialog: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.action_product_to_virtual_try_on
        override val arguments = bundleOf("isArUnsupported" to isArUnsupported, "size" to size, "modelUrl" to modelUrl,
            "product" to product, "startImmediately" to startImmediately, "isDialog" to isDialog)
    }

    /** The size chooser (product_size_chooser_fragment) with its arguments. */
    fun actionToSizePicker(product: Product, selectedVariant: ProductVariant?, requestCode: Int, isDialog: Boolean,
        cartProduct: CartProduct?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_product_size_chooser
        override val arguments = bundleOf("product" to product, "selectedVariant" to selectedVariant, "requestCode" to requestCode,
            "isDialog" to isDialog, "cartProduct" to cartProduct)
    }
}
