package app.logout

/** What LogoutViewModel's channel carries (another version's settings events; declared nowhere, and nothing sends one). */
sealed interface LogoutEvent
