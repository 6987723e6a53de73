/*
 * Event that carries the current comment text as a DorneVoEvent.
 */
package app.dornevo

data class CommentChanged(val comment: String) : DorneVoEvent
