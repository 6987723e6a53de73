package returnsnumberlocation

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The "where is my order number" page's view model (declared nowhere; the page only sets it on its binding, which
 * reads nothing from it).
 */
class NumberLocationViewModel : BaseViewModel()
