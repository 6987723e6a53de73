/*
 * Holds the navigation action to a survey screen. It passes an optional survey object, a numeric
 * survey id and an optional query link.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Survey
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToSurvey(
    val survey: Survey?,
    val surveyId: Int,
    val queryLink: String?,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_survey

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null survey is still written under the survey key. The key is left out only when
        // Survey can be stored neither as Parcelable nor as Serializable.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
            result.putParcelable("survey", survey as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
            result.putSerializable("survey", survey as Serializable?)
        }
        result.putInt("surveyId", surveyId)
        result.putString("queryLink", queryLink)
        return result
    }
}
