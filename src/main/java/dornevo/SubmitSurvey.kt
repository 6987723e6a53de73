package dornevo

import app.dornevo.DorneVoEvent

/** Sends the survey's rating and comment (declared nowhere in the first commit, written from DorneVoEventHandler). */
object SubmitSurvey : DorneVoEvent
