package registry

import androidx.fragment.app.FragmentActivity
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import picker.PickerLauncher

/**
 * The points picker's answers (declared nowhere; written from the Packeta points screen, its one caller): the screens
 * of an activity registered for the point picked, until their launcher is unregistered.
 */
object PickerRegistry {
    private val registered = mutableMapOf<PickerLauncher, Pair<FragmentActivity, (PacketeryPoint) -> Unit>>()

    fun register(activity: FragmentActivity, onPicked: (PacketeryPoint) -> Unit): PickerLauncher =
        PickerLauncher { registered.remove(it) }.also { registered[it] = activity to onPicked }
}
