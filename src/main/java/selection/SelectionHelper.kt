package selection

import android.os.Bundle

/**
 * The coupons chosen for merging (declared nowhere; written from the coupon screen's calls): a tap toggles a coupon's
 * id while [enabled] says selection is on; the first choice enters merge mode; the ids are kept in a saved bundle.
 */
class SelectionHelper(
    private val enabled: () -> Boolean,
    private val onMergeModeEntered: () -> Unit,
    private val onSelectionChanged: (List<String>) -> Unit,
    private val onChanged: () -> Unit,
) {
    private val selected = linkedSetOf<String>()

    val selectedIds: List<String> get() = selected.toList()

    fun isSelected(id: String) = id in selected

    fun isEnabled() = enabled()

    /** A long press starts choosing coupons with [id]. */
    fun start(id: String) {
        if (!enabled()) selected.clear()
        onMergeModeEntered()
        toggle(id)
    }

    fun toggle(id: String) {
        if (!selected.remove(id)) selected += id
        onSelectionChanged(selectedIds)
        onChanged()
    }

    fun saveState(bundle: Bundle) = bundle.putStringArrayList(KEY, ArrayList(selected))

    fun restoreState(bundle: Bundle) {
        val ids = bundle.getStringArrayList(KEY) ?: return
        selected.clear()
        selected += ids
        onSelectionChanged(selectedIds)
    }

    private companion object {
        const val KEY = "selected_coupon_ids"
    }
}
