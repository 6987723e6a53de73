package extensions

import android.widget.CompoundButton

/** Calls [onChange] with the new state each time the button is checked or unchecked. */
fun CompoundButton.onCheckedChange(onChange: (Boolean) -> Unit) =
    setOnCheckedChangeListener { _, isChecked -> onChange(isChecked) }
