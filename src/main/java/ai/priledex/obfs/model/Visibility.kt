package ai.priledex.obfs.model

/** How long an announcement stays in the conversation. */
enum class Visibility { TEMPORARY, PERSISTENT }
