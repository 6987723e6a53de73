package app.faq

import com.renneno.ecommerce.data.api.models.FaqCategory
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqCategoryMenuItem

/**
 * Screen state; succeededFaqId and error stay null until an action settles. The category menu, the whole FAQ and the
 * scroll target are the menu version's.
 */
data class FaqUiState(
    val isLoading: Boolean,
    val title: String,
    val faqs: List<FaqUiModel>,
    val succeededFaqId: Int?,
    val error: Throwable?,
    val isUserLoggedIn: Boolean,
    val categories: List<FaqCategoryMenuItem> = emptyList(),
    val faqFull: List<FaqCategory>? = null,
    val initScrollToIndex: Int? = null,
)
