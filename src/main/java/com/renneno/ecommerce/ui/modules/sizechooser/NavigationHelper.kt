package com.renneno.ecommerce.ui.modules.sizechooser

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** Posts an action of the graph (by its id) to a view model's navigation (the older size chooser's helper, declared nowhere). */
object NavigationHelper {
    fun navigate(actionId: Int, navigation: MutableLiveData<NavDirections>) {
        navigation.value = ActionOnlyNavDirections(actionId)
    }
}
