package app.holders

import files.AttachmentMetadataStore

/**
 * Has the same shape as FileHelperHolder and FileHelperCarrier, so it can be injected as a
 * distinct type.
 */
class FileHelperRef(
    val fileHelper: AttachmentMetadataStore,
)
