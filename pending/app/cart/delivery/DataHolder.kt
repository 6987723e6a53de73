/*
 * Gathers unrelated adapters that share one untyped target field, and each method casts that
 * target to the type it needs, so an instance only serves the methods that match what it was built
 * with. It maps delivery method keys to cart drawables and sends a module install feature request
 * through a Parcel. It schedules and cancels hover changes on a cascading popup and forwards menu
 * callbacks. It wraps a GraphQL response adapter with OptionalInput in both directions and flags a
 * marker class id. It also parses SVG path data into command objects, with the target as a
 * growable float buffer, and reads lazy list items without observing a snapshot read.
 */
package app.cart.delivery

import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.lazy.b_2
import annotations.KnownClassIds
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import app.delegate.DelegateWrapper
import dispatch.DispatchRunnable
import graphql.CustomScalarAdapters
import graphql.OptionalInput
import graphql.ResponseAdapter
import iterators.SplitIterator
import java.util.concurrent.CopyOnWriteArrayList
import app.json.JsonReader2
import app.json.JsonWriter
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinclass.ArgumentVisitor
import kotlinclass.RemoteListener
import layout.LayoutItem
import lazylist.ItemContent
import lazylist.ListSnapshot
import menuhost.MenuProviderEntry
import app.moduleinstall.ModuleInstallCallbacksStub
import app.moduleinstall.ModuleInstallServiceClient
import app.moduleinstall.ModuleInstallServiceProxy
import names.ClassId
import parceling.ParcelWriter
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import remote.RegisterFunction
import snapshot.currentSnapshot
import snapshot.makeCurrentNonObservable
import snapshot.restoreNonObservable
import sources.SourceElement
import state.MutableState2
import strings.TextSplitter
import app.tasks.TaskCompletionHelper
import vector.ArcTo
import vector.ClosePath
import vector.CurveTo
import vector.FloatParser
import vector.HorizontalTo
import vector.LineTo
import vector.MoveTo
import vector.QuadTo
import vector.ReflectiveCurveTo
import vector.ReflectiveQuadTo
import vector.RelativeArcTo
import vector.RelativeCurveTo
import vector.RelativeHorizontalTo
import vector.RelativeLineTo
import vector.RelativeMoveTo
import vector.RelativeQuadTo
import vector.RelativeReflectiveCurveTo
import vector.RelativeReflectiveQuadTo
import vector.RelativeVerticalTo
import vector.VerticalTo
import widget.ComponentBinding

class DataHolder : ComponentBinding, FileRepository, RemoteListener, RegisterFunction<Any?, Any?>, ResponseAdapter<Any?> {
    /**
     * Holds the one collaborator for this instance; every method below casts it with `as`, so a
     * call whose expected type differs from the stored object throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    constructor(value: Any?) {
        this.target = value
    }

    constructor(preferencesRepository: AppPreferences) {
        this.target = preferencesRepository
    }

    /**
     * Leaves target null, so parsePathData needs a FloatArray stored in target before it is
     * called.
     */
    constructor()

    /**
     * Resolves the drawable by an exact, case-sensitive match on the key; several keys share one
     * drawable, and a null or unrecognised key returns null.
     */
    fun getDeliveryIcon(value: String?): Int? {
        var deliveryIcon: Int? = null
        if (value != null) {
            deliveryIcon = when (value) {
                "cafestore" -> R.drawable.ic_cart_delivery_cafestore
                "ups" -> R.drawable.ic_cart_delivery_ups
                "dpd" -> {
                    // Only this branch reads target, so every other key works whatever the target
                    // holds; a store code equal to "default" picks one drawable and any other code
                    // picks another.
                    if ((this.target as AppPreferences).getAppStoreCode() == "default") {
                        R.drawable.ic_cart_delivery_dpd_courier
                    } else {
                        R.drawable.ic_delivery_dpd
                    }
                }
                "meest_nova_pickup" -> R.drawable.ic_cart_delivery_nova_poshta
                "dpdpickup" -> R.drawable.ic_cart_delivery_dpd_pickup
                "meest_pickup" -> R.drawable.ic_cart_delivery_meest_poshta
                "dpdother" -> R.drawable.ic_cart_delivery_dpd
                "dhl_service_points" -> R.drawable.ic_cart_delivery_dhl_points
                "packetery" -> R.drawable.ic_cart_delivery_packetery
                "meest_courier" -> R.drawable.ic_cart_delivery_meest_courier
                "urgent_cargus" -> R.drawable.ic_cart_delivery_urgent_cargus
                "store_pickup", "in_store" -> R.drawable.ic_cart_delivery_showroom
                "meest" -> R.drawable.ic_cart_delivery_meest
                "dhl", "dhl_lotnik", "dhl_standard" -> R.drawable.ic_cart_delivery_dhl
                "dpd_saturday" -> R.drawable.ic_cart_delivery_dpd_saturday
                "inpost_weekend" -> R.drawable.ic_cart_delivery_inpost_weekend
                "dpd_cod", "dpd_abroad" -> R.drawable.ic_cart_delivery_dpd
                "packetery_bds" -> R.drawable.ic_cart_delivery_packetery
                "inpost" -> R.drawable.ic_cart_delivery_inpost_2
                "paxy" -> R.drawable.ic_cart_delivery_paxy
                else -> null
            }
        }
        return deliveryIcon
    }

    // Sends the feature request to the module install service as a one-way call.
    override fun accept(client: Any?, taskSource: Any?) {
        val moduleInstall = client as ModuleInstallServiceClient
        val taskCompletionSource = taskSource as TaskCompletionHelper
        val callback = ModuleInstallCallbacksStub(1, taskCompletionSource)
        val service = moduleInstall.getService() as ModuleInstallServiceProxy
        val request = this.target as ApiFeatureRequest
        // Fills the parcel by position, so the order of the writes below is the order a reader on
        // the other end must consume them in.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.g)
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeParcelable(parcel, request)
        parcel.writeStrongBinder(null)
        service.d(parcel, 2)
    }

    fun splitIterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return SplitIterator(this, splitter, sequence)
    }

    /**
     * Drops only messages posted with this menu as their token, which is the token
     * scheduleItemChange posts with, so a pending hover change for this menu is cancelled.
     */
    override fun cancelItemChange(menu: MenuModel, item: MenuItem) {
        (this.target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Cancels every pending hover change, then finds the menu among the showing menus and posts a
     * delayed runnable that carries the entry after it. For example, with three showing menus and
     * the menu at index 1, entry 2 is passed; with the menu at index 2, null is passed.
     */
    override fun scheduleItemChange(menu: MenuModel, item: MenuEntry) {
        val popup = this.target as CascadingPopup
        val handler = popup.hoverHandler
        // A null token makes the handler remove all pending callbacks and messages, whatever menu
        // they belong to.
        handler.removeCallbacksAndMessages(null)
        val value = popup.showingMenus
        val size = value.size
        var i = 0
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            // Compares by identity, so only the very same menu object matches.
            if (menu === (value[i] as DescriptionContent).menu) {
                break
            }
            i++
        }
        // A menu that is not in the showing list gets no new callback, although the removal above
        // has already run.
        if (i == -1) {
            return
        }
        i++
        val itemView = if (i < value.size) value[i] as DescriptionContent else null
        // Uses the menu as token so cancelItemChange can remove this exact post; the runnable
        // fires 200 ms of uptime later.
        handler.postAtTime(DispatchRunnable(11, this, itemView, item, menu, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Requires value to be an OptionalInput; the cast throws for anything else.
     */
    override fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        writeWrapped(writer, customScalarAdapters, value as OptionalInput<*>)
    }

    /**
     * Sets the shared flag only when the resolved class equals the marker id, and always returns
     * null, so no argument visitor is supplied for any class.
     */
    override fun onClassResolved(classId: ClassId, source: SourceElement): ArgumentVisitor? {
        if (classId == KnownClassIds.MARKER) {
            (this.target as Ref.BooleanRef).element = true
        }
        return null
    }

    /**
     * Does nothing when P0 is null; otherwise it passes the prepared menu on unchanged.
     */
    override fun onMenuPrepared(menu: MenuModel) {
        val listener = (this.target as ActionMenuView).P0
        if (listener != null) {
            listener.onMenuModeChange(menu)
        }
    }

    /**
     * Returns true as soon as one provider entry reports handling the default action, so later
     * entries are never asked; false when U0 is null or no entry handles it.
     */
    override fun hasActionableItem(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (this.target as ActionMenuView).U0
        if (listener != null) {
            val toolbar = (listener as DelegateWrapper).delegate as Toolbar
            for (entry in toolbar.b1.i as CopyOnWriteArrayList<MenuProviderEntry>) {
                if (entry.mActionProvider.onPerformDefaultAction()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Pairs with writeWrapped: reading wraps the target adapter's result in OptionalInput, while
     * writing unwraps the value before delegating.
     */
    override fun readValue(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Any? {
        return OptionalInput((this.target as ResponseAdapter<Any?>).readValue(reader, customScalarAdapters))
    }

    fun writeWrapped(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, optionalInput: OptionalInput<*>) {
        (this.target as ResponseAdapter<Any?>).writeValue(writer, customScalarAdapters, optionalInput.value)
    }

    companion object {
        // Parses SVG path data; the holder's target is the float buffer and is replaced when it has to grow.
        @JvmStatic
        fun parsePathData(holder: DataHolder, value: String): ArrayList<Any> {
            val parsedCommands = ArrayList<Any>()
            // Trims every character at or below a space, which covers blanks and control
            // characters, from both ends before any parsing.
            var end = value.length
            var i = 0
            while (i < end && value[i] <= ' ') {
                i++
            }
            while (end > i && value[end - 1] <= ' ') {
                end--
            }
            // Counts the floats stored in the buffer for the current command.
            var count = 0
            while (i < end) {
                var next = 0
                var command = '\u0000'
                // Skip to the next command letter; 'e' belongs to exponents, not commands.
                while (true) {
                    next = i + 1
                    command = value[i]
                    // Setting bit 0x20 folds ASCII upper case onto lower case, so one range test
                    // covers both; for example 'M' (77) becomes 109.
                    val lowerCommand = command.code or 0x20
                    // The product is at or below zero only when the folded code lies in 97..122,
                    // the lower-case letters; for 'm' it is (109-122)*(109-97) = -156, while for
                    // '1' it is (49-122)*(49-97) = 3504, so digits are skipped.
                    if ((lowerCommand - 122) * (lowerCommand - 97) <= 0 && lowerCommand != 101) {
                        break
                    }
                    // Reaching the end without a letter leaves command as the null char, so the
                    // trailing text adds no command.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    i = next
                }
                if (command != '\u0000') {
                    val lowerCommand = command.code or 0x20
                    // A close-path letter takes no numbers, so the number loop is skipped for it.
                    if (lowerCommand != 122) {
                        while (next < end && value[next] <= ' ') {
                            next++
                        }
                        // Marks an arc command, whose flag parameters are read one character each
                        // in the loop below.
                        val isArc = lowerCommand == 97
                        count = 0
                        var number: Float
                        do {
                            // Arc flags (parameters 3 and 4) are single characters.
                            val packed = if (isArc && 3 <= count && count < 5) {
                                FloatParser.nextFloat(next, min(next + 1, end), value)
                            } else {
                                FloatParser.nextFloat(next, end, value)
                            }
                            // The parser packs its result into one Long: the high 32 bits hold the
                            // index after the number and the low 32 bits hold the float's raw
                            // bits.
                            next = (packed ushr 32).toInt()
                            number = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                            // NaN means no number could be read here, which ends this command's
                            // parameters.
                            if (!number.isNaN()) {
                                val paramValues = holder.target as FloatArray
                                val nextCount = count + 1
                                paramValues[count] = number
                                // Grows the buffer once the slot just written was the last one, so
                                // the next write always has room. For example, with a buffer of
                                // size 8, storing at index 7 makes nextCount 8, and a 16-element
                                // buffer replaces the target.
                                if (nextCount >= paramValues.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    // Swaps the target so that this and any later call see the
                                    // larger buffer.
                                    holder.target = grown
                                    paramValues.copyInto(grown, 0, 0, paramValues.size)
                                }
                                count = nextCount
                            }
                            // Commas and whitespace both count as separators between numbers.
                            while (next < end && (value[next] <= ' ' || value[next] == ',')) {
                                next++
                            }
                        } while (next < end && !number.isNaN())
                    }
                    // Reads target again because the loop above may have replaced it with a larger
                    // array.
                    val data = holder.target as FloatArray
                    // Upper-case letters build absolute commands and lower-case letters build
                    // relative ones.
                    when (command) {
                        'A' -> {
                            var k = 0
                            // Emits only complete groups of seven; with count 9 one ArcTo is added
                            // and the two extra values are dropped, and a flag is true for any
                            // non-zero value.
                            while (k <= count - 7) {
                                parsedCommands.add(ArcTo(data[k], data[k + 1], data[k + 2], data[k + 3].compareTo(0.0f) != 0,
                                        data[k + 4].compareTo(0.0f) != 0, data[k + 5], data[k + 6]))
                                k += 7
                            }
                        }
                        'C' -> {
                            var k = 0
                            while (k <= count - 6) {
                                parsedCommands.add(CurveTo(data[k], data[k + 1], data[k + 2], data[k + 3], data[k + 4], data[k + 5]))
                                k += 6
                            }
                        }
                        'H' -> {
                            var k = 0
                            while (k <= count - 1) {
                                parsedCommands.add(HorizontalTo(data[k]))
                                k++
                            }
                        }
                        'L' -> {
                            var k = 0
                            while (k <= count - 2) {
                                parsedCommands.add(LineTo(data[k], data[k + 1]))
                                k += 2
                            }
                        }
                        'M' -> {
                            // The first pair becomes a move and every further pair becomes a line;
                            // with count 6 this gives one MoveTo and two LineTo.
                            val last = count - 2
                            if (last >= 0) {
                                parsedCommands.add(MoveTo(data[0], data[1]))
                                var k = 2
                                while (k <= last) {
                                    parsedCommands.add(LineTo(data[k], data[k + 1]))
                                    k += 2
                                }
                            }
                        }
                        'Q' -> {
                            var k = 0
                            while (k <= count - 4) {
                                parsedCommands.add(QuadTo(data[k], data[k + 1], data[k + 2], data[k + 3]))
                                k += 4
                            }
                        }
                        'S' -> {
                            var k = 0
                            while (k <= count - 4) {
                                parsedCommands.add(ReflectiveCurveTo(data[k], data[k + 1], data[k + 2], data[k + 3]))
                                k += 4
                            }
                        }
                        'T' -> {
                            var k = 0
                            while (k <= count - 2) {
                                parsedCommands.add(ReflectiveQuadTo(data[k], data[k + 1]))
                                k += 2
                            }
                        }
                        'V' -> {
                            var k = 0
                            while (k <= count - 1) {
                                parsedCommands.add(VerticalTo(data[k]))
                                k++
                            }
                        }
                        'Z', 'z' -> {
                            // Adds one close command whatever numbers follow it.
                            parsedCommands.add(ClosePath)
                        }
                        'a' -> {
                            var k = 0
                            while (k <= count - 7) {
                                parsedCommands.add(RelativeArcTo(data[k], data[k + 1], data[k + 2], data[k + 3].compareTo(0.0f) != 0,
                                        data[k + 4].compareTo(0.0f) != 0, data[k + 5], data[k + 6]))
                                k += 7
                            }
                        }
                        'c' -> {
                            var k = 0
                            while (k <= count - 6) {
                                parsedCommands.add(RelativeCurveTo(data[k], data[k + 1], data[k + 2], data[k + 3], data[k + 4], data[k + 5]))
                                k += 6
                            }
                        }
                        'h' -> {
                            var k = 0
                            while (k <= count - 1) {
                                parsedCommands.add(RelativeHorizontalTo(data[k]))
                                k++
                            }
                        }
                        'l' -> {
                            var k = 0
                            while (k <= count - 2) {
                                parsedCommands.add(RelativeLineTo(data[k], data[k + 1]))
                                k += 2
                            }
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                // Pairs after the first become relative lines, matching the
                                // absolute 'M' handling above.
                                parsedCommands.add(RelativeMoveTo(data[0], data[1]))
                                var k = 2
                                while (k <= last) {
                                    parsedCommands.add(RelativeLineTo(data[k], data[k + 1]))
                                    k += 2
                                }
                            }
                        }
                        'q' -> {
                            var k = 0
                            while (k <= count - 4) {
                                parsedCommands.add(RelativeQuadTo(data[k], data[k + 1], data[k + 2], data[k + 3]))
                                k += 4
                            }
                        }
                        's' -> {
                            var k = 0
                            while (k <= count - 4) {
                                parsedCommands.add(RelativeReflectiveCurveTo(data[k], data[k + 1], data[k + 2], data[k + 3]))
                                k += 4
                            }
                        }
                        't' -> {
                            var k = 0
                            while (k <= count - 2) {
                                parsedCommands.add(RelativeReflectiveQuadTo(data[k], data[k + 1]))
                                k += 2
                            }
                        }
                        'v' -> {
                            var k = 0
                            while (k <= count - 1) {
                                parsedCommands.add(RelativeVerticalTo(data[k]))
                                k++
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Resumes at the index where number parsing stopped.
                    i = next
                } else {
                    i = next
                }
            }
            return parsedCommands
        }

        // Reads the current item list without registering a snapshot read.
        @JvmStatic
        fun itemAt(holder: DataHolder, index: Int): LayoutItem {
            val provider = holder.target as b_2
            val snapshot = currentSnapshot()
            // Keeps the current read observer so it can be put back after the unobserved read; it
            // is null when there is no current snapshot.
            val observer = if (snapshot != null) snapshot.readObserver else null
            val previous = makeCurrentNonObservable(snapshot)
            val items: ListSnapshot
            try {
                items = (provider.f as MutableState2<*>).value as ListSnapshot
            } finally {
                // Runs in finally so the observer is restored even when the read or the cast
                // throws.
                restoreNonObservable(snapshot, previous, observer)
            }
            // Feeds the same list snapshot both to the keys argument and to the ItemContent, so
            // the two always describe the same list.
            return provider.p.a(index, items.keys, provider.d, ItemContent(index, items))
        }
    }
}
