package app.returnform

/*
 * The return form's links (declared nowhere in the first commit; written from the R8 holder
 * app/navigation/ScreenEventInvoker's cases 16 and 17): the return reason's list and the regulations.
 */
object OpenReason
object OpenRegulations
