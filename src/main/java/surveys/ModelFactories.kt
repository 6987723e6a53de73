package surveys

import app.navigation7.ActionGlobalToDorneVoFragment
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.domain.dornevo.DorneVoSource

/** Opens the feedback survey [form], telling it where it was offered ([source]). */
fun feedbackModel(form: FeedbackForm, source: DorneVoSource) = ActionGlobalToDorneVoFragment(form, source)
