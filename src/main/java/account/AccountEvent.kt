package account

/** What the delete-account screen sends (its e-mail field's EmailChange is in EmailChange.kt; the rest declared nowhere, written from DeleteAccountScreen's handler). */
sealed interface AccountEvent

/** The top bar's back arrow. */
object Retry : AccountEvent

/** The delete button. */
object Submit : AccountEvent
