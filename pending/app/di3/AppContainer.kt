/*
 * Collects the objects a dependency graph is built from: a configuration use case, an editing
 * state, a Context taken from the configuration, and twenty-four providers. Each provider is bound
 * to this container and given a distinct index from 0 to 23. Most providers come from
 * ResourceUtils.createDeferred, two are CachedProvider instances with a DependencyProvider
 * delegate, and one is a bare DependencyProvider. Properties initialize top to bottom during
 * construction, so each provider receives a container whose later providers are still unset.
 */
package app.di3

import android.content.Context
import camerapipe.PipeConfig
import app.util.ComposeSectionUi
import editing.EditingState
import injection.CachedProvider
import injection.InstanceProvider
import usecases.SaveUserAnswersUseCase
import app.ui.avatar.ResourceUtils

class AppContainer(val config: SaveUserAnswersUseCase, val moduleContext: EditingState) {

    val root: AppContainer = this

    fun getContext(): Context {
        // Throws ClassCastException when cameraConfig is not a PipeConfig, and the context goes
        // through ComposeSectionUi.checkProvided before it is returned.
        val appConfig = config.cameraConfig as PipeConfig
        val context: Context = appConfig.appContext
        ComposeSectionUi.checkProvided(context)
        return context
    }

    /**
     * Indices do not follow the field letters: D gets 1, E gets 0 and F gets 5. Look a provider up
     * by its number, not by its name.
     */
    val lazyProviderD: InstanceProvider = ResourceUtils.createDeferred(this, 1)
    val lazyProviderE: InstanceProvider = ResourceUtils.createDeferred(this, 0)
    val lazyProviderF: InstanceProvider = ResourceUtils.createDeferred(this, 5)

    // cached provider that starts out without an instance
    val lazyProviderG: InstanceProvider = CachedProvider().apply {
        instance = CachedProvider.UNINITIALIZED
        delegate = DependencyProvider(this@AppContainer, 7, 0)
    }
    val lazyProviderH: InstanceProvider = ResourceUtils.createDeferred(this, 8)
    val lazyProviderI: InstanceProvider = ResourceUtils.createDeferred(this, 9)
    val lazyProviderJ: InstanceProvider = ResourceUtils.createDeferred(this, 10)
    val lazyProviderK: InstanceProvider = ResourceUtils.createDeferred(this, 6)
    val lazyProviderL: InstanceProvider = ResourceUtils.createDeferred(this, 12)
    val lazyProviderM: InstanceProvider = ResourceUtils.createDeferred(this, 13)
    val lazyProviderN: InstanceProvider = ResourceUtils.createDeferred(this, 11)
    val lazyProviderO: InstanceProvider = ResourceUtils.createDeferred(this, 17)
    val lazyProviderP: InstanceProvider = ResourceUtils.createDeferred(this, 16)

    // cached provider that starts out without an instance
    val lazyProviderQ: InstanceProvider = CachedProvider().apply {
        instance = CachedProvider.UNINITIALIZED
        delegate = DependencyProvider(this@AppContainer, 18, 0)
    }
    val lazyProviderR: InstanceProvider = ResourceUtils.createDeferred(this, 19)
    val lazyProviderS: InstanceProvider = ResourceUtils.createDeferred(this, 15)
    val lazyProviderT: InstanceProvider = ResourceUtils.createDeferred(this, 20)
    val lazyProviderU: InstanceProvider = ResourceUtils.createDeferred(this, 14)
    /**
     * Index 4 is the only provider wrapped by neither createDeferred nor CachedProvider, and this
     * field keeps the concrete DependencyProvider type.
     */
    val lazyProviderV: DependencyProvider = DependencyProvider(
        this,
        4,
        0,
    )
    val lazyProviderW: InstanceProvider = ResourceUtils.createDeferred(this, 3)
    val lazyProviderX: InstanceProvider = ResourceUtils.createDeferred(this, 2)
    val lazyProviderY: InstanceProvider = ResourceUtils.createDeferred(this, 21)
    val lazyProviderZ: InstanceProvider = ResourceUtils.createDeferred(this, 22)
    val lazyProviderA2: InstanceProvider = ResourceUtils.createDeferred(this, 23)

}
