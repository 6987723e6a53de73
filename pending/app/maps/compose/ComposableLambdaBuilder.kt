package app.maps.compose

import android.os.CancellationSignal
import android.os.RemoteException
import androidx.compose.ui.unit.LayoutDirection
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonComposables
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.SelectProductsComposables
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingmethod.ShippingMethodComposables
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreComposables
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialComposables
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorComposables
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.util.IconResources
import common.NullableSerializers
import common.SerializerLookup
import common.TextSizes
import credentials.CancellationHelper
import geometry.PackedOffset
import graphics.ColorUtils
import input.FieldValue
import lambdas.ListLambda
import layout.ModifierFactory
import layout.SizeModifiers
import loading.ProgressViews
import mapdelegate.MarkerDelegateProxy
import mapdelegate.ParcelHelper
import mapmodel.MarkerIcon
import material.DividerViews
import material.IconViews
import material.TextViews
import modules.SerializersModules
import pl.com.renneno.ecommerce.R
import reflect.ClassRef
import runtime.ComposerUtils
import runtime.UiComposer
import saveable.SaveScope
import text.SaverUtils
import text.TextSelection
import theme.AppColors
import ui.ModifierCompanion

/**
 * Two-argument callback whose behaviour is selected by [index].
 */
public class ComposableLambdaBuilder(public val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so this builds the same callback as the primary
     * constructor.
     */
    public constructor(ignored: Int, index: Int) : this(index)

    /**
     * What p1 and p2 mean depends on index. Each branch casts them, so wrong types throw
     * ClassCastException. Cases 5 and 6 return an Int, 21 to 24 return the built value, and all
     * others return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is resolved on every call, though only the sized icon branches use it.
        val modifier = ModifierCompanion.instance
        return when (index) {
            0 -> {
                val node = p1 as MarkerNode
                val value = p2 as Float
                val marker = node.marker
                // The write order into the parcel must match what the receiving side reads for
                // this transaction code. RemoteException is rethrown wrapped in the unchecked
                // RuntimeRemoteException, and every marker branch below follows the same pattern.
                try {
                    val proxy: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = proxy.W()
                    parcel.writeFloat(value)
                    proxy.Y(parcel, 25)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            1 -> {
                val node = p1 as MarkerNode
                val offset = p2 as PackedOffset
                val marker = node.marker
                // The offset packs x in the high 32 bits and y in the low 32 bits.
                val x = Float.fromBits((offset.packed shr 32).toInt())
                // toInt keeps the low 32 bits, and Float.fromBits reinterprets them as raw float
                // bits rather than converting the number.
                val y = Float.fromBits((offset.packed and 0xffffffffL).toInt())
                try {
                    val proxy: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = proxy.W()
                    // The two floats carry no labels, so x must be written before y; swapping them
                    // swaps the coordinates.
                    parcel.writeFloat(x)
                    parcel.writeFloat(y)
                    proxy.Y(parcel, 19)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            2 -> {
                val node = p1 as MarkerNode
                // The Boolean travels as an Int, 1 for true and 0 for false. Cases 2 and 3 differ
                // only in the transaction code.
                val flag = if (p2 as Boolean) 1 else 0
                val marker = node.marker
                try {
                    val proxy: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = proxy.W()
                    parcel.writeInt(flag)
                    proxy.Y(parcel, 9)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            3 -> {
                val node = p1 as MarkerNode
                val flag = if (p2 as Boolean) 1 else 0
                val marker = node.marker
                try {
                    val proxy: s5_2 = marker.delegate as MarkerDelegateProxy
                    val parcel = proxy.W()
                    parcel.writeInt(flag)
                    proxy.Y(parcel, 20)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            4 -> {
                val node = p1 as MarkerNode
                val icon = p2 as MarkerIcon?
                val delegate = node.marker.delegate
                try {
                    // Both branches send the same transaction. A null icon writes a null interface
                    // instead of the wrapper, so a missing icon still produces a call.
                    if (icon == null) {
                        val proxy: s5_2 = delegate as MarkerDelegateProxy
                        val parcel = proxy.W()
                        ParcelHelper.writeInterface(parcel, null)
                        proxy.Y(parcel, 18)
                    } else {
                        val wrapper = icon.wrapper
                        val proxy: s5_2 = delegate as MarkerDelegateProxy
                        val parcel = proxy.W()
                        ParcelHelper.writeInterface(parcel, wrapper)
                        proxy.Y(parcel, 18)
                    }
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                Unit
            }

            5 -> {
                // Start-aligned horizontal offset, mirrored for right-to-left layouts.
                val size = p1 as Int
                // In LTR this gives (1 + -1) * size / 2 = 0, and in RTL (1 + 1) * size / 2 = size,
                // so size 100 maps to 0 or 100.
                Math.round(
                    (1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) *
                        (size / 2.0f)
                )
            }

            6 -> {
                // Centered horizontal offset.
                val size = p1 as Int
                // The bias is 0 in both directions, so the result is round(size / 2): size 101
                // gives 50.5, rounded half up to 51.
                Math.round(
                    (1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) *
                        ((size - 0) / 2.0f)
                )
            }

            7 -> {
                val signal = p1 as CancellationSignal?
                val callback = p2 as Function0<*>
                // The callback runs at most once per call and is skipped when the signal reports
                // cancellation.
                if (!CancellationHelper.isCancelled(signal)) {
                    callback.invoke()
                }
                Unit
            }

            8 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed are binary
                // 10. The skip path must still end the group through skipToGroupEnd, as every
                // composer branch below does.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = TextSizes.nonScaled(40, composer)
                    TextViews.text(
                        "\ud83d\ude13",
                        ModifierFactory.padding(ModifierCompanion.instance, 0.0f, 0.0f, 0.0f, 8f, 7),
                        0L,
                        null,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        54,
                        0,
                        262124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val composer = p1 as UiComposer
                // The incoming changed flags are only type-checked. The content always receives
                // updateChangedFlags(1) whatever the caller passed, and cases 12, 20, 25, 26 and
                // 27 do the same.
                p2 as Int
                ShippingMethodComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            10 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        IconResources.painter(R.drawable.ic_share, 0, composer),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        IconResources.painter(R.drawable.ic_percent, 0, composer),
                        null,
                        null,
                        AppColors.secondary,
                        composer,
                        3128,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ClaimReasonComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            13 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ProgressViews.progress(
                        0,
                        0,
                        ModifierFactory.padding(ModifierCompanion.instance, 32f, 24f, 0.0f, 0.0f, 12),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painter(R.drawable.ic_close, 0, composer)
                    val tint = AppColors.secondary
                    // This is the only icon given a content description; the others pass null.
                    IconViews.icon(painter, "Close", SizeModifiers.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painter(R.drawable.ic_dashboard_logo, 0, composer)
                    val tint = AppColors.secondary
                    IconViews.icon(painter, null, SizeModifiers.size(modifier, 40f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painter(R.drawable.ic_search, 0, composer)
                    val tint = AppColors.secondary
                    IconViews.icon(painter, null, SizeModifiers.size(modifier, 17f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painter(R.drawable.ic_menu_wishlist, 0, composer)
                    val tint = AppColors.secondary
                    IconViews.icon(painter, null, SizeModifiers.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        IconResources.painter(R.drawable.ic_close, 0, composer),
                        null,
                        SizeModifiers.size(modifier, 24f),
                        0L,
                        composer,
                        440,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    DividerViews.divider(null, 1f, ColorUtils.color(4293848817L), composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val composer = p1 as UiComposer
                p2 as Int
                GiftCardLocatorComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            21 -> {
                // Both slots are filled before the list is built, so no null is left in it.
                // Readers rely on slot 0 and slot 1 keeping this order.
                val integers = arrayOfNulls<Int>(2)
                val listState = p2 as androidx.compose.foundation.lazy.b_2
                integers[0] = listState.e.a()
                integers[1] = listState.e.b()
                kotlin.collections.a0.i(integers)
            }

            22 -> {
                // Slot 0 holds the saved text and slot 1 the saved selection, and restoring must
                // read them in the same order.
                val objects = arrayOfNulls<Any>(2)
                val scope = p1 as SaveScope
                val fieldValue = p2 as FieldValue
                objects[0] = SaverUtils.save(fieldValue.text, SaverUtils.annotatedStringSaver, scope)
                val selection = fieldValue.selection
                objects[1] = SaverUtils.save(TextSelection(selection), SaverUtils.selectionSaver, scope)
                kotlin.collections.a0.e(objects)
            }

            23 -> {
                val kClass = p1 as ClassRef
                val types = p2 as List<*>
                // The !! throws NullPointerException when serializersFor returns null, so that
                // case never yields a null result here.
                val serializers = SerializerLookup.serializersFor(SerializersModules.empty, types, true)!!
                SerializerLookup.parametrizedSerializer(kClass, serializers, ListLambda(types, 5))
            }

            24 -> {
                val kClass = p1 as ClassRef
                val types = p2 as List<*>
                val serializers = SerializerLookup.serializersFor(SerializersModules.empty, types, true)!!
                val serializer = SerializerLookup.parametrizedSerializer(kClass, serializers, ListLambda(types, 6))
                // A null serializer passes through unwrapped. Cases 23 and 24 otherwise differ
                // only in the ListLambda index, 5 versus 6.
                if (serializer != null) NullableSerializers.nullable(serializer) else null
            }

            25 -> {
                val composer = p1 as UiComposer
                p2 as Int
                SelectProductsComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            26 -> {
                val composer = p1 as UiComposer
                p2 as Int
                ReturnStoreComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            27 -> {
                val composer = p1 as UiComposer
                p2 as Int
                PrileRaTutorialComposables.content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }

            28 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painter(R.drawable.ic_close, 0, composer)
                    val tint = AppColors.secondary
                    IconViews.icon(painter, null, SizeModifiers.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every index not matched above ends here, including 29, negative values and
                // larger ones. It draws the share icon at size 24 with the primary tint.
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painter(R.drawable.ic_share, 0, composer)
                    val tint = AppColors.primary
                    IconViews.icon(painter, null, SizeModifiers.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
