package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property that holds its value for the current view only: the view's destruction sets it back to null. */
fun <T> Fragment.lifecycleReleaser(): ReadWriteProperty<Fragment, T?> = LifecycleReleaser()

private class LifecycleReleaser<T> : ReadWriteProperty<Fragment, T?>, DefaultLifecycleObserver {
    private var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        value = null
    }
}
