package dornevo

import app.dornevo.DorneVoEvent

/** Closes the survey, sending the review without answers (declared nowhere in the first commit, written from DorneVoEventHandler). */
object SkipSurvey : DorneVoEvent
