/*
 * Maps an id to a value picked by type: type 1 loads by stream key, any type but 0 and 1 by entity
 * id.
 */
package app.cart5

import a60.l_2
import com.renneno.ecommerce.data.repositories.CartRepository
import d60.c_2

class StringToMaybeMapper(
    val repository: CartRepository,
    val type: Int
) : c_2<String, Any?> {
    override fun apply_2(id: String): Any? {
        return when (type) {
            0 -> {
                // Only type 0 checks for an empty id, which returns loadOnStart instead.
                if (id.isNotEmpty()) {
                    l_2.b(id)
                } else {
                    repository.loadOnStart
                }
            }
            1 -> repository.service.loadByStreamKey(id)
            else -> repository.service.loadByEntityId(id)
        }
    }
}
