/*
 * Holds a ConfigurationFactory and exposes it as a read-only property.
 */
package app.config3

import configuration.ConfigurationFactory

class ConfigurationHolder(val configurationFactory: ConfigurationFactory)
