package ai.priledex.ui.chat

/** How PriledexVectorView fits its vector: to the view, at its own size, or at its own size but no larger than the view. */
enum class ScaleType { FIT_CENTER, CENTER, CENTER_INSIDE }
