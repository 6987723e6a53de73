package navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.HelpCategory

/** The FAQ details' arguments (written from their caller): the category's name and id, and the category itself when the caller has it. */
data class FaqDetailsFragmentArgs(val categoryName: String, val categoryId: Int, val cachedCategory: HelpCategory? = null) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("categoryName", categoryName)
        putInt("categoryId", categoryId)
        putSerializable("cachedCategory", cachedCategory)
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = FaqDetailsFragmentArgs(
            requireNotNull(handle.get<String>("categoryName")) { "categoryName is missing" },
            requireNotNull(handle.get<Int>("categoryId")) { "categoryId is missing" },
            handle.get<HelpCategory>("cachedCategory"))
    }
}
