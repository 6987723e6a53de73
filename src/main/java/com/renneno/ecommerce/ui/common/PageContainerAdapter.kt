/*
 * Feeds a RecyclerView with a list of page items of many kinds, turning each item's kind ordinal
 * into a view type, building the matching view holder in onCreateViewHolder and routing every bind
 * through bind, which casts the item to the type its holder expects. Scroll states of the two
 * carousel holders live in carouselStates, keyed by adapter position: they are saved when a holder
 * is recycled or through the callback passed on bind, handed back on the next bind, and moved to
 * new positions whenever a new list is applied. Attaching to a RecyclerView records it and its
 * LinearLayoutManager and installs a PageScrollListener. Detaching removes that listener and
 * clears the references, and the lifecycle observer forces a detach on ON_DESTROY by clearing the
 * list's adapter. The RecyclerView must already have a LinearLayoutManager when this adapter is
 * set on it.
 */
package com.renneno.ecommerce.ui.common

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import basketball.BasketballResultsViewHolder
import basketball.BasketballTeamsCarouselViewHolder
import databinding.ItemPageContainerDiscountBannerBinding
import databinding.ItemPageContainerDividerBinding
import databinding.ItemPageContainerExternalLinkBinding
import databinding.ItemPageContainerFrameBannerBinding
import databinding.ItemPageContainerGraphicTileSmallBinding
import databinding.ItemPageContainerLabelButtonBinding
import databinding.ItemPageContainerOutlinedButtonBinding
import databinding.ItemPageContainerParallaxBannerBinding
import databinding.ItemPageContainerPhotoBannerMediumBinding
import databinding.ItemPageContainerPlayWithColorsBinding
import databinding.ItemPageContainerRecommendationListBinding
import databinding.ItemPageContainerSolidButtonBinding
import databinding.ItemPageContainerSquareBannerBinding
import databinding.ItemPageContainerStylizationBinding
import databinding.ItemPageContainerTextBannerImageBinding
import databinding.ItemPageContainerTextBannerSlim2Binding
import databinding.ItemPageContainerTitledCarouselBinding
import databinding.ItemPageContainerWeatherBinding
import databinding.ItemTaxonomyCarouselLargeBinding
import pagecontainer.AppStoriesRectangleViewHolder
import pagecontainer.AppStoriesViewHolder
import pagecontainer.AvatarViewHolder
import pagecontainer.BasketballBannerViewHolder
import pagecontainer.BlogHeaderViewHolder
import app.ui.CalendarViewHolder
import pagecontainer.CardActivationViewHolder
import app.ui.GridSectionViewHolder as ChosenForYouListViewHolder
import pagecontainer.ClickableCodeComponentViewHolder
import pagecontainer.CounterViewHolder
import app.ui.PageContainerClickHolder as DiscountBannerViewHolder
import app.ui.BadgeViewHolder as DiscoverMoreViewHolder
import app.ui.ItemViewHolder as DividerViewHolder
import pagecontainer.EliteB2BBannerViewHolder
import pagecontainer.EventHeaderViewHolder
import pagecontainer.ExternalLinkViewHolder
import pagecontainer.FrameBannerViewHolder
import app.ui.ElementsComposeViewHolder as FrameSliderViewHolder
import app.ui.VideoViewHolder as GraphicTileCarouselViewHolder
import pagecontainer.GraphicTileSmallSliderViewHolder
import app.ui.ContainerViewHolder as GraphicTileSmallViewHolder
import app.ui.ComposeContentViewHolder as GraphicTileViewHolder
import app.ui.IconButtonViewHolder
import app.ui.ImageGalleryViewHolder
import app.ui.VideoBannerHolder as InstagramFeedViewHolder
import app.ui.LabelButtonViewHolder
import app.ui.PageContainerComposeViewHolder as LastChanceViewHolder
import app.ui.LinkButtonViewHolder
import app.ui.OutlinedButtonViewHolder
import pagecontainer.PageScrollListener
import app.ui.ParallaxHolder as ParallaxBannerViewHolder
import pagecontainer.PhoneNumberViewHolder
import app.ui.PageViewHolder as PhotoBannerMediumViewHolder
import app.ui.PageContainerCarouselHolder as PlayWithColorsViewHolder
import app.ui.TaxonomyProductViewHolder as ProductCarouselViewHolder
import pagecontainer.ProductsListViewHolder
import pagecontainer.QrBannerViewHolder
import pagecontainer.RectangleBannerViewHolder
import pagecontainer.RoundedBannerViewHolder
import pagecontainer.SocialMediaViewHolder
import app.ui.ProductViewHolder as SolidButtonViewHolder
import app.ui.PageContainerLinkViewHolder as SquareBannerViewHolder
import pagecontainer.StickerBannerViewHolder
import app.ui.StylizationViewHolder
import pagecontainer.TagsCarouselViewHolder
import app.ui.TextBannerImageViewHolder
import app.ui.BannerHolder as TextBannerSlimViewHolder
import pagecontainer.TextBannerViewHolder
import app.ui.TitledCarouselViewHolder
import pagecontainer.UsefulInStoreViewHolder
import app.ui.ExoPlayerViewHolder as VideoBannerViewHolder
import app.ui.WeatherViewHolder as WeatherWidgetViewHolder
import app.ui.pagecontainer.AppStories as AppStoriesItem
import app.ui.pagecontainer.AppStoriesRectangleItem
import app.ui.pagecontainer.AvatarItem
import app.ui.pagecontainer.BasketballBannerItem
import app.ui.pagecontainer.BasketballResultsItem
import app.ui.pagecontainer.BasketballTeamsCarouselItem
import app.ui.pagecontainer.BlogHeaderItem
import app.ui.pagecontainer.CalendarItem
import app.ui.pagecontainer.CardActivationItem
import app.ui.pagecontainer.ChosenForYouListItem
import app.ui.pagecontainer.ClickableCodeItem
import app.ui.pagecontainer.Counter
import app.ui.pagecontainer.DiscountBanner
import app.ui.pagecontainer.DiscoverMore
import app.ui.pagecontainer.Divider
import app.ui.pagecontainer.EliteB2BBanner
import app.ui.pagecontainer.EventHeader
import app.ui.pagecontainer.ExternalLink
import app.ui.pagecontainer.FrameBanner
import app.ui.pagecontainer.FrameSliderItem
import app.ui.pagecontainer.GraphicTileCarousel as GraphicTileCarouselItem
import app.ui.pagecontainer.GraphicTile as GraphicTileItem
import app.ui.pagecontainer.GraphicTileSmallItem
import app.ui.pagecontainer.GraphicTileSmallSlider as GraphicTileSmallSliderItem
import app.ui.pagecontainer.IconButton as IconButtonItem
import app.ui.pagecontainer.ImageGalleryItem
import app.ui.pagecontainer.InstagramFeedItem
import app.ui.pagecontainer.LabelButtonItem
import app.ui.pagecontainer.LastChanceItem
import app.ui.pagecontainer.LinkButtonItem
import app.ui.pagecontainer.OutlinedButtonItem
import app.ui.pagecontainer.PageContainerItem
import pageitems.PageContainerItemDiffCallback
import app.ui.pagecontainer.ParallaxBannerItem
import pageitems.PercentHeightAction
import app.ui.pagecontainer.PhoneNumberItem
import app.ui.pagecontainer.PhotoBannerMediumItem
import app.ui.pagecontainer.PlayWithColorsItem
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.ProductsList
import app.ui.pagecontainer.QrBanner
import app.ui.pagecontainer.RectangleBanner
import app.ui.pagecontainer.RoundedBanner
import app.ui.pagecontainer.SocialMedia
import app.ui.pagecontainer.SolidButton
import app.ui.pagecontainer.SquareBanner
import app.ui.pagecontainer.StickerBanner
import app.ui.pagecontainer.Stylization
import app.ui.pagecontainer.TagsCarouselItem
import app.ui.pagecontainer.TextBannerImageItem
import app.ui.pagecontainer.TextBanner as TextBannerItem
import app.ui.pagecontainer.TextBannerSlim as TextBannerSlimItem
import app.ui.pagecontainer.TitledCarousel as TitledCarouselItem
import app.ui.pagecontainer.UsefulInStore as UsefulInStoreItem
import app.ui.pagecontainer.VideoBannerItem
import app.ui.pagecontainer.WeatherWidgetItem
import app.core.PlayerFactory
import java.util.Timer

/**
 * Items are compared through PageContainerItemDiffCallback, so each submitted list is diffed
 * against the current one before onCurrentListChanged runs. exoPlayerHelper is passed only to the
 * holders built for view types 2, 6, 19, 20 and 25. lifecycleOwner is used only once, to register
 * the destroy observer, and is not kept as a field.
 */
class PageContainerAdapter(
    lifecycleOwner: LifecycleOwner,
    val exoPlayerHelper: PlayerFactory,
) : ListAdapter<PageContainerItem, RecyclerView.ViewHolder>(PageContainerItemDiffCallback) {

    /**
     * These three are set together in onAttachedToRecyclerView and cleared together in
     * onDetachedFromRecyclerView, so they are null whenever the adapter is not attached to a list.
     */
    var scrollListener: PageScrollListener? = null
    var layoutManager: LinearLayoutManager? = null
    var recyclerView: RecyclerView? = null
    /**
     * States are keyed by adapter position. When a new list is submitted, each saved state is
     * moved to the position its item now holds, and dropped if the item is gone.
     */
    val carouselStates = HashMap<Int, Parcelable?>()
    /**
     * One map owned by the adapter and handed to every TextBannerSlimViewHolder it creates, so all
     * of those holders share it. This class never reads, remaps or cancels the timers in it, and
     * onCurrentListChanged leaves it untouched, unlike carouselStates.
     */
    val textBannerSlimStates = LinkedHashMap<Int, Timer>()

    /**
     * The observer is registered once, at construction. Clearing the list's adapter makes
     * RecyclerView call onDetachedFromRecyclerView, which then removes the scroll listener and
     * drops the stored references.
     */
    init {
        // Detach from the list when the owner's view is destroyed
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Nothing happens if the adapter is not attached at that moment, because
                // recyclerView is then null.
                recyclerView?.adapter = null
            }
        })
    }

    // Remembers the carousel's scroll state under the holder's position
    fun onSaveCarouselState(holder: RecyclerView.ViewHolder) {
        // bindingAdapterPosition is the holder's position in this adapter at the moment of the
        // call. A state saved under it is read back in bind under the same number, unless
        // onCurrentListChanged has since moved it.
        val position = holder.bindingAdapterPosition
        // Each carousel branch asks its nested list's layout manager for a state. This is null
        // when that list has no layout manager, and the null is still stored and later passed back
        // on bind.
        val state = when (holder) {
            is PlayWithColorsViewHolder -> holder.binding.imagesRecycler.layoutManager?.onSaveInstanceState()
            is ProductCarouselViewHolder -> holder.binding.listView.layoutManager?.onSaveInstanceState()
            else -> return
        }
        // Only carousels store a state here, so other holders leave saved states untouched.
        carouselStates[position] = state
    }

    /**
     * Runs after each submitted list has been applied. Every saved state follows its item: the old
     * row is looked up in previousList, then searched for in currentList with the diff callback's
     * areItemsTheSame. Example: states saved at 2 and 5, and one new item inserted at the top; the
     * item from 2 is now found at 3 and the one from 5 at 6, so the map becomes {3, 6}. A state
     * whose old position is past the end of previousList, or whose item no longer appears, is
     * dropped.
     */
    override fun onCurrentListChanged(previousList: List<PageContainerItem>, currentList: List<PageContainerItem>) {
        val moved = HashMap<Int, Parcelable?>()
        carouselStates.forEach { (oldPosition, state) ->
            val old = previousList.getOrNull(oldPosition) ?: return@forEach
            // indexOfFirst returns the first match, so when two saved items match the same new
            // row, the state visited later in HashMap order overwrites the earlier one. Each saved
            // state scans the whole new list, so the cost grows with the number of states times
            // the number of items.
            val newPosition = currentList.indexOfFirst { PageContainerItemDiffCallback.areItemsTheSame(old, it) }
            if (newPosition >= 0) moved[newPosition] = state
        }
        // The map is rebuilt from moved rather than edited in place, so a freshly computed
        // position cannot collide with an old key that has not been moved yet.
        carouselStates.clear()
        carouselStates.putAll(moved)
    }

    /**
     * The view type is the ordinal of the item's kind: an item whose kind has ordinal 12 gets view
     * type 12 and so a PlayWithColorsViewHolder. When kind is null, EMPTY's ordinal is reported
     * instead. onCreateViewHolder builds holders only for ordinals 1 to 53 and raises an error for
     * any other.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.kind?.ordinal ?: PageContainerItemKind.EMPTY.ordinal

    /**
     * Called when this adapter is set on a RecyclerView. The list's layout manager must already be
     * a LinearLayoutManager; otherwise this throws IllegalArgumentException before the scroll
     * listener is created.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        val manager = recyclerView.layoutManager as? LinearLayoutManager
            ?: throw IllegalArgumentException("PageContainerAdapter requires to first initialize recyclerview with a layout manager")
        layoutManager = manager
        // The listener is given this adapter and the list it watches. It is kept in scrollListener
        // so that onDetachedFromRecyclerView removes this exact instance.
        val listener = PageScrollListener(3, this, recyclerView)
        recyclerView.addOnScrollListener(listener)
        scrollListener = listener
    }

    /**
     * Binds the row from this adapter's own current list; the per-holder work is done in bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder, position, getItem(position))

    /** Binds [holder] to [item], the row at [position] of this list or of another adapter's (PagingPageContainerAdapter). */
    fun bind(holder: RecyclerView.ViewHolder, position: Int, item: PageContainerItem) {
        // This local getItem shadows the adapter's own, so every branch below gets the passed item
        // and ignores position. That lets another adapter call bind with items from its own list.
        fun getItem(@Suppress("UNUSED_PARAMETER") position: Int) = item
        // Branches are tried in order and the first type match wins, so a holder class that
        // extends another listed one must come before it. Each cast assumes the item is of the
        // kind that created this holder; a mismatch throws ClassCastException, and a holder type
        // with no branch is left unbound. The two carousel branches also receive the state saved
        // under position (null if there is none) and a callback that saves the current state under
        // the holder's position. The slim text banner receives position as well.
        when (holder) {
            is GraphicTileViewHolder -> holder.bind(getItem(position) as GraphicTileItem)
            is GraphicTileCarouselViewHolder -> holder.bind(getItem(position) as GraphicTileCarouselItem)
            is TextBannerViewHolder -> holder.bind(getItem(position) as TextBannerItem)
            is TextBannerImageViewHolder -> holder.bind(getItem(position) as TextBannerImageItem)
            is TextBannerSlimViewHolder -> holder.bind(getItem(position) as TextBannerSlimItem, position)
            is VideoBannerViewHolder -> holder.bind(getItem(position) as VideoBannerItem)
            is GraphicTileSmallViewHolder -> holder.bind(getItem(position) as GraphicTileSmallItem)
            is PhotoBannerMediumViewHolder -> holder.bind(getItem(position) as PhotoBannerMediumItem)
            is SquareBannerViewHolder -> holder.bind(getItem(position) as SquareBanner)
            is FrameBannerViewHolder -> holder.bind(getItem(position) as FrameBanner)
            is PlayWithColorsViewHolder -> holder.bind(
                getItem(position) as PlayWithColorsItem,
                carouselStates[position],
                { onSaveCarouselState(holder) },
            )
            is ParallaxBannerViewHolder -> holder.bind(getItem(position) as ParallaxBannerItem)
            is DiscountBannerViewHolder -> holder.bind(getItem(position) as DiscountBanner)
            is ProductsListViewHolder -> holder.bind(getItem(position) as ProductsList)
            is ProductCarouselViewHolder -> holder.bind(
                getItem(position) as ProductCarouselItem,
                carouselStates[position],
                { onSaveCarouselState(holder) },
            )
            is ChosenForYouListViewHolder -> holder.bind(getItem(position) as ChosenForYouListItem)
            is AppStoriesViewHolder -> holder.bind(getItem(position) as AppStoriesItem)
            is InstagramFeedViewHolder -> holder.bind(getItem(position) as InstagramFeedItem)
            is ImageGalleryViewHolder -> holder.bind(getItem(position) as ImageGalleryItem)
            is SolidButtonViewHolder -> holder.bind(getItem(position) as SolidButton)
            is OutlinedButtonViewHolder -> holder.bind(getItem(position) as OutlinedButtonItem)
            is LabelButtonViewHolder -> holder.bind(getItem(position) as LabelButtonItem)
            is LinkButtonViewHolder -> holder.bind(getItem(position) as LinkButtonItem)
            is LastChanceViewHolder -> holder.bind(getItem(position) as LastChanceItem)
            is DividerViewHolder -> holder.bind(getItem(position) as Divider)
            is ExternalLinkViewHolder -> holder.bind(getItem(position) as ExternalLink)
            is TitledCarouselViewHolder -> holder.bind(getItem(position) as TitledCarouselItem)
            is CounterViewHolder -> holder.bind(getItem(position) as Counter)
            is StylizationViewHolder -> holder.bind(getItem(position) as Stylization)
            is BasketballBannerViewHolder -> holder.bind(getItem(position) as BasketballBannerItem)
            is BasketballResultsViewHolder -> holder.bind(getItem(position) as BasketballResultsItem)
            is BasketballTeamsCarouselViewHolder -> holder.bind(getItem(position) as BasketballTeamsCarouselItem)
            is GraphicTileSmallSliderViewHolder -> holder.bind(getItem(position) as GraphicTileSmallSliderItem)
            is WeatherWidgetViewHolder -> holder.bind(getItem(position) as WeatherWidgetItem)
            is TagsCarouselViewHolder -> holder.bind(getItem(position) as TagsCarouselItem)
            is UsefulInStoreViewHolder -> holder.bind(getItem(position) as UsefulInStoreItem)
            is PhoneNumberViewHolder -> holder.bind(getItem(position) as PhoneNumberItem)
            is DiscoverMoreViewHolder -> holder.bind(getItem(position) as DiscoverMore)
            is AvatarViewHolder -> holder.bind(getItem(position) as AvatarItem)
            is SocialMediaViewHolder -> holder.bind(getItem(position) as SocialMedia)
            is CalendarViewHolder -> holder.bind(getItem(position) as CalendarItem)
            is ClickableCodeComponentViewHolder -> holder.bind(getItem(position) as ClickableCodeItem)
            is RectangleBannerViewHolder -> holder.bind(getItem(position) as RectangleBanner)
            is BlogHeaderViewHolder -> holder.bind(getItem(position) as BlogHeaderItem)
            is EliteB2BBannerViewHolder -> holder.bind(getItem(position) as EliteB2BBanner)
            is AppStoriesRectangleViewHolder -> holder.bind(getItem(position) as AppStoriesRectangleItem)
            is FrameSliderViewHolder -> holder.bind(getItem(position) as FrameSliderItem)
            is EventHeaderViewHolder -> holder.bind(getItem(position) as EventHeader)
            is RoundedBannerViewHolder -> holder.bind(getItem(position) as RoundedBanner)
            is IconButtonViewHolder -> holder.bind(getItem(position) as IconButtonItem)
            is QrBannerViewHolder -> holder.bind(getItem(position) as QrBanner)
            is CardActivationViewHolder -> holder.bind(getItem(position) as CardActivationItem)
            is StickerBannerViewHolder -> holder.bind(getItem(position) as StickerBanner)
        }
    }

    /**
     * Payloads are never inspected, and both paths make the same full bind, so every partial
     * change reported by the diff becomes a complete rebind. The BasketballResultsViewHolder
     * branch returns early but does exactly what the fall-through does.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is BasketballResultsViewHolder) {
            onBindViewHolder(holder, position)
            return
        }
        onBindViewHolder(holder, position)
    }

    /**
     * viewType must be a valid index into PageContainerItemKind.entries, or the lookup throws
     * before the when is reached. kinds[viewType].ordinal equals viewType, so each number below is
     * the ordinal of the kind that the holder serves.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val kinds = PageContainerItemKind.entries
        // View types are PageContainerItemKind ordinals
        return when (kinds[viewType].ordinal) {
            // Compose-backed holders get a bare ComposeView with no layout params of its own.
            // Binding-based holders inflate against parent with attachToParent false, because
            // RecyclerView adds item views to itself.
            1 -> GraphicTileViewHolder(ComposeView(parent.context))
            2 -> {
                val view = ComposeView(parent.context)
                // -1 is MATCH_PARENT, so this carousel's view fills the list in both width and
                // height, unlike the other ComposeView holders.
                view.layoutParams = RecyclerView.LayoutParams(-1, -1)
                GraphicTileCarouselViewHolder(view, exoPlayerHelper)
            }
            3 -> TextBannerViewHolder(ComposeView(parent.context))
            4 -> TextBannerImageViewHolder(ItemPageContainerTextBannerImageBinding.inflate(inflater, parent, false))
            // Every slim banner holder gets this same adapter-owned map, not a copy of its own, so
            // all of them share its entries.
            5 -> TextBannerSlimViewHolder(
                ItemPageContainerTextBannerSlim2Binding.inflate(inflater, parent, false),
                textBannerSlimStates,
            )
            // Like the holders for 2, 19, 20 and 25, this one is given the shared PlayerFactory.
            6 -> VideoBannerViewHolder(ComposeView(parent.context), exoPlayerHelper)
            7 -> GraphicTileSmallViewHolder(ItemPageContainerGraphicTileSmallBinding.inflate(inflater, parent, false))
            8 -> GraphicTileSmallSliderViewHolder(ComposeView(parent.context))
            9 -> PhotoBannerMediumViewHolder(ItemPageContainerPhotoBannerMediumBinding.inflate(inflater, parent, false))
            10 -> SquareBannerViewHolder(ItemPageContainerSquareBannerBinding.inflate(inflater, parent, false))
            11 -> {
                val binding = ItemPageContainerFrameBannerBinding.inflate(inflater, parent, false)
                // Sizes the banner relative to the list once it is laid out
                val updateHeight = PercentHeightAction(binding, parent, 0)
                // The height update is scheduled twice. The posted call runs after the current
                // frame's work. doOnLayout runs at once if the list is already laid out with no
                // layout pending, and otherwise after its next layout. Both go through
                // recyclerView, so a holder created while the adapter is detached never gets this
                // update.
                recyclerView?.post { updateHeight(parent) }
                recyclerView?.doOnLayout(updateHeight)
                FrameBannerViewHolder(binding)
            }
            12 -> PlayWithColorsViewHolder(ItemPageContainerPlayWithColorsBinding.inflate(inflater, parent, false))
            13 -> ParallaxBannerViewHolder(ItemPageContainerParallaxBannerBinding.inflate(inflater, parent, false))
            14 -> DiscountBannerViewHolder(ItemPageContainerDiscountBannerBinding.inflate(inflater, parent, false))
            15 -> ProductsListViewHolder(ComposeView(parent.context))
            16 -> ProductCarouselViewHolder(ItemTaxonomyCarouselLargeBinding.inflate(inflater, parent, false))
            17 -> ChosenForYouListViewHolder(ItemPageContainerRecommendationListBinding.inflate(inflater, parent, false))
            18 -> AppStoriesViewHolder(ComposeView(parent.context))
            19 -> InstagramFeedViewHolder(ComposeView(parent.context), exoPlayerHelper)
            20 -> ImageGalleryViewHolder(ComposeView(parent.context), exoPlayerHelper)
            21 -> SolidButtonViewHolder(ItemPageContainerSolidButtonBinding.inflate(inflater, parent, false))
            22 -> OutlinedButtonViewHolder(ItemPageContainerOutlinedButtonBinding.inflate(inflater, parent, false))
            23 -> LabelButtonViewHolder(ItemPageContainerLabelButtonBinding.inflate(inflater, parent, false))
            // LinkButtonViewHolder reuses the label button's layout binding; only the holder class
            // differs from view type 23.
            24 -> LinkButtonViewHolder(ItemPageContainerLabelButtonBinding.inflate(inflater, parent, false))
            25 -> LastChanceViewHolder(ComposeView(parent.context), exoPlayerHelper)
            26 -> DividerViewHolder(ItemPageContainerDividerBinding.inflate(inflater, parent, false))
            27 -> ExternalLinkViewHolder(ItemPageContainerExternalLinkBinding.inflate(inflater, parent, false))
            28 -> TitledCarouselViewHolder(ItemPageContainerTitledCarouselBinding.inflate(inflater, parent, false))
            29 -> CounterViewHolder(ComposeView(parent.context))
            30 -> StylizationViewHolder(ItemPageContainerStylizationBinding.inflate(inflater, parent, false))
            31 -> WeatherWidgetViewHolder(ItemPageContainerWeatherBinding.inflate(inflater, parent, false))
            32 -> BasketballBannerViewHolder(ComposeView(parent.context))
            33 -> BasketballTeamsCarouselViewHolder(ComposeView(parent.context))
            34 -> BasketballResultsViewHolder(ComposeView(parent.context))
            35 -> TagsCarouselViewHolder(ComposeView(parent.context))
            36 -> UsefulInStoreViewHolder(ComposeView(parent.context))
            37 -> PhoneNumberViewHolder(ComposeView(parent.context))
            38 -> DiscoverMoreViewHolder(ComposeView(parent.context))
            39 -> AvatarViewHolder(ComposeView(parent.context))
            40 -> SocialMediaViewHolder(ComposeView(parent.context))
            41 -> CalendarViewHolder(ComposeView(parent.context))
            42 -> ClickableCodeComponentViewHolder(ComposeView(parent.context))
            43 -> RectangleBannerViewHolder(ComposeView(parent.context))
            44 -> BlogHeaderViewHolder(ComposeView(parent.context))
            45 -> EliteB2BBannerViewHolder(ComposeView(parent.context))
            46 -> AppStoriesRectangleViewHolder(ComposeView(parent.context))
            47 -> EventHeaderViewHolder(ComposeView(parent.context))
            48 -> FrameSliderViewHolder(ComposeView(parent.context))
            49 -> RoundedBannerViewHolder(ComposeView(parent.context))
            50 -> IconButtonViewHolder(ComposeView(parent.context))
            51 -> QrBannerViewHolder(ComposeView(parent.context))
            52 -> CardActivationViewHolder(ComposeView(parent.context))
            53 -> StickerBannerViewHolder(ComposeView(parent.context))
            else -> error("ViewHolder type not supported ${kinds[viewType]}")
        }
    }

    /**
     * Runs when the adapter is removed from the list, including through the ON_DESTROY observer.
     * It expects the listener from a successful attach: scrollListener!! throws
     * NullPointerException if it is null. Afterwards the adapter holds no reference to the list or
     * its layout manager.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener!!)
        this.recyclerView = null
        layoutManager = null
        scrollListener = null
    }

    /**
     * Saves a carousel's scroll state before the holder is reused, so binding that position again
     * restores it. Other holders return early inside onSaveCarouselState without touching saved
     * states.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onSaveCarouselState(holder)
        // Product carousels also have both their jobs cancelled, and only after their state has
        // been read above. Play-with-colors carousels need nothing more, and every other holder is
        // left as it is.
        when (holder) {
            is PlayWithColorsViewHolder -> Unit
            is ProductCarouselViewHolder -> {
                holder.itemsJob.cancel(null)
                holder.scrollJob.cancel(null)
            }
        }
    }
}
