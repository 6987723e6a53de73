/*
 * Loads the FAQ category for the view model's category id by awaiting the repository's Rx single.
 * It then writes the title, the mapped child FAQs and the login flag into the view model's state
 * in one update. Any exception goes to handleCoroutineException, and isLoading is cleared whatever
 * happens.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import kotlinx.coroutines.flow.update
import app.cart5.ResponseFieldExtractor
import rxawait.awaitSingle

internal class LoadDataCoroutine(private val viewModel: FaqViewModel) {
    suspend fun invokeSuspend() {
        try {
            // If the extractor yields something other than a FaqCategory, this cast throws, and
            // the catch below handles it.
            val wrapper = viewModel.screenRepository.getFaq(viewModel.args.faqCategoryId)
                .map(ResponseFieldExtractor.FAQ_CATEGORY).awaitSingle() as com.renneno.ecommerce.data.api.models.FaqCategory
            // The user counts as logged in only when the stored auth token is not blank.
            viewModel.mutableState.update {
                it.copy(
                    title = wrapper.question,
                    faqs = wrapper.children.map(viewModel::mapFaq),
                    isUserLoggedIn = viewModel.preferencesRepository.getAuthToken().isNotBlank(),
                )
            }
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            // This sits in finally, so the loading indicator stops after a success and after an
            // error.
            viewModel.mutableState.update { it.copy(isLoading = false) }
        }
    }
}
