/*
 * Saves the blog push choices on the view model's scope by choosing, from the current state, a
 * bulk enable, a bulk disable or per-category requests. It then records the blog notification
 * agreement, emits an event and calls retry. Any exception skips the remaining steps and goes to
 * handleCoroutineException, and the loading flag is cleared either way.
 */
package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await as awaitCallback

internal class SaveChangesAndExitAction(private val viewModel: BlogPushSettingsViewModel) {
    operator fun invoke() = viewModel.viewModelScope.launch {
        with(viewModel.mutableState) {
            try {
                update { it.copy(isLoading = true) }

                // An empty category list makes all() true, so it takes the enable-all path.
                if (viewModel.state.value.categories.all { it.isFavourite }) {
                    viewModel.screenRepository.apiService.enableAllBlogCategories().awaitCallback()
                } else if (viewModel.state.value.categories.none { it.isFavourite }) {
                    viewModel.screenRepository.apiService.disableAllBlogCategories().awaitCallback()
                } else {
                    // Per-category calls run concurrently inside coroutineScope, which waits for
                    // all of them; one failure cancels the rest and rethrows into the catch below.
                    coroutineScope {
                        // Only ids in requestCache are sent: true entries are enabled and false
                        // ones are disabled.
                        val agreeItems = viewModel.requestCache.filterValues { favourite -> favourite }
                        val disagreeItems = viewModel.requestCache.filterValues { favourite -> !favourite }
                        agreeItems.map {
                            async {
                                viewModel.screenRepository.updateUserBlogCategory(it.key)
                            }
                        }.plus(
                            disagreeItems.map {
                                async {
                                    viewModel.screenRepository.apiService.disableBlogCategory(it.key).awaitCallback()
                                }
                            }
                        ).awaitAll()
                    }
                }

                viewModel.storeRepository.saveAgreements(
                    listOf(
                        Agreement(
                            scope = AgreementScope.BLOG_NOTIFICATIONS,
                            active = true
                        )
                    )
                )

                // Reached only after every save call above has succeeded.
                viewModel.dispatcher.setEvent(Unit)
                viewModel.retry()
            } catch (e: Exception) {
                viewModel.handleCoroutineException(e)
            } finally {
                update { it.copy(isLoading = false) }
            }
        }
    }
}
