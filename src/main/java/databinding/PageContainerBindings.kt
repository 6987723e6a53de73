// The page rows' data-binding classes by their layouts' names (PageContainerAdapter, PagingPageContainerAdapter):
// each inflates its layout into the binding class that DataBinderMapperImpl makes for it.
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PageBackgroundBinding
import app.databinding.PageContainerBinding
import app.databinding.ExternalLinkBinding
import app.databinding.FrameBannerBinding
import app.databinding.PageButtonBinding
import app.databinding.PhotoBannerMediumBinding
import app.databinding.PageContainerButtonBinding
import app.databinding.PageContainerItemBinding
import app.databinding.PageContainerItemBinding2
import app.databinding.PageInfoBinding
import app.databinding.PriceBinding
import app.databinding.ProductInfoBinding
import app.databinding.ComposeRecyclerBinding
import app.databinding.ContainerItemBindingBase
import app.databinding.PageListBinding
import app.databinding.ProductCarouselBinding
import app.databinding.RecyclerViewBinding
import app.databinding.TitledCarouselItemBindingBase
import app.databinding.DiscountBannerBinding
import pl.com.renneno.ecommerce.R

/**
 * Maps one layout resource to its data-binding class T and gives it a typed inflate. Subclasses
 * only pass the layout id, so every object below shares this one method and holds no other state.
 */
open class LayoutBinding<T : ViewDataBinding>(private val layout: Int) {
    /**
     * Delegates to DataBindingUtil.inflate, which builds the binding class generated for that
     * layout. That class must be T or a subtype, or the implicit cast fails where the result is
     * used as T. With attachToParent false and a non-null parent, the parent only supplies layout
     * params, as RecyclerView rows need.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): T =
        DataBindingUtil.inflate(inflater, layout, parent, attachToParent)
}

/**
 * Each object below pairs one layout with one binding type and is a stateless singleton, used
 * directly. For example, ItemPageContainerDividerBinding.inflate(inflater, parent, false) inflates
 * item_page_container_divider and returns a PageBackgroundBinding. The type argument is what
 * callers get back, so changing it here also changes their compile-time type.
 */
object ItemPageContainerTextBannerImageBinding : LayoutBinding<PageContainerItemBinding>(R.layout.item_page_container_text_banner_image)
object ItemPageContainerGraphicTileSmallBinding : LayoutBinding<PageContainerItemBinding2>(R.layout.item_page_container_graphic_tile_small)
object ItemPageContainerPhotoBannerMediumBinding : LayoutBinding<PhotoBannerMediumBinding>(R.layout.item_page_container_photo_banner_medium)
object ItemPageContainerSquareBannerBinding : LayoutBinding<PageInfoBinding>(R.layout.item_page_container_square_banner)
object ItemPageContainerSolidButtonBinding : LayoutBinding<ProductInfoBinding>(R.layout.item_page_container_solid_button)
object ItemPageContainerOutlinedButtonBinding : LayoutBinding<PageContainerButtonBinding>(R.layout.item_page_container_outlined_button)
object ItemPageContainerLabelButtonBinding : LayoutBinding<PageButtonBinding>(R.layout.item_page_container_label_button)
object ItemPageContainerDividerBinding : LayoutBinding<PageBackgroundBinding>(R.layout.item_page_container_divider)
object ItemPageContainerWeatherBinding : LayoutBinding<PriceBinding>(R.layout.item_page_container_weather)
object ItemPageContainerParallaxBannerBinding : LayoutBinding<PageContainerBinding>(R.layout.item_page_container_parallax_banner)
object ItemPageContainerExternalLinkBinding : LayoutBinding<ExternalLinkBinding>(R.layout.item_page_container_external_link)
object ItemPageContainerFrameBannerBinding : LayoutBinding<FrameBannerBinding>(R.layout.item_page_container_frame_banner)
object ItemPageContainerPlayWithColorsBinding : LayoutBinding<ProductCarouselBinding>(R.layout.item_page_container_play_with_colors)
object ItemPageContainerRecommendationListBinding : LayoutBinding<ComposeRecyclerBinding>(R.layout.item_page_container_recommendation_list)
object ItemPageContainerStylizationBinding : LayoutBinding<PageListBinding>(R.layout.item_page_container_stylization)
object ItemPageContainerTextBannerSlim2Binding : LayoutBinding<RecyclerViewBinding>(R.layout.item_page_container_text_banner_slim_2)
object ItemPageContainerTitledCarouselBinding : LayoutBinding<TitledCarouselItemBindingBase>(R.layout.item_page_container_titled_carousel)
object ItemTaxonomyCarouselLargeBinding : LayoutBinding<ContainerItemBindingBase>(R.layout.item_taxonomy_carousel_large)

/**
 * Follows the same pattern: item_page_container_discount_banner comes back as a
 * DiscountBannerBinding. As with the others, the type argument must match the class that the
 * generated mapper makes for that layout.
 */
object ItemPageContainerDiscountBannerBinding : LayoutBinding<DiscountBannerBinding>(R.layout.item_page_container_discount_banner)
