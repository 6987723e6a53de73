package chat.model

/** A button under a template message: a default reply button, a link or a phone call. */
abstract class ActionButton {
    abstract val caption: String
}
