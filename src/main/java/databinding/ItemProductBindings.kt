/*
 * Wraps each product page row's inflated layout in a small holder that finds its views by id and
 * copies plain Kotlin properties into them. Callers inflate a row through its companion inflate,
 * set the row's properties, then call executePendingBindings, which reads those properties and
 * writes text and VISIBLE or GONE into the views. Setting a property alone changes nothing on
 * screen, except in the availability row, whose setter acts at once. Views kept as fields are
 * found once at construction; the rest are looked up again on each executePendingBindings, and
 * every lookup uses !!, so a missing id throws.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics3.PriceFormatter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.renneno.ecommerce.data.api.models.Badge
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPrice
import com.renneno.ecommerce.data.api.models.ProductVariant
import pl.com.renneno.ecommerce.R

/*
 * The rows of the other version's product page (ProductAdapter; declared nowhere, written from its calls): plain
 * bindings of their layouts, whose variables show on executePendingBindings().
 */

private fun View.shown(shown: Boolean) { visibility = if (shown) View.VISIBLE else View.GONE }

/** The gallery row: the photos' pager and its tabs, the discount, badge and status dots, try-on, 3D and colours. */
class ItemProductGalleryBinding(val root: View) {
    /**
     * Read only for its enhancement links, which decide the try-on and 3D buttons; a null product
     * hides both.
     */
    var product: Product? = null
    /**
     * Gates the discount text on its own, and the sale header together with showSaleHeader.
     */
    var hasSale = false
    var discountPercent: String? = null
    var onlineBadge: Badge? = null
    var showSaleHeader = false
    var isHot = false
    var isToClear = false
    var isOnWeb = false
    /**
     * Unlike the views found inside executePendingBindings, these are resolved once here and kept,
     * so the same instances are reachable from outside; a missing id throws NullPointerException
     * while the binding is constructed.
     */
    val tryOnButton: View = root.findViewById(R.id.product_page_try_on)!!
    val view3dAr: View = root.findViewById(R.id.product_page_3d_ar)!!
    val colorChooser: LottieAnimationView = root.findViewById(R.id.product_page_color_chooser)!!
    val galleryViewPager: ViewPager2 = root.findViewById(R.id.product_page_gallery_pager)!!
    val tabLayout: TabLayout = root.findViewById(R.id.product_page_gallery_tabs)!!

    /**
     * Call this after setting the properties. It rewrites every bound view from the current
     * values, so running it twice with no changes gives the same screen.
     */
    fun executePendingBindings() {
        // The percentage string is shown as given; the view is GONE unless hasSale is true,
        // whatever discountPercent holds.
        root.findViewById<TextView>(R.id.product_page_discount)!!.apply { text = discountPercent; shown(hasSale) }
        // A null badge clears the text and hides the view; a badge whose label is null still
        // shows, with empty text.
        root.findViewById<TextView>(R.id.product_page_badge)!!.apply { text = onlineBadge?.label; shown(onlineBadge != null) }
        // Needs both flags: showSaleHeader true with hasSale false gives GONE.
        root.findViewById<View>(R.id.product_page_sale_header)!!.shown(showSaleHeader && hasSale)
        root.findViewById<View>(R.id.product_page_dot_hot)!!.shown(isHot)
        root.findViewById<View>(R.id.product_page_dot_to_clear)!!.shown(isToClear)
        root.findViewById<View>(R.id.product_page_dot_on_web)!!.shown(isOnWeb)
        // isNullOrBlank is true for a null product, a null enhancement, a null link and a
        // whitespace-only link, so a link of " " hides the button just as null does. Only a link
        // with visible characters shows it.
        tryOnButton.shown(!product?.enhancement?.changingRoomLink.isNullOrBlank())
        view3dAr.shown(!product?.enhancement?.threeDLink.isNullOrBlank())
    }

    /**
     * attach goes straight to LayoutInflater.inflate; when it is true, inflate returns parent
     * itself, so root and every lookup would start at parent rather than at the row.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductGalleryBinding(inflater.inflate(R.layout.item_product_gallery, parent, attach))
    }
}

/** The header row: name, colour, price (when shown), and the reviews, info, colours and size buttons. */
class ItemProductHeaderBinding(val root: View) {
    var product: Product? = null
    var selectedVariant: ProductVariant? = null
    var productNameAndColor: Product? = null
    var currentColor = ""
    var showPrice = false
    var hasSale = false
    var isOneSize = false
    var isImmediateDelivery = false
    var showSaleHeader = false
    /**
     * Recomputed from product on every read, so it needs no setter of its own and is null whenever
     * product is.
     */
    val price: ProductPrice? get() = product?.price
    val touchArea: View = root.findViewById(R.id.product_page_header_touch_area)!!
    val colorsRecycler: RecyclerView = root.findViewById(R.id.product_page_header_colors)!!
    val buttonInfo: View = root.findViewById(R.id.product_page_header_info)!!
    val buttonReviews: TextView = root.findViewById(R.id.product_page_header_reviews)!!
    val sizeSelectButton: View = root.findViewById(R.id.product_page_header_size)!!

    fun executePendingBindings() {
        // The name is read from productNameAndColor, not from product; a null there empties the
        // name even when product is set.
        root.findViewById<TextView>(R.id.product_page_header_name)!!.text = productNameAndColor?.name
        // currentColor starts as an empty string, so a colour that was never set shows blank text.
        root.findViewById<TextView>(R.id.product_page_header_color)!!.text = currentColor
        root.findViewById<TextView>(R.id.product_page_header_price)!!.apply {
            // amount is null when product is null or regularPrice gives null; that null empties
            // the text and, through the check below, hides the view even when showPrice is true.
            val amount = product?.let { PriceFormatter.regularPrice(it) }
            text = amount?.let { PriceFormatter.format(it) }
            shown(showPrice && amount != null)
        }
        root.findViewById<View>(R.id.product_page_header_immediate_delivery)!!.shown(isImmediateDelivery)
        // One-size products hide the size picker; isOneSize defaults to false, so the picker shows
        // until it is set.
        sizeSelectButton.shown(!isOneSize)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductHeaderBinding(inflater.inflate(R.layout.item_product_header, parent, attach))
    }
}

/** The video row: a link to the product's video. */
class ItemProductVideoBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductVideoBinding(inflater.inflate(R.layout.item_product_video, parent, attach))
    }
}

/** The configurator row: a link to the product's configurator. */
class ItemProductConfiguratorBinding(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductConfiguratorBinding(inflater.inflate(R.layout.item_product_configurator, parent, attach))
    }
}

/** The availability row: availability in stores, and a note when the product is expected in stock. */
class ItemProductAvailabilityBinding(val root: View) {
    /**
     * Unlike the other rows, this setter updates the view itself, so assigning the value is enough
     * and this row has no executePendingBindings. Until the first assignment the view keeps the
     * visibility the layout gives it.
     */
    var isExpectedStock = false
        set(value) {
            field = value
            root.findViewById<View>(R.id.product_page_expected_stock)!!.shown(value)
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductAvailabilityBinding(inflater.inflate(R.layout.item_product_availability, parent, attach))
    }
}

/** The AR row: 3D, 2D, changing room (when shown) and configurator (when linked) buttons. */
class ItemProductArBinding(val root: View) {
    var linkConfigurator = false
    var buttonFullConfigurator = false
    var shouldDisplayChangingRoom = false
    val button3dAr: View = root.findViewById(R.id.product_page_ar_3d)!!
    val button2dAr: View = root.findViewById(R.id.product_page_ar_2d)!!
    val buttonChangingRoom: View = root.findViewById(R.id.product_page_ar_changing_room)!!
    val buttonConfigurator: TextView = root.findViewById(R.id.product_page_ar_configurator)!!

    /**
     * The 3D and 2D buttons are not toggled here, so they keep whatever visibility the layout or
     * the holder's owner gives them.
     */
    fun executePendingBindings() {
        buttonChangingRoom.shown(shouldDisplayChangingRoom)
        buttonConfigurator.shown(linkConfigurator)
        // The label is set whether or not the button is shown: buttonFullConfigurator true picks
        // the full configurator string, false picks the plain one.
        buttonConfigurator.setText(if (buttonFullConfigurator) R.string.product_page_full_configurator else R.string.product_page_configurator)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductArBinding(inflater.inflate(R.layout.item_product_ar, parent, attach))
    }
}

/** The reviews row: the rating as text and stars, or a request for the first review. */
class ItemProductReviewBinding(val root: View) {
    var axis: Product? = null
    var reviewWorked: String? = null
    var isReviewRequest = false
    var rateValue = 0

    /**
     * The rating text and the review request are opposites, so for either value of isReviewRequest
     * exactly one of the two is VISIBLE.
     */
    fun executePendingBindings() {
        root.findViewById<TextView>(R.id.product_page_review_rating)!!.apply { text = reviewWorked; shown(!isReviewRequest) }
        // The stars stay visible in both modes. rateValue is an Int, so 4 becomes 4.0f and this
        // code never produces half stars.
        root.findViewById<RatingBar>(R.id.product_page_review_stars)!!.rating = rateValue.toFloat()
        root.findViewById<View>(R.id.product_page_review_request)!!.shown(isReviewRequest)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductReviewBinding(inflater.inflate(R.layout.item_product_review, parent, attach))
    }
}

/** The description row: the description's HTML in a web view. */
class ItemProductDescriptionBinding(val root: View) {
    val webview: WebView = root.findViewById(R.id.product_page_description)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductDescriptionBinding(inflater.inflate(R.layout.item_product_description, parent, attach))
    }
}

/** The technologies row: their list. */
class ItemProductTechnologyBinding(val root: View) {
    val recycler: RecyclerView = root.findViewById(R.id.product_page_technologies)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductTechnologyBinding(inflater.inflate(R.layout.item_product_technology, parent, attach))
    }
}

/** The detailed information row: the attributes' list, "see more", and the reviews (when there are any). */
class ItemProductDetailedInfoBinding(val root: View) {
    var isRefreshing = false
    var isNoneReviewVisible = false
    val head: RecyclerView = root.findViewById(R.id.product_page_detailed_info)!!
    val detailButtonSeeMore: View = root.findViewById(R.id.product_page_detailed_see_more)!!
    val recycler: RecyclerView = root.findViewById(R.id.product_page_detailed_reviews)!!

    fun executePendingBindings() {
        // The progress view follows isRefreshing and is VISIBLE only while it is true.
        root.findViewById<View>(R.id.product_page_detailed_progress)!!.shown(isRefreshing)
        // The reviews list is VISIBLE exactly when isNoneReviewVisible is true; head and
        // detailButtonSeeMore are not toggled here.
        recycler.shown(isNoneReviewVisible)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductDetailedInfoBinding(inflater.inflate(R.layout.item_product_detailed_info, parent, attach))
    }
}

/** The carousel row: its title, "show all" (error404), and the products' list, bordered for a long default carousel. */
class ItemProductCarouselBinding(val root: View) {
    var title: String? = null
    var isBorder = false
    var isFirstPrice = false
    val error404: View = root.findViewById(R.id.product_page_carousel_show_all)!!
    val recycler: RecyclerView = root.findViewById(R.id.product_page_carousel_list)!!
    /**
     * Returns the same view as recycler, so both names reach one RecyclerView and anything set
     * through one shows through the other.
     */
    val recyclerView: RecyclerView get() = recycler

    fun executePendingBindings() {
        // A null title leaves the text empty; the border shows only while isBorder is true.
        root.findViewById<TextView>(R.id.product_page_carousel_title)!!.text = title
        root.findViewById<View>(R.id.product_page_carousel_border)!!.shown(isBorder)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemProductCarouselBinding(inflater.inflate(R.layout.item_product_carousel, parent, attach))
    }
}
