/*
 * Exposes the survey result screen's arguments, read once from the saved state at construction.
 * The survey and result type are pulled out for direct access, alongside the injected navigator.
 */
package app.survey

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import navigation.QueryLinkNavigator

@HiltViewModel
class SurveyResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val queryLinkNavigator: QueryLinkNavigator,
) : BaseViewModel() {

    /**
     * Throws IllegalArgumentException during construction if survey or resultType is absent or
     * null.
     */
    val args = SurveyResultFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val survey: Survey = args.survey
    val resultType = args.resultType
}
