package ai.priledex.download

/** The topics the subscription manager keeps a live GraphQL subscription for. */
enum class FileRepository { CONVERSATION }
