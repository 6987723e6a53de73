package preferencesdashboard

import com.renneno.ecommerce.data.api.enums.DashboardKind

/** The preferences panel's dashboard step's events (declared nowhere; written from the step, which sends them once its choices are saved). */
sealed class PreferencesPanelDashboardEvent {
    /** Go on to the next step, for the customer's [dashboardKind]. */
    class NavigateToNextPreferencesPanel(val dashboardKind: DashboardKind) : PreferencesPanelDashboardEvent()
}
