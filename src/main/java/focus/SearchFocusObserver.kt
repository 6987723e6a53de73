package focus

import android.widget.EditText
import androidx.fragment.app.Fragment
import search.SearchActiveObserver

/** The returns InPost step's search state (declared nowhere; written from its call): as the other InPost screens' [SearchActiveObserver]. */
class SearchFocusObserver(private val kind: Int, field: EditText, fragment: Fragment) : (Boolean?) -> Unit {
    private val observer = SearchActiveObserver(field, fragment)
    override fun invoke(active: Boolean?) = observer.onChanged(active == true)
}
