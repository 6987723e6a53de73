package ai.priledex.obfs.model

/** Status shown under a message sent by the user. */
enum class DeliveryStatus { UPLOADING, DELIVERED, READ, ERROR }
