package app.compose3

import android.net.Uri

// The survey question screen's events that SurveyQuestionViewModel handles besides SelectAnswer, EmptyAnswer and the
// text changes.

/** The close button: leaves the survey. */
object CloseClicked : SurveyEvent

/** A photo picked for the answer (null: none). */
data class ImageSelected(val uri: Uri?) : SurveyEvent

/** The camera is about to take the answer's photo: a file for it is needed. */
object CreateTempImage : SurveyEvent

/** The next button. */
object NextClicked : SurveyEvent

/** On to the next question without the button (the question's time is up). */
object NextQuestion : SurveyEvent

/** The answer's photo removed. */
object ImageRemoved : SurveyEvent
