/*
 * Creates an AttachmentMetadataStore on each invoke, built only from the container's context.
 */
package ai.priledex.obfs.providers

import app.files2.AttachmentMetadataStore
import app.di.DependencyContainer

class ContextStorageProvider(val container: DependencyContainer) : Function0<AttachmentMetadataStore> {
    override fun invoke(): AttachmentMetadataStore = AttachmentMetadataStore(container.context)
}
