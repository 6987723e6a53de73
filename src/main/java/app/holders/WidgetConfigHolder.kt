/*
 * Holds an AuthenticatedApolloDependencies instance as its only public property and has no logic.
 */
package app.holders

import app.injection2.AuthenticatedApolloDependencies

class WidgetConfigHolder(val widgetConfigRepository: AuthenticatedApolloDependencies)
