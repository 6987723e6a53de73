package com.renneno.ecommerce.ui.modules.debug.containers

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.Image
import com.renneno.ecommerce.data.api.models.MultiResImage
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import containeritems.CarouselBuilder
import containeritems.Carousel
import containeritems.DiscountBanner
import containeritems.FrameBanner
import containeritems.GraphicTile
import containeritems.InstagramFeed
import containeritems.LabelButton
import containeritems.LinkButton
import containeritems.OutlinedButton
import containeritems.Parallax
import containeritems.PhotoBannerMedium
import containeritems.PlayWithColors
import containeritems.SolidButton
import containeritems.SquareBanner
import containeritems.TextBanner
import containeritems.TextBannerImage
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.await

class ZenraRexViewModel(
    private val productRepository: ProductRepository,
    private val screenRepository: ScreenRepository
) : BaseViewModel2() {

    val loading = MutableLiveData<Boolean>()
    /**
     * Holds mixed container item types in display order, which is why the element type is Any.
     */
    val containers = MutableLiveData<List<Any>>()

    init {
        load("bestsellers", true) {
            loading.value = true
            runCatching {
                // Products and the dashboard are requested concurrently; if either request fails,
                // the exception surfaces at its await below and runCatching routes it to
                // handleError.
                val productsAsync = async {
                    productRepository.getProducts(
                        filterBy = "bestseller=true"
                    ).await()
                }
                val screenAsync = async {
                    screenRepository.getDashboard(DashboardKind.BOYS).await()
                }
                // Both results are needed before building, so a failure in either one leaves the
                // previous container list in place instead of showing a partial screen.
                buildContainers(
                    products = productsAsync.await().products,
                    rawContainers = screenAsync.await()
                )
            }.onFailure {
                handleError(it)
            }.onSuccess {
                // The list is replaced as a whole; nothing is published until every container has
                // been built.
                containers.value = it
            }
            // Runs after both the success and the failure branch, so the spinner is always cleared
            // once the requests finish.
            loading.value = false
        }
    }

    /**
     * Builds one sample of each container type, in a fixed order, so each layout can be checked on
     * screen. Only the carousels and the Instagram feed depend on loaded data; the rest are
     * hardcoded.
     */
    private fun buildContainers(
        products: List<Product>,
        rawContainers: List<PageContainer>
    ): List<Any> = buildList {
        // Every click handler shows a toast with a text field from the item. A null text becomes
        // an empty string, so no null reaches the toast.
        add(
            SolidButton(
                data = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (solid_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it.buttonText ?: ""
                }
            )
        )
        add(
            OutlinedButton(
                data = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (outlined_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it.buttonText ?: ""
                }
            )
        )
        add(
            LabelButton(
                data = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (label_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it.buttonText ?: ""
                }
            )
        )
        add(
            LinkButton(
                data = PageContainer(
                    8,
                    buttonText = "Sprawdź kolekcję (link_button)",
                ),
                false,
                false,
                onButtonClick = {
                    toast.value = it.buttonText ?: ""
                }
            )
        )
        // The last argument always returns false, so this sample never reports itself as toggled.
        add(
            PlayWithColors(
                data = PageContainer(
                    22,
                    bgColor = Color.BLUE,
                    title = "kolorem",
                    subtitle = "baw się"
                ),
                onMoreClick = { toast.value = it.title ?: "" },
                null,
                { false }
            ).apply {
                // The toggle callback is set to a no-op here, so toggling this sample does
                // nothing.
                onToggleClick = { _, _ -> }
            }
        )
        add(
            GraphicTile(
                data = PageContainer(
                    16,
                    title = "BIG CHANGES START WITH",
                    subtitle = "small steps",
                    buttonText = "SPRAWDŹ KOLEKCJĘ",
                    bgImages = MultiResImage(
                        phoneDefault = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                ),
                onButtonClick = {
                    toast.value = it.buttonText ?: ""
                }
            )
        )
        add(
            TextBannerImage(
                data = PageContainer(
                    5,
                    title = "Nasza najnowsza kolekcja stworzona z myślą o wszystkich, którzy kochają sport",
                    bgImages = MultiResImage(
                        phoneDefault = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    buttonText = "SPRAWDŹ",
                ),
                onClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        add(
            TextBanner(
                data = PageContainer(
                    5,
                    title = "Everlasting",
                    buttonText = "ZOBACZ KOLEKCJĘ",
                    text = "Osiągnięcia, które inspirują. Styl, który nie przemija. Najnowsza kolekcja ACMEXRL9 to ponadczasowa klasyka inspirowana stylem sportowym i rekordami Roberta Lewandowskiego"
                ),
                onClick = {
                    toast.value = it.title ?: ""
                }
            )

        )
        add(
            FrameBanner(
                data = PageContainer(
                    7,
                    bgImages = MultiResImage(
                        phoneDefault = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    bgColor = Color.parseColor("#F9FAF9")
                ),
                onClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        add(
            PhotoBannerMedium(
                data = PageContainer(
                    8,
                    bgImages = MultiResImage(
                        phoneDefault = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    buttonText = "KUP",
                    textColor = Color.WHITE,
                    title = "SEAMLESS",
                    subtitle = "nowości na trening"
                ),
                onClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        add(
            SquareBanner(
                data = PageContainer(
                    6,
                    title = "BEACHWEAR",
                    subtitle = "summer 2022",
                    bgImages = MultiResImage(
                        phoneDefault = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    )
                ),
                onClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // The discount button is left without an action, so only the code and value display can be
        // checked.
        add(
            DiscountBanner(
                data = PageContainer(
                    3,
                    title = "NA WSZYSTKO",
                    subtitle = "dzień dziecka ACME",
                    bgColor = Color.parseColor("#f1f1f1"),
                    bgImages = MultiResImage(
                        phoneDefault = "https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"
                    ),
                    discountCode = "SMILE30",
                    discountValue = "30%"
                ),
                onDiscountButtonClick = { /* do nothing */ }
            )
        )
        // Parallax reads phone and phoneParallax, not phoneDefault, so it needs both images to
        // show the layered effect.
        add(
            Parallax(
                data = PageContainer(
                    2,
                    title = "SMALL STEPS",
                    subtitle = "big changes start with",
                    buttonText = "SPRAWDŹ KOLEKCJĘ",
                    bgImages = MultiResImage(
                        phone = Image("https://upload.wikimedia.org/wikipedia/commons/3/3a/Cat03.jpg"),
                        phoneParallax = Image("https://mapio.net/images-p/76726135.jpg")
                    ),
                ),
                onClick = {
                    toast.value = it.title ?: ""
                }
            )
        )
        // Both carousels are built from the same bestseller list. An empty response gives empty
        // carousels, not an error.
        add(
            Carousel(
                data = PageContainer(
                    1,
                    title = "Najchętniej wybierane",
                    buttonText = "ODKRYJ WIĘCEJ"
                ),
                products = products,
                onMoreClick = { toast.value = "ALL" },
                onProductClick = { toast.value = it?.name ?: "" },
                onMoreLongClick = { toast.value = it?.name ?: "" },
                { false },
            ).apply {
                // product may be null, in which case the toast reads "Toggle null".
                onToggleClick = { product, _ -> toast.value = "Toggle ${product?.name}" }
            }
        )
        // productNumbers is set to the full product count, so every loaded product is passed in;
        // with no products it is 0.
        add(
            CarouselBuilder(
                data = PageContainer(
                    1,
                    title = "Bestsellery",
                ),
                products = products,
                productNumbers = products.count(),
                onMoreClick = { toast.value = "ALL" },
                onProductClick = { toast.value = it?.name ?: "" },
                { false },
            ).apply {
                onToggleClick = { product, _ -> toast.value = "Toggle ${product?.name}" }
            }
        )
        // The Instagram feed is only shown when the dashboard contains one.
        rawContainers.find { it.kind == PageContainerKind.INSTAGRAM_FEED }
            ?.run {
                // copy keeps the dashboard container's kind and other data and only swaps the
                // title and subtitle, so the feed still renders from server data.
                copy(
                    title = "POWERED BY ACME",
                    subtitle = "styled by you"
                )
            }?.let {
                add(
                    InstagramFeed(
                        data = it,
                        onClick = { _, container -> toast.value = container.title ?: "" }
                    )
                )
            }
    }

}
