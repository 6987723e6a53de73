package app.navigation6

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityEntryPoint
import app.di2.ViewModelFactory
import app.util.EntryPoints
import app.util.Preconditions2
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.main.MainActivity_GeneratedInjector
import java.util.Objects
import k50.ActivityComponentManager
import k50.ActivityViewModel
import k50.ViewModelFactoryProvider
import m50.GeneratedComponentManager

abstract class BaseMainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    var injected = false

    init {
        // Injects the activity once its context becomes available.
        addOnContextAvailableListener {
            // The flag keeps injection to a single run, even if the context-available listener
            // fires again.
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Keys without a registered view model entry fall back to the default factory, which
            // must be non-null.
            val defaultFactory = super.defaultViewModelProviderFactory
            val factoryFactory = EntryPoints
                .get(ActivityEntryPoint::class.java, this)
                .internalFactoryFactory()
            return ViewModelFactory(
                factoryFactory.viewModelKeys,
                Objects.requireNonNull(defaultFactory),
                factoryFactory.viewModelComponentBuilder,
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val componentManager = componentManager()
        val retainedManager = componentManager.activityRetainedComponentManager
        val viewModelProvider = ViewModelFactoryProvider.getViewModelProvider(
            retainedManager.viewModelStoreOwner,
            retainedManager.context,
        )
        val holder = viewModelProvider.get(ActivityViewModel::class.java).savedStateHandleHolder

        // The holder comes from a view model scoped to the retained component, so it outlives
        // configuration changes of this activity.
        componentManager.savedStateHandleHolder = holder

        // Extras are set only once per holder; after recreation the retained value is kept rather
        // than replaced.
        if (holder.extras == null) {
            val extras = componentManager.activity.defaultViewModelCreationExtras
            Preconditions2.checkState(
                holder.extendsComponentActivity,
                "setExtras should only be called for an Activity that extends ComponentActivity",
            )
            holder.extras = extras
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val componentManager = componentManager()
        // Extras are cleared on destroy so the retained holder does not keep this activity's
        // creation extras.
        componentManager.savedStateHandleHolder?.extras = null
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, the
        // locked one stops two threads creating separate managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager as ActivityComponentManager
    }
}
