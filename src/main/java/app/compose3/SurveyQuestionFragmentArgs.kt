/*
 * Holds and restores the arguments of the survey question screen: a survey, an array of questions
 * and a toolbar flag. The two factory methods rebuild the object from a Bundle or a
 * SavedStateHandle under the keys survey, questions and showToolbar. Both keep the same rules: the
 * first two are required and non-null, the flag defaults to false, and a broken rule throws
 * IllegalArgumentException. Equality and hashing are written by hand so the array counts by its
 * content.
 */
package app.compose3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyQuestion
import java.io.Serializable

data class SurveyQuestionFragmentArgs(
  val survey: Survey,
  val questions: Array<SurveyQuestion>,
  val showToolbar: Boolean = false
) : NavArgs {
  /**
   * Overridden because a data class would compare the array property by reference, making two args
   * with equal questions unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SurveyQuestionFragmentArgs

    if (survey != other.survey) return false
    // contentEquals compares the array elements, so two args holding equal but distinct question
    // arrays count as equal. hashCode likewise hashes the array contents.
    if (!questions.contentEquals(other.questions)) return false
    if (showToolbar != other.showToolbar) return false

    return true
  }

  override fun hashCode(): Int {
    var result = survey.hashCode()
    // Uses the usual 31-multiplier form: with survey hash s, array content hash q and showToolbar
    // true (Boolean hash 1231), the result is 31*(31*s+q)+1231.
    result = 31 * result + (questions.contentHashCode())
    result = 31 * result + (showToolbar.hashCode())
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(relatedBundle: Bundle): SurveyQuestionFragmentArgs {
      // The class loader is set before any read so unparceling can resolve the app's Survey and
      // SurveyQuestion classes.
      relatedBundle.setClassLoader(SurveyQuestionFragmentArgs::class.java.classLoader)
      val __survey : Survey?
      if (relatedBundle.containsKey("survey")) {
        // The type test runs before the value is read, so a Survey type that is neither Parcelable
        // nor Serializable throws UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
            Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          __survey = relatedBundle.get("survey") as Survey?
          if (__survey == null) {
            throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      }
      val __questions : Array<SurveyQuestion>?
      if (relatedBundle.containsKey("questions")) {
        val __array = relatedBundle.getParcelableArray("questions")
        // getParcelableArray is typed Array<Parcelable>, so each element is cast into a new
        // Array<SurveyQuestion>; an element of another type throws ClassCastException, and a null
        // array reaches the check below.
        __questions = __array?.let { array -> Array(array.size) { array[it] as SurveyQuestion } }
        if (__questions == null) {
          throw IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue")
      }
      val __showToolbar : Boolean
      // An absent flag gives false, matching the constructor default.
      if (relatedBundle.containsKey("showToolbar")) {
        __showToolbar = relatedBundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      return SurveyQuestionFragmentArgs(__survey, __questions, __showToolbar)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyQuestionFragmentArgs {
      val __survey : Survey? = if (savedStateHandle.contains("survey")) savedStateHandle["survey"]
          else throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
      if (__survey == null) {
        throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value")
      }
      val __array : Array<Parcelable>? = if (savedStateHandle.contains("questions")) savedStateHandle["questions"]
          else throw IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue")
      // Same element-wise copy as in fromBundle; a stored null array throws through the elvis
      // branch.
      val __questions = __array?.let { array -> Array(array.size) { array[it] as SurveyQuestion } }
          ?: throw IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value")
      // Unlike fromBundle, a present key holding null throws instead of reading as false; an
      // absent key still gives false.
      val __showToolbar : Boolean = if (savedStateHandle.contains("showToolbar")) savedStateHandle["showToolbar"]
          ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values") else false
      return SurveyQuestionFragmentArgs(__survey, __questions, __showToolbar)
    }
  }
}
