package com.renneno.ecommerce.ui.common.viewholders

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.FrameBannerUiModel
import app.ui.GraphicTileSmallUiModel
import app.ui.PhotoBannerMediumUiModel
import app.ui.ProductsCarouselUiModel
import app.ui.SquareBannerUiModel
import app.ui.TextBannerImageUiModel
import app.ui.TextBannerSlimUiModel
import app.ui.TitledCarouselUiModel
import app.util.FocusUtils
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.databinding.ItemProductsListBinding
import com.renneno.ecommerce.databinding.ViewFrameBannerBinding
import com.renneno.ecommerce.databinding.ViewGraphicTileSmallBinding
import com.renneno.ecommerce.databinding.ViewPhotoBannerMediumBinding
import com.renneno.ecommerce.databinding.ViewProductsCarouselBinding
import com.renneno.ecommerce.databinding.ViewSquareBannerBinding
import com.renneno.ecommerce.databinding.ViewTextBannerImageBinding
import com.renneno.ecommerce.databinding.ViewTextBannerSlimBinding
import com.renneno.ecommerce.databinding.ViewTitledCarouselBinding
import pl.com.renneno.ecommerce.R
import ui.pagecontainer.BannerAdapter
import ui.pagecontainer.SlimBannerController

// The binds of the view rows that ViewHolderComposablesKt inflates in AndroidViewBinding (written from its calls):
// each shows its model's fields and hands its clicks to the given lambdas.

/** [text] in [sizeSp] and [color], or the view hidden without one. */
private fun TextView.show(text: CharSequence?, sizeSp: Int, color: Int) {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    this.text = text
    if (sizeSp > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    setTextColor(color)
}

/** A banner's button: its text in its colours, running [onClick]; hidden without a text. */
private fun TextView.showButton(text: String?, color: Int, textColor: Int, onClick: () -> Unit) {
    show(text, 0, textColor)
    setBackgroundColor(color)
    setOnClickListener { onClick() }
}

/** The texts' side of a container's alignment ("left", "center", "right"). */
private fun gravityOf(alignment: String?): Int = when (alignment?.lowercase()) {
    "center", "centre" -> Gravity.CENTER_HORIZONTAL
    "right", "end" -> Gravity.END
    else -> Gravity.START
}

/** The frame banner: its image on the frame's colour; a tap runs [onClick]. */
fun ViewFrameBannerBinding.bind(item: FrameBannerUiModel, onClick: () -> Unit) {
    root.setBackgroundColor(item.textBackground)
    FocusUtils.loadImage(image, item.imageUrl, false)
    root.setOnClickListener { onClick() }
}

/** A small graphic tile: its image, texts and button; the button, and the tile when clickable, run [onButtonClick]. */
fun ViewGraphicTileSmallBinding.bind(item: GraphicTileSmallUiModel, onButtonClick: () -> Unit) {
    root.setBackgroundColor(item.textBackground)
    root.gravity = gravityOf(item.alignment)
    FocusUtils.loadImage(image, item.imageUrl, false)
    title.show(item.title, item.titleFontSizeSp, item.textColor)
    subtitle.show(item.subtitle, item.subtitleFontSizeSp, item.textColor)
    button.showButton(item.buttonText, item.buttonColor, item.buttonTextColor, onButtonClick)
    if (item.isClickable) root.setOnClickListener { onButtonClick() } else root.setOnClickListener(null)
    root.isClickable = item.isClickable
}

/** A medium photo banner: its texts and button (running [onButtonClick]); the photo runs [onUpsellClick] when it has a link. */
fun ViewPhotoBannerMediumBinding.bind(item: PhotoBannerMediumUiModel, onButtonClick: () -> Unit, onUpsellClick: () -> Unit) {
    root.setBackgroundColor(item.textBackground)
    root.gravity = gravityOf(item.alignment)
    FocusUtils.loadImage(image, item.imageUrl, false)
    title.show(item.title, item.titleFontSizeSp, item.textColor)
    subtitle.show(item.subtitle, item.subtitleFontSizeSp, item.textColor)
    button.showButton(item.buttonText, item.buttonColor, item.buttonTextColor, onButtonClick)
    if (item.photoQueryLink != null) image.setOnClickListener { onUpsellClick() } else image.setOnClickListener(null)
}

/** A products carousel: its title, a tile per product, and its button (the container's, else "Show all") running [onShowAllClick]. */
fun ViewProductsCarouselBinding.bind(
    item: ProductsCarouselUiModel,
    onShowAllClick: () -> Unit,
    onProductClick: (Product) -> Unit,
    onWishlistToggle: (Product, Int?) -> Unit,
    onBuyProductClick: (Product) -> Unit,
    isProductOnWishlist: (Product) -> Boolean,
) {
    item.primaryColor?.let(root::setBackgroundColor)
    title.show(item.title, 0, item.textColor ?: android.graphics.Color.BLACK)
    products.removeAllViews()
    val inflater = LayoutInflater.from(root.context)
    item.products.forEach { product ->
        ItemProductsListBinding.inflate(inflater, products, true)
            .bind(product, isProductOnWishlist, onProductClick, onBuyProductClick, onWishlistToggle)
    }
    showAll.text = item.buttonText ?: root.context.getString(R.string.taxonomy_show_all)
    showAll.setOnClickListener { onShowAllClick() }
}

/** A product's tile: its name (a tap opens it), its wishlist button (marked when on the wishlist) and its add-to-cart button. */
fun ItemProductsListBinding.bind(
    item: Product,
    isProductOnWishlist: (Product) -> Boolean,
    onProductClicked: (Product) -> Unit,
    onBuyProductClick: (Product) -> Unit,
    onWishlistClick: (Product, Int?) -> Unit,
) {
    name.text = item.name
    root.setOnClickListener { onProductClicked(item) }
    wishlist.setText(if (isProductOnWishlist(item)) R.string.cart_in_wishlist else R.string.listing_wishlist_add)
    // The tile knows no wishlist entry of its own: the toggle finds it by the product.
    wishlist.setOnClickListener { onWishlistClick(item, null) }
    buy.setText(R.string.product_cart)
    buy.setOnClickListener { onBuyProductClick(item) }
}

/** A square banner: its image, texts and button; the banner and its button run [onButtonClick]. */
fun ViewSquareBannerBinding.bind(item: SquareBannerUiModel, onButtonClick: () -> Unit) {
    root.setBackgroundColor(item.textBackground)
    root.gravity = gravityOf(item.alignment)
    FocusUtils.loadImage(image, item.imageUrl, false)
    title.show(item.title, item.titleFontSizeSp, item.textColor)
    subtitle.show(item.subtitle, item.subtitleFontSizeSp, item.textColor)
    button.showButton(item.buttonText, item.buttonColor, item.buttonTextColor, onButtonClick)
    root.setOnClickListener { onButtonClick() }
}

/** A text banner with an image: its image, content and button, which runs [onButtonClick]. */
fun ViewTextBannerImageBinding.bind(item: TextBannerImageUiModel, onButtonClick: () -> Unit) {
    FocusUtils.loadImage(image, item.imageUrl, false)
    content.show(item.content, item.contentFontSizeSp, item.textColor)
    button.showButton(item.buttonText, item.buttonColor, item.buttonTextColor, onButtonClick)
}

/** A slim text banner: [controller] shows its elements one at a time from [elementIndex] (none while null); a tap runs [onButtonClick]. */
fun ViewTextBannerSlimBinding.bind(controller: SlimBannerController, onButtonClick: () -> Unit, elementIndex: Int?, item: TextBannerSlimUiModel) {
    root.setOnClickListener { onButtonClick() }
    controller.start(root, elementIndex, item.elements.size) { index ->
        val element = item.elements[index]
        text.show(element.title, element.titleFontSize ?: 0, element.textColor ?: android.graphics.Color.BLACK)
        root.setBackgroundColor(element.textBackground ?: android.graphics.Color.TRANSPARENT)
    }
}

/** A titled carousel: its title, its elements in [adapter] (a tapped one goes to [onElementClick]) and its button, which runs [onShowAllClick]. */
fun ViewTitledCarouselBinding.bind(item: TitledCarouselUiModel, adapter: BannerAdapter, onShowAllClick: () -> Unit, onElementClick: (PageElement) -> Unit) {
    title.show(item.title, 0, item.textColor.toArgb())
    if (elements.adapter !== adapter) {
        elements.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        elements.adapter = adapter
    }
    adapter.items = item.elements
    elements.clearOnChildAttachStateChangeListeners()
    elements.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                val position = elements.getChildAdapterPosition(view)
                if (position != RecyclerView.NO_POSITION) onElementClick(adapter.itemAt(position))
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) = Unit
    })
    showAll.show(item.buttonText, 0, item.textColor.toArgb())
    showAll.setOnClickListener { onShowAllClick() }
}
