/*
 * A view model that adds nothing of its own to BaseViewModel and inherits all of its behaviour.
 */
package app.altavex

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class DefaultViewModel : BaseViewModel()
