/*
 * Builds a demo screen of page container items from sample data plus two loaded sources, and
 * publishes it for display. On construction it fetches bestseller products and the BOYS dashboard
 * containers at the same time. It then assembles a fixed sequence of sample items, two product
 * carousels fed by the fetched products, and an optional Instagram feed copied from the dashboard.
 * The result goes to containers and the progress flag to loading. Every click handler in the list
 * only writes a string to toast, so tapping an item shows which callback fired and what value it
 * received.
 */
package com.renneno.ecommerce.ui.modules.debug.containers

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.MultiResImage
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import app.ui.pagecontainer.ProductCarouselItem as CarouselBuilder
import app.ui.pagecontainer.ProductsList as Carousel
import app.ui.pagecontainer.DiscountBanner
import app.ui.pagecontainer.FrameBanner
import app.ui.pagecontainer.GraphicTile
import app.ui.pagecontainer.InstagramFeedItem as InstagramFeed
import app.ui.pagecontainer.LabelButtonItem as LabelButton
import app.ui.pagecontainer.LinkButtonItem as LinkButton
import app.ui.pagecontainer.OutlinedButtonItem as OutlinedButton
import app.ui.pagecontainer.PageContainerItem
import app.ui.pagecontainer.ParallaxBannerItem as Parallax
import app.ui.pagecontainer.PhotoBannerMediumItem as PhotoBannerMedium
import app.ui.pagecontainer.PlayWithColorsItem as PlayWithColors
import app.ui.pagecontainer.SolidButton
import app.ui.pagecontainer.SquareBanner
import app.ui.pagecontainer.TextBanner
import app.ui.pagecontainer.TextBannerImageItem as TextBannerImage
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.await

/**
 * Depends only on the two repositories passed in. The single load in init is the only place that
 * fetches data.
 */
class ZenraRexViewModel(
    private val productRepository: ProductRepository,
    private val screenRepository: ScreenRepository
) : BaseRxViewModel() {

    /**
     * Set true before the fetch and false after it ends, whether the fetch succeeds or fails.
     */
    override val loading = MutableLiveData<Boolean>()
    /**
     * Holds mixed container item types in display order, each a PageContainerItem (the adapter's row).
     */
    val containers = MutableLiveData<List<PageContainerItem>>()

    /**
     * Runs once per instance, so the list is built a single time unless the owner creates a new
     * ViewModel.
     */
    init {
        // The block must run with a CoroutineScope receiver, because async is called directly
        // inside it.
        load("bestsellers", true) {
            loading.value = true
            // Wraps both fetches and buildContainers, so a failed request or a throw while
            // building, such as from Color.parseColor, goes to onFailure instead of escaping.
            runCatching {
                // Both async blocks start before either is awaited, so the two requests overlap
                // and the wait is about as long as the slower one.
                val productsAsync = async {
                    productRepository.getProducts(
                        queryLink = "bestseller=true"
                    )
                }
                // The repository returns an Rx source, and the rx3 await extension suspends until
                // it yields the container list.
                val screenAsync = async {
                    screenRepository.getDashboardContainers(DashboardKind.BOYS).await()
                }
                // Products are awaited first and the screen second; both must succeed before any
                // item is built.
                buildContainers(
                    products = productsAsync.await().items,
                    rawContainers = screenAsync.await()
                )
            }.onFailure {
                // On failure containers is not touched, so it keeps its previous value, which is
                // null on the first load.
                handleError(it)
            }.onSuccess {
                // Replaces the whole list at once rather than appending to it.
                containers.value = it
            }
            // Reached after either outcome, because runCatching stops exceptions from skipping
            // this line.
            loading.value = false
        }
    }

    /**
     * List order is display order. It always holds 15 fixed items, followed by one Instagram item
     * when the dashboard has one, so the list has 15 or 16 entries. With no products, both
     * carousels are still added with empty lists.
     */
    private fun buildContainers(
        products: List<Product>,
        rawContainers: List<PageContainer>
    ): List<PageContainerItem> = buildList {
        // This callback receives the item itself and reads its container's buttonText, so tapping
        // it shows "Sprawdź kolekcję (solid_button)".
        add(
            SolidButton(
                container = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (solid_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it.container.buttonText ?: ""
                }
            )
        )
        // This callback receives a nullable value, and a null is shown as an empty toast.
        add(
            OutlinedButton(
                container = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (outlined_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it ?: ""
                }
            )
        )
        // Follows the same nullable-value pattern as the outlined button.
        add(
            LabelButton(
                container = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (label_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it ?: ""
                }
            )
        )
        // Unlike the other buttons, the received value is assigned to toast unchanged, with no
        // fallback.
        add(
            LinkButton(
                container = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (link_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it
                }
            )
        )
        // The trailing null and { false } are positional arguments that follow the named
        // onItemClick. A tap toasts the container title "kolorem".
        add(
            PlayWithColors(
                container = PageContainer(
                    22,
                    backgroundColor = Color.BLUE,
                    title = "kolorem",
                    subtitle = "baw się"
                ),
                onItemClick = { toast.value = it.title ?: "" },
                null,
                { false }
            ).apply {
                // Assigned after construction, and it ignores long clicks.
                onItemLongClick = { _, _ -> }
            }
        )
        // The callback receives the container, so the toast shows its buttonText, "SPRAWDŹ
        // KOLEKCJĘ".
        add(
            GraphicTile(
                container = PageContainer(
                    16,
                    title = "BIG CHANGES START WITH",
                    subtitle = "small steps",
                    buttonText = "SPRAWDŹ KOLEKCJĘ",
                    image = MultiResImage(
                        url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                ),
                onButtonClick = {
                    toast.value = it.buttonText ?: ""
                }
            )
        )
        // The toast shows the long title rather than the "SPRAWDŹ" button text.
        add(
            TextBannerImage(
                container = PageContainer(
                    5,
                    title = "Nasza najnowsza kolekcja stworzona z myślą o wszystkich, którzy kochają sport",
                    image = MultiResImage(
                        url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    buttonText = "SPRAWDŹ",
                ),
                onButtonClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // The received click value goes to toast as is.
        add(
            TextBanner(
                container = PageContainer(
                    5,
                    title = "Everlasting",
                    buttonText = "ZOBACZ KOLEKCJĘ",
                    content = "Osiągnięcia, które inspirują. Styl, który nie przemija. Najnowsza kolekcja ACMEXRL9 to ponadczasowa klasyka inspirowana stylem sportowym i rekordami Roberta Lewandowskiego"
                ),
                onButtonClick = {
                    toast.value = it
                }
            )

        )
        // This container has no title, so a tap takes the ?: "" branch and shows an empty toast.
        add(
            FrameBanner(
                container = PageContainer(
                    7,
                    image = MultiResImage(
                        url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    backgroundColor = Color.parseColor("#F9FAF9")
                ),
                onItemClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // Uses onContainerClick instead of onItemClick, and a tap shows "SEAMLESS".
        add(
            PhotoBannerMedium(
                container = PageContainer(
                    8,
                    image = MultiResImage(
                        url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    buttonText = "KUP",
                    textColor = Color.WHITE,
                    title = "SEAMLESS",
                    subtitle = "nowości na trening"
                ),
                onContainerClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // A tap shows "BEACHWEAR", and subtitle and image are only displayed.
        add(
            SquareBanner(
                container = PageContainer(
                    6,
                    title = "BEACHWEAR",
                    subtitle = "summer 2022",
                    image = MultiResImage(
                        url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    )
                ),
                onItemClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // Carries activationCode and insideBoxText for display, and its click is ignored.
        add(
            DiscountBanner(
                container = PageContainer(
                    3,
                    title = "NA WSZYSTKO",
                    subtitle = "dzień dziecka ACME",
                    backgroundColor = Color.parseColor("#f1f1f1"),
                    image = MultiResImage(
                        url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    activationCode = "SMILE30",
                    insideBoxText = "30%"
                ),
                onItemClick = { /* do nothing */ }
            )
        )
        // Parallax reads image and backgroundImage (its moving layer), so it needs both images to
        // show the layered effect.
        add(
            Parallax(
                container = PageContainer(
                    2,
                    title = "SMALL STEPS",
                    subtitle = "big changes start with",
                    buttonText = "SPRAWDŹ KOLEKCJĘ",
                    image = MultiResImage(url = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"),
                    backgroundImage = MultiResImage(url = "https://mapio.net/images-p/76726135.jpg"),
                ),
                onButtonClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // Gets the full fetched product list. Show-all toasts "ALL", while product and buy taps
        // both toast the product name, or "" when the name is null.
        add(
            Carousel(
                container = PageContainer(
                    1,
                    title = "Najchętniej wybierane",
                    buttonText = "ODKRYJ WIĘCEJ"
                ),
                products = products,
                onShowAllProductsClick = { toast.value = "ALL" },
                onProductClick = { toast.value = it.name ?: "" },
                onBuyProductClick = { toast.value = it.name ?: "" },
                { false },
            ).apply {
                // The toast reads "Toggle" and the product's name.
                listener = { product, _ -> toast.value = "Toggle ${product.name}" }
            }
        )
        // productsCount is set to the full product count, so every loaded product is passed in;
        // with no products it is 0.
        add(
            CarouselBuilder(
                container = PageContainer(
                    1,
                    title = "Bestsellery",
                ),
                titleFallbackRes = null,
                products = products,
                productsCount = products.count(),
                onShowAllProductsClick = { toast.value = "ALL" },
                onProductClick = { toast.value = it.name ?: "" },
                { false },
            ).apply {
                // This builder takes the long-click handler through onItemLongClick instead of
                // listener, and shows the same message format as the carousel above.
                onItemLongClick = { product, _ -> toast.value = "Toggle ${product.name}" }
            }
        )
        // The Instagram feed is only shown when the dashboard contains one.
        rawContainers.find { it.kind == PageContainerKind.INSTAGRAM_FEED }
            ?.run {
                // find returns the first INSTAGRAM_FEED entry, so any later ones are ignored. copy
                // replaces only title and subtitle and keeps the dashboard's other fields.
                copy(
                    title = "POWERED BY ACME",
                    subtitle = "styled by you"
                )
            }?.let {
                // The handler ignores its first argument and reads the title from the container
                // passed second.
                add(
                    InstagramFeed(
                        container = it,
                        onItemClick = { _, container -> toast.value = container.title ?: "" }
                    )
                )
            }
    }

}
