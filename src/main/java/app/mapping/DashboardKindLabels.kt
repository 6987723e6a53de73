/*
 * Maps each dashboard kind to its string resource id.
 */
package app.mapping

import com.renneno.ecommerce.data.api.enums.DashboardKind
import pl.com.renneno.ecommerce.R

object DashboardKindLabels {
    fun getKindLabelRes(kind: DashboardKind): Int {
        // Because this is an exhaustive when expression, a new DashboardKind entry stops
        // compilation until it gets a label here.
        return when (kind) {
            DashboardKind.BOYS -> R.string.dashboard_kind_boy
            DashboardKind.MALE -> R.string.dashboard_kind_male
            DashboardKind.FEMALE -> R.string.dashboard_kind_female
            DashboardKind.GIRLS -> R.string.dashboard_kind_girl
            DashboardKind.CHILDREN -> R.string.dashboard_kind_children
            DashboardKind.KIDS -> R.string.dashboard_kind_kids
        }
    }
}
