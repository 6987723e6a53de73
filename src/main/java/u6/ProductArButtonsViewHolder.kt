package u6

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartAddress

/** The older invoice address form's arguments (R8's name; declared nowhere, written from its call): the address to edit, if any. */
data class ProductArButtonsViewHolder(val address: CartAddress?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("address", address) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductArButtonsViewHolder {
            bundle.classLoader = ProductArButtonsViewHolder::class.java.classLoader
            @Suppress("DEPRECATION")
            return ProductArButtonsViewHolder(bundle.getSerializable("address") as CartAddress?)
        }
    }
}
