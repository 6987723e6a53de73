package com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint

import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment

/** The Paxy map's web client: grants the map page the location for this request, while [fragment] is shown. */
class PaxyWebChromeClient(private val fragment: Fragment) : WebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        callback?.invoke(origin, fragment.isAdded, false)
    }
}
