package feedback

import app.navigation7.ActionGlobalToDorneVoFragment
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource

/** Opens the feedback form's survey, telling it which screen it was opened from. */
infix fun FeedbackForm.feedbackModel(source: DorneVoSource) = ActionGlobalToDorneVoFragment(this, source)
