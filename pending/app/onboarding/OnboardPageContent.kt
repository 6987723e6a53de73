/*
 * Draws one onboarding page: the page argument indexes pageList.pages, and that entry goes to
 * OnboardItem together with pageOffset and the composer.
 */
package app.onboarding

import com.renneno.ecommerce.ui.modules.onboard.OnboardItem

class OnboardPageContent(
    val pageList: OnboardUiState,
    val pageOffset: Long
) : i70.m_2 {

    override fun j(scope: Any, page: Any, composerArg: Any, changed: Any): Any {
        scope as y4.o_2
        val index = page as Int
        val composer = composerArg as r5.n_2
        changed as Int

        // The incoming changed value is only cast and never passed on, so OnboardItem always
        // receives 0 here.
        OnboardItem(
            pageList.pages[index] as OnboardPageUiModel,
            pageOffset,
            composer,
            0
        )

        return Unit
    }
}
