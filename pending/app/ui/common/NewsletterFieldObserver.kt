/*
 * A single function object reacts to newsletter field changes, choosing its branch from the
 * selector fixed at construction. Each branch casts the incoming value to the type it expects.
 */
package app.ui.common

import com.renneno.ecommerce.ui.modules.newsletter.NewsletterViewModel

// One observer class shared by several newsletter fields; selector picks the reaction
class NewsletterFieldObserver(
    private val viewModel: NewsletterViewModel,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> viewModel.email.j(p1 as String)
            // Selectors 1 and 2 both pass validationMediator a Boolean that combines the new value
            // with the other field's current value, so either input can refresh it. An argument of
            // another type makes the cast throw.
            1 -> viewModel.validationMediator.j(
                !(p1 as String?).isNullOrBlank() && viewModel.subscribeResult.d() == true
            )
            2 -> {
                viewModel.validationMediator.j(
                    (p1 as Boolean) && !(viewModel.email.d() as CharSequence?).isNullOrBlank()
                )
            }
            else -> viewModel.errorMessage.j(null)
        }
    }
}
