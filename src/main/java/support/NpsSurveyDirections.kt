package support

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToDorneVoFragment
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource

/** The NPS survey's action (declared nowhere; written from `ReturnStoreSuccessClickListener`): the global DorneVo dialog. */
object NpsSurveyDirections {
    fun toDorneVo(feedbackForm: FeedbackForm, source: DorneVoSource): NavDirections =
        ActionGlobalToDorneVoFragment(feedbackForm, source)
}
