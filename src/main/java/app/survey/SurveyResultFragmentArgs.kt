/*
 * Carries the arguments for the survey result screen: the survey, which result to show and whether
 * the toolbar is visible. fromBundle delegates to a shared parser. fromSavedStateHandle checks
 * each key itself, requiring survey and then resultType, and treats showToolbar as optional with a
 * default of false.
 */
package app.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import java.io.Serializable
import androidx.navigation.NavArgs as NavigationArgs
import util.NavArgsParsers

data class SurveyResultFragmentArgs(
    val survey: Survey,
    val resultType: SurveyResultType,
    val showToolbar: Boolean,
) : NavigationArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyResultFragmentArgs = NavArgsParsers.parseSurveyResultArgs(bundle)

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyResultFragmentArgs {
            if (!savedStateHandle.contains("survey")) {
                throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
            }
            // Only Parcelable and Serializable are tested; an enum passes through the Serializable
            // check because every Java enum implements it. Failing this throws
            // UnsupportedOperationException, so a wrong type is reported differently from a
            // missing value.
            if (!Parcelable::class.java.isAssignableFrom(Survey::class.java) &&
                !Serializable::class.java.isAssignableFrom(Survey::class.java)
            ) {
                throw UnsupportedOperationException(
                    Survey::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that exists but holds null is still rejected, so the contains check alone is
            // not enough.
            val survey: Survey? = savedStateHandle["survey"]
            if (survey == null) {
                throw IllegalArgumentException("Argument \"survey\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("resultType")) {
                throw IllegalArgumentException("Required argument \"resultType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SurveyResultType::class.java) &&
                !Serializable::class.java.isAssignableFrom(SurveyResultType::class.java)
            ) {
                throw UnsupportedOperationException(
                    SurveyResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val resultType: SurveyResultType? = savedStateHandle["resultType"]
            if (resultType == null) {
                throw IllegalArgumentException("Argument \"resultType\" is marked as non-null but was passed a null value")
            }
            val showToolbar: Boolean?
            if (savedStateHandle.contains("showToolbar")) {
                // A stored null throws, while an absent key gives false.
                showToolbar = savedStateHandle["showToolbar"]
                if (showToolbar == null) {
                    throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
                }
            } else {
                showToolbar = false
            }
            return SurveyResultFragmentArgs(survey, resultType, showToolbar)
        }
    }
}
