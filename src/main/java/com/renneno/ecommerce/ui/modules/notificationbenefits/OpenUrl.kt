package com.renneno.ecommerce.ui.modules.notificationbenefits

import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** Opens [url] in the app's web view (the sheet's view model calls it on its base, which has none; written from that call). */
internal fun BaseViewModel.openUrl(url: String) = postCommand(ActionGlobalToWebview("", url, true, false))
