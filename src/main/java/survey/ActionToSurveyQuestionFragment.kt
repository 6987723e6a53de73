/*
 * Describes the navigation action to the survey question screen and packs its arguments into a
 * Bundle on each read of arguments. showToolbar is always false and is not a constructor
 * parameter, so callers cannot change it. hashCode and toString are written out so they use the
 * contents of the questions array rather than the array's identity.
 */
package survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyQuestion
import java.io.Serializable
import java.util.Arrays
import pl.com.renneno.ecommerce.R

data class ActionToSurveyQuestionFragment(
    val survey: Survey,
    val questions: Array<SurveyQuestion>,
) : NavDirections {
    /**
     * Sent as the showToolbar argument, so the question screen always opens with it false.
     */
    private val showToolbar = false

    /**
     * The navigation graph action this direction triggers.
     */
    override val actionId = R.id.action_to_surveyQuestionFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a Survey that is both is stored with putParcelable;
            // one that is neither makes every read of arguments throw.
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
            // putParcelableArray needs SurveyQuestion to be Parcelable, so no type check is needed
            // for this key.
            result.putParcelableArray("questions", this.questions)
            // Always written, so the receiving screen never falls back to its own default.
            result.putBoolean("showToolbar", this.showToolbar)
            return result
        }

    // showToolbar is fixed, but still takes part in hashCode and toString
    override fun hashCode(): Int =
        (survey.hashCode() * 31 + Arrays.hashCode(questions)) * 31 + showToolbar.hashCode()

    /**
     * Arrays.toString lists each question instead of printing the array reference.
     */
    override fun toString(): String =
        "ActionToSurveyQuestionFragment(survey=" + survey + ", questions=" + Arrays.toString(questions) +
                ", showToolbar=" + showToolbar + ")"
}
