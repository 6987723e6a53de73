/*
 * Event carrying the kids chip the user picked, stored as selectedKidsKind.
 */
package app.personalization.filters

import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKidsKind

data class KidsKindChipClicked(val kind: FilterDashboardKidsKind) : FiltersUserEvent
