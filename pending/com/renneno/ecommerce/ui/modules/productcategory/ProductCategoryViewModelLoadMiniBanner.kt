/*
 * Loads the "listing" page containers in a named job and publishes the first one as the mini
 * banner, or null when the list is empty. The banner's click goes through onMiniBannerClick to the
 * navigation event.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import banner.MiniBannerItem
import com.renneno.ecommerce.data.api.models.PageContainer
import kotlinx.coroutines.rx3.await

internal fun ProductCategoryViewModel.loadMiniBanner() {
    launchJob("load_mini_banner", true) {
        runCatching {
            contentRepository.getPageContainers("listing", emptyList()).await()
        }.onFailure {
            handleError(it)
        }.onSuccess { containers ->
            // Only the first container is shown as the mini banner
            miniBannerMutable.value = containers.firstOrNull()?.let {
                // The bound reference makes a click call onMiniBannerClick on this view model with
                // the clicked container.
                MiniBannerItem(it, this@loadMiniBanner::onMiniBannerClick)
            }
        }
    }
}

internal fun ProductCategoryViewModel.onMiniBannerClick(container: PageContainer) {
    // The navigator gets a callback that sets openUrlEvent, and its returned directions become the
    // navigation event.
    navigationEvent.value = pageContainerNavigator.getDirections(container, openUrlEvent::setValue)
}
