/*
 * Reports a failure under the given log tag when a service registration fails or comes back under
 * a different name. Unregistration events are ignored.
 */
package net.quaretor

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    private val expectedName: String,
    private val logTag: String,
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(NsdServiceInfo: NsdServiceInfo) {
        // The system may rename a service to resolve a name conflict, so a name that differs from
        // the expected one counts as a failure.
        if (expectedName != NsdServiceInfo.getServiceName()) {
            NsdLogger.reportFailure(logTag)
        }
    }

    override fun onRegistrationFailed(
        serviceInfo: NsdServiceInfo,
        errorCode: Int,
    ) {
        NsdLogger.reportFailure(logTag)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(
        serviceInfo: NsdServiceInfo,
        errorCode: Int,
    ) {
    }
}
