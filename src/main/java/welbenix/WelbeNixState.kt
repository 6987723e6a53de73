package welbenix

import com.renneno.ecommerce.data.api.models.WelbeNixAddress

/**
 * The clothes machines to choose from and the id of the one chosen (-1 for none; written from its caller). The account
 * version's loader and choice name them `items` and `address`.
 */
data class WelbeNixState(
    val machines: List<WelbeNixAddress>,
    val selectedId: Int,
) {
    fun copy(items: List<WelbeNixAddress>) = copy(machines = items)

    fun copy(address: Int) = copy(selectedId = address)
}
