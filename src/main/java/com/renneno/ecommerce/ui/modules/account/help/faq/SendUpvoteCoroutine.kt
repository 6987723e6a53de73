/*
 * Sends an upvote for one FAQ with the same state pattern as the downvote. isLoading is set and
 * succeededFaqId cleared up front. On success, succeededFaqId is set to faqId. On failure it stays
 * null and the error goes to handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import com.renneno.ecommerce.data.api.models.FaqVoteBody
import com.renneno.ecommerce.data.api.models.FaqVoteComment
import kotlinx.coroutines.flow.update
import rxawait.awaitUnit

internal class SendUpvoteCoroutine(
    private val viewModel: FaqViewModel,
    private val faqId: Int,
) {
    suspend fun invokeSuspend() {
        // succeededFaqId is cleared first, so a stale success from an earlier vote cannot show
        // while this request runs.
        viewModel.mutableState.update { it.copy(isLoading = true, succeededFaqId = null) }
        val result = runCatching {
            viewModel.screenRepository.upvoteFaq(
                faqId,
                FaqVoteBody(FaqVoteComment("")),
            ).awaitUnit()
        }
        // Success is signalled by succeededFaqId matching this faqId, so observers can tell which
        // FAQ the vote was for.
        result.onSuccess {
            viewModel.mutableState.update {
                it.copy(isLoading = false, succeededFaqId = faqId)
            }
        }.onFailure {
            viewModel.mutableState.update {
                it.copy(isLoading = false, succeededFaqId = null)
            }
            // The error is handled after isLoading has been cleared.
            viewModel.handleCoroutineException(it)
        }
    }
}
