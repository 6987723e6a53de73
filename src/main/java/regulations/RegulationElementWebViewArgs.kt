package regulations

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.RegulationElement

/** RegulationElementWebView's arguments (declared nowhere; written from its use): the element whose text it shows. */
data class RegulationElementWebViewArgs(val element: RegulationElement) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RegulationElementWebViewArgs(
            requireNotNull(bundle.getSerializable("element") as RegulationElement?) { "Required argument \"element\" is missing" },
        )
    }
}
