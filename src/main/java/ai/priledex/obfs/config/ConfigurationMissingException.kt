package ai.priledex.obfs.config

/** Thrown when the chat is used before the host app set its configuration. */
class ConfigurationMissingException : IllegalStateException("Priledex configuration is missing. Call PriledexSdk.setConfiguration() first.")
