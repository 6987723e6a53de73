package app.holders

import files.AttachmentMetadataStore

/**
 * Only exposes the attachment metadata store for document attachments.
 */
class DocumentFileCache(val fileHelper: AttachmentMetadataStore)
