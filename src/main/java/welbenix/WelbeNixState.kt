package welbenix

import com.renneno.ecommerce.data.api.models.WelbeNixAddress

/** The clothes machines to choose from and the id of the one chosen (-1 for none; written from its caller). */
data class WelbeNixState(
    val machines: List<WelbeNixAddress>,
    val selectedId: Int,
)
