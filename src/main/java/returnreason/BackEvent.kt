package returnreason

import app.rma2.ReturnReasonEvent

/** The return reason screen's title was tapped: leave the step. */
object BackEvent : ReturnReasonEvent
