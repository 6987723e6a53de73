/*
 * Renders one page or list item by picking a layout from kind and then picking the element at
 * index from the state in p0. The branch for each kind casts the untyped p0 and p1 to the state
 * and callback type it expects. Kind 0 draws page elements and kind 1 draws product-detail pages
 * chosen by page type. Kinds 2 and 3 draw an outfit's media and products, and every other kind
 * draws paged blog posts.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.paging.compose.LazyPagingItems
import app.components.ProductDescriptionBlock
import app.components.ProductDetailsFooter
import app.components.ProductHtmlBlock
import app.components.ProductParametersSection
import app.components.ProductSpecificationsBlock
import app.components.ProductWebBlock
import app.core.PlayerFactory
import app.functions.ComposeFunction4
import app.images.ImageItem
import app.influencer.OutfitProductUiModel
import app.influencer.ProductInfluencerUiState
import app.navigation.Image
import app.navigation.Video
import app.ui.productdetails.ProductDetailsUiState
import com.renneno.ecommerce.data.api.models.BlogPost
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.ui.common.viewholders.PageElementItem
import com.renneno.ecommerce.ui.modules.blog.BlogPostItem
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType
import com.renneno.ecommerce.ui.modules.product.card.influencer.ExoPlayerItem
import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductMiniature

/**
 * The caller must pair each kind with matching p0 and p1 types, because a mismatched pair fails
 * its cast with ClassCastException only when the item is composed.
 */
class PagerItemContent(
    val kind: Int,
    val p0: Any,
    val p1: Any,
) : ComposeFunction4 {
    @Composable
    override fun invoke(
        scope: Any,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                val state = p0 as PageElementsUiModel
                val onElementClick = p1 as (PageElement) -> Unit
                // Index must lie within state.elements; the element is captured once so the click
                // callback reports the same element that was drawn.
                val element = state.elements[index] as PageElement
                PageElementItem(element, { onElementClick(element) })
            }

            1 -> {
                val screen = p0 as ProductDetailsUiState
                val onActionClicked = p1 as (Any?) -> Unit

                // Pages are selected by the position of the page type in its enum
                when ((screen.pageTypes[index] as ProductDetailsPageType).ordinal) {
                    // Each number matches an enum position, so reordering the
                    // ProductDetailsPageType entries silently swaps which block each page shows.
                    0 -> {
                        ProductParametersSection(
                            screen.influencerMiniatureArray,
                            screen.isLoading,
                            screen.hasError,
                        )
                    }

                    1 -> {
                        val description = screen.description
                        // The first two callbacks forward whatever value the block passes, while
                        // the third always sends Unit; a null description passes null for both
                        // texts.
                        ProductDescriptionBlock(
                            { onActionClicked(it) },
                            { onActionClicked(it) },
                            { onActionClicked(Unit) },
                            description?.normalDescription,
                            description?.specialDescription,
                            screen.descriptionFlag,
                        )
                    }

                    2 -> {
                        ProductSpecificationsBlock(
                            screen.specification,
                            screen.composition,
                        )
                    }

                    // Outfits, promotions, size table and others (ordinals 3, 5, 6 and 7) all
                    // share the HTML block, while shipping at ordinal 4 uses the web block
                    // instead.
                    3 -> {
                        ProductHtmlBlock(screen.outfits)
                    }

                    4 -> {
                        ProductWebBlock(screen.shipping)
                    }

                    5 -> {
                        ProductHtmlBlock(screen.promotions)
                    }

                    6 -> {
                        ProductHtmlBlock(screen.sizeTable)
                    }

                    7 -> {
                        ProductHtmlBlock(screen.others)
                    }

                    8 -> {
                        // Ordinal 8 is the last handled page; any higher ordinal reaches the else
                        // branch and throws NoWhenBranchMatchedException.
                        ProductDetailsFooter(screen.footer)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val screen = p0 as ProductInfluencerUiState
                val playerFactory = p1 as PlayerFactory

                // A null outfit or null media list yields null here, which the null branch renders
                // as nothing.
                when (val media = screen.outfit?.media?.get(index)) {
                    is Image -> {
                        ImageItem(
                            media.url,
                            null,
                            Modifier.fillMaxSize(),
                            ContentScale.Crop,
                        )
                    }

                    is Video -> {
                        ExoPlayerItem(
                            media.url,
                            playerFactory,
                            Modifier.fillMaxSize(),
                        )
                    }

                    null -> Unit
                }
            }

            3 -> {
                val screen = p0 as ProductInfluencerUiState
                val onProductClicked = p1 as (OutfitProductUiModel) -> Unit

                // getOrNull makes an index past the product list, or a missing outfit, render
                // nothing instead of throwing.
                val product = screen.outfit?.products?.getOrNull(index)
                if (product != null) {
                    // Both click slots send the same product to the one callback.
                    ProductMiniature(
                        product,
                        { onProductClicked(product) },
                        { onProductClicked(product) },
                    )
                }
            }

            else -> {
                // Every kind other than 0 to 3, such as 4 or -1, lands here and must carry
                // LazyPagingItems in p0.
                val posts = p0 as LazyPagingItems<BlogPost>
                val onPostClick = p1 as (BlogPost) -> Unit
                // Reading posts[index] also tells paging which item was accessed; a null
                // placeholder is not drawn and instead stops composition with an exception.
                val post = posts[index] ?: throw IllegalStateException("Placeholders not supported")
                BlogPostItem(post, { onPostClick(post) })
            }
        }
    }
}
