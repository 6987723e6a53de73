package model

/** Which stored chat session data a clear drops. */
enum class SessionDataClearMode { ALL }
