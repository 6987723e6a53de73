package com.renneno.ecommerce.ui.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.PlayerFactory
import app.ui.ContainerViewHolder as GraphicTileSmallViewHolder
import app.ui.ItemViewHolder as DividerViewHolder
import app.ui.ItemViewHolder2 as OutlinedButtonViewHolder
import app.ui.PageContainerLinkViewHolder as SquareBannerViewHolder
import app.ui.PageContainerViewHolder as LabelButtonViewHolder
import app.ui.PageContainerViewHolder5 as TextBannerImageViewHolder
import app.ui.PageContainerViewHolder6 as LinkButtonViewHolder
import app.ui.PageViewHolder as PhotoBannerMediumViewHolder
import app.ui.ParallaxHolder as ParallaxBannerViewHolder
import app.ui.ProductViewHolder as SolidButtonViewHolder
import app.ui.WeatherViewHolder as WeatherWidgetViewHolder
import app.ui.pagecontainer.Divider
import app.ui.pagecontainer.ExternalLink
import app.ui.pagecontainer.FrameBanner
import app.ui.pagecontainer.ParallaxBannerItem
import app.ui.pagecontainer.GraphicTileSmallItem
import app.ui.pagecontainer.LabelButtonItem
import app.ui.pagecontainer.LinkButtonItem
import app.ui.pagecontainer.OutlinedButtonItem
import app.ui.pagecontainer.PhotoBannerMediumItem
import app.ui.pagecontainer.SolidButton
import app.ui.pagecontainer.SquareBanner
import app.ui.pagecontainer.TextBannerImageItem
import app.ui.pagecontainer.WeatherWidgetItem
import databinding.ItemPageContainerDividerBinding
import databinding.ItemPageContainerExternalLinkBinding
import databinding.ItemPageContainerFrameBannerBinding
import databinding.ItemPageContainerParallaxBannerBinding
import databinding.ItemPageContainerGraphicTileSmallBinding
import databinding.ItemPageContainerLabelButtonBinding
import databinding.ItemPageContainerOutlinedButtonBinding
import databinding.ItemPageContainerPhotoBannerMediumBinding
import databinding.ItemPageContainerSolidButtonBinding
import databinding.ItemPageContainerSquareBannerBinding
import databinding.ItemPageContainerTextBannerImageBinding
import databinding.ItemPageContainerWeatherBinding
import app.ui.pagecontainer.PageContainerItem
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.TextBanner
import pagecontainer.ExternalLinkViewHolder
import pagecontainer.FrameBannerViewHolder
import pagecontainer.ProductCarouselViewHolder
import pagecontainer.TextBannerViewHolder

/**
 * The paged rows of a page (DashboardCategoryFragment): one holder per PageContainerItemKind, the kind's ordinal is
 * the view type, each made and bound as PageContainerAdapter makes and binds it. An empty row, and a kind whose holder
 * is not in the build yet, is an empty view. The list lets go of this adapter when the owner's view is destroyed.
 */
class PagingPageContainerAdapter(
    lifecycleOwner: LifecycleOwner,
    val exoPlayerHelper: PlayerFactory,
) : PagingDataAdapter<PageContainerItem, RecyclerView.ViewHolder>(ItemsDiff) {

    var recyclerView: RecyclerView? = null

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) recyclerView?.adapter = null
        })
    }

    override fun getItemViewType(position: Int): Int =
        (peek(position)?.kind ?: PageContainerItemKind.EMPTY).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (PageContainerItemKind.entries[viewType]) {
            PageContainerItemKind.TEXT_BANNER -> TextBannerViewHolder(ComposeView(parent.context))
            PageContainerItemKind.TEXT_BANNER_IMAGE -> TextBannerImageViewHolder(ItemPageContainerTextBannerImageBinding.inflate(inflater, parent, false))
            PageContainerItemKind.GRAPHIC_TILE_SMALL -> GraphicTileSmallViewHolder(ItemPageContainerGraphicTileSmallBinding.inflate(inflater, parent, false))
            PageContainerItemKind.PHOTO_BANNER_MEDIUM -> PhotoBannerMediumViewHolder(ItemPageContainerPhotoBannerMediumBinding.inflate(inflater, parent, false))
            PageContainerItemKind.SQUARE_BANNER -> SquareBannerViewHolder(ItemPageContainerSquareBannerBinding.inflate(inflater, parent, false))
            PageContainerItemKind.FRAME_BANNER -> FrameBannerViewHolder(ItemPageContainerFrameBannerBinding.inflate(inflater, parent, false))
            PageContainerItemKind.PARALLAX_BANNER -> ParallaxBannerViewHolder(ItemPageContainerParallaxBannerBinding.inflate(inflater, parent, false))
            PageContainerItemKind.PRODUCTS_CAROUSEL -> ProductCarouselViewHolder(ComposeView(parent.context))
            PageContainerItemKind.SOLID_BUTTON -> SolidButtonViewHolder(ItemPageContainerSolidButtonBinding.inflate(inflater, parent, false))
            PageContainerItemKind.OUTLINED_BUTTON -> OutlinedButtonViewHolder(ItemPageContainerOutlinedButtonBinding.inflate(inflater, parent, false))
            PageContainerItemKind.LABEL_BUTTON -> LabelButtonViewHolder(ItemPageContainerLabelButtonBinding.inflate(inflater, parent, false))
            PageContainerItemKind.LINK_BUTTON -> LinkButtonViewHolder(ItemPageContainerLabelButtonBinding.inflate(inflater, parent, false))
            PageContainerItemKind.DIVIDER -> DividerViewHolder(ItemPageContainerDividerBinding.inflate(inflater, parent, false))
            PageContainerItemKind.EXTERNAL_LINK -> ExternalLinkViewHolder(ItemPageContainerExternalLinkBinding.inflate(inflater, parent, false))
            PageContainerItemKind.WEATHER_WIDGET -> WeatherWidgetViewHolder(ItemPageContainerWeatherBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(View(parent.context)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextBannerViewHolder -> holder.bind(getItem(position) as TextBanner)
            is TextBannerImageViewHolder -> holder.bind(getItem(position) as TextBannerImageItem)
            is GraphicTileSmallViewHolder -> holder.bind(getItem(position) as GraphicTileSmallItem)
            is PhotoBannerMediumViewHolder -> holder.bind(getItem(position) as PhotoBannerMediumItem)
            is SquareBannerViewHolder -> holder.bind(getItem(position) as SquareBanner)
            is FrameBannerViewHolder -> holder.bind(getItem(position) as FrameBanner)
            is ParallaxBannerViewHolder -> holder.bind(getItem(position) as ParallaxBannerItem)
            is ProductCarouselViewHolder -> holder.bind(getItem(position) as ProductCarouselItem)
            is SolidButtonViewHolder -> holder.bind(getItem(position) as SolidButton)
            is OutlinedButtonViewHolder -> holder.bind(getItem(position) as OutlinedButtonItem)
            is LabelButtonViewHolder -> holder.bind(getItem(position) as LabelButtonItem)
            is LinkButtonViewHolder -> holder.bind(getItem(position) as LinkButtonItem)
            is DividerViewHolder -> holder.bind(getItem(position) as Divider)
            is ExternalLinkViewHolder -> holder.bind(getItem(position) as ExternalLink)
            is WeatherWidgetViewHolder -> holder.bind(getItem(position) as WeatherWidgetItem)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    private object ItemsDiff : DiffUtil.ItemCallback<PageContainerItem>() {
        override fun areItemsTheSame(oldItem: PageContainerItem, newItem: PageContainerItem) =
            oldItem.kind == newItem.kind && oldItem.pageContainer.id == newItem.pageContainer.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: PageContainerItem, newItem: PageContainerItem) = oldItem == newItem
    }
}
