package ai.priledex.obfs.model

/** How a consultant's name is shown above their messages. */
enum class ConsultantNameMode { FULL_NAME }
