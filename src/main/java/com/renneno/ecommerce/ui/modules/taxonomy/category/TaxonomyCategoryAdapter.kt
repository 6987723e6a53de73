/*
 * Flattens several lists into one vertical RecyclerView feed. The feed runs in this order: slim
 * banners from pageContainers, expandable category rows, one optional bestseller carousel,
 * taxonomy elements (plain cards or product carousels), and finally an optional ambassador strip.
 * getItemCount and getItemViewType work out the section boundaries from the list sizes alone, and
 * toElementIndex subtracts the sections before the elements. onBindViewHolder fills each row's
 * nested adapter and routes clicks back through the lambda properties. The lists and flags are
 * plain vars with no custom setters, so assigning them does not refresh anything until the
 * RecyclerView rebinds.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.category

import helpers.ProductArButtonsViewHolder
import app.util2.dpToPx
import android.text.Html
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renneno.ecommerce.data.api.enums.TaxonomyElementKind
import com.renneno.ecommerce.data.api.models.Ambassador
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.data.api.models.TaxonomyElement
import com.renneno.ecommerce.ui.base.BaseProductAdapter
import com.renneno.ecommerce.ui.modules.dashboard.PageContainerTextBannerSlimAdapter
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyAmbassadorAdapter
import agreement.AgreementRegulationClickListener
import pl.com.renneno.ecommerce.R
import databinding.ItemCartCarouselBinding
import databinding.ItemPageContainerSlimBinding
import databinding.ItemTaxonomyAmbassadorBinding
import databinding.ItemTaxonomyCategoryBinding
import databinding.ItemTaxonomyElementBinding
import catalog.CategoryClickListener
import bestseller.BestsellerAdapter

class TaxonomyCategoryAdapter :
    BaseProductAdapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onAttachedToRecyclerView, so reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutHelper: ProductArButtonsViewHolder

    /** List of categories to show */
    var categories: List<ProductCategory> = listOf()

    /** List of ambassadors to show. If empty, block is not shown */
    var ambassadors: List<Ambassador> = listOf()

    /** List of page containers shown as slim banners at the top */
    var pageContainers: List<PageContainer> = listOf()

    /** List of products to show */
    var bestsellers: List<Product> = listOf()

    /** List of elements to show */
    var elements: List<TaxonomyElement> = listOf()

    /** Expanded (selected) category's position. -1 for all collapsed */
    var selectedPosition = -1

    /** Expanded (selected) subcategory position. -1 for all collapsed */
    var selectedSubPosition = -1
        /**
         * Only this adapter writes it, through each sub-adapter's onItemExpanded callback. It is
         * one value shared by all category rows, so every row that is bound gets the same expanded
         * subcategory index.
         */
        private set

    /**
     * Handed unchanged to every subcategory adapter as its onItemClickListener, so the String and
     * category it receives come from that adapter.
     */
    var onProductCategoryClick: (String, ProductCategory) -> Unit = { _, _ -> }

    /**
     * Becomes the bestseller carousel adapter's show-all listener when that row is bound.
     */
    var onBestsellerShowAllClick: () -> Unit = {}

    var onAmbassadorExternalLinkClick: (String) -> Unit = {}

    var onAmbassadorQueryLinkClick: (String) -> Unit = {}

    /**
     * Only decides whether the bestseller show-all button appears: it shows above 20, so 21 shows
     * it and 20 hides it.
     */
    var bestsellerCount: Int = 0

    var ambassadorTitle: String? = null

    /**
     * Gates the ambassador row in both getItemCount and getItemViewType, so the two stay in step
     * when it is false.
     */
    var ambassadorsVisible: Boolean = true

    var onTaxonomyElementClick: (TaxonomyElement) -> Unit = {}

    /**
     * Called by a banner click with the container's queryLink (empty if null) and its title
     * stripped of HTML.
     */
    var onQueryLinkClick: (query: String, displayText: String?) -> Unit = { _, _ -> }

    /**
     * Holds the host RecyclerView only between attach and detach; it is null otherwise.
     */
    private var recyclerView: RecyclerView? = null

    override fun getItemViewType(position: Int): Int = when {
        position < pageContainers.size -> 0
        position in pageContainers.size until pageContainers.size + categories.size -> 1
        bestsellers.isNotEmpty() && position == pageContainers.size + categories.size -> 2
        // Must come before the ambassador check. With 2 banners, 3 categories, bestsellers, 4
        // elements and visible ambassadors, itemCount is 11. Position 6 gives element index
        // 6-2-3-1 = 0, and position 10 gives index 4, which fails the size check and falls through
        // to type 5.
        elements.isNotEmpty() && toElementIndex(position) < elements.size -> if (elements[toElementIndex(position)].kind == TaxonomyElementKind.PRODUCTS_CAROUSEL) 4 else 3
        ambassadors.isNotEmpty() && ambassadorsVisible && position == itemCount - 1 -> 5
        else -> throw IllegalArgumentException(position.toString())
    }

    /** Maps an adapter position to an index in [elements] */
    private fun toElementIndex(position: Int) =
        position - pageContainers.size - categories.size - if (bestsellers.isEmpty()) 0 else 1

    /**
     * The view type numbers must match those from getItemViewType. Types 2 and 4 both inflate the
     * cart carousel layout but use separate holder classes, so onBindViewHolder can tell them
     * apart.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> TaxonomyMiniBannerSlimViewHolder(
            ItemPageContainerSlimBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        1 -> TaxonomyCategoryViewHolder(
            ItemTaxonomyCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        2 -> TaxonomyBestsellerViewHolder(
            ItemCartCarouselBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        3 -> TaxonomyElementViewHolder(
            ItemTaxonomyElementBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        4 -> TaxonomyElementCarouselViewHolder(
            ItemCartCarouselBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        5 -> TaxonomyAmbassadorViewHolder(
            ItemTaxonomyAmbassadorBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else -> throw IllegalArgumentException()
    }

    /**
     * Dispatches on the holder's class rather than the view type, so each branch recomputes its
     * own list index from position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TaxonomyCategoryViewHolder -> {
                // Categories follow the banners, so the banner count is subtracted to get the
                // category index.
                val category = categories[position - pageContainers.size]
                holder.adapter.apply {
                    parentPath = category.path
                    categories = category.subcategories.orEmpty()
                    // Stores the expanded subcategory in this adapter so it survives when the
                    // row's views are recycled and rebound.
                    onItemExpanded = { selectedSubPosition = it }
                    expandedPosition = selectedSubPosition
                    categoryName = category.name
                    onItemClickListener = onProductCategoryClick
                }
                holder.binding.apply {
                    this.category = category
                    // Compares against the raw adapter position, so selectedPosition counts the
                    // banner rows as well as categories.
                    isSelected = position == selectedPosition
                    executePendingBindings()
                    // A new LinearLayoutManager is created on every bind, and the holder's lazy
                    // adapter is reattached each time.
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(holder.itemView.context)
                        adapter = holder.adapter
                    }
                    // The listener gets this adapter and the adapter position, not the category
                    // index.
                    header.setOnClickListener(
                        CategoryClickListener(
                            category,
                            this@TaxonomyCategoryAdapter,
                            position
                        )
                    )
                }
            }
            is TaxonomyBestsellerViewHolder -> {
                holder.adapter.apply {
                    setProducts(bestsellers)
                    setOnItemClickListener(this@TaxonomyCategoryAdapter.onItemClickListener)
                    setOnWishListClickListener(
                        this@TaxonomyCategoryAdapter.onWishListClickListener)
                    onShowAllClickListener = onBestsellerShowAllClick
                    isOnWishList =
                        this@TaxonomyCategoryAdapter.isOnWishList
                }
                holder.binding.apply {
                    title =
                        holder.itemView.context.getString(R.string.taxonomy_bestseller)
                    executePendingBindings()
                    // Uses bestsellerCount rather than bestsellers.size, so the button can appear
                    // even when fewer products are loaded than the total.
                    showAllButton.visibility =
                        if (bestsellerCount > 20) View.VISIBLE else View.GONE // todo no hardcode
                    showAllButton.setOnClickListener(
                        AgreementRegulationClickListener(
                            this@TaxonomyCategoryAdapter
                        )
                    )
                    recyclerView.apply {
                        layoutManager =
                            LinearLayoutManager(
                                holder.itemView.context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        adapter = holder.adapter
                    }
                }
            }
            is TaxonomyAmbassadorViewHolder -> {
                holder.binding.apply {
                    this.ambassadorTitle = this@TaxonomyCategoryAdapter.ambassadorTitle
                    recyclerView.apply {
                        // The nested strip's own size does not change with its content, so
                        // setHasFixedSize lets it skip size recalculation.
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        adapter = holder.adapter
                    }
                }
                holder.adapter.apply {
                    ambassadors = this@TaxonomyCategoryAdapter.ambassadors
                    onItemExternalLinkClickListener = onAmbassadorExternalLinkClick
                    onItemQueryLinkClickListener = onAmbassadorQueryLinkClick
                }
            }

            is TaxonomyMiniBannerSlimViewHolder -> {
                // Banners occupy the first positions, so position is already the pageContainers
                // index.
                val pageContainer = pageContainers[position]
                holder.adapter.apply {
                    setItems(pageContainer.elements ?: emptyList())
                    this.pageContainer = pageContainer
                    // The click lambda captures this pageContainer. FROM_HTML_MODE_COMPACT parses
                    // the title markup, and toString drops the spans, leaving plain text.
                    setOnClickListener {
                        onQueryLinkClick.invoke(
                            pageContainer.queryLink.orEmpty(),
                            Html.fromHtml(
                                pageContainer.title.orEmpty(),
                                Html.FROM_HTML_MODE_COMPACT
                            ).toString()
                        )
                    }
                }
                holder.binding.apply {
                    // Turns off the banner layout's pager and bottom divider for use in this feed.
                    pagerEnabled = false
                    bottomDivider = false
                    executePendingBindings()
                    recyclerView.adapter = holder.adapter
                }
            }
            is TaxonomyElementViewHolder -> {
                val element = elements[toElementIndex(position)]
                holder.binding.apply {
                    this.element = element
                    // The margins are given in dp and converted to pixels for the current screen
                    // density before being passed to the binding.
                    setTopMargin(root.context.dpToPx(18f))
                    setBottomMargin(root.context.dpToPx(32f))
                    root.setOnClickListener {
                        onTaxonomyElementClick.invoke(
                            element
                        )
                    }
                    executePendingBindings()
                }
            }
            is TaxonomyElementCarouselViewHolder -> {
                val element = elements[toElementIndex(position)]
                holder.adapter.apply {
                    // Each carousel element supplies its own products, unlike the shared
                    // bestsellers list.
                    setProducts(element.products)
                    setOnItemClickListener(this@TaxonomyCategoryAdapter.onItemClickListener)
                    setOnWishListClickListener(
                        this@TaxonomyCategoryAdapter.onWishListClickListener)
                    // The carousel's own show-all and the showAllButton below both report the same
                    // element through onTaxonomyElementClick.
                    onShowAllClickListener = { onTaxonomyElementClick.invoke(element) }
                    isOnWishList =
                        this@TaxonomyCategoryAdapter.isOnWishList
                }
                holder.binding.apply {
                    title = element.title
                    // Show-all depends on the element holding more than 20 products.
                    showAllVisible = element.products.orEmpty().size > 20
                    executePendingBindings()
                    // A plain lambda here, where the bestseller row uses
                    // AgreementRegulationClickListener instead.
                    showAllButton.setOnClickListener {
                        onTaxonomyElementClick.invoke(
                            element
                        )
                    }
                    recyclerView.apply {
                        // The adapter is set before the layout manager here, the reverse of the
                        // bestseller row.
                        adapter = holder.adapter
                        layoutManager =
                            LinearLayoutManager(
                                holder.itemView.context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                    }
                }
            }
        }
    }

    /**
     * Must agree with getItemViewType; a position outside the counted sections reaches the throw
     * there. The elements term is simply elements.size, since it is 0 when the list is empty.
     */
    override fun getItemCount() =
        pageContainers.size + categories.size + (if (ambassadors.isNotEmpty() && ambassadorsVisible) 1 else 0) + (if (bestsellers.isEmpty()) 0 else 1) + (if (elements.isNotEmpty()) elements.size else 0)

    /**
     * Runs on each attach, so every host RecyclerView gets a fresh layoutHelper built from its own
     * context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        layoutHelper = ProductArButtonsViewHolder(recyclerView.context)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops the reference on detach.
        this.recyclerView = null
    }

    class TaxonomyCategoryViewHolder(
        val binding: ItemTaxonomyCategoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first access and kept for this holder's lifetime, so a recycled holder reuses
         * the same sub-adapter for whichever category it binds next.
         */
        val adapter by lazy { TaxonomySubCategoryAdapter() }
    }

    class TaxonomyBestsellerViewHolder(
        val binding: ItemCartCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once in init because the holder's nested RecyclerView is created once. It
            // makes horizontal flings settle on the nearest item.
            LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        }

        val adapter by lazy {
            BestsellerAdapter()
        }
    }

    class TaxonomyAmbassadorViewHolder(
        val binding: ItemTaxonomyAmbassadorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The same snapping applies to the ambassador strip.
            LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        }

        val adapter by lazy {
            TaxonomyAmbassadorAdapter()
        }
    }

    class TaxonomyElementViewHolder(
        val binding: ItemTaxonomyElementBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TaxonomyElementCarouselViewHolder(
        val binding: ItemCartCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Carousel elements get the same snapping as the bestseller row.
            LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        }

        /**
         * Same carousel adapter type as the bestseller row, but a separate instance per holder.
         */
        val adapter by lazy { BestsellerAdapter() }
    }

    class TaxonomyMiniBannerSlimViewHolder(
        val binding: ItemPageContainerSlimBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Its items and click listener are replaced on every bind of a banner position.
         */
        val adapter by lazy { PageContainerTextBannerSlimAdapter() }
    }
}
