package surveystart

/** What the survey start screen asks of its view model; the screen's handler (SurveyStartScreenEventHandler) acts on it. */
interface SurveyStartEvent

/** The close button: leaves the survey's graph. */
object PopGraph : SurveyStartEvent

/** The start button: on to the questions, once they are loaded. */
object NavigateToQuestions : SurveyStartEvent
