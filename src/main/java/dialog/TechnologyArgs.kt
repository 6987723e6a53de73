package dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/** The technology dialog's arguments (product_technology_fragment): its title and its text (the graph's "description"). */
data class TechnologyArgs(val title: String?, val bulletList: String?, val isDialog: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TechnologyArgs =
            TechnologyArgs(bundle.getString("title"), bundle.getString("description"), bundle.getBoolean("isDialog", false))
    }
}
