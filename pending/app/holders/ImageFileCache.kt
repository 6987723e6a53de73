package app.holders

import files.AttachmentMetadataStore

/**
 * Only exposes the attachment metadata store for image attachments.
 */
class ImageFileCache(val fileHelper: AttachmentMetadataStore)
