/*
 * Loads the user's blog categories on the view model's scope and records each category's favourite
 * flag in pendingUpdates. It then publishes the categories as UI models to the screen state, and
 * the loading flag stays set until the load ends.
 */
package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import androidx.lifecycle.viewModelScope
import app.toggle.BlogCategoryUiModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoadDataAction(private val viewModel: BlogPushSettingsViewModel) {
    operator fun invoke() = viewModel.viewModelScope.launch {
        with(viewModel.mutableState) {
            try {
                update { it.copy(isLoading = true) }
                val userCategories = viewModel.screenRepository.getFavouriteUserBlogCategories()
                // A null favourite counts as false, so every id gets a non-null entry; for
                // example, favourite = null gives id to false.
                viewModel.pendingUpdates = userCategories.associate { it.id to (it.favourite == true) }
                val items = userCategories.map { category ->
                    BlogCategoryUiModel(
                        title = category.title,
                        isFavourite = category.favourite == true,
                        id = category.id
                    )
                }

                update {
                    it.copy(categories = items)
                }
            } catch (e: Exception) {
                viewModel.handleCoroutineException(e)
            } finally {
                update { it.copy(isLoading = false) }
            }
        }
    }
}
