/*
 * Renders one page of the loyalty info pager: the page index picks a LoyaltyInfoTab, and that
 * tab's ordinal chooses between the points section and the rules section.
 */
package app.loyalty.info

import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab
import composeerrors.GroupErrors
import functions.ComposeFunction4
import runtime.Composer

/**
 * Page content of the loyalty info pager; the page index selects the tab by its ordinal.
 */
class LoyaltyPagerContent(
    val primaryDiscountValue: Int,
    val secondaryDiscountValue: Int,
    val onLearnMoreClick: Function0<Unit>,
) : ComposeFunction4 {
    override fun invoke(pagerScope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val pageIndex = page as Int
        val currentComposer = composer as Composer
        // Because entries[i].ordinal equals i, ordinal always matches pageIndex, and an index past
        // the tab count throws before any group is started.
        val ordinal = LoyaltyInfoTab.entries[pageIndex].ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                // An ordinal other than 0 or 1 throws here instead of rendering an empty page.
                throw GroupErrors.noBranchMatched(534839303, currentComposer, false)
            }
            currentComposer.startGroup(534850635)
            LoyaltyInfoComposables.rulesSection(0, currentComposer)
            currentComposer.endGroup(false)
        } else {
            // Ordinal 0 shows points with both discount values and the learn-more callback; each
            // branch pairs its own keyed startGroup with an endGroup, so the composer's groups
            // stay balanced.
            currentComposer.startGroup(-599778745)
            LoyaltyInfoComposables.pointsSection(primaryDiscountValue, secondaryDiscountValue, 0, onLearnMoreClick, currentComposer)
            currentComposer.endGroup(false)
        }
        return Unit
    }
}
