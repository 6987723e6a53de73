package prilera

import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialEvent

/** The ski jumping tutorial's events as the other version's pager and handler name them: the build's [PrileRaTutorialEvent]. */
typealias ScreenEvent = PrileRaTutorialEvent

/** The last step's finish. */
typealias FinishEvent = PrileRaTutorialEvent.Finish
