/*
 * Declares an empty view model that inherits all its behaviour from BaseViewModel.
 */
package app.ralveto

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

public class SurveyViewModel : BaseViewModel() {
}
