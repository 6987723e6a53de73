/*
 * Packs many deferred actions into one zero-argument function. Each constructor records a kind
 * code and two untyped values, and invoke() switches on the kind, casts target and argument to the
 * types that branch expects and runs it. Kinds 0 to 28 have explicit branches, and every other
 * kind falls to the shipping-method selection branch. A caller must pair each kind with values of
 * matching types, because a mismatch only surfaces as a ClassCastException when invoke() runs.
 * Side-effect branches return Unit, while kinds 6, 7, 10, 13, 19, 20, 21, 24 and 27 return a
 * computed value.
 */
package app.ui

import actions.ActionEvent
import actions.ActionHandler
import android.app.PendingIntent
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Range
import android.view.textclassifier.TextClassification
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.compose.foundation.text.h_2
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.r_2
import androidx.lifecycle.w_2
import app.databinding.ProductCarouselBinding
import app.util.PagingUtils
import app.util.SizeUtils
import app.ui.pagecontainer.PlayWithColorsItem
import camera.CameraInfoSource
import cameracompat.CharacteristicsProvider
import com.renneno.ecommerce.data.api.models.CalendarEvent
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartViewModel
import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel
import com.renneno.ecommerce.ui.modules.wishlist.WishlistViewModel
import compat.PendingIntentSender
import descriptors.SerialDescriptor
import descriptors.SerialKind
import events.FocusCleared
import factory.ContextFactory
import feed.FeedItem
import feed.ItemClicked
import geometry.Bounds
import inspection.CompositionHandle
import inspection.SlotLocation
import inspection.SlotPath
import json.Json
import json.JsonNames
import jsonnames.JsonNamesMapping
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.internal.JsonDecodingException
import layout.Measurer
import links.AnnotationRange
import links.ClickableLink
import links.LinkAnnotation
import links.LinkStyles
import links.UrlLink
import lists.GroupResolver
import location.LocationState
import model.ItemGroup
import options.OptionItem
import params.FactoryParams
import picker.StorePickerState
import picker.StoreSelected
import platform.UriHandler
import runtime.NodeHolder
import runtime.SlotTableUtils
import selector.StoreSelectorUiModel
import shipping.ShippingMethodSelected
import stores.AppStore
import styles.LinkStylesBuilder
import system.SystemSettings
import units.PackedSize

/**
 * Deferred action whose behaviour is chosen by [kind]; [target] and [argument]
 * are the two values the selected action works on.
 */
class ActionRunner : () -> Any? {

    /**
     * Selects the branch that invoke() runs; the two secondary constructors fix it at 11 and 9.
     */
    @JvmField
    val kind: Int

    /**
     * First operand; its expected type depends on kind, for example a callback in kinds 0 and 12
     * and a Context in kinds 21, 26 and 27.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        // Nothing is validated here: any combination is accepted and only checked by the casts in
        // invoke().
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Builds a kind 11 runner that handles the link in range when invoked; only range and
     * uriHandler are stored.
     */
    constructor(linkScope: h_2, range: AnnotationRange, uriHandler: UriHandler) {
        kind = 11
        target = range
        argument = uriHandler
    }

    /**
     * Builds a kind 9 runner; callback goes into target and focusTarget into argument, which is
     * the order that branch 9 reads them back in.
     */
    constructor(focusTarget: b_2, callback: (FocusCleared) -> Unit) {
        kind = 9
        target = callback
        argument = focusTarget
    }

    /**
     * Each branch performs unchecked casts, so a wrong pairing throws here rather than at
     * construction.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> (this.target as (CalendarEvent) -> Unit).invoke(this.argument as CalendarEvent)
            1 -> {
                val binding = this.target as ProductCarouselBinding
                val item = this.argument as PlayWithColorsItem
                // The button's selected state shows whether the item's product is on the wishlist,
                // and the button is then re-enabled.
                binding.wishlistButton.setSelected(item.isProductOnWishlist(item.product))
                binding.wishlistButton.setEnabled(true)
            }
            2 -> (this.target as (Any) -> Unit).invoke((this.argument as TagItemData).tag)
            3 -> (this.target as r_2).c(this.argument as w_2)
            4 -> {
                val function = this.target as (Any) -> Unit
                val item = this.argument as FeedItem
                function.invoke(ItemClicked(item))
            }
            5 -> {
                val state = this.target as LocationState
                val context = this.argument as Context
                // Permission is checked before the location service. When both are missing only
                // app settings open, and when both are fine nothing is opened.
                if (!state.isLocationGranted) {
                    SystemSettings.openAppSettings(context)
                } else if (!state.isLocationEnabled) {
                    SystemSettings.openLocationSettings(context)
                }
            }
            6 -> {
                val group = this.target as ItemGroup
                // Resolves against the group's id and the argument list, and returns that result
                // instead of Unit.
                return GroupResolver.resolve(group.id, this.argument as List<*>)
            }
            7 -> {
                val descriptor = this.target as SerialDescriptor
                val json = this.argument as Json
                val map = LinkedHashMap<String, Int>()
                JsonNamesMapping.validate(json, descriptor)
                val count = descriptor.elementCount()
                for (i4 in 0 until count) {
                    val annotations = descriptor.elementAnnotations(i4)
                    val matches = ArrayList<JsonNames>()
                    for (element in annotations) if (element is JsonNames) matches.add(element)
                    // Only the first JsonNames annotation on an element counts, and elements
                    // without one are skipped.
                    val annotation = (if (matches.size == 0) null else matches.get(0)) ?: continue
                    val names = annotation.names()
                    for (name in names) {
                        val entity = if (descriptor.kind() == SerialKind.ENUM) "enum value" else "property"
                        // The first claim on a name wins. For example, if elements 0 and 2 both
                        // list "id", the map stores id→0 and element 2 then throws a
                        // JsonDecodingException naming both elements as enum values or properties,
                        // according to the descriptor kind.
                        if (!map.containsKey(name)) map.put(name, i4)
                        else throw JsonDecodingException("The suggested name '" + name + "' for " + entity + ' ' + descriptor.elementName(i4) + " is already one of the names for " + entity + ' ' + descriptor.elementName(map.getValue(name).toInt()) + " in " + descriptor)
                    }
                }
                // When no names were collected, emptyMap() is returned instead of the
                // LinkedHashMap; otherwise the entries keep insertion order by element index.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            8 -> {
                val function = this.target as () -> Unit
                val viewModel = this.argument as AddedToCartViewModel
                // The callback runs first, then the wishlist refresh event is posted with true.
                function.invoke()
                viewModel.wishlistRepository.refreshEvent.post(true)
            }
            9 -> {
                val focusTarget = this.argument as b_2
                val function = this.target as (FocusCleared) -> Unit
                // The focus target call comes before the FocusCleared callback is invoked.
                b_2.a(focusTarget)
                function.invoke(FocusCleared)
            }
            10 -> {
                val scope = this.target as h_2?
                var styles = this.argument as LinkStyles
                // With no scope, the passed-in styles are returned unchanged.
                if (scope != null) {
                    val modifiers = scope.c
                    // With no modifiers, the stored styles are kept. Otherwise each modifier is
                    // applied in list order to a builder seeded with the stored styles, and the
                    // builder's result replaces them.
                    val current: LinkStyles? = if (modifiers.isEmpty()) {
                        scope.b
                    } else {
                        val builder = LinkStylesBuilder(scope.b)
                        val size = modifiers.size
                        for (i in 0 until size) (modifiers.get(i) as (Any) -> Unit).invoke(builder)
                        builder.styles
                    }
                    scope.b = current
                    // When the computed styles are null, the argument styles are returned,
                    // although scope.b has already been overwritten with null.
                    if (current != null) styles = current
                }
                return styles
            }
            11 -> {
                val range = this.target as AnnotationRange
                val uriHandler = this.argument as UriHandler
                val link = range.item as LinkAnnotation
                // For a UrlLink, its listener takes precedence; without one the URL goes to
                // uriHandler and any IllegalArgumentException is swallowed. A ClickableLink
                // without a listener does nothing, and other LinkAnnotation types are ignored.
                if (link is UrlLink) {
                    val listener = link.listener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try { uriHandler.openUri(link.url) } catch (ignored: IllegalArgumentException) { }
                    }
                } else if (link is ClickableLink) {
                    val listener = link.listener
                    if (listener != null) listener.onClick(link)
                }
            }
            12 -> (this.target as (RmaHistoryPageType) -> Unit).invoke(this.argument as RmaHistoryPageType)
            13 -> {
                val cameraInfo = this.target as CameraInfoSource
                val quirk = this.argument as AeFpsRangeLegacyQuirk
                val key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES
                // The characteristic may be missing or empty, in which case the loop is skipped
                // and null is returned.
                val ranges = (cameraInfo as CharacteristicsProvider).get(key) as Array<Range<Int>>?
                var best: Range<Int>? = null
                if (ranges != null && ranges.size != 0) {
                    for (range in ranges) {
                        var upper = range.upper
                        var lower = range.lower
                        // Some devices report the bounds scaled by 1000.
                        if (range.upper >= 1000) upper = range.upper / 1000
                        if (range.lower >= 1000) lower = range.lower / 1000
                        val normalized = Range(lower, upper)
                        // Keeps the range whose normalised upper bound is exactly 30 and whose
                        // lower bound is lowest. For example, [15000,30000] and [30,30] become
                        // [15,30] and [30,30], and [15,30] wins; on equal lower bounds the first
                        // range seen stays.
                        if (normalized.upper == 30 && (best == null || best.lower > normalized.lower)) best = normalized
                    }
                }
                return best
            }
            14 -> (this.target as (LoyaltyCardTemplateUiModel) -> Unit).invoke(this.argument as LoyaltyCardTemplateUiModel)
            15 -> {
                val viewModel = this.target as CartViewModel
                val function = this.argument as () -> Unit
                // Dismissal is reported to the view model before the callback runs; kind 22
                // follows the same order for the wishlist.
                viewModel.onDialogDismissed()
                function.invoke()
            }
            16 -> {
                val function = this.target as (Any) -> Unit
                val state = this.argument as StorePickerState
                // Wraps the store currently selected in the picker state; kind 17 wraps an
                // explicitly passed store instead.
                function.invoke(StoreSelected(state.selectedAppStore))
            }
            17 -> {
                val function = this.target as (Any) -> Unit
                val store = this.argument as AppStore
                function.invoke(StoreSelected(store))
            }
            18 -> (this.target as (OptionItem) -> Unit).invoke(this.argument as OptionItem)
            19 -> {
                val selector = this.target as StoreSelectorUiModel
                val viewModel = this.argument as ProductListingViewModel
                for (country in selector.countries) {
                    // Returns true on the first country whose code equals the session's store
                    // code; no match, including an empty list, gives false.
                    if (country.code == viewModel.session.storeCode()) return country != null
                }
                return false
            }
            20 -> {
                val composition = (this.target as CompositionHandle).composition
                val table = composition.slotTable
                // The reader is closed in finally, so it is released even if a node or slot access
                // throws.
                val reader = table.openReader()
                var location: SlotLocation? = null
                try {
                    var group = 0
                    // Find the first node or slot holding the argument, directly or wrapped.
                    search@ while (group < table.groupsSize) {
                        // Groups are scanned in order, checking the node first and then each slot.
                        // A match compares identity with the argument, either directly or through
                        // a NodeHolder's wrapped value, and a node match records a null slot.
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            if (node === this.argument || (node as? NodeHolder)?.value === this.argument) {
                                location = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val start = SlotTableUtils.slotAnchor(groups, group)
                        val next = group + 1
                        // The slot count is taken from the next group's entry in groups, or from
                        // slotsSize for the last group, minus this group's start anchor.
                        val slotCount = (if (next < reader.groupsSize) groups[(next * 5) + 4] else reader.slotsSize) - start
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.slot(group, slot)
                            if (value === this.argument || (value as? NodeHolder)?.value === this.argument) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                // A second reader computes the path to the match, and the composition's ancestors
                // are appended after it; when nothing matched, the path is empty.
                val path = if (location != null) {
                    val pathReader = table.openReader()
                    val found = try {
                        PagingUtils.pathTo(pathReader, location.group, location.slot)
                    } finally {
                        pathReader.close()
                    }
                    found + composition.ancestors()
                } else {
                    emptyList()
                }
                return SlotPath(path)
            }
            21 -> return (this.target as Context).getSharedPreferences(this.argument as String, 0)
            22 -> {
                val viewModel = this.target as WishlistViewModel
                val function = this.argument as () -> Unit
                viewModel.onDialogDismissed()
                function.invoke()
            }
            // Stores the supplier's result in the shared ref; the runner itself then returns Unit.
            23 -> (this.target as Ref.ObjectRef<Any?>).element = (this.argument as () -> Any?).invoke()
            24 -> {
                // The bounds supplier is called on every invoke, and the measured result is packed
                // into a PackedSize.
                val size = SizeUtils.toPackedSize((this.target as Measurer).measure((this.argument as () -> Bounds).invoke()))
                return PackedSize(size)
            }
            25 -> {
                val handler = this.target as ActionHandler
                val event = this.argument as ActionEvent
                handler.callback.invoke(event)
            }
            26 -> {
                val classification = this.argument as TextClassification
                val text = classification.getText()
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so the same text always produces the same code.
                val requestCode = if (text != null) text.hashCode() else 0
                val activity = PendingIntent.getActivity(this.target as Context, requestCode, classification.getIntent(), 201326592)
                // On API level 34 and above the intent is sent through PendingIntentSender; below
                // that it is sent directly.
                if (Build.VERSION.SDK_INT >= 34) PendingIntentSender.send(activity) else activity.send()
            }
            27 -> return ContextFactory.create(this.target as Context, (this.argument as FactoryParams).value)
            28 -> {
                val focusTarget = this.target as b_2
                val function = this.argument as () -> Unit
                // This follows the same order as kind 9: the focus target call happens before the
                // callback.
                b_2.a(focusTarget)
                function.invoke()
            }
            else -> (this.target as (Any) -> Unit).invoke(ShippingMethodSelected(this.argument as ShippingMethod))
        }
        // Branches that do not return their own value all end here with Unit.
        return Unit
    }
}
