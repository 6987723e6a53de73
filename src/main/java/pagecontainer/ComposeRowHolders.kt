package pagecontainer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import com.renneno.ecommerce.ui.common.viewholders.SocialIconsFlowContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.GraphicTileSmallSliderUiModel
import app.ui.PageContainerContent
import app.ui.UsefulInStoreUiModel
import app.ui.renderItemRow
import app.ui.renderProductCard
import app.ui.renderTagList
import app.ui.toContainerItem
import app.ui.toElementGroup
import app.ui.pagecontainer.AppStories
import app.ui.pagecontainer.AppStoriesRectangleItem
import app.ui.pagecontainer.AvatarItem
import app.ui.pagecontainer.BasketballBannerItem
import app.ui.pagecontainer.BlogHeaderItem
import app.ui.pagecontainer.CardActivationItem
import app.ui.pagecontainer.ClickableCodeItem
import app.ui.pagecontainer.Counter
import app.ui.pagecontainer.EliteB2BBanner
import app.ui.pagecontainer.EventHeader
import app.ui.pagecontainer.GraphicTileSmallSlider
import app.ui.pagecontainer.PhoneNumberItem
import app.ui.pagecontainer.ProductsList
import app.ui.pagecontainer.QrBanner
import app.ui.pagecontainer.RectangleBanner
import app.ui.pagecontainer.RoundedBanner
import app.ui.pagecontainer.SocialMedia
import app.ui.pagecontainer.StickerBanner
import app.ui.pagecontainer.TagsCarouselItem
import app.ui.pagecontainer.UsefulInStore
import app.ui.pagecontainer.withQueryLink
import com.renneno.ecommerce.ui.common.composables.runCountdown
import com.renneno.ecommerce.ui.common.viewholders.GraphicTileSmallSliderContent
import com.renneno.ecommerce.ui.common.viewholders.ProductCarouselLazy
import com.renneno.ecommerce.ui.common.viewholders.toCarouselHeader
import theme.AppColors

// The Compose rows of PageContainerAdapter that no file held (written from the adapter's calls: each holder takes
// its ComposeView, and bind sets the row's content for the item). A click hands on what the item's callback takes:
// the container, or an element's link as the container retargeted to it.

/** Small graphic tiles, one a page (the first commit's GraphicTileSmallSliderContent); a tile opens its element's link. */
class GraphicTileSmallSliderViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: GraphicTileSmallSlider) = composeView.setContent {
        GraphicTileSmallSliderContent(GraphicTileSmallSliderUiModel(item.container.elements), { e -> item.onItemClick(withQueryLink(item.container, e.queryLink), e) })
    }
}

/** A list of products (the first commit's ProductCarouselLazy): a product or its cart button opens its card, the button the container's link. */
class ProductsListViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: ProductsList) = composeView.setContent {
        ProductCarouselLazy(item.container.toCarouselHeader(item.products), { item.onShowAllProductsClick(item.container) }, item.onProductClick,
            item.onBuyProductClick, { product, id -> item.listener(product, id ?: 0) }, item.isProductOnWishlist)
    }
}

/** App stories: a story opens its element's link. */
class AppStoriesViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: AppStories) = composeView.setContent {
        ElementsRow(item.container.elements) { e, _ -> item.onItemClick(withQueryLink(item.container, e.queryLink), e) }
    }
}

/** App stories in rectangles: a story hands on the container and the story. */
class AppStoriesRectangleViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: AppStoriesRectangleItem) = composeView.setContent {
        ElementsRow(item.container.elements) { e, _ -> item.onItemClick(item.container, e) }
    }
}

/** A counter to the container's end date: its texts and the time left (the first commit's runCountdown, once a minute), a click hands on the counter. */
class CounterViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: Counter) = composeView.setContent {
        val resources = LocalContext.current.resources
        val end = item.container.activeTo
        val left = if (end == null) null else produceState("", end) { runCountdown(end, resources) }.value
        Column {
            ContainerTexts(item.container, { item.onCounterClick(item) })
            left?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = AppColors.textPrimary) }
        }
    }
}

/** Tag chips (the first commit's PageContainerComposeKt row): a tag hands on its element's id, title and colours. */
class TagsCarouselViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: TagsCarouselItem) = composeView.setContent { renderTagList(item.container.toElementGroup(), item.onTagClick) }
}

/** What is useful in a store (the first commit's PageContainerComposeKt row): an element opens its link. */
class UsefulInStoreViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: UsefulInStore) = composeView.setContent {
        renderItemRow(UsefulInStoreUiModel(item.container.title.orEmpty(), item.container.elements), { e -> item.onItemClick(withQueryLink(item.container, e.queryLink), e) })
    }
}

/** A phone number (the container's content): a click hands on the number. */
class PhoneNumberViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: PhoneNumberItem) = composeView.setContent { ContainerTexts(item.container, { item.onPhoneNumberClick(item.container.content.orEmpty()) }) }
}

/** An avatar with the container's texts. */
class AvatarViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: AvatarItem) = composeView.setContent { ContainerTexts(item.container, null) }
}

/** Social media icons: an icon hands on itself and its position. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
class SocialMediaViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: SocialMedia) = composeView.setContent {
        Column {
            ContainerTexts(item.container, null)
            // The first commit's icons (an element of a known network), each handing on its element and place
            FlowRow { SocialIconsFlowContent(item.container) { e -> item.onIconClick(e, item.container.elements.indexOf(e)) } }
        }
    }
}

/** A code to claim: its button hands on the container while the code is not claimed yet. */
class ClickableCodeComponentViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: ClickableCodeItem) = composeView.setContent {
        ContainerTexts(item.container, if (item.isClaimed) null else ({ item.onButtonClick(item.container) }))
    }
}

/** A rectangle banner: its button opens the container's link. */
class RectangleBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: RectangleBanner) = composeView.setContent { ContainerTexts(item.container, { item.onButtonClick(item.container) }) }
}

/** A rounded banner: the first commit's card (app.ui.PageContainerContent), its button opening the container's link. */
class RoundedBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: RoundedBanner) = composeView.setContent(PageContainerContent(item))
}

/** A sticker banner (the first commit's PageContainerComposeKt card): its button opens the container's link. */
class StickerBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: StickerBanner) = composeView.setContent { renderProductCard(item.container.toContainerItem(), { item.onButtonClick(item.container) }) }
}

/** The elite banner: its button hands on the container (the view model activates its code). */
class EliteB2BBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: EliteB2BBanner) = composeView.setContent { ContainerTexts(item.container, { item.onButtonClick(item.container) }) }
}

/** A blog post's header: its date and categories, and "notify me" when the model shows it. */
class BlogHeaderViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: BlogHeaderItem) = composeView.setContent {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            item.uiModel.date?.let { Text(it.toLocalDate().toString(), color = AppColors.textSecondary) }
            if (item.uiModel.categories.isNotEmpty()) Text(item.uiModel.categories.joinToString(), color = AppColors.textSecondary)
            val onNotify = item.onNotifyClick
            if (item.uiModel.showNotifyButton && onNotify != null) Button(onNotify) { Text(item.container.buttonText.orEmpty()) }
        }
    }
}

/** An event's header: the container's texts. */
class EventHeaderViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: EventHeader) = composeView.setContent { ContainerTexts(item.container, null) }
}

/** A QR banner: the container's texts and its code (the activation code). */
class QrBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: QrBanner) = composeView.setContent {
        Column { ContainerTexts(item.container, null); item.container.activationCode?.let { Text(it, Modifier.padding(16.dp), color = AppColors.textPrimary) } }
    }
}

/** A card to activate: its button hands on the activation code, a click on the card previews it. */
class CardActivationViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: CardActivationItem) = composeView.setContent {
        Column(Modifier.clickable { item.onPreviewClick(item.container) }) {
            ContainerTexts(item.container, { item.onActivateClick(item.container.activationCode.orEmpty()) })
        }
    }
}

/** The basketball banner: a click opens the container's link. */
class BasketballBannerViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
    fun bind(item: BasketballBannerItem) = composeView.setContent { ContainerTexts(item.container, { item.onContainerClick(item.container.queryLink) }) }
}
