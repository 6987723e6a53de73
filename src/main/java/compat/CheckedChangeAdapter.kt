package compat

import android.widget.CompoundButton
import app.listener2.ClickListener

/**
 * A check box's change handed on as its binding's click (R8's wrapper in the newsletter sheet's binding; declared
 * nowhere, written from it): [listener]'s handler gets the listener's index.
 */
class CheckedChangeAdapter(private val listener: ClickListener) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = listener.owner.onItemClick(listener.index)
}
