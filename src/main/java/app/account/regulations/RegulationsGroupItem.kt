/*
 * Holds one row of the regulations group list: a view type plus an optional title and an optional
 * regulation element, either of which may be null.
 */
package app.account.regulations

import com.renneno.ecommerce.data.api.models.RegulationElement
import com.renneno.ecommerce.ui.modules.account.settings.regulations.group.`RegulationsGroupAdapter$ViewType` as ViewType

class RegulationsGroupItem(
    val type: ViewType,
    val title: String? = null,
    val item: RegulationElement? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegulationsGroupItem) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null title or item hashes as 0, which matches equals, where two nulls count as equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegulationsGroupItem(type=$type, title=$title, item=$item)"
    }
}
