package delegates

import androidx.fragment.app.Fragment
import app.core.LifecycleAwareProperty
import kotlin.properties.ReadWriteProperty

/** Another version's fragment delegates (declared nowhere; written from the programme dashboard's call). */
object FragmentDelegates {
    /** A value held for the fragment's current view only: the build's lifecycle-aware property. */
    @Suppress("UNUSED_PARAMETER")
    fun <T : Any> autoCleared(fragment: Fragment): ReadWriteProperty<Fragment, T> = LifecycleAwareProperty()
}
