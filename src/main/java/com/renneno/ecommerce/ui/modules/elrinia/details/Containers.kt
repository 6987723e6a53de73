package com.renneno.ecommerce.ui.modules.elrinia.details

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement

/** The loaded event's containers, null before it loads (declared nowhere; written from ScreenEventHandler). */
internal val RennenoEventDetailsViewModel.containers: List<PageContainer>?
    get() = uiState.value.event?.containers

/** A container's upsell link: this version's models hold it as the photo link (its upsell shows when that is set). */
internal val PageContainer.upsellQueryLink: String? get() = photoQueryLink

/** An element's upsell link, as the container's. */
internal val PageElement.upsellQueryLink: String? get() = photoQueryLink

/** An address to open: posted as the view model's message, as the screen's click references do. */
internal fun RennenoEventDetailsViewModel.navigateToUrl(url: String) = postMessage(url)
