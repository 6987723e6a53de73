package delegates

import androidx.fragment.app.Fragment
import app.core.LifecycleAwareProperty
import kotlin.properties.ReadWriteProperty

/** Holds a snackbar shown over the fragment's view, and drops it with the view. */
fun <T : Any> Fragment.snackBarInCarouselCard(): ReadWriteProperty<Fragment, T> = LifecycleAwareProperty()
