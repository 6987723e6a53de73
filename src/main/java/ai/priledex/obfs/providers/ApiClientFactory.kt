/*
 * Wraps the owner's fileHelper in a new FileHelperRef each time it is called.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.FileHelperRef

class ApiClientFactory(val owner: DependencyContainer) : Function0<FileHelperRef> {
    override fun invoke(): FileHelperRef = FileHelperRef(owner.fileHelper)
}
