package ai.priledex.obfs.model

/** Place of a message in a run of messages from one author. */
enum class GroupPosition { ONLY_ONE, FIRST, MIDDLE, LAST }
