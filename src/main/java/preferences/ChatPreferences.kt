package preferences

/** The chat's global notifications (connection lost, restored); the chat session holds it for the chat screen. */
class ChatPreferences
