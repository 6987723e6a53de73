/*
 * Declares a view model that has no members of its own.
 */
package app.profile

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ProfileViewModel : BaseViewModel()
