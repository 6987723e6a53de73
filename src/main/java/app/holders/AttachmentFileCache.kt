/*
 * Exposes an AttachmentMetadataStore as its only public property and adds nothing else.
 */
package app.holders

import app.files2.AttachmentMetadataStore

class AttachmentFileCache(val fileHelper: AttachmentMetadataStore)
