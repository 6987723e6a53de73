package app.util

/** What the chat has stored to sign its user in again. */
abstract class CredentialsState
