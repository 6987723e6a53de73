/*
 * One FAQ entry as displayed: id, question, answer and a paragraph-ending flag.
 */
package app.faq

data class FaqUiModel(
    val id: Int,
    val question: String,
    val answer: String,
    val isEndedWithParagraph: Boolean,
)
