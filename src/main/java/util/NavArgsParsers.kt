/*
 * Reads the survey result screen's arguments from a bundle. The survey and the result type are
 * required, and showToolbar defaults to false.
 */
package util

import android.os.Bundle
import app.survey.SurveyResultFragmentArgs
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType

/** Navigation arguments read from a destination's bundle (the generated fromBundle of the Args classes). */
object NavArgsParsers {
    @Suppress("DEPRECATION")
    fun parseSurveyResultArgs(bundle: Bundle): SurveyResultFragmentArgs {
        // Setting the class loader lets the app's own parcelable or serializable types be unpacked
        // from the bundle.
        bundle.classLoader = SurveyResultFragmentArgs::class.java.classLoader
        // A missing value throws IllegalArgumentException, and a value of the wrong type fails the
        // cast.
        val survey = bundle.get("survey") as Survey?
            ?: throw IllegalArgumentException("Required argument \"survey\" is missing and does not have an android:defaultValue")
        val resultType = bundle.get("resultType") as SurveyResultType?
            ?: throw IllegalArgumentException("Required argument \"resultType\" is missing and does not have an android:defaultValue")
        return SurveyResultFragmentArgs(survey, resultType, bundle.getBoolean("showToolbar", false))
    }
}
