package technologyargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Technology
import java.io.Serializable

/**
 * The technology dialog's arguments (declared nowhere; written from the dialog): the product's technology groups in
 * [filters] and the [position] of the tapped one in their flattened list.
 */
data class ProductTechnologyDialogArgs(val filters: TechnologyFilters, val position: Int = 0) : NavArgs {

    class TechnologyFilters(val technology: List<TechnologyGroup>?) : Serializable

    class TechnologyGroup(val techGroup: List<Technology>) : Serializable

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductTechnologyDialogArgs {
            bundle.classLoader = ProductTechnologyDialogArgs::class.java.classLoader
            require(bundle.containsKey("filters")) { "Required argument \"filters\" is missing and does not have an android:defaultValue" }
            return ProductTechnologyDialogArgs(bundle.getSerializable("filters") as TechnologyFilters, bundle.getInt("position", 0))
        }
    }
}
