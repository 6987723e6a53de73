package ai.priledex.obfs.model

/** Icon shown on a generic file item. */
enum class FileIconType { IMAGE, GIF, VIDEO, PDF, AUDIO, UNKNOWN }
