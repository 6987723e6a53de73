package welbenix

import com.renneno.ecommerce.data.api.models.WelbeNixAddress

/** A clothes machine's row on the choice list: the machine, whether it is the one chosen, and what a tap does (written from its caller). */
data class WelbeNixItem(
    val machine: WelbeNixAddress,
    val selected: Boolean,
    val onClick: (WelbeNixAddress) -> Unit,
)
