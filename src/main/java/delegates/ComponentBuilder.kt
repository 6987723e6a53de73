package delegates

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/** A property that calls [onChange] (old, new value) after each assignment. */
class ComponentBuilder<T>(initialValue: T, private val onChange: (T, T) -> Unit) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(oldValue, newValue)
}
