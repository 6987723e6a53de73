/*
 * Loads the FAQ screen's data and exposes it through a state flow. Creating the view model sets
 * loading and starts loadData. loadData fetches the full FAQ in parallel with the categories. It
 * publishes the category menu first, with an All entry at the front, then the full FAQ. It also
 * sets an initial scroll index, either to All or to the category given in the navigation
 * arguments. retry runs the same path again, vote calls and screen events go to launched helpers,
 * and mapFaq cleans answer HTML for display.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Faq
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.faq.FaqFragmentArgs
import app.faq.FaqEvent
import app.faq.FaqUiModel
import app.faq.FaqUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.jsoup.Jsoup
import app.cart5.AppPreferences

class FaqViewModel(
    val screenRepository: ScreenRepository,
    val preferencesRepository: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args = FaqFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val mutableState = MutableStateFlow(FaqUiState(false, "", emptyList(), null, null, false))
    val state = mutableState.asStateFlow()

    init {
        // The initial state has loading off, so it is switched on before the first load begins.
        mutableState.value = mutableState.value.copy(isLoading = true)
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData", true) {
            coroutineScope {
                // The FAQ request starts before the categories are fetched so both run at once.
                // Inside coroutineScope, a failure of either request cancels the other.
                val faqFullApiResponse = async { screenRepository.getFaq() }
                val faqCategories = mutableListOf<FaqCategoryMenuItem>()
                // All always sits at index 0, so the indexOfFirst lookup below yields 0 when no
                // category argument is given.
                faqCategories.add(FaqCategoryMenuItem.All)
                faqCategories.addAll(screenRepository.getFaqCategories().map(FaqCategoryMenuItem::Category))
                mutableState.updateValue {
                    it.copy(
                        categories = faqCategories,
                        isLoading = false,
                    )
                }
                // Without a category argument, the scroll target is set as soon as the categories
                // exist, without waiting for the FAQ.
                if (args.faqCategoryId == null) {
                    mutableState.updateValue { state ->
                        state.copy(
                            initScrollToIndex = faqCategories.indexOfFirst {
                                it
                                    .isAll()
                            },
                        )
                    }
                }
                val faqFull = faqFullApiResponse.await()
                mutableState.updateValue { it.copy(faqFull = faqFull) }
                // With a category argument, the scroll target is set only after faqFull is
                // published. If no category has that id, indexOfFirst yields -1.
                if (args.faqCategoryId != null) {
                    mutableState.updateValue { state ->
                        state.copy(initScrollToIndex = faqCategories.indexOfFirst {
                            it is FaqCategoryMenuItem.Category &&
                                    it.faqCategory.id == args.faqCategoryId
                        })
                    }
                }
            }
            // This runs only after the coroutineScope block returns, that is, after both loads
            // finish.
            LoadDataCoroutine(this).invokeSuspend()
        }
    }

    override fun retry() {
        mutableState.value = mutableState.value.copy(isLoading = true)
        loadData()
    }

    /**
     * Upvote and downvote launch under the same job name "vote".
     */
    fun sendUpvote(faqId: Int) = launchInViewModelScope("vote") { SendUpvoteCoroutine(this, faqId).invokeSuspend() }

    fun sendDownvote(faqId: Int, comment: String) =
        launchInViewModelScope("vote") { SendDownvoteCoroutine(this, faqId, comment).invokeSuspend() }

    /**
     * A back click navigates away here, and every other event is passed to FaqScreenHandleEvent.
     */
    fun onEvent(event: FaqEvent) = if (event == FaqEvent.OnBackClick) navigateBack() else FaqScreenHandleEvent(this)(event)

    // Drops div elements without any text and returns the trimmed body HTML.
    fun mapFaq(faq: Faq): FaqUiModel {
        val document = Jsoup.parse(faq.answer)
        // A div holding only elements without text nodes, such as an image, counts as blank and is
        // removed with its children. For example, "<div> </div><p>A</p>" becomes "<p>A</p>", which
        // ends with a paragraph.
        document.select(FAQ_ROOT_TAG).forEach { element ->
            if (element.wholeText().isBlank()) {
                element.remove()
            }
        }
        // Jsoup wraps fragments in html and body elements, so only the body's inner HTML is kept.
        val fixedHTML = document.body().html().trim()

        return FaqUiModel(
            id = faq.id,
            question = faq.question,
            answer = fixedHTML,
            isEndedWithParagraph = fixedHTML.let {
                // The answer ends with a paragraph when the trimmed HTML ends with a closing paragraph
                // or div tag.
                it.endsWith("</p>") || it.endsWith("</div>")
            },
        )
    }

    companion object {
        private const val FAQ_ROOT_TAG = "div"
    }
}
