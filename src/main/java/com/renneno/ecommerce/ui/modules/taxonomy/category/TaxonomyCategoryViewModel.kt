/*
 * Loads the taxonomy containers for the main category named in the fragment arguments and flattens
 * them into one list of rows (headers, spacers, app stories, categories and their open
 * subcategories) published through itemsLiveData. Each row holds a callback back into this class.
 * Tapping a category that has children toggles its id in expandedCategories and rebuilds the list.
 * Any other tap posts a navigation command, resolved from the element's query link or built from
 * its category id. updateTaxonomyItemsUI reads containersLiveData.value, so it produces rows only
 * after loadData has stored the containers.
 */
package com.renneno.ecommerce.ui.modules.taxonomy.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.TaxonomyContainerType
import com.renneno.ecommerce.data.api.models.TaxonomyContainer
import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement
import com.renneno.ecommerce.data.repositories.ProductRepository
import app.core.EventLiveData
import app.core.RxSchedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import directions.ProductListNavDirections
import javax.inject.Inject
import timber.log.Timber
import navigation.QueryLinkNavigator
import taxonomy.category.AppStoriesItem
import taxonomy.category.CategoryItem
import taxonomy.category.CategorySubItem
import taxonomy.category.HeaderItem
import taxonomy.category.SpacerListItem as SpacerItem
import taxonomy.category.TaxonomyCategoryFragmentArgs
import taxonomy.category.TaxonomyCategoryListItem
import app.coroutines2.ProductViewModel
import app.cart5.WishListStore as WishListRepository

@HiltViewModel
class TaxonomyCategoryViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val analytics: Analytics,
    private val queryLinkNavigator: QueryLinkNavigator,
    savedStateHandle: SavedStateHandle,
    schedulers: RxSchedulers,
    wishListRepository: WishListRepository,
) : ProductViewModel(productRepository, wishListRepository, schedulers) {

    /**
     * The id and name of taxonomyMainCategory are the only arguments used, as the parent filter
     * for the repository call.
     */
    private val args = TaxonomyCategoryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val containersLiveData = MutableLiveData<List<TaxonomyContainer>>()
    val itemsLiveData = MutableLiveData<List<TaxonomyCategoryListItem>>()
    val selectedItemLiveData = MutableLiveData<TaxonomyContainerElement?>()
    val navigationEvents = EventLiveData<Unit>()
    /** The page's first load (FragmentTaxonomyCategoryBinding shows the loading bar in place of the list). */
    val loading = MutableLiveData(false)
    /**
     * Keys are category ids; only whether a key is present matters, and the stored value is always
     * true. loadData never clears the map, so open categories stay open after a reload.
     */
    private val expandedCategories = mutableMapOf<Int, Boolean>()

    init {
        // Because loading starts here, the fetch runs once for each view model, not each time the
        // view is recreated.
        loadData()
    }

    fun loadData() {
        launchInViewModelScope("taxonomy_category_content", true) {
            // If getProductTaxonomies throws, the lines after it do not run, so loading is not
            // reset here.
            loading.value = true
            val containers = productRepository.getProductTaxonomies(parent = args.taxonomyMainCategory.id, name = args.taxonomyMainCategory.name)
            containersLiveData.value = containers
            loading.value = false
            // This must come after containersLiveData is set, because the rebuild reads that value
            // instead of taking containers as a parameter.
            updateTaxonomyItemsUI()
        }
    }

    private fun onAppStoryClick(element: TaxonomyContainerElement) {
        // App stories share the element path, so a query link still takes priority for them.
        onElementClick(element)
    }

    fun onElementClick(element: TaxonomyContainerElement) {
        val queryLink = element.queryLink
        // A null, empty or whitespace-only link falls through to plain category navigation by id,
        // name, path and banner listing.
        if (!queryLink.isNullOrBlank())
        {
            postCommand(queryLinkNavigator.resolveCommand(queryLink))
        }
        else
        {
            val categoryId = element.id
            val categoryName = element.name
            postCommand(ProductListNavDirections.actionCategories(BannerListings = element.bannerListing, categoryPath = element.categoryPath, categoryId = categoryId, categoryName = categoryName))
        }
    }

    /**
     * Subcategories never expand; a tap always opens the product list of the tapped child.
     */
    private fun onSubCategoryClick(parent: TaxonomyContainerElement, subItem: TaxonomyContainerElement) {
        val categoryId = subItem.id
        val categoryName = subItem.name
        postCommand(ProductListNavDirections.actionCategories(BannerListings = subItem.bannerListing, categoryPath = subItem.categoryPath, categoryId = categoryId, categoryName = categoryName))
    }

    private fun onCategoryClick(categoryItem: TaxonomyContainerElement, position: Int) {
        // Example: tapping closed category 5 with children stores 5, and the rebuild inserts its
        // child rows; tapping it again removes 5 and hides them.
        if (categoryItem.haveChildren) {
            // An id present in the map means the category is expanded
            if (expandedCategories.containsKey(categoryItem.id)) {
                expandedCategories.remove(categoryItem.id)
            } else {
                expandedCategories[categoryItem.id] = true
            }
            updateTaxonomyItemsUI()
        } else {
            postCommand(ProductListNavDirections.actionCategories(BannerListings = categoryItem.bannerListing, categoryPath = categoryItem.categoryPath, categoryId = categoryItem.id, categoryName = categoryItem.name))
        }
    }

    private fun updateTaxonomyItemsUI() {
        // The whole list is rebuilt from scratch each time; the adapter's diff callback works out
        // which rows changed.
        val updatedItems = mutableListOf<TaxonomyCategoryListItem>()

        // Empty containers are removed before indexing, so the gap between containers depends only
        // on containers that produce rows. A null value gives an empty list.
        val nonEmptyContainers = containersLiveData.value?.filter { it.elements.isNotEmpty() } ?: emptyList()
        nonEmptyContainers.forEachIndexed { index, container ->
            val containerTitle = container.header
            val containerType = container.type

            // An app-stories container never gets a header, even when it has one. A container with
            // a null type still gets a header here.
            if (containerTitle != null && containerType != TaxonomyContainerType.APPSTORIES) {
                updatedItems.add(HeaderItem(container))
                updatedItems.add(SpacerItem(8))
            }

            when (containerType) {
                TaxonomyContainerType.APPSTORIES -> {
                    updatedItems.add(
                        AppStoriesItem(
                            container = container,
                            onItemClickCallback = ::onAppStoryClick
                        )
                    )
                }
                // A container with a null type adds no element rows, but it keeps any header added
                // above and the trailing 16 gap.
                null -> {
                    Timber.w("Unknown taxonomy container type")
                }
                else -> {
                    val categoryContainerItems = container.elements
                    categoryContainerItems.forEach { categoryItem ->
                        val categoryId = categoryItem.id
                        // Example: if the map is {5: true}, only the element with id 5 gets
                        // isExpanded = true and is followed by its children.
                        val isExpanded = expandedCategories.containsKey(categoryId)

                        updatedItems.add(
                            CategoryItem(
                                element = categoryItem,
                                onItemClickCallback = ::onCategoryClick,
                                isExpanded = isExpanded
                            )
                        )

                        // Child rows go directly under their parent and before the parent's 8
                        // spacer.
                        if (isExpanded) {
                            val children = categoryItem.childrenData
                            children.forEach { subItem ->
                                updatedItems.add(
                                    CategorySubItem(
                                        parentElement = categoryItem,
                                        element = subItem,
                                        onItemClickCallback = ::onSubCategoryClick
                                    )
                                )
                            }
                        }
                        // Every category, including the last one in a container, is followed by an
                        // 8 spacer, so the last one also has the 16 gap after it.
                        updatedItems.add(SpacerItem(8))
                    }
                }
            }

            // Example: with three non-empty containers, a 16 spacer follows the first two but not
            // the last.
            if (index != nonEmptyContainers.lastIndex) {
                updatedItems.add(SpacerItem(16))
            }
        }

        itemsLiveData.value = updatedItems
    }


}
