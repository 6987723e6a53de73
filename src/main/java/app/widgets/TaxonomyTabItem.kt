/*
 * Holds a tab's display name and its dashboard kind, which may be null.
 */
package app.widgets

import com.renneno.ecommerce.data.api.enums.DashboardKind

data class TaxonomyTabItem(
    val name: String,
    val kind: DashboardKind?,
)
