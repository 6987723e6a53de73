package filtersdashboard

import app.filters.actions.FiltersDashboardEvent

/** Load the dashboard again. */
object RetryClicked : FiltersDashboardEvent

/** Edit the preferences: the user's filters (kind and nickname) first. */
object UserClicked : FiltersDashboardEvent

/** What the preferences are for (the info dialog). */
object InfoClicked : FiltersDashboardEvent
