package preferencessuggest

import app.cart5.AppPreferences
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The preferences suggestion's view model (declared nowhere; written from PreferencesSuggestBottomDialog): the store where its skip date goes. */
class PreferencesSuggestViewModel(val store: AppPreferences) : BaseViewModel()
