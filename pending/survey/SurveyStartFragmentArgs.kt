package survey

import android.os.Bundle
import android.os.Parcelable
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
            bundle.classLoader = SurveyStartFragmentArgs::class.java.classLoader
            // Every argument is optional; each missing key falls back to a default instead of
            // throwing.
            val survey : Survey?
            if (bundle.containsKey("survey")) {
                // The type check only runs when the key is present, so an absent survey never
                // throws.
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
                // -1 marks "no id given"; callers must check for it before using surveyId.
                surveyId = -1
            }
            val queryLink : String?
            if (bundle.containsKey("queryLink")) {
                // A present key can still hold null, which is kept as null.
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
    }
}
