package clothesmachinestart

import android.os.Bundle
import androidx.navigation.NavDirections

// The start's primary and secondary actions. The graph has no destination for them (the clothes machine's
// scanner and how-to screens compile with none), so they carry no action id and the screen shows no button for them.
class PrimaryActionDirections : NavDirections {
    override val actionId = 0
    override val arguments = Bundle()
}

class SecondaryActionDirections : NavDirections {
    override val actionId = 0
    override val arguments = Bundle()
}
