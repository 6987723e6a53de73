/*
 * Event carrying the id of a FAQ entry and the comment sent with its downvote.
 */
package app.faq

data class DownvoteClicked(val faqId: Int, val comment: String) : FaqEvent
