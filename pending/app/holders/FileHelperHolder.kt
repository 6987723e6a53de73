package app.holders

import files.AttachmentMetadataStore

/**
 * Wraps the store in a plain holder; it keeps no state of its own and adds no logic.
 */
class FileHelperHolder(
    val fileHelper: AttachmentMetadataStore,
)
