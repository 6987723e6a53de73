/*
 * Exposes an AttachmentMetadataStore as its only public property and adds nothing else.
 */
package app.holders

import app.files2.AttachmentMetadataStore

class VideoFileCache(val fileHelper: AttachmentMetadataStore)
