/*
 * Subclasses BaseViewModel without adding members, so all its behavior comes from the base class.
 */
package product

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ProductViewModel : BaseViewModel()
