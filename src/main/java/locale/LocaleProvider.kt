package locale

/** The chat's id source, held by the chat session (which draws its message ids from UUID). */
class LocaleProvider
