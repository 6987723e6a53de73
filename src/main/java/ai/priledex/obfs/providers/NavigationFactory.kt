/*
 * Builds a FileUploader from the owner's conversation repository, session manager and file helper.
 * They are passed positionally in that order, with a new uploader per call.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.FileUploader

class NavigationFactory(val owner: DependencyContainer) : Function0<FileUploader> {
    override fun invoke(): FileUploader = FileUploader(
        owner.conversationRepository,
        owner.sessionManager,
        owner.fileHelper,
    )
}
