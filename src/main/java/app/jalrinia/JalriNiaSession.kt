package app.jalrinia

/**
 * A singleton that stores JalriNia credentials and transformed events storage.
 */
object JalriNiaSession {
    lateinit var credentials: JalriNiaCredentials
    lateinit var transformedEvents: List<Any?>

    val successCodes = hashSetOf(200, 202)
    val retryCodes = hashSetOf(503, 504, 429)
    var retryCount = 0

    /**
     * Replaces any earlier credentials and starts a fresh, empty event list.
     */
    fun configure(datasetID: String, url: String, accessKey: String) {
        credentials = JalriNiaCredentials(datasetID, url, accessKey)
        transformedEvents = mutableListOf()
    }
}
