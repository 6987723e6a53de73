/*
 * Routes FAQ screen events to the matching view model calls. Because it is a function type, an
 * instance can be passed wherever a (FaqEvent) -> Unit callback is expected.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import app.faq.DownvoteClicked
import app.faq.FaqEvent
import app.faq.RetryEvent
import app.faq.UpvoteClicked

internal class FaqScreenHandleEvent(
    private val viewModel: FaqViewModel,
) : (FaqEvent) -> Unit {

    override fun invoke(event: FaqEvent) {
        // A retry carries no data and is matched as a single value. Vote events pass their FAQ id,
        // and a downvote also passes its comment.
        when (event) {
            RetryEvent -> viewModel.retry()
            is UpvoteClicked -> viewModel.sendUpvote(event.faqId)
            is DownvoteClicked -> viewModel.sendDownvote(event.faqId, event.comment)
        }
    }
}
