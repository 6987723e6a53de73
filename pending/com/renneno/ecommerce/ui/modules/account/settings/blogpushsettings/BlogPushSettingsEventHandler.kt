package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import app.toggle.ToggleCategory
import app.toggle.ToggleCategoryType
import app.toggle.RetryEvent
import app.toggle.ToggleAllEvent
import app.toggle.SaveEvent
import kotlinx.coroutines.flow.update

class BlogPushSettingsEventHandler(private val viewModel: BlogPushSettingsViewModel) {

    fun handleEvent(event: ToggleCategoryType) {
        with(viewModel) {
            when (event) {
                ToggleAllEvent -> {
                    mutableState.update { uiState ->
                        // Select everything unless everything is already selected
                        val allSelected = uiState.categories.all { it.selected }
                        // With three categories and two selected, all three become selected; with
                        // all three selected, all three are cleared.
                        uiState.copy(categories = uiState.categories.map { it.copy(selected = !allSelected) })
                    }

                    // Only remember categories whose state differs from the stored one
                    state.value.categories.forEach {
                        // An id missing from pendingUpdates counts as not selected.
                        val isPending = pendingUpdates[it.id] ?: false
                        // A category whose selection matches its stored value has nothing to send,
                        // so its entry is dropped and requestCache only ever holds real
                        // differences.
                        if (it.selected == isPending) {
                            requestCache.remove(it.id)
                        } else {
                            requestCache[it.id] = it.selected
                        }
                    }
                }

                is ToggleCategory -> {
                    val categoryId = event.id
                    mutableState.update { uiState ->
                        uiState.copy(categories = uiState.categories.map {
                            if (it.id == categoryId) {
                                it.copy(selected = !it.selected)
                            } else it
                        })
                    }

                    val isPending = pendingUpdates[categoryId] ?: false
                    // A category id not in the list counts as not selected.
                    val selectedValue = state.value.categories.firstOrNull { it.id == categoryId }?.selected == true
                    if (selectedValue == isPending) {
                        requestCache.remove(categoryId)
                    } else {
                        requestCache[categoryId] = selectedValue
                    }
                }

                SaveEvent -> {
                    when {
                        // Saving also goes ahead with an empty cache if any stored value is true;
                        // otherwise it falls back to retry().
                        requestCache.isNotEmpty() || pendingUpdates.any { it.value } -> {
                            saveChangesAndExit()
                        }

                        else -> retry()
                    }
                }

                RetryEvent -> retry()
            }

            // This makes the with block's result Unit whatever the chosen branch returns.
            Unit
        }
    }
}
