/*
 * Fetches a dashboard page through the view model's screen repository.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug.containers

import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.DashboardContainersResult

suspend fun ZenraRexViewModel.fetchDashboard(): DashboardContainersResult {
    // Always requests the KIDS dashboard, with both integer arguments fixed at 1.
    return screenRepository.getDashboardPage(DashboardKind.KIDS, 1, 1)
}
