/*
 * Sends a downvote with the user's comment for one FAQ and reports progress through the view
 * model's state. Before the call, isLoading is set and succeededFaqId is cleared. On success,
 * succeededFaqId becomes this faqId. On failure it stays null and the error goes to
 * handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import com.renneno.ecommerce.data.api.models.FaqVoteBody
import com.renneno.ecommerce.data.api.models.FaqVoteComment
import kotlinx.coroutines.flow.update
import rxawait.awaitUnit

internal class SendDownvoteCoroutine(
    private val viewModel: FaqViewModel,
    private val faqId: Int,
    private val comment: String,
) {
    suspend fun invokeSuspend() {
        // succeededFaqId is cleared first, so an earlier vote's success is not mistaken for this
        // one while the request runs.
        viewModel.mutableState.update { it.copy(isLoading = true, succeededFaqId = null) }
        // runCatching turns a failure into a Result instead of throwing, so both branches below
        // can reset isLoading.
        val result = runCatching {
            viewModel.screenRepository.downvoteFaq(
                faqId,
                FaqVoteBody(FaqVoteComment(comment)),
            ).awaitUnit()
        }
        result.onSuccess {
            viewModel.mutableState.update { it.copy(isLoading = false, succeededFaqId = faqId) }
        }.onFailure {
            // The state is reset before the error handler runs, so the loading indicator is
            // already off when the error is shown.
            viewModel.mutableState.update { it.copy(isLoading = false, succeededFaqId = null) }
            viewModel.handleCoroutineException(it)
        }
    }
}
