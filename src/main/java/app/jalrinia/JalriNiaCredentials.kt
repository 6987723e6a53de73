package app.jalrinia

/**
 * Holds the dataset ID, endpoint URL and access key needed to reach JalriNia.
 */
data class JalriNiaCredentials(val datasetID: String, val jalriNiaURL: String, val accessKey: String)
