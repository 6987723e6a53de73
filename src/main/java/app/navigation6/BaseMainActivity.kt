/*
 * Provides Hilt dependency injection for MainActivity. A lazily created ActivityComponentManager
 * supplies the component that injects the activity, once its context is available, and also backs
 * the view model factory. onCreate sets up the saved-state handle holders on that same manager,
 * and onDestroy clears them. Every path reaches the manager through componentManager(), so it
 * exists before any of these steps use it.
 */
package app.navigation6

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.main.MainActivity_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Objects

abstract class BaseMainActivity : AppCompatActivity(), GeneratedComponentManager<Any>, GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager that another
     * thread has fully written.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    /**
     * Stays true after the first injection, so later context-available callbacks do not inject the
     * activity a second time.
     */
    var injected = false

    init {
        // Injects the activity once its context becomes available.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
            }
        }
    }

    override fun generatedComponent(): Any {
        // Goes through componentManager(), so the first call here also creates the manager.
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            // Wraps the framework default factory so that view models created for this activity
            // can receive injected dependencies; requireNonNull throws if super returns null.
            return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val componentManager = componentManager()
        // The holder comes from a view model scoped to the retained component, so it outlives
        // configuration changes of this activity; its extras are set only once per holder.
        componentManager.initSavedStateHandleHolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        val componentManager = componentManager()
        // Releases what onCreate set up, on the same manager instance that componentManager()
        // returns.
        componentManager.clearSavedStateHandleHolders()
    }

    override fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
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
