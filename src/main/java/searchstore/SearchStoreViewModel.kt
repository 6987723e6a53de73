package searchstore

import android.location.Location
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.cart5.AppPreferences
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.AppInfo

/**
 * The store search's web page (SearchStoreFragment, written from its calls): [baseUrl] is the shop's stores page
 * (the web address of [AppInfo], `renneno_stores`, for the app's store, as the other version's view model keys its
 * stores and query), loaded again with the device's position once it arrives. [backEvent] is set by nothing here.
 */
class SearchStoreViewModel(appInfo: AppInfo, preferences: AppPreferences) : BaseViewModel() {

    private val pageUrl = Uri.parse(appInfo.webBaseUrl + "renneno_stores").buildUpon()
        .appendQueryParameter("store", preferences.getAppStoreCode()).build()

    val baseUrl = MutableLiveData(pageUrl.toString())

    val backEvent = MutableLiveData<Unit>()

    /** No position (no permission, location off) leaves the page as loaded. */
    fun onLocationReceived(location: Location?) {
        if (location == null) return
        baseUrl.value = pageUrl.buildUpon().appendQueryParameter("lat", location.latitude.toString())
            .appendQueryParameter("lng", location.longitude.toString()).build().toString()
    }
}
