/*
 * Loads the notification benefits from the repository into the view model's state. The fetch and
 * mapping run inside a try, and any throwable goes to handleError. Afterwards a separate update
 * clears the loading flag, so loading ends on success and on failure alike.
 */
package com.renneno.ecommerce.ui.modules.notificationbenefits

import benefitsui.NotificationBenefitsCardElement

import com.renneno.ecommerce.data.api.enums.BenefitsKind

import formatting.parseStyledText

import kotlinx.coroutines.flow.update

internal suspend fun NotificationBenefitsViewModel.loadNotificationBenefits() {
    try {
        val data = benefitsRepository.getBenefits(BenefitsKind.NOTIFICATIONS)
        // The copy keeps every state field not named here.
        _state.update {
            it.copy(
                headerTitle = data.title?.let(::parseStyledText),
                whiteArrowUrl = data.subtitle?.let(::parseStyledText),
                blackArrowUrl = data.description?.let(::parseStyledText),
                photoUrl = data.description?.let(::parseStyledText),
                headerUrl = data.header?.let(::parseStyledText),
                graphicHeaderUrl = data.graphicHeader?.let(::parseStyledText),
                graphicUrl = data.description?.let(::parseStyledText),
                useCustomTopColor = data.image?.url,
                lockedImageUrl = data.lockedImageUrl,
                unlockedImageUrl = data.unlockedImageUrl,
                stories = data.stories,
                benefits =
                    data.elements.map {
                        // Each element becomes a card. A null text becomes an empty string, and a
                        // missing nested image leaves imageUrl null.
                        NotificationBenefitsCardElement(
                            text = it.text.orEmpty(),
                            imageUrl = it.image?.image?.url,
                        )
                    },
            )
        }
    } catch (t: Throwable) {
        handleError(t)
    }
    _state.update {
        it.copy(
            isLoading = false,
        )
    }
}
