/*
 * Turns containers into UI models in parallel, with one async per container. awaitAll keeps the
 * input order, so the flattened list follows the containers' order.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import androidx.compose.ui.graphics.Color
import app.events.Identifiable
import app.events.Margin
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun RennenoEventDetailsViewModel.toContainers(
    containers: List<PageContainer>,
    event: PageContainerEvent
): List<Identifiable> {
    return coroutineScope {
        containers.mapIndexed { index, it ->
            async {
                // if container failed, but others succeeded, add only successful containers
                try {
                    // A failure is handled inside its own async, so it neither cancels sibling
                    // containers nor fails the scope. That container then contributes an empty
                    // list.
                    val containerUiModel = it.toUiModel(event, event.containers, index)
                    buildList {
                        // A null UI model drops both the container and its margin.
                        if (containerUiModel != null) {
                            add(containerUiModel)
                            // The margin follows its container and takes the negated container id,
                            // so id 42 gives margin id -42. A null marginColor gives a null color.
                            if (it.margined) add(Margin(it.requireId() * -1, it.marginColor?.let { color -> Color(color) }))
                        }
                    }
                } catch (e: Exception) {
                    handleCoroutineException(e)
                    emptyList()
                }
            }
        }.awaitAll().flatten()
    }
}
