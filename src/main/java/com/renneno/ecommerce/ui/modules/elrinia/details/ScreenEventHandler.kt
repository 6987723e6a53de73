/*
 * Routes each UiEvent from the event details screen to the RennenoEventDetailsViewModel it wraps,
 * acting as a plain function from event to Unit. Most branches look up a container by id in the
 * view model's containers list, and sometimes one of its elements too. They then either let the
 * view model handle it locally or build a navigation command with queryLinkNavigator and post it
 * through postCommand. When the list is null or a lookup finds nothing, the branch ends without
 * posting anything.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewNavArgs
import app.events.ActionToLoyaltyTemplatePreview
import app.events.ActionToDrasaRio
import app.events.NavigateBack
import app.events.OnBuyProductClick
import app.events.OnCardActivateClick
import app.events.OnCardPreviewClick
import app.events.OnContainerClick
import app.events.OnContainerUpsellClick
import app.events.OnElementUpsellClick
import app.events.OnProductClick
import app.events.OnStoryElementClick
import app.events.OpenEventUrl
import app.events.UiEvent
import mappers.toUiModel
import util.productDetailsAction

class ScreenEventHandler(private val e: RennenoEventDetailsViewModel) : (UiEvent) -> Unit {

    override fun invoke(p1: UiEvent) {
        // The navigator is read once per event and shared by all the link-building branches below.
        val q = e.queryLinkNavigator
        when (p1) {
            NavigateBack -> e.navigateBack()

            // The event's slug is posted as a navigation event only when both the loaded event and
            // its slug are non-null; otherwise the click does nothing.
            OpenEventUrl -> {
                val element = e.uiState.value.event
                if (element != null) {
                    val slug = element.slug
                    if (slug != null) {
                        e.navigationEvents.postEvent(slug)
                    }
                }
            }

            is OnContainerClick -> {
                val elements = e.containers
                if (elements != null) {
                    val container = elements.find { it.id == p1.id }
                    if (container != null) {
                        // With a null element, onContainerClicked decides whether the view model
                        // has handled the click. Only a false result makes the handler fall back
                        // to posting a link built from the whole container.
                        val onLocalNavigation = e.onContainerClicked(container, null)
                        if (!onLocalNavigation) {
                            e.postCommand(q.createLink(container, e::navigateToUrl))
                        }
                    }
                }
            }

            is OnContainerUpsellClick -> {
                val elements = e.containers
                if (elements != null) {
                    // The lookup result is copied with photoQueryLink replaced by upsellQueryLink,
                    // so createLink builds the upsell target while the entry in containers stays
                    // unchanged. A null from find or from createLink skips the post.
                    elements.find { it.id == p1.containerId }
                        ?.let { q.createLink(it.copy(photoQueryLink = it.upsellQueryLink), e::navigateToUrl) }
                        ?.let { e.postCommand(it) }
                }
            }

            is OnStoryElementClick -> {
                val elements = e.containers
                if (elements != null) {
                    val container = elements.find { it.id == p1.containerId }
                    val element = container?.elements?.find { it.id == p1.elementId }
                    // A missing container or element counts as handled (true), so nothing is
                    // posted; the repeated null checks on the next condition let both values be
                    // used as non-null.
                    val onLocalNavigation =
                        if (container != null && element != null) e.onContainerClicked(
                            container,
                            element
                        )
                        else true
                    if (!onLocalNavigation && container != null && element != null) {
                        e.postCommand(
                            q.createElementLink(container, element, e::navigateToUrl, false)
                        )

                    }
                }
            }

            is OnElementUpsellClick -> {
                val elements = e.containers
                if (elements != null) {
                    val container = elements.find { it.id == p1.containerId }
                    val element = container?.elements?.find { it.id == p1.elementId }
                    if (container != null && element != null) {
                        // The same upsell substitution as for containers, applied to the element,
                        // so createElementLink targets upsellQueryLink.
                        val c = element.copy(
                            photoQueryLink = element.upsellQueryLink
                        )
                        val cmd =
                            q.createElementLink(container, c, e::navigateToUrl, false)
                        e.postCommand(cmd)
                    }
                }
            }

            is OnProductClick -> e.run {
                // Posts the product details action with the fixed arguments 0 and 61 and the
                // clicked product's id.
                postCommand(productDetailsAction(0, 61, p1.product.id, null))
            }

            is OnBuyProductClick -> {
                val variants = p1.product.variants
                // Only a product with exactly one variant and hasSizings explicitly false goes
                // straight to the cart. For example, one variant with hasSizings null, or two
                // variants, takes the else branch to the chooser instead.
                if (variants != null && variants.size == 1 && p1.product.hasSizings == false) {
                    val variant = variants.single()
                    e.launchInViewModelScope("product_add_to_cart", true) {
                        e.addProductToCart(
                            p1.product,
                            variant
                        )
                    }
                } else {
                    // Null variants become an empty list, so ActionToDrasaRio always receives a
                    // non-null list.
                    val updatedProduct = p1.product.copy(variants = variants ?: listOf())
                    e.postCommand(ActionToDrasaRio(updatedProduct))
                }
            }

            is OnCardActivateClick -> {
                val elements = e.containers
                if (elements != null) {
                    val container = elements.find { it.id == p1.containerId }
                    if (container != null) {
                        e.onCardActivationTurnOnClicked(container)
                    }
                }
            }

            is OnCardPreviewClick -> {
                val elements = e.containers
                if (elements != null) {
                    val container = elements.find { it.id == p1.containerId }
                    if (container != null) {
                        try {
                            val savedData = e.preferencesRepository.getSavedLoyaltyData()
                            val cardNumber = savedData?.cardNumber
                            val template = container.cardTemplate?.toUiModel()
                            // A missing template or card number is thrown here so it goes through
                            // the same handleError path as a failure in getSavedLoyaltyData or
                            // toUiModel.
                            if (template == null || cardNumber == null) {
                                throw IllegalArgumentException("Card template and card number are required for preview")
                            }
                            val args = LoyaltyTemplatePreviewNavArgs(
                                template,
                                cardNumber
                            )
                            e.postCommand(ActionToLoyaltyTemplatePreview(args))
                        } catch (ex: Exception) {
                            e.handleError(ex)
                        }
                    }
                }
            }
        }
    }
}
