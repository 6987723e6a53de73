/*
 * Rebuilds the survey start screen's arguments from a Bundle or a SavedStateHandle, with every
 * argument optional. Absent keys give survey = null, surveyId = -1, queryLink = null and
 * showToolbar = false in both paths. The paths differ for keys that are present: fromBundle checks
 * that Survey is Parcelable or Serializable, while fromSavedStateHandle throws if surveyId or
 * showToolbar is present but null, since neither Int nor Boolean can hold null. Unlike required
 * arguments elsewhere, a null survey is accepted as is.
 */
package survey

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Survey
import java.io.Serializable

data class SurveyStartFragmentArgs(
    val survey: Survey?,
    val surveyId: Int,
    val queryLink: String?,
    val showToolbar: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): SurveyStartFragmentArgs {
            // Needed before reading survey, a custom type whose class must be found when the
            // bundle unparcels.
            bundle.classLoader = SurveyStartFragmentArgs::class.java.classLoader
            val survey : Survey?
            if (bundle.containsKey("survey")) {
                // The type test runs only when the key is present, so a bundle without survey
                // never throws here.
                if (Parcelable::class.java.isAssignableFrom(Survey::class.java) ||
                        Serializable::class.java.isAssignableFrom(Survey::class.java)) {
                    survey = bundle.get("survey") as Survey?
                } else {
                    throw UnsupportedOperationException(Survey::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                survey = null
            }
            val surveyId : Int
            if (bundle.containsKey("surveyId")) {
                surveyId = bundle.getInt("surveyId")
            } else {
                // A bundle without surveyId yields -1.
                surveyId = -1
            }
            val queryLink : String?
            if (bundle.containsKey("queryLink")) {
                queryLink = bundle.getString("queryLink")
            } else {
                queryLink = null
            }
            val showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                showToolbar = bundle.getBoolean("showToolbar")
            } else {
                showToolbar = false
            }
            return SurveyStartFragmentArgs(survey, surveyId, queryLink, showToolbar)
        }

        /**
         * Reads the same four arguments from a view model's SavedStateHandle, with the same
         * defaults as fromBundle for absent keys.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyStartFragmentArgs {
            // No Parcelable or Serializable test is made here; a stored null or an absent key both
            // give a null survey.
            val survey: Survey? = if (savedStateHandle.contains("survey")) savedStateHandle["survey"] else null
            // Absent key gives -1, but a key mapped to null throws IllegalArgumentException
            // instead of falling back to -1.
            val surveyId: Int = if (savedStateHandle.contains("surveyId")) savedStateHandle["surveyId"]
                ?: throw IllegalArgumentException("Argument \"surveyId\" of type integer does not support null values") else -1
            // A null queryLink is allowed whether or not the key exists.
            val queryLink: String? = if (savedStateHandle.contains("queryLink")) savedStateHandle["queryLink"] else null
            // Same rule as surveyId: absent gives false, present but null throws.
            val showToolbar: Boolean = if (savedStateHandle.contains("showToolbar")) savedStateHandle["showToolbar"]
                ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values") else false
            return SurveyStartFragmentArgs(survey, surveyId, queryLink, showToolbar)
        }
    }
}
