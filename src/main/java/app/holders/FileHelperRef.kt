/*
 * Holds one AttachmentMetadataStore as fileHelper and adds no behavior.
 */
package app.holders

import app.files2.AttachmentMetadataStore

class FileHelperRef(
    val fileHelper: AttachmentMetadataStore,
)
