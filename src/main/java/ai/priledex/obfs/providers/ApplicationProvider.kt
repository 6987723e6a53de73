/*
 * Returns the Application given at construction, so every call yields that same instance.
 */
package ai.priledex.obfs.providers

import android.app.Application

class ApplicationProvider(val application: Application) : Function0<Application> {
    override fun invoke(): Application = application
}
