package ai.priledex.obfs.auth

/** The server's AuthType enum: how the SignIn mutation proves the user. */
enum class AuthType(val rawValue: String) {
    Credentials("Credentials"),
}
