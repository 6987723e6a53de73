/*
 * Turns each benefits screen event into its matching action and passes that action to the view
 * model, which is stored as the function reference's receiver. The class can be called as a
 * function that takes an event.
 */
package com.renneno.ecommerce.ui.modules.account.benefits

import accountbenefits.AccountBenefitsEvent
import accountbenefits.AccountBenefitsViewModel
import accountbenefits.BenefitsCloseClickedEvent
import accountbenefits.BenefitsInfoClickedEvent
import accountbenefits.CloseBenefitsAction
import accountbenefits.ShowBenefitsInfoAction
import kotlin.jvm.internal.FunctionReferenceImpl

class AccountBenefitsEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<AccountBenefitsEvent, Unit> {

    /**
     * The when is used as an argument, so it must be exhaustive, and these two events are
     * therefore all the event kinds. The cast throws if the receiver is not an
     * AccountBenefitsViewModel.
     */
    override fun invoke(event: AccountBenefitsEvent) {
        (receiver as AccountBenefitsViewModel).sendEvent(
            when (event) {
                BenefitsInfoClickedEvent -> ShowBenefitsInfoAction()
                BenefitsCloseClickedEvent -> CloseBenefitsAction()
            }
        )
    }
}
