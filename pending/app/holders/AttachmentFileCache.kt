package app.holders

import files.AttachmentMetadataStore

/**
 * Only exposes the attachment metadata store for generic attachments.
 */
class AttachmentFileCache(val fileHelper: AttachmentMetadataStore)
