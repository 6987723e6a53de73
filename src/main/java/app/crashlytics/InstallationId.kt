/*
 * Pairs a nullable fid with a nullable auth token; toString prints both in full.
 */
package app.crashlytics

data class InstallationId(val fid: String?, val authToken: String?) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
