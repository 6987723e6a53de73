package pl.com.renneno.ecommerce.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util.FocusUtils
import com.renneno.ecommerce.data.api.models.Product
import formatting.formatPrice
import pl.com.renneno.ecommerce.R

/**
 * View binding of item_product (declared nowhere; written from the footer product list's `ProductItem`): a product's
 * image, name and price, its wishlist tick and add-to-cart button, bound by [bindProduct].
 */
class ItemProductBinding private constructor(private val rootView: View) : ViewBinding {

    private val image: ImageView = rootView.findViewById<ImageView>(R.id.item_product_image)!!
    private val name: TextView = rootView.findViewById<TextView>(R.id.item_product_name)!!
    private val price: TextView = rootView.findViewById<TextView>(R.id.item_product_price)!!
    private val wishlist: CheckBox = rootView.findViewById<CheckBox>(R.id.item_product_wishlist)!!
    private val addToCart: Button = rootView.findViewById<Button>(R.id.item_product_add_to_cart)!!

    override fun getRoot(): View = rootView

    /** Shows [product]; a tap on it opens it, the tick puts it on or takes it off the wishlist, the button adds it to the cart. */
    fun bindProduct(
        product: Product,
        isOnWishlist: (Product) -> Boolean,
        onProductClick: (Product) -> Unit,
        onAddToCartClick: (Product) -> Unit,
        onWishlistClick: (Product, Boolean) -> Unit,
    ) {
        FocusUtils.loadImage(image, product.smallImage?.url ?: product.image?.url, true)
        name.text = product.name
        price.text = formatPrice(product.price?.regularPrice?.amount)
        wishlist.setOnCheckedChangeListener(null)
        wishlist.isChecked = isOnWishlist(product)
        wishlist.setOnCheckedChangeListener { _, checked -> onWishlistClick(product, checked) }
        addToCart.setOnClickListener { onAddToCartClick(product) }
        rootView.setOnClickListener { onProductClick(product) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemProductBinding(inflater.inflate(R.layout.item_product, parent, attachToParent))
    }
}
