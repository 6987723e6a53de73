package sizeinstructionargs

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.Product

/** The other version's size instruction dialog's argument: the product (written from its view model). */
data class SizeInstructionDialogArgs(val product: Product) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            SizeInstructionDialogArgs(requireNotNull(savedStateHandle.get<Product>("product")) { "Argument \"product\" is missing" })
    }
}
