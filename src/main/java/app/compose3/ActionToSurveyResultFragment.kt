/*
 * Describes one navigation action to the survey result screen, carrying a survey, a result type
 * and a toolbar flag. The navigation library reads actionId to pick the destination and arguments
 * to get a Bundle, whose keys the destination must read back under the same names.
 */
package app.compose3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToSurveyResultFragment(
  public val survey: Survey,
  public val resultType: SurveyResultType,
  public val showToolbar: Boolean = false
) : NavDirections {
  override public val actionId: Int
    get() = R.id.action_to_surveyResultFragment

  /**
   * A new Bundle is built on every read, and an unsupported argument type fails only here, when
   * the arguments are read, not when the object is created.
   */
  override public val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is stored as
      // Parcelable; the test is on the declared class, so the cast that follows matches it.
      if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
        result.putParcelable("survey", this.survey as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
        result.putSerializable("survey", this.survey as Serializable)
      } else {
        throw UnsupportedOperationException(Survey::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SurveyResultType::class.java)) {
        result.putParcelable("resultType", this.resultType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SurveyResultType::class.java)) {
        result.putSerializable("resultType", this.resultType as Serializable)
      } else {
        throw UnsupportedOperationException(SurveyResultType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag is always written, so the destination sees false when the caller omitted it.
      result.putBoolean("showToolbar", this.showToolbar)
      return result
    }
}
