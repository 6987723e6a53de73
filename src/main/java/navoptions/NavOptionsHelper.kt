package navoptions

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/** Navigation options (declared nowhere; written from the filters dashboard's call). */
object NavOptionsHelper {
    fun build(block: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(block)
}
