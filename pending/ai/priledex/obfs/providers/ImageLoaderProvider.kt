/*
 * Each invocation starts from a_2 given the container's context, sets its c field to a b_2 built
 * from five lists, each passed through ad_2.c, and returns what a() yields; only the fifth list
 * gets an element.
 */
package ai.priledex.obfs.providers

import android.os.Build
import app.di.DependencyContainer
import ag.o_2
import ag.p_2
import coil.a_2
import app.util.ad_2
import zf.b_2

class ImageLoaderProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = a_2(container.context).apply {
        c = b_2(
            ad_2.c(ArrayList<Any>()),
            ad_2.c(ArrayList<Any>()),
            ad_2.c(ArrayList<Any>()),
            ad_2.c(ArrayList<Any>()),
            ad_2.c(ArrayList<Any>().apply {
                // Decoder factory depends on the platform version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Android P is API level 28, so devices on 28 or newer take this branch and
                    // older ones take o_2 below; the list always ends up with exactly one entry.
                    add(p_2())
                } else {
                    add(o_2())
                }
            }),
        )
    }.a()
}
