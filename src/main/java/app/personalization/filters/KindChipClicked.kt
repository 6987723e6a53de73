/*
 * Event carrying the picked main kind chip, stored as selectedKind.
 */
package app.personalization.filters

import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKind

data class KindChipClicked(val kind: FilterDashboardKind) : FiltersUserEvent
