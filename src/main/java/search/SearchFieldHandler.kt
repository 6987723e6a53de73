package search

import android.widget.EditText
import androidx.fragment.app.Fragment

/** The newer InPost screen's search state (declared nowhere; written from its call): as the older screens' [SearchActiveObserver]. */
class SearchFieldHandler(private val kind: Int, field: EditText, fragment: Fragment) : (Boolean?) -> Unit {
    private val observer = SearchActiveObserver(field, fragment)
    override fun invoke(visible: Boolean?) = observer.onChanged(visible == true)
}
