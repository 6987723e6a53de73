package chat.model

import app.util.CredentialsState

/** No credentials are stored for the current session; logging out drops only the cached session. */
object NoCredentials : CredentialsState()
