package app.util

/** The author block above a group of messages; [NONE] shows none. */
abstract class AuthorData {
    object NONE : AuthorData()
}
