/*
 * Describes the navigation action to the survey result screen and builds its Bundle on each read
 * of arguments. survey and resultType each go through the same check: stored as Parcelable if the
 * type is Parcelable, else as Serializable, else an UnsupportedOperationException is thrown.
 * showToolbar is always false and is not a constructor parameter, so it cannot be set by callers
 * but is still written into every bundle.
 */
package survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToSurveyResultFragment(
    val survey: Survey,
    val resultType: SurveyResultType,
) : NavDirections {
    /**
     * Fixed at false and sent as the showToolbar argument of the result screen.
     */
    private val showToolbar = false

    /**
     * The navigation graph action this direction triggers.
     */
    override val actionId = R.id.action_to_surveyResultFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A Survey that is both Parcelable and Serializable goes through the Parcelable
            // branch.
            if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
                result.putParcelable("survey", this.survey as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
                result.putSerializable("survey", this.survey as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Survey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A Java enum has no Parcelable support of its own but is always Serializable, so an
            // enum result type lands in the putSerializable branch.
            if (Parcelable::class.java.isAssignableFrom(SurveyResultType::class.java)) {
                result.putParcelable("resultType", this.resultType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SurveyResultType::class.java)) {
                result.putSerializable("resultType", this.resultType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    SurveyResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Written last, after both type checks have passed.
            result.putBoolean("showToolbar", this.showToolbar)
            return result
        }

    // showToolbar is fixed, but still takes part in hashCode and toString
    override fun hashCode(): Int =
        (survey.hashCode() * 31 + resultType.hashCode()) * 31 + showToolbar.hashCode()

    /**
     * Written out because showToolbar is not a constructor property and the data class's generated
     * toString would leave it out.
     */
    override fun toString(): String =
        "ActionToSurveyResultFragment(survey=" + survey + ", resultType=" + resultType +
                ", showToolbar=" + showToolbar + ")"
}
