/*
 * Turns blog notifications on by saving an active blog-notification agreement and enabling all
 * blog categories at once, then updates the state and posts a success message.
 */
package com.renneno.ecommerce.ui.modules.blog

import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.AgreementScope
import app.core.MessageDialogState
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R

suspend fun BlogViewModel.runEnableBlogNotifications() {
        mutableState.update { it.copy(isLoading = true) }
        try {

            // coroutineScope waits for both launched jobs; if either fails, the other is cancelled
            // and the exception reaches the catch below, so the state change and message are
            // skipped.
            coroutineScope {
                launch {
                    storeRepository.saveAgreements(
                        listOf(
                            Agreement(
                                scope = AgreementScope.BLOG_NOTIFICATIONS,
                                active = true
                            )
                        )
                    )
                }
                launch {
                    // await suspends until the Rx call completes, so the request finishes before
                    // the scope returns.
                    screenRepository.apiService.enableAllBlogCategories().await()
                }
            }
            mutableState.update {
                it.copy(isBlogNotificationsAgreementDisabled = false)
            }
            pagination.postEvent(R.string.blog_push_settings_changed_successfully)

        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            mutableState.update { it.copy(isLoading = false) }
        }

    }
