/*
 * Holds one answer's fields, each nullable, so any may be absent.
 */
package app.compose3

import android.net.Uri

data class SurveyAnswerUiModel(
    val answerId: Int?,
    val content: String?,
    val email: String?,
    val phoneNumber: String?,
    val imageUri: Uri?,
)
