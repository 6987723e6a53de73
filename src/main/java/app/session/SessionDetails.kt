/*
 * Holds one session id, from which equality and hashing come.
 */
package app.session

internal data class SessionDetails(val sessionId: String)
