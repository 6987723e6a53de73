package preferencessuggest

import android.os.Bundle
import androidx.navigation.NavArgs

/** The preferences suggestion's arguments (declared nowhere; written from PreferencesSuggestBottomDialog): the suggested value it shows. */
data class PreferencesSuggestArgs(val suggestValue: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PreferencesSuggestArgs(bundle.getString("suggestValue"))
    }
}
