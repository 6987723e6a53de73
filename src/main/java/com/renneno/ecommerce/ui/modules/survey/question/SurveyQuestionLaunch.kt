/*
 * Launches the given activity-result launcher with the state's pending image URI, and does nothing
 * when there is no URI.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.compose3.SurveyQuestionUiState

internal fun launchPendingCameraUri(
    questionState: SurveyQuestionUiState,
    launcher: ActivityResultLauncher<Uri>,
) {
    questionState.cameraImageUriForAction?.let { launcher.launch(it) }
}
