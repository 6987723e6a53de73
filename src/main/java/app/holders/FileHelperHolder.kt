/*
 * Holds one AttachmentMetadataStore as fileHelper and adds no behavior.
 */
package app.holders

import app.files2.AttachmentMetadataStore

class FileHelperHolder(
    val fileHelper: AttachmentMetadataStore,
)
