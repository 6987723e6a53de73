package app.account.emailchange

/** What the e-mail change screen sends: the back arrow ([Retry]), the form's fields ([EmailChange], [PasswordChange]) and [Submit]. */
sealed interface EmailChangeEvent

/** The name the form's events declare their type by. */
typealias ComponentBuilder = EmailChangeEvent

/** The top bar's back arrow. */
data object Retry : EmailChangeEvent

/** The form's save button. */
data object Submit : EmailChangeEvent
