package com.renneno.ecommerce.ui.modules.helpcategory

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.HelpCategory

/** The help category screen's argument (written from its caller): the category whose questions it lists. */
data class HelpCategoryFragmentArgs(val helpCategory: HelpCategory) : NavArgs {
    fun toBundle() = Bundle().apply { putSerializable("helpCategory", helpCategory) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = HelpCategoryFragmentArgs(
            requireNotNull(bundle.getSerializable("helpCategory") as HelpCategory?) { "helpCategory is missing" })
    }
}
