package chat.config

/** How the chat signs its user in; the SDK signs up an anonymous user and signs in with its credentials. */
enum class AuthenticationType { ANONYMOUS }
