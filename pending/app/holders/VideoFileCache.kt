package app.holders

import files.AttachmentMetadataStore

/**
 * Only exposes the attachment metadata store for video attachments.
 */
class VideoFileCache(val fileHelper: AttachmentMetadataStore)
