package ui

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property of an activity kept across recreation in its saved state (SavedStateRegistry, under the
 * property's name); [initial] gives the value of a fresh start.
 */
fun ComponentActivity.savedState(initial: () -> Boolean): ReadWriteProperty<ComponentActivity, Boolean> =
    object : ReadWriteProperty<ComponentActivity, Boolean> {
        private var value: Boolean? = null

        override fun getValue(thisRef: ComponentActivity, property: KProperty<*>): Boolean {
            value?.let { return it }
            val registry = thisRef.savedStateRegistry
            registry.registerSavedStateProvider(property.name) { bundleOf(property.name to getValue(thisRef, property)) }
            return (registry.consumeRestoredStateForKey(property.name)?.getBoolean(property.name) ?: initial())
                .also { value = it }
        }

        override fun setValue(thisRef: ComponentActivity, property: KProperty<*>, value: Boolean) {
            getValue(thisRef, property)
            this.value = value
        }
    }
