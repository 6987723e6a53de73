/*
 * Turns settings actions into view-model work: toggle actions flip category favourite flags in
 * mutableState, then reconcile requestCache against pendingUpdates. After a toggle, requestCache
 * holds an entry for a touched category only when its current flag differs from its pendingUpdates
 * value, with a missing entry read as false. Save then picks saveChangesAndExit or retry.
 */
package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import app.toggle.ChangeBlogToggleState
import app.toggle.BlogPushSettingsAction
import app.toggle.SaveNotificationsAction
import app.toggle.ChangeAllBlogTogglesState
import kotlinx.coroutines.flow.update

class BlogPushSettingsEventHandler(private val viewModel: BlogPushSettingsViewModel) {

    fun handleEvent(event: BlogPushSettingsAction) {
        with(viewModel) {
            when (event) {
                is ChangeAllBlogTogglesState -> {
                    mutableState.update { uiState ->
                        // Select everything unless everything is already selected
                        val allSelected = uiState.categories.all { it.isFavourite }
                        uiState.copy(categories = uiState.categories.map { it.copy(isFavourite = !allSelected) })
                    }

                    // Only remember categories whose state differs from the stored one
                    state.value.categories.forEach {
                        // A category missing from pendingUpdates counts as false, so one that just
                        // became favourite is cached as true, while one cleared back to false is
                        // dropped.
                        val isPending = pendingUpdates[it.id] ?: false
                        if (it.isFavourite == isPending) {
                            requestCache.remove(it.id)
                        } else {
                            requestCache[it.id] = it.isFavourite
                        }
                    }
                }

                is ChangeBlogToggleState -> {
                    val categoryId = event.categoryId
                    mutableState.update { uiState ->
                        uiState.copy(categories = uiState.categories.map {
                            if (it.id == categoryId) {
                                it.copy(isFavourite = !it.isFavourite)
                            } else it
                        })
                    }

                    val isPending = pendingUpdates[categoryId] ?: false
                    // Reads state after the update above, so this is the flipped value; an id with
                    // no matching category yields false.
                    val selectedValue = state.value.categories.firstOrNull { it.id == categoryId }?.isFavourite == true
                    if (selectedValue == isPending) {
                        requestCache.remove(categoryId)
                    } else {
                        requestCache[categoryId] = selectedValue
                    }
                }

                SaveNotificationsAction -> {
                    when {
                        // Saving goes ahead when any change is cached or any pending update is
                        // true; otherwise retry runs instead.
                        requestCache.isNotEmpty() || pendingUpdates.any { it.value } -> {
                            saveChangesAndExit()
                        }

                        else -> retry()
                    }
                }

                // Leaves without touching requestCache or calling either save path.
                BlogPushSettingsEvent.Back -> navigateBack()
            }

            Unit
        }
    }
}
