package ai.priledex.obfs.model

/** Image ratio of a carousel's cards. */
enum class AspectRatio { HORIZONTAL, VERTICAL, SQUARE, UNKNOWN }
