/*
 * Wraps a LayoutConfigurationLocalDataSourceHolder in one public property and adds no behaviour.
 */
package app.holders

import app.injection2.LayoutConfigurationLocalDataSourceHolder

class LayoutConfigHolder(val layoutConfigurationRepository: LayoutConfigurationLocalDataSourceHolder)
