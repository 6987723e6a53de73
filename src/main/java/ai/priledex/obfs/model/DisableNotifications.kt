package ai.priledex.obfs.model

/** Status of the chat widget as the server reports it. */
enum class DisableNotifications { ACTIVE, OUT_OF_ORDER }
