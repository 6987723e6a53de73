/*
 * Binds a list of page containers to RecyclerView holders, one layout per container kind, and
 * manages the countdowns, auto-scroll timers and video players that some kinds start.
 * getItemViewType turns each container's kind into an int through g(). onCreateViewHolder inflates
 * the matching binding for that int. onBindViewHolder then dispatches on the holder's class to a
 * bind method that reads containers[position]. Timers are stored twice, under the adapter position
 * and under the holder, so a rebind through either one can cancel the old timer. Players and their
 * auto-play flags are keyed by position only. The host calls playAt, pauseAllPlayers,
 * releaseAllPlayers and cancelAllTimers from outside.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.base.BaseProductAdapter
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.q_2
import com.google.android.material.tabs.TabLayoutMediator
import utils.DpUtils
import pagecontainer.AutoScrollTask
import pagecontainer.GalleryPagerAdapter
import pagecontainer.LastChanceTimer
import pagecontainer.PlayerClickListener
import pagecontainer.RecommendationAdapter
import pagecontainer.TextLongClickListener
import pagecontainer.VideoPlayerListener
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Timer
import databinding.ItemCartCarouselBinding
import databinding.ItemPageContainerAppStoriesBinding
import databinding.ItemPageContainerButtonBinding
import databinding.ItemPageContainerExternalLinkBinding
import databinding.ItemPageContainerGalleryBinding
import databinding.ItemPageContainerGraphicTileBinding
import databinding.ItemPageContainerGraphicTileSmallBinding
import databinding.ItemPageContainerInstagramBinding
import databinding.ItemPageContainerLastChanceBinding
import databinding.ItemPageContainerRecommendationListBinding
import databinding.ItemPageContainerSlimBinding
import databinding.ItemPageContainerTextBannerBinding
import databinding.ItemPageContainerVideoBinding
import databinding.ItemPageContainerYoutubeBinding
import products.BestsellerAdapter

class PageContainerAdapter : BaseProductAdapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same CountDownTimer objects as holderCountDownTimers, keyed by position instead of
     * by holder, so bindLastChance can find the old timer whichever of the two is reused.
     */
    private val countDownTimers = mutableMapOf<Int, CountDownTimer>()

    private val holderCountDownTimers = mutableMapOf<RecyclerView.ViewHolder, CountDownTimer>()

    /**
     * Holds the auto-scroll Timers started by bindTextBannerSlim, keyed by position. holderTimers
     * stores the same objects under their holders.
     */
    private val timers = mutableMapOf<Int, Timer>()

    private val holderTimers = mutableMapOf<RecyclerView.ViewHolder, Timer>()

    /**
     * Holds one player per bound video position. bindDefaultVideoBanner calls a() on the old entry
     * before replacing it, and no method here removes entries.
     */
    private val players = mutableMapOf<Int, j_2>()

    /**
     * Three states per position: null means no player was ever bound there, false means a player
     * was bound but playAt has not started it, and true means playAt already called b() on it.
     */
    private val autoPlayedFlags = mutableMapOf<Int, Boolean>()

    fun releaseAllPlayers() = players.values.forEach { it.a() }

    /**
     * Only players whose s() returns true receive c(); the others are left alone.
     */
    fun pauseAllPlayers() = players.values.filter { it.s() }.forEach { it.c() }

    /**
     * Example: players at 1 and 4 both report s() true and player 1's I() is not 2. playAt(4)
     * calls c() on player 1, then calls b() on player 4 if its flag is false, and sets the flag to
     * true. A second playAt(4) does nothing more, because the flag is now true.
     */
    fun playAt(position: Int) {
        if (position == -1) return

        // playback state 2 is buffering
        players.filter { it.value.s() }
            .filter { it.key != position && it.value.I() != 2 }
            .forEach { it.value.c() }

        // The flag must be exactly false, so a position that never had a player (null flag) is
        // skipped even though players[position]?.I() is then null and passes the second test.
        if (autoPlayedFlags[position] == false && players[position]?.I() != 2) {
            players[position]?.b()
            autoPlayedFlags[position] = true
        }
    }

    /**
     * Only the position maps are iterated for cancel; the holder maps hold the same timer objects,
     * so clearing them is enough. Players and auto-play flags are not touched here.
     */
    fun cancelAllTimers() {
        countDownTimers.forEach { it.value.cancel() }
        countDownTimers.clear()
        holderCountDownTimers.clear()

        timers.forEach { it.value.cancel() }
        timers.clear()
        holderTimers.clear()
    }

    /**
     * Assigning this list calls no notify method here, so rows refresh only when the caller
     * notifies the adapter. Every bind method indexes it by position.
     */
    var containers: List<PageContainer> = emptyList()

    override fun getItemCount() = containers.size

    /**
     * Called inside click lambdas when the click happens, so a replacement also reaches holders
     * that are already bound.
     */
    var onContainerClickListener: (PageContainer) -> Unit = {}

    /**
     * Copied into the stories adapter during bindAppStories, so a replacement reaches only holders
     * bound after it.
     */
    var onStoryElementClickListener: (PageElement) -> Unit = {}

    /**
     * Handed to the slim adapter in bindTextBannerSlim at bind time, so a later replacement
     * affects only rows bound afterwards.
     */
    var onTextBannerElementClickListener: (PageElement) -> Unit = {}

    /**
     * Copied into the Instagram adapter during bind, so a later replacement affects only rows
     * bound afterwards.
     */
    var onInstagramElementClickListener: (PageElement) -> Unit = {}

    /**
     * Read when the link text is clicked, so a replacement reaches rows that are already bound.
     */
    var onExternalLinkClickListener: (PageContainer) -> Unit = {}

    /**
     * Read when the banner image is clicked, not at bind time.
     */
    var onYoutubeClickListener: (PageContainer) -> Unit = {}

    @SuppressLint("DefaultLocale")
    override fun getItemViewType(position: Int): Int {
        // A container with no kind maps to view type 0, which gets an empty holder in
        // onCreateViewHolder.
        return containers[position].containerKind?.g() ?: 0
    }

    /**
     * Two kinds inflate ItemCartCarouselBinding and two inflate ItemPageContainerSlimBinding, but
     * each kind gets its own holder class, so onBindViewHolder can send them to different bind
     * methods.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            PageContainerKind.GRAPHIC_TILE.g() -> {
                GraphicTileViewHolder(
                    ItemPageContainerGraphicTileBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.YOUTUBE_BANNER.g() -> {
                YoutubeBannerViewHolder(
                    ItemPageContainerYoutubeBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.INSTAGRAM_FEED.g() -> {
                InstagramViewHolder(
                    ItemPageContainerInstagramBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.LAST_CHANCE.g() -> {
                LastChanceViewHolder(
                    ItemPageContainerLastChanceBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.TEXT_BANNER.g() -> {
                TextBannerViewHolder(
                    ItemPageContainerTextBannerBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.MINI_BANNER.g() -> {
                MiniBannerSlimViewHolder(
                    ItemPageContainerSlimBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.TEXT_BANNER_SLIM.g() -> {
                TextBannerSlimViewHolder(
                    ItemPageContainerSlimBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.PRODUCT_CAROUSEL.g() -> {
                ProductCarouselViewHolder(
                    ItemCartCarouselBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.BUTTON.g() -> {
                ButtonViewHolder(
                    ItemPageContainerButtonBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.EXTERNAL_LINK.g() -> {
                ExternalLinkViewHolder(
                    ItemPageContainerExternalLinkBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.GRAPHIC_TILE_SMALL.g() -> {
                GraphicTileSmallViewHolder(
                    ItemPageContainerGraphicTileSmallBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.IMAGE_GALLERY.g() -> {
                GalleryViewHolder(
                    ItemPageContainerGalleryBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.CHOSEN_FOR_YOU.g() -> {
                ChosenForYouViewHolder(
                    ItemCartCarouselBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.VIDEO_BANNER.g() -> {
                VideoBannerViewHolder(
                    ItemPageContainerVideoBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.CHOSEN_FOR_YOU_LIST.g() -> {
                RecommendationListViewHolder(
                    ItemPageContainerRecommendationListBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            PageContainerKind.APP_STORIES.g() -> {
                AppStoriesViewHolder(
                    ItemPageContainerAppStoriesBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            // Pairs with the 0 returned by getItemViewType: a bare View that no bind branch
            // matches. Any other int not listed above throws when its holder is created.
            0 -> object : RecyclerView.ViewHolder(View(parent.context)) {}
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The empty holder made for view type 0 matches no branch and is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GraphicTileViewHolder -> bindGraphicTile(holder, position)
            is YoutubeBannerViewHolder -> bindYoutubeBanner(holder, position)
            is InstagramViewHolder -> bindInstagramBanner(holder, position)
            is LastChanceViewHolder -> bindLastChance(holder, position)
            is TextBannerViewHolder -> bindTextBanner(holder, position)
            is MiniBannerSlimViewHolder -> bindMiniBannerSlim(holder, position)
            is TextBannerSlimViewHolder -> bindTextBannerSlim(holder, position)
            is ProductCarouselViewHolder -> bindProductCarousel(holder, position)
            is ButtonViewHolder -> bindButton(holder, position)
            is GraphicTileSmallViewHolder -> bindGraphicTileSmall(holder, position)
            is ExternalLinkViewHolder -> bindExternalLink(holder, position)
            is GalleryViewHolder -> bindGallery(holder, position)
            is ChosenForYouViewHolder -> bindChosenForYou(holder, position)
            is VideoBannerViewHolder -> bindDefaultVideoBanner(holder, position)
            is RecommendationListViewHolder -> bindChosenForYouList(holder, position)
            is AppStoriesViewHolder -> bindAppStories(holder, position)
        }
    }

    /**
     * The items and the click listener are set on the holder's single lazy adapter before it is
     * attached. Each bind also installs a fresh horizontal LinearLayoutManager.
     */
    private fun bindInstagramBanner(holder: InstagramViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            items = container.elements ?: emptyList()
            onItemClickListener = onInstagramElementClickListener
        }
        holder.binding.apply {
            pageContainer = container
            executePendingBindings()
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                setHasFixedSize(true)
                adapter = holder.adapter
            }
        }
    }

    private fun bindGraphicTile(holder: GraphicTileViewHolder, pos: Int) {
        val container = containers[pos]
        holder.binding.apply {
            pageContainer = container
            // Values in dp are converted to pixels for the current display on every bind: 18 dp
            // horizontally and 32 dp vertically. At a density of 2.0 that gives 36 px and 64 px.
            imageMarginHorizontal = DpUtils.dpToPx(root.context, 18f)
            imageMarginVertical = DpUtils.dpToPx(root.context, 32f)
            root.setOnClickListener { onContainerClickListener(container) }
            executePendingBindings()
        }
    }

    private fun bindYoutubeBanner(holder: YoutubeBannerViewHolder, pos: Int) {
        val container = containers[pos]
        holder.binding.apply {
            pageContainer = container
            executePendingBindings()
            // Only the banner image reacts to clicks; the rest of the row has no listener set
            // here.
            imageYoutubeBanner.setOnClickListener {
                onYoutubeClickListener(container)
            }
        }
    }

    private fun bindLastChance(holder: LastChanceViewHolder, pos: Int) {
        val container = containers[pos]
        // Counts milliseconds from now until refreshTimestamp. A timestamp 90 s ahead gives 90000;
        // a timestamp already in the past gives a negative value.
        val millis = ChronoUnit.MILLIS.between(LocalDateTime.now(), container.refreshTimestamp)

        holder.binding.apply {
            pageContainer = container
            executePendingBindings()
            root.setOnClickListener { onContainerClickListener(container) }
        }

        // Cancels the countdown started by an earlier bind of this position or of this holder.
        // Without this, two timers would update the same recycled holder.
        countDownTimers[pos]?.cancel()
        holderCountDownTimers[holder]?.cancel()
        // CountDownTimer.start() returns the timer itself, so the started timer is what goes into
        // the map.
        countDownTimers[pos] = LastChanceTimer(holder, millis)
            .start()
        // The same object is stored under the holder, so a later bind of a different position into
        // this holder still finds and cancels it.
        holderCountDownTimers[holder] = countDownTimers.getValue(pos)
    }

    private fun bindTextBanner(holder: TextBannerViewHolder, pos: Int) {
        val container = containers[pos]
        holder.binding.apply {
            pageContainer = container
            // The long-click handler is given the title view itself, while normal clicks go to the
            // whole banner layout.
            textTitle.setOnLongClickListener(TextLongClickListener(textTitle))
            layoutBanner.setOnClickListener { onContainerClickListener(container) }
            executePendingBindings()
        }
    }

    private fun bindMiniBannerSlim(holder: MiniBannerSlimViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            setOnClickListener {
                // The click reports the title as plain text. For example, a title of <b>Sale</b>
                // is passed on as Sale in a copy of the container, and the container in the list
                // keeps its HTML title.
                val title: String = Html.fromHtml(container.title ?: "", Html.FROM_HTML_MODE_COMPACT)
                    .toString()
                val newContainer = container.copy(title = title)
                onContainerClickListener(newContainer)
            }
            setItems(container.elements ?: emptyList())
            pageContainer = container
        }
        // This kind starts no timer of its own. The call stops an auto-scroll Timer stored for
        // this position by an earlier text-banner-slim bind; holderTimers is not consulted.
        timers[pos]?.cancel()

        holder.binding.apply {
            // Both padding flags are cleared before executePendingBindings, so the layout is drawn
            // without the side paddings.
            isLeftPaddingVisible = false
            isRightPaddingVisible = false
            executePendingBindings()
            recyclerView.adapter = holder.adapter
        }
    }

    private fun bindTextBannerSlim(holder: TextBannerSlimViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            setOnClickListener(onTextBannerElementClickListener)
            setItems(container.elements ?: emptyList())
            pageContainer = container
        }
        // Both old timers are cancelled before a new one may be started, so a recycled holder
        // never has two scroll tasks moving the same pager.
        timers[pos]?.cancel()
        holderTimers[holder]?.cancel()

        val viewPager = holder.binding.recyclerView
        // The adapter is attached before itemCount is read, so the check below reads this holder's
        // adapter.
        viewPager.adapter = holder.adapter
        // auto-scroll only the endless banner
        if (viewPager.adapter?.itemCount == Int.MAX_VALUE) {
            // The task runs on a java.util.Timer thread every 3000 ms, starting at once. It stays
            // running until this position or this holder is rebound, or cancelAllTimers is called.
            timers[pos] = Timer().apply {
                schedule(AutoScrollTask(viewPager), 0L, 3000L)
            }
            // If itemCount is not Int.MAX_VALUE, no new Timer is stored and the cancelled entries
            // stay in both maps until cancelAllTimers clears them.
            holderTimers[holder] = timers.getValue(pos)
        }
    }

    private fun bindProductCarousel(holder: ProductCarouselViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            // The product lists and listeners inherited from BaseProductAdapter are passed in
            // their current state at bind time, so changes to them reach this row only on its next
            // bind.
            setProducts(container.products ?: emptyList())
            setOnItemClickListener(this@PageContainerAdapter.onItemClickListener)
            setOnWishListClickListener(this@PageContainerAdapter.onWishListClickListener)
            onShowAllClickListener = { onContainerClickListener(container) }
            setIsOnWishList(this@PageContainerAdapter.isOnWishList)
        }
        holder.binding.apply {
            title = container.title
            executePendingBindings()
            // The link shows only when productsCount is above 20, and a null count is treated as
            // 0. A count of 25 shows it; a count of 20 hides it.
            textShowAll.visibility = if ((container.productsCount ?: 0) > 20) View.VISIBLE
            else View.GONE
            // Both this text and the adapter's show-all callback send the same container to
            // onContainerClickListener.
            textShowAll.setOnClickListener { onContainerClickListener(container) }
            recyclerView.apply {
                adapter = holder.adapter
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
        }
    }

    private fun bindButton(holder: ButtonViewHolder, pos: Int) {
        val container = containers[pos]
        holder.binding.apply {
            pageContainer = container
            executePendingBindings()
            buttonJoinUs.setOnClickListener { onContainerClickListener(container) }
        }
    }

    private fun bindGraphicTileSmall(holder: GraphicTileSmallViewHolder, pos: Int) {
        val container = containers[pos]
        // No click listener is set for this kind, unlike the larger graphic tile.
        holder.binding.apply {
            pageContainer = container
            executePendingBindings()
        }
    }

    private fun bindExternalLink(holder: ExternalLinkViewHolder, pos: Int) {
        val container = containers[pos]
        holder.binding.apply {
            pageContainer = container
            executePendingBindings()
            // The underline flag is OR-ed into the existing flags, so binding the same view again
            // leaves it underlined and changes nothing else.
            textLink.apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            textLink.setOnClickListener { onExternalLinkClickListener(container) }
        }
    }

    private fun bindGallery(holder: GalleryViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            items = container.elements ?: emptyList()
        }
        holder.binding.viewPager.apply {
            // The adapter is set before the mediator is created, because TabLayoutMediator.attach
            // throws if the ViewPager2 has no adapter yet.
            adapter = holder.adapter
            // Keeps two pages on each side of the current one created and laid out beyond the
            // visible page.
            offscreenPageLimit = 2
        }
        // The previous mediator is detached and a new one attached on every bind. The empty tab
        // callback leaves the dots without text and only mirrors the pager position.
        holder.mediator?.detach()
        // TabLayoutMediator.attach throws if the mediator is already attached, which is why the
        // old mediator is detached first and a new one is built.
        holder.mediator = TabLayoutMediator(holder.binding.dots, holder.binding.viewPager) { _, _ -> }
            .also { it.attach() }
    }

    private fun bindChosenForYou(holder: ChosenForYouViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            setProducts(container.products ?: emptyList())
            setOnItemClickListener(this@PageContainerAdapter.onItemClickListener)
            setOnWishListClickListener(this@PageContainerAdapter.onWishListClickListener)
            setIsOnWishList(this@PageContainerAdapter.isOnWishList)
        }
        holder.binding.apply {
            // With no products, only the title is cleared. A recycled holder's list already shows
            // the now empty adapter.
            if (container.products?.isNotEmpty() == true) {
                title = container.title
                executePendingBindings()
                // This kind never shows the show-all link, even though it shares the carousel
                // layout that bindProductCarousel uses with one.
                textShowAll.visibility = View.GONE
                recyclerView.apply {
                    adapter = holder.adapter
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                }
            } else {
                title = null
                executePendingBindings()
            }
        }
    }

    private fun bindDefaultVideoBanner(holder: VideoBannerViewHolder, pos: Int) {
        val container = containers[pos]
        // Containers without a video URL get their data and click handler bound, and the holder's
        // old player is detached, but no player is created or stored for this position.
        val playerUrl = container.pageVideo?.pureVideo?.url
        holder.binding.apply {
            // The player is shown and the placeholder hidden even when there is no video URL.
            showPlayer = true
            showPlaceHolder = false
            pageContainer = container
            executePendingBindings()
            root.setOnClickListener {
                onContainerClickListener(container)
            }
        }
        if (playerUrl == null) {
            holder.binding.videoPlayer.player = null
            holder.binding.playerControl.setOnClickListener(null)
            return
        }
        val context = holder.binding.root.context
        val mediaItem = q_2.c(playerUrl)
        // A new player is built on every bind. g is called with false before setup and with true
        // only later, after the player is stored and only for autoPlay containers.
        val player = j_2.b_2(context).a()
        player.g(false)
        // repeat mode 2 repeats everything, 0 turns repeating off
        player.C(if (container.autoPlay == true) 2 else 0)
        player.f0(mediaItem)
        player.e()
        // The listener gets both the player and the holder, so it can update this row's views for
        // the player it watches.
        player.k(VideoPlayerListener(player, holder))

        holder.binding.videoPlayer.player = player
        holder.binding.playerControl.setOnClickListener(
            PlayerClickListener(player)
        )

        // a() is called on any player already stored for this position before it is replaced, so
        // the map keeps at most one player per position.
        players[pos]?.a()
        players[pos] = player

        if (container.autoPlay == true) player.g(true)

        // The flag is set only if it is absent, so a rebind keeps true. Example: position 3 is
        // bound (false), playAt(3) sets true, and after the row scrolls out and back it stays
        // true, so playAt does not call b() on it again.
        if (autoPlayedFlags[pos] == null) autoPlayedFlags[pos] = false
    }

    private fun bindChosenForYouList(holder: RecommendationListViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            setProducts(container.products ?: emptyList())
            setOnItemClickListener(this@PageContainerAdapter.onItemClickListener)
            setOnWishListClickListener(this@PageContainerAdapter.onWishListClickListener)
            setIsOnWishList(this@PageContainerAdapter.isOnWishList)
        }
        holder.binding.apply {
            recyclerView.apply {
                adapter = holder.adapter
                // Products are laid out in two columns, with a new GridLayoutManager each bind.
                layoutManager = GridLayoutManager(context, 2)
            }
        }
    }

    private fun bindAppStories(holder: AppStoriesViewHolder, pos: Int) {
        val container = containers[pos]
        holder.adapter.apply {
            // The click callback is set before the items, so the items are never shown with the
            // previous callback.
            onStoryClickListener = onStoryElementClickListener
            items = container.elements ?: emptyList()
        }
        holder.binding.recyclerView.apply {
            adapter = holder.adapter
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    /**
     * Looks up the player by the key that holder.e() returns and calls a() on it; the map entry
     * and the auto-play flag for that key stay.
     */
    override fun w(holder: RecyclerView.ViewHolder) {
        players[holder.e()]?.a()
    }

    class GraphicTileViewHolder(val binding: ItemPageContainerGraphicTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    class YoutubeBannerViewHolder(val binding: ItemPageContainerYoutubeBinding) :
        RecyclerView.ViewHolder(binding.root)

    class InstagramViewHolder(val binding: ItemPageContainerInstagramBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access and then reused by every later bind of this holder, so bind
         * methods replace its items instead of making a new adapter.
         */
        val adapter by lazy { PageContainerInstagramItemAdapter() }

        /**
         * Runs once when the holder is created, so d0_2().a is applied to this recycler view once,
         * not on every bind.
         */
        init {
            d0_2().a(binding.recyclerView)
        }
    }

    class LastChanceViewHolder(val binding: ItemPageContainerLastChanceBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TextBannerViewHolder(val binding: ItemPageContainerTextBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Same binding and adapter type as TextBannerSlimViewHolder. The separate class lets
     * onBindViewHolder send mini banners to bindMiniBannerSlim.
     */
    class MiniBannerSlimViewHolder(val binding: ItemPageContainerSlimBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter by lazy { PageContainerTextBannerSlimAdapter() }
    }

    class TextBannerSlimViewHolder(val binding: ItemPageContainerSlimBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter by lazy { PageContainerTextBannerSlimAdapter() }
    }

    /**
     * Shares ItemCartCarouselBinding with ChosenForYouViewHolder; the separate class selects
     * bindProductCarousel.
     */
    class ProductCarouselViewHolder(val binding: ItemCartCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter by lazy { BestsellerAdapter() }

        init {
            d0_2().a(binding.recyclerView)
        }
    }

    class GraphicTileSmallViewHolder(val binding: ItemPageContainerGraphicTileSmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ButtonViewHolder(val binding: ItemPageContainerButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ExternalLinkViewHolder(val binding: ItemPageContainerExternalLinkBinding) :
        RecyclerView.ViewHolder(binding.root)

    class GalleryViewHolder(val binding: ItemPageContainerGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter by lazy { GalleryPagerAdapter() }

        /**
         * Null until the first bind, then holds the attached mediator so the next bind can detach
         * it before attaching a new one.
         */
        var mediator: TabLayoutMediator? = null
    }

    /**
     * Shares the carousel layout and BestsellerAdapter with ProductCarouselViewHolder, but is
     * bound by bindChosenForYou.
     */
    class ChosenForYouViewHolder(val binding: ItemCartCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter by lazy { BestsellerAdapter() }

        init {
            d0_2().a(binding.recyclerView)
        }
    }

    /**
     * Holds no player reference itself. The player is kept in the adapter's players map under the
     * position and set on the binding's videoPlayer view.
     */
    class VideoBannerViewHolder(val binding: ItemPageContainerVideoBinding) :
        RecyclerView.ViewHolder(binding.root)

    class RecommendationListViewHolder(val binding: ItemPageContainerRecommendationListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One RecommendationAdapter per holder, reused on every bind; bindChosenForYouList only
         * resets its products and listeners.
         */
        val adapter by lazy { RecommendationAdapter() }
    }

    class AppStoriesViewHolder(val binding: ItemPageContainerAppStoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One AppStoriesAdapter per holder, created on first bind and then refilled with new items
         * on each later bind.
         */
        val adapter by lazy { AppStoriesAdapter() }
    }
}
