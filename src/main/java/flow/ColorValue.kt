package flow

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A member of the dependency container built on its first read by the initializer (once, synchronized, as lazy does);
 * callers read the component directly. The initializers return Any, so the value is taken as the member's type.
 */
class ColorValue<T>(val mode: Int, initializer: () -> Any) : ReadOnlyProperty<Any?, T> {
    private val value = lazy(initializer)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value.value as T
}
