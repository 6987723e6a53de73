package app.filters.actions

/** What the filters dashboard's user does (declared nowhere; written from its handler): the events are in `filtersdashboard`. */
interface FiltersDashboardEvent
