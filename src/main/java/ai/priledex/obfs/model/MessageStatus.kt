package ai.priledex.obfs.model

/** Delivery state of a chat message as the SDK keeps it. */
enum class MessageStatus { UPLOADING, DELIVERED, READ, ERROR }
